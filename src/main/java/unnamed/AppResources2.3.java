package unnamed;

/**
 * Holder for two groups of int constants used as identifiers. Every field is public static final
 * and set from a literal, so each is a compile-time constant. Code that refers to one gets the
 * number copied into its own class file. If a value here changes, every class that reads it must
 * be recompiled, or it keeps using the old number. Being constants, they can also serve as case
 * labels in a switch.
 */
public final class AppResources2 {

	/**
	 * Layout identifiers. Values rise strictly from top to bottom, from 2130903041 to 2130903464,
	 * in the same order as the names. Because they rise strictly, no two fields in this group
	 * share a value. A new entry must keep that order and must not reuse a number here.
	 */
	public static final class LayoutIds {

		/**
		 * The numbering is not contiguous, so one id cannot be derived from another by arithmetic.
		 * For example, abc_select_dialog_material + 1 gives 2130903068, and no name in this group
		 * holds that value.
		 */
		public static final int abc_action_bar_title_item = 2130903041;
		public static final int abc_action_bar_up_container = 2130903042;
		public static final int abc_action_bar_view_list_nav_layout = 2130903043;
		public static final int abc_action_menu_item_layout = 2130903044;
		public static final int abc_action_menu_layout = 2130903045;
		public static final int abc_action_mode_bar = 2130903046;
		public static final int abc_action_mode_close_item_material = 2130903047;
		public static final int abc_activity_chooser_view = 2130903048;
		public static final int abc_activity_chooser_view_list_item = 2130903049;
		public static final int abc_alert_dialog_button_bar_material = 2130903050;
		public static final int abc_alert_dialog_material = 2130903051;
		public static final int abc_alert_dialog_title_material = 2130903052;
		public static final int abc_dialog_title_material = 2130903053;
		public static final int abc_expanded_menu_layout = 2130903054;
		public static final int abc_list_menu_item_checkbox = 2130903055;
		public static final int abc_list_menu_item_icon = 2130903056;
		public static final int abc_list_menu_item_layout = 2130903057;
		public static final int abc_list_menu_item_radio = 2130903058;
		public static final int abc_popup_menu_header_item_layout = 2130903059;
		public static final int abc_popup_menu_item_layout = 2130903060;
		public static final int abc_screen_content_include = 2130903061;
		public static final int abc_screen_simple = 2130903062;
		public static final int abc_screen_simple_overlay_action_mode = 2130903063;
		public static final int abc_screen_toolbar = 2130903064;
		public static final int abc_search_dropdown_item_icons_2line = 2130903065;
		public static final int abc_search_view = 2130903066;
		public static final int abc_select_dialog_material = 2130903067;
		/**
		 * The sequence jumps here by 64, from 2130903067 to 2130903131. Further gaps of various
		 * sizes follow, such as 17 before editor_fragment and 44 before inbox_header_section. Code
		 * that loops over a numeric range of these ids would hit values that no name here covers.
		 */
		public static final int design_bottom_navigation_item = 2130903131;
		public static final int design_bottom_sheet_dialog = 2130903132;
		public static final int design_layout_snackbar = 2130903133;
		public static final int design_layout_snackbar_include = 2130903134;
		public static final int design_layout_tab_icon = 2130903135;
		public static final int design_layout_tab_text = 2130903136;
		/**
		 * ViewIds also has a field named design_menu_item_action_area, with the different value
		 * 2131755374. Callers must qualify the name with the nested class. With both nested
		 * classes imported, the bare name is ambiguous.
		 */
		public static final int design_menu_item_action_area = 2130903137;
		public static final int design_navigation_item = 2130903138;
		public static final int design_navigation_item_header = 2130903139;
		public static final int design_navigation_item_separator = 2130903140;
		public static final int design_navigation_item_subheader = 2130903141;
		public static final int design_navigation_menu = 2130903142;
		public static final int design_navigation_menu_item = 2130903143;
		public static final int design_text_input_password_icon = 2130903144;
		/**
		 * Another gap: 2130903161 - 2130903144 = 17.
		 */
		public static final int editor_fragment = 2130903161;
		public static final int editor_view = 2130903162;
		public static final int emojicon_grid = 2130903163;
		public static final int emojicon_item = 2130903164;
		public static final int emojicons = 2130903165;
		public static final int inbox_header_section = 2130903208;
		public static final int inbox_view_audio_popup = 2130903209;
		public static final int inbox_view_camera = 2130903210;
		/**
		 * inbox_view_gallery is 2130903213, three above inbox_view_camera at 2130903210, so
		 * 2130903211 and 2130903212 have no name in this group.
		 */
		public static final int inbox_view_gallery = 2130903213;
		public static final int inbox_view_image_preview = 2130903214;
		public static final int inbox_view_media_media_bar = 2130903215;
		public static final int inbox_view_mention_holder = 2130903216;
		public static final int list_item_chat_background = 2130903228;
		public static final int list_item_chat_background_option = 2130903229;
		public static final int list_item_gallery_image = 2130903257;
		public static final int list_item_gallery_option = 2130903258;
		public static final int list_item_img_conf = 2130903267;
		public static final int list_item_img_conf_add = 2130903268;
		public static final int list_item_nearby_avatar = 2130903272;
		public static final int list_item_picture_gallery = 2130903277;
		public static final int md_dialog_basic = 2130903299;
		public static final int md_dialog_basic_check = 2130903300;
		public static final int md_dialog_colorchooser = 2130903301;
		public static final int md_dialog_custom = 2130903302;
		public static final int md_dialog_input = 2130903303;
		public static final int md_dialog_input_check = 2130903304;
		public static final int md_dialog_list = 2130903305;
		public static final int md_dialog_list_check = 2130903306;
		public static final int md_dialog_progress = 2130903307;
		public static final int md_dialog_progress_indeterminate = 2130903308;
		public static final int md_dialog_progress_indeterminate_horizontal = 2130903309;
		public static final int md_listitem = 2130903310;
		public static final int md_listitem_multichoice = 2130903311;
		public static final int md_listitem_singlechoice = 2130903312;
		public static final int md_preference_custom = 2130903313;
		public static final int md_simplelist_item = 2130903314;
		public static final int md_stub_actionbuttons = 2130903315;
		public static final int md_stub_colorchooser_custom = 2130903316;
		public static final int md_stub_colorchooser_grid = 2130903317;
		public static final int md_stub_inputpref = 2130903318;
		public static final int md_stub_progress = 2130903319;
		public static final int md_stub_progress_indeterminate = 2130903320;
		public static final int md_stub_progress_indeterminate_horizontal = 2130903321;
		public static final int md_stub_titleframe = 2130903322;
		public static final int md_stub_titleframe_lesspadding = 2130903323;
		public static final int module_call_to_action = 2130903332;
		public static final int module_contact_item = 2130903333;
		public static final int module_header_section = 2130903334;
		public static final int notification_action = 2130903336;
		public static final int notification_action_tombstone = 2130903337;
		public static final int notification_media_action = 2130903338;
		public static final int notification_media_cancel_action = 2130903339;
		public static final int notification_template_big_media = 2130903340;
		public static final int notification_template_big_media_custom = 2130903341;
		public static final int notification_template_big_media_narrow = 2130903342;
		public static final int notification_template_big_media_narrow_custom = 2130903343;
		public static final int notification_template_custom_big = 2130903344;
		public static final int notification_template_icon_group = 2130903345;
		public static final int notification_template_lines_media = 2130903346;
		public static final int notification_template_media = 2130903347;
		public static final int notification_template_media_custom = 2130903348;
		public static final int notification_template_part_chronometer = 2130903349;
		public static final int notification_template_part_time = 2130903350;
		public static final int sample_time_line_view = 2130903356;
		public static final int select_dialog_item_material = 2130903361;
		public static final int select_dialog_multichoice_material = 2130903362;
		public static final int select_dialog_singlechoice_material = 2130903363;
		public static final int support_simple_spinner_dropdown_item = 2130903379;
		public static final int tooltip_textview = 2130903383;
		public static final int view_count = 2130903402;
		public static final int view_drawing_color = 2130903403;
		public static final int view_drawing_creation = 2130903404;
		public static final int view_drawing_creation_expanded = 2130903405;
		public static final int view_messaging_photo_confirm = 2130903458;
		public static final int view_nearby_box = 2130903459;
		public static final int view_nearby_online_now = 2130903460;
		public static final int view_onboarding_pager_element = 2130903463;
		public static final int view_pager_item_img_conf = 2130903464;
	}

	/**
	 * View identifiers. Names are listed alphabetically, but values do not follow that order. For
	 * example, action0 is 2131755773 while the next field, action_bar, is 2131755192. Do not
	 * assume that a later name has a larger id. All values lie between 2131755008
	 * (action_bar_activity_content) and 2131756060 (multi_select_send). That range is wholly above
	 * the LayoutIds range, which tops out at 2130903464. So no id here equals any layout id above.
	 */
	public static final class ViewIds {

		/**
		 * Its value is far from action_bar's, despite the adjacent names. Only the exact constant
		 * identifies a view; nearby names imply nothing about nearby numbers.
		 */
		public static final int action0 = 2131755773;
		public static final int action_bar = 2131755192;
		public static final int action_bar_activity_content = 2131755008;
		public static final int action_bar_container = 2131755191;
		public static final int action_bar_root = 2131755187;
		public static final int action_bar_spinner = 2131755009;
		public static final int action_bar_subtitle = 2131755158;
		public static final int action_bar_title = 2131755157;
		public static final int action_container = 2131755770;
		public static final int action_context_bar = 2131755193;
		public static final int action_divider = 2131755777;
		public static final int action_image = 2131755771;
		public static final int action_menu_divider = 2131755010;
		public static final int action_menu_presenter = 2131755011;
		public static final int action_mode_bar = 2131755189;
		public static final int action_mode_bar_stub = 2131755188;
		public static final int action_mode_close_button = 2131755159;
		public static final int action_text = 2131755772;
		public static final int actions = 2131755786;
		public static final int activity_chooser_view_content = 2131755160;
		public static final int add = 2131755078;
		public static final int adjust_height = 2131755118;
		public static final int adjust_width = 2131755119;
		public static final int alertTitle = 2131755180;
		public static final int all = 2131755103;
		public static final int always = 2131755104;
		public static final int auto = 2131755087;
		public static final int avatar = 2131755304;
		public static final int baseline = 2131755107;
		public static final int beginning = 2131755117;
		public static final int bottom = 2131755090;
		public static final int btn_flash = 2131755566;
		public static final int btn_flip = 2131755568;
		public static final int btn_send = 2131755567;
		public static final int buttonPanel = 2131755167;
		public static final int camera_init_failed = 2131755564;
		public static final int camera_instruction_wrapper = 2131755562;
		public static final int cancel_action = 2131755774;
		public static final int cancel_instruction = 2131755563;
		public static final int center = 2131755060;
		public static final int center_horizontal = 2131755091;
		public static final int center_vertical = 2131755092;
		public static final int checkbox = 2131755183;
		public static final int chronometer = 2131755782;
		public static final int circular = 2131755123;
		public static final int city = 2131755682;
		public static final int clip_horizontal = 2131755093;
		public static final int clip_vertical = 2131755094;
		public static final int collapseActionView = 2131755124;
		public static final int confirm_media_draw = 2131756059;
		public static final int confirm_photo_toolbar = 2131755978;
		public static final int confirm_video = 2131755977;
		public static final int contact_info_wrapper = 2131755769;
		public static final int contact_wrapper = 2131755642;
		public static final int contentPanel = 2131755170;
		public static final int cta_button = 2131755767;
		public static final int cta_text = 2131755766;
		public static final int cta_wrapper = 2131755765;
		public static final int custom = 2131755177;
		public static final int customPanel = 2131755176;
		public static final int dark = 2131755136;
		public static final int decor_content_parent = 2131755190;
		public static final int default_activity_button = 2131755163;
		public static final int design_bottom_sheet = 2131755367;
		/**
		 * This name also appears in LayoutIds, with the value 2130903137. The two are separate
		 * constants, and passing one where the other is expected compiles without error, since
		 * both are plain ints.
		 */
		public static final int design_menu_item_action_area = 2131755374;
		public static final int design_menu_item_action_area_stub = 2131755373;
		public static final int design_menu_item_text = 2131755372;
		public static final int design_navigation_view = 2131755371;
		public static final int disableHome = 2131755066;
		public static final int doubleRipple = 2131755127;
		public static final int drawing_title = 2131755913;
		public static final int edit_query = 2131755194;
		public static final int emoji_backspace = 2131755432;
		public static final int emoji_gridView = 2131755430;
		public static final int emojicon_icon = 2131755431;
		public static final int emojis_pager = 2131755433;
		public static final int empty = 2131755025;
		public static final int end = 2131755061;
		public static final int end_padder = 2131755791;
		public static final int enterAlways = 2131755073;
		public static final int enterAlwaysCollapsed = 2131755074;
		public static final int exitUntilCollapsed = 2131755075;
		public static final int expand_activities_button = 2131755161;
		public static final int expanded_menu = 2131755182;
		public static final int fill = 2131755095;
		public static final int fill_horizontal = 2131755096;
		public static final int fill_vertical = 2131755097;
		public static final int fixed = 2131755138;
		public static final int gallery_pager = 2131755575;
		public static final int gallery_tabs = 2131755574;
		public static final int gallery_toolbar = 2131755573;
		public static final int header_icon = 2131755560;
		public static final int header_section = 2131755654;
		public static final int header_text = 2131755559;
		public static final int home = 2131755029;
		public static final int homeAsUp = 2131755067;
		public static final int horizontal = 2131755088;
		public static final int icon = 2131755165;
		public static final int icon_group = 2131755787;
		public static final int icon_only = 2131755133;
		public static final int ifRoom = 2131755125;
		public static final int image = 2131755162;
		public static final int image_confirm_accept = 2131755578;
		public static final int image_confirm_cancel = 2131755577;
		public static final int image_confirm_image = 2131755576;
		public static final int img_conf_image_list = 2131755982;
		public static final int img_conf_image_pager = 2131755980;
		public static final int img_conf_options = 2131755981;
		public static final int img_overflow = 2131755908;
		/**
		 * The three inbox_action ids are not in name order by value: accept is 2131756055, send is
		 * 2131756056 and native_share is 2131756057.
		 */
		public static final int inbox_action_accept = 2131756055;
		public static final int inbox_action_native_share = 2131756057;
		public static final int inbox_action_send = 2131756056;
		/**
		 * The inbox_drawing ids all fall within 2131755909 to 2131755939, but their values do not
		 * follow the alphabetical order of the names. For example, inbox_drawing_camera is
		 * 2131755909, one below inbox_drawing_background at 2131755910.
		 */
		public static final int inbox_drawing_background = 2131755910;
		public static final int inbox_drawing_camera = 2131755909;
		public static final int inbox_drawing_camera_cancel = 2131755916;
		public static final int inbox_drawing_camera_controls = 2131755915;
		public static final int inbox_drawing_camera_flip = 2131755918;
		public static final int inbox_drawing_camera_take = 2131755917;
		public static final int inbox_drawing_canvas = 2131755911;
		public static final int inbox_drawing_color_select = 2131755924;
		public static final int inbox_drawing_compat_divider = 2131755923;
		public static final int inbox_drawing_creation = 2131755933;
		public static final int inbox_drawing_image_option_gallery = 2131755937;
		public static final int inbox_drawing_image_options = 2131755936;
		public static final int inbox_drawing_image_options_blank = 2131755939;
		public static final int inbox_drawing_image_options_web = 2131755938;
		public static final int inbox_drawing_option_camera = 2131755928;
		public static final int inbox_drawing_option_clear_image = 2131755929;
		public static final int inbox_drawing_option_delete = 2131755931;
		public static final int inbox_drawing_option_image_crop = 2131755930;
		public static final int inbox_drawing_option_image_crop_accept = 2131755921;
		public static final int inbox_drawing_option_image_crop_cancel = 2131755920;
		public static final int inbox_drawing_option_redo = 2131755927;
		public static final int inbox_drawing_option_undo = 2131755926;
		public static final int inbox_drawing_options = 2131755925;
		public static final int inbox_drawing_toolbar = 2131755912;
		public static final int inbox_drawing_ui = 2131755914;
		public static final int inbox_drawing_ui_bottom = 2131755922;
		public static final int inbox_drawing_ui_image_crop = 2131755919;
		public static final int inbox_drawing_zoom = 2131755932;
		public static final int inbox_drawing_zoom_bar = 2131755935;
		public static final int inbox_drawing_zoom_ui = 2131755934;
		public static final int inbox_view_audio_media = 2131755588;
		public static final int inbox_view_camera_camera = 2131755561;
		public static final int inbox_view_emoji = 2131755581;
		public static final int inbox_view_media_audio_fab = 2131755590;
		public static final int inbox_view_media_bing = 2131755587;
		public static final int inbox_view_media_camera = 2131755583;
		public static final int inbox_view_media_drawing = 2131755585;
		public static final int inbox_view_media_gallery = 2131755584;
		public static final int inbox_view_media_send_fab = 2131755591;
		public static final int inbox_view_media_timer = 2131755589;
		public static final int inbox_view_media_twitter = 2131755586;
		public static final int inbox_view_mediabar_first_row = 2131755580;
		public static final int inbox_view_message_bar = 2131755582;
		public static final int inbox_view_static_media = 2131755579;
		public static final int info = 2131755783;
		public static final int item_chat_background = 2131755616;
		public static final int item_chat_background_option = 2131755618;
		public static final int item_chat_background_option_text = 2131755619;
		public static final int item_gallery_image = 2131755659;
		public static final int item_gallery_image_selection = 2131755661;
		public static final int item_gallery_text = 2131755662;
		public static final int item_gallery_video_indicator = 2131755660;
		public static final int item_selection = 2131755617;
		public static final int item_touch_helper_previous_elevation = 2131755030;
		public static final int largeLabel = 2131755365;
		public static final int left = 2131755098;
		public static final int light = 2131755137;
		public static final int line1 = 2131755788;
		public static final int line3 = 2131755790;
		public static final int listMode = 2131755063;
		public static final int list_item = 2131755164;
		public static final int map_container = 2131755032;
		public static final int masked = 2131756005;
		public static final int md_buttonDefaultNegative = 2131755737;
		public static final int md_buttonDefaultNeutral = 2131755736;
		public static final int md_buttonDefaultPositive = 2131755738;
		/**
		 * The color chooser ids form runs of three consecutive values, in the order label,
		 * control, value: A is 742, 743, 744 (offsets from 2131755000). R continues at 745, 746,
		 * 747, then G at 748 to 750 and B at 751 to 753. This regularity shows only in the values
		 * shown. Code should still name each constant rather than add offsets to md_colorALabel.
		 */
		public static final int md_colorA = 2131755743;
		public static final int md_colorALabel = 2131755742;
		public static final int md_colorAValue = 2131755744;
		public static final int md_colorB = 2131755752;
		public static final int md_colorBLabel = 2131755751;
		public static final int md_colorBValue = 2131755753;
		/**
		 * md_colorChooserCustomFrame is 2131755739, below every md_colorA value, even though it
		 * sorts after md_colorBValue by name.
		 */
		public static final int md_colorChooserCustomFrame = 2131755739;
		public static final int md_colorG = 2131755749;
		public static final int md_colorGLabel = 2131755748;
		public static final int md_colorGValue = 2131755750;
		public static final int md_colorIndicator = 2131755740;
		public static final int md_colorR = 2131755746;
		public static final int md_colorRLabel = 2131755745;
		public static final int md_colorRValue = 2131755747;
		public static final int md_content = 2131755727;
		public static final int md_contentListViewFrame = 2131755732;
		public static final int md_contentRecyclerView = 2131755733;
		public static final int md_contentScrollView = 2131755726;
		public static final int md_control = 2131755735;
		public static final int md_customViewFrame = 2131755730;
		public static final int md_grid = 2131755754;
		public static final int md_hexInput = 2131755741;
		public static final int md_icon = 2131755757;
		public static final int md_label = 2131755755;
		public static final int md_minMax = 2131755731;
		public static final int md_promptCheckbox = 2131755728;
		public static final int md_root = 2131755729;
		public static final int md_title = 2131755734;
		public static final int md_titleFrame = 2131755756;
		public static final int media_actions = 2131755776;
		public static final int mention_avatar = 2131755592;
		public static final int mention_name = 2131755593;
		public static final int message_content = 2131755033;
		public static final int middle = 2131755113;
		public static final int mini = 2131755111;
		public static final int ms_image_count = 2131755979;
		public static final int ms_iv_image = 2131755663;
		public static final int ms_iv_selection = 2131755664;
		/**
		 * multi_select_accept (2131756058) and multi_select_send (2131756060) sit on either side
		 * of confirm_media_draw (2131756059). So the two multi_select ids are not consecutive.
		 */
		public static final int multi_select_accept = 2131756058;
		public static final int multi_select_send = 2131756060;
		public static final int multiply = 2131755079;
		public static final int navigation_header_container = 2131755370;
		public static final int nearby_avatar_wrapper = 2131755985;
		public static final int nearby_avatars = 2131755666;
		public static final int nearby_card = 2131755983;
		public static final int nearby_distance = 2131755671;
		public static final int nearby_indicator = 2131755673;
		public static final int nearby_no_other_people = 2131755986;
		public static final int nearby_online_arrow = 2131755988;
		public static final int nearby_online_wrapper = 2131755987;
		public static final int never = 2131755106;
		public static final int new_area_map_graphic = 2131755984;
		public static final int new_icon = 2131755768;
		public static final int none = 2131755068;
		public static final int normal = 2131755064;
		public static final int notification_background = 2131755784;
		public static final int notification_main_column = 2131755779;
		public static final int notification_main_column_container = 2131755778;
		public static final int parallax = 2131755101;
		public static final int parentPanel = 2131755169;
		public static final int pin = 2131755102;
		public static final int progress = 2131755422;
		public static final int progress_circular = 2131755039;
		public static final int progress_horizontal = 2131755040;
		public static final int radio = 2131755185;
		public static final int rectangle = 2131755128;
		public static final int rich_editor = 2131755426;
		public static final int right = 2131755099;
		public static final int right_icon = 2131755785;
		public static final int right_side = 2131755780;
		public static final int screen = 2131755080;
		public static final int scroll = 2131755076;
		public static final int scrollIndicatorDown = 2131755175;
		public static final int scrollIndicatorUp = 2131755171;
		public static final int scrollView = 2131755172;
		public static final int scrollable = 2131755139;
		public static final int search_badge = 2131755196;
		public static final int search_bar = 2131755195;
		public static final int search_button = 2131755197;
		public static final int search_close_btn = 2131755202;
		public static final int search_edit_frame = 2131755198;
		public static final int search_go_btn = 2131755204;
		public static final int search_mag_icon = 2131755199;
		public static final int search_plate = 2131755200;
		public static final int search_src_text = 2131755201;
		public static final int search_voice_btn = 2131755205;
		public static final int select_dialog_listview = 2131755206;
		public static final int shortcut = 2131755184;
		public static final int showCustom = 2131755069;
		public static final int showHome = 2131755070;
		public static final int showTitle = 2131755071;
		public static final int simpleRipple = 2131755129;
		public static final int smallLabel = 2131755364;
		public static final int snackbar_action = 2131755369;
		public static final int snackbar_text = 2131755368;
		public static final int snap = 2131755077;
		public static final int spacer = 2131755168;
		public static final int split_action_bar = 2131755043;
		public static final int src_atop = 2131755081;
		public static final int src_in = 2131755082;
		public static final int src_over = 2131755083;
		public static final int standard = 2131755134;
		public static final int start = 2131755062;
		public static final int status_bar_latest_event_content = 2131755775;
		public static final int submenuarrow = 2131755186;
		public static final int submit_area = 2131755203;
		public static final int subtitle = 2131755211;
		public static final int suggestions_list = 2131755429;
		public static final int tabMode = 2131755065;
		public static final int tabs = 2131755230;
		public static final int text = 2131755044;
		public static final int text2 = 2131755789;
		public static final int textSpacerNoButtons = 2131755174;
		public static final int textSpacerNoTitle = 2131755173;
		public static final int text_counter = 2131755428;
		public static final int text_editor = 2131755427;
		public static final int text_input_password_toggle = 2131755375;
		public static final int textinput_counter = 2131755045;
		public static final int textinput_error = 2131755046;
		public static final int time = 2131755781;
		public static final int timer = 2131755565;
		public static final int title = 2131755166;
		public static final int titleDividerNoCustom = 2131755181;
		public static final int title_template = 2131755179;
		public static final int top = 2131755100;
		public static final int topPanel = 2131755178;
		public static final int touch_outside = 2131755366;
		public static final int transition_current_scene = 2131755051;
		public static final int transition_scene_layoutid_cache = 2131755052;
		public static final int ttlm_container_id = 2131755053;
		public static final int tv_count = 2131755907;
		public static final int tv_instructions = 2131755506;
		public static final int up = 2131755056;
		public static final int useLogo = 2131755072;
		public static final int view_offset_helper = 2131755058;
		/**
		 * visible (2131756004) and masked (2131756005) are adjacent in value, although their names
		 * are far apart in this list.
		 */
		public static final int visible = 2131756004;
		public static final int wallpaper_accept = 2131756012;
		public static final int wide = 2131755135;
		public static final int withText = 2131755126;
		public static final int wrap_content = 2131755084;
	}

}
