package unnamed;

/*
 * Resource IDs of the application, held as static final ints.
 */
public final class AppResources2 {

    /**
     * Holds IDs of the drawable resources used in this application.
     */
    public static final class Drawable2 {
        /**
         * These four drawable IDs, together with drawing_line_width in Dimen, are declared without
         * an initializer and assigned in the static block below. That makes them blank finals, not
         * compile-time constants. Every read happens at run time and starts initialization of the
         * holding class if it has not run yet. They cannot be used as switch case labels or
         * annotation values. The static block must assign each of them exactly once, or the class
         * does not compile.
         */
        public static final int drawing_color_outline;
        public static final int ic_cancel;
        public static final int ic_erase;
        public static final int ic_navigation_arrow_back_white;
        /**
         * Every field with an initializer in its declaration is a compile-time constant. The
         * compiler copies its value into each class that reads it, so a changed value only reaches
         * readers once they are recompiled. Reading one of these fields does not initialize
         * Drawable2.
         */
        public static final int icon_for_google_play = 2130839095;
        public static final int icons_add_user_group = 2130839096;
        public static final int icons_message_100 = 2130839097;
        public static final int inbox_theme_edit_text_holo_light = 2130839098;
        public static final int inbox_theme_textfield_activated_holo_light = 2130839099;
        public static final int inbox_theme_textfield_default_holo_light = 2130839100;
        public static final int inbox_theme_textfield_disabled_focused_holo_light = 2130839101;
        public static final int inbox_theme_textfield_disabled_holo_light = 2130839102;
        public static final int inbox_theme_textfield_focused_holo_light = 2130839103;
        public static final int invite_contact = 2130839104;
        public static final int invite_frequent = 2130839105;
        public static final int invite_invited = 2130839106;
        public static final int invite_outline_btn = 2130839107;
        public static final int landing_page_1 = 2130839108;
        public static final int landing_page_2 = 2130839109;
        public static final int landing_page_3 = 2130839110;
        public static final int levels_audio_message = 2130839111;
        public static final int lock = 2130839112;
        public static final int logo_gradient = 2130839113;
        public static final int masked_browser_window = 2130839114;
        public static final int md_btn_selected = 2130839115;
        public static final int md_btn_selected_dark = 2130839116;
        public static final int md_btn_selector = 2130839117;
        public static final int md_btn_selector_dark = 2130839118;
        public static final int md_btn_selector_ripple = 2130839119;
        public static final int md_btn_selector_ripple_dark = 2130839120;
        public static final int md_btn_shape = 2130839121;
        public static final int md_item_selected = 2130839122;
        public static final int md_item_selected_dark = 2130839123;
        public static final int md_nav_back = 2130839124;
        public static final int md_selector = 2130839125;
        public static final int md_selector_dark = 2130839126;
        public static final int md_transparent = 2130839127;
        public static final int message_media_timestamp_background = 2130839128;
        public static final int message_status = 2130839129;
        /**
         * The values are not contiguous. message_status is 2130839129 and the next entry is
         * 2130839139, so an ID cannot be derived from another by adding an offset. Nothing can
         * walk a range and land only on IDs declared here.
         */
        public static final int nav_bar_brush = 2130839139;
        public static final int navigation_empty_icon = 2130839140;
        public static final int nearby_emptystate_graphics = 2130839141;
        public static final int new_area_map_graphic = 2130839142;
        public static final int notification_action_background = 2130839143;
        public static final int notification_bg = 2130839144;
        public static final int notification_bg_low = 2130839145;
        public static final int notification_bg_low_normal = 2130839146;
        public static final int notification_bg_low_pressed = 2130839147;
        public static final int notification_bg_normal = 2130839148;
        public static final int notification_bg_normal_pressed = 2130839149;
        public static final int notification_icon_background = 2130839150;
        /**
         * Declaration order follows the names, not the values. This entry and the next hold
         * 2130839326 and 2130839327, and then notification_tile_bg drops back to 2130839151. No ID
         * can be found by its position in this list.
         */
        public static final int notification_template_icon_bg = 2130839326;
        public static final int notification_template_icon_low_bg = 2130839327;
        public static final int notification_tile_bg = 2130839151;
        public static final int notify_panel_notification_icon_bg = 2130839152;
        public static final int onboarding_08_mockup = 2130839153;
        public static final int onboarding_background = 2130839154;
        public static final int onboarding_shadow = 2130839155;
        public static final int oval = 2130839156;
        public static final int overlay_click = 2130839157;
        public static final int plus = 2130839158;
        public static final int privacy = 2130839159;
        public static final int profile_gradient = 2130839160;
        /**
         * Another gap: profile_gradient is 2130839160 and quick_response_bg is 2130839163.
         */
        public static final int quick_response_bg = 2130839163;
        public static final int rings_together_grey = 2130839164;
        public static final int satellite_icon = 2130839165;
        public static final int scroll_handle_blue = 2130839166;
        public static final int scroll_handle_cyan = 2130839167;
        public static final int scroll_handle_fuchsia = 2130839168;
        public static final int selectable_bg_circle_accent_blue = 2130839170;
        public static final int selectable_bg_circle_accent_cyan = 2130839171;
        public static final int selectable_bg_circle_accent_fuchsia = 2130839172;
        public static final int selectable_bg_circle_accent_green = 2130839173;
        public static final int selectable_bg_circle_white = 2130839174;
        public static final int selectable_bg_gray = 2130839175;
        public static final int selection_multi_select_conf = 2130839176;
        public static final int selector_button = 2130839177;
        public static final int selector_button_block_spam = 2130839178;
        public static final int selector_button_edit = 2130839179;
        public static final int selector_drawing_option = 2130839180;
        public static final int selector_list_item = 2130839181;
        public static final int selector_live_onboarding_page_active = 2130839182;
        public static final int selector_live_onboarding_page_inactive = 2130839183;
        public static final int selector_nav_arrow_down = 2130839184;
        public static final int share_icon = 2130839185;
        public static final int social_media_icon_twitter = 2130839186;
        public static final int spinner_triangle = 2130839187;
        public static final int subscribe = 2130839188;
        public static final int swipe = 2130839189;
        public static final int sym_keyboard_delete_holo_dark = 2130839190;
        public static final int telephone_icon = 2130839191;
        public static final int test_minion = 2130839192;
        /**
         * The values jump here from 2130839192 (test_minion) to 2130839306. The inline drawable
         * values span 2130839095 to 2130839327, which is notification_template_icon_low_bg, not x.
         */
        public static final int twitter_blue = 2130839306;
        public static final int twitter_mb_active = 2130839307;
        public static final int twitter_mb_inactive = 2130839308;
        public static final int underline_black = 2130839309;
        public static final int underline_grey = 2130839310;
        public static final int underline_white = 2130839311;
        public static final int userschip_selector = 2130839312;
        public static final int view_shadow = 2130839313;
        public static final int whats_new_background_nearby = 2130839321;
        public static final int whats_new_graphics_twitter = 2130839322;
        public static final int whats_new_graphics_web_app = 2130839323;
        /**
         * x is a plain one-letter resource name with the value 2130839325. It is the last field by
         * name, not the largest by value.
         */
        public static final int x = 2130839325;

        static {
            // The values given here, 2130838019 to 2130839022, are lower than every inline
            // drawable value, which starts at 2130839095. Before this block runs, a read during
            // class initialization would see 0 for these four fields.
            drawing_color_outline = 2130838019;
            ic_cancel = 2130838918;
            ic_erase = 2130838966;
            ic_navigation_arrow_back_white = 2130839022;
        }
    }

    /**
     * Holds IDs of the dimension resources used in this application.
     */
    public static final class Dimen {
        /**
         * Each value here is an identifier for a dimension resource, not a measurement. For
         * example, 2131427687 for padding_large says nothing about its size. The values run from
         * 2131427328 (abc_alert_dialog_button_bar_height) to 2131427823 (watermark_right_padding).
         * The highest drawable value is 2130839327, so the two ranges shown do not overlap.
         */
        public static final int abc_action_bar_content_inset_material = 2131427362;
        public static final int abc_action_bar_content_inset_with_nav = 2131427363;
        /**
         * As in Drawable2, order follows the names. This value, 2131427334, sits between
         * 2131427363 and 2131427364.
         */
        public static final int abc_action_bar_default_height_material = 2131427334;
        public static final int abc_action_bar_default_padding_end_material = 2131427364;
        public static final int abc_action_bar_default_padding_start_material = 2131427365;
        public static final int abc_action_bar_elevation_material = 2131427399;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131427400;
        public static final int abc_action_bar_overflow_padding_end_material = 2131427401;
        public static final int abc_action_bar_overflow_padding_start_material = 2131427402;
        public static final int abc_action_bar_progress_bar_size = 2131427335;
        public static final int abc_action_bar_stacked_max_height = 2131427403;
        public static final int abc_action_bar_stacked_tab_max_width = 2131427404;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131427405;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131427406;
        public static final int abc_action_button_min_height_material = 2131427407;
        public static final int abc_action_button_min_width_material = 2131427408;
        public static final int abc_action_button_min_width_overflow_material = 2131427409;
        /**
         * This is the lowest value in Dimen, placed in the middle of the list by name.
         */
        public static final int abc_alert_dialog_button_bar_height = 2131427328;
        public static final int abc_button_inset_horizontal_material = 2131427410;
        public static final int abc_button_inset_vertical_material = 2131427411;
        public static final int abc_button_padding_horizontal_material = 2131427412;
        public static final int abc_button_padding_vertical_material = 2131427413;
        public static final int abc_cascading_menus_min_smallest_width = 2131427414;
        public static final int abc_config_prefDialogWidth = 2131427344;
        public static final int abc_control_corner_material = 2131427415;
        public static final int abc_control_inset_material = 2131427416;
        public static final int abc_control_padding_material = 2131427417;
        public static final int abc_dialog_fixed_height_major = 2131427345;
        public static final int abc_dialog_fixed_height_minor = 2131427346;
        public static final int abc_dialog_fixed_width_major = 2131427347;
        public static final int abc_dialog_fixed_width_minor = 2131427348;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131427418;
        public static final int abc_dialog_list_padding_top_no_title = 2131427419;
        public static final int abc_dialog_min_width_major = 2131427349;
        public static final int abc_dialog_min_width_minor = 2131427350;
        public static final int abc_dialog_padding_material = 2131427420;
        public static final int abc_dialog_padding_top_material = 2131427421;
        public static final int abc_dialog_title_divider_material = 2131427422;
        public static final int abc_disabled_alpha_material_dark = 2131427423;
        public static final int abc_disabled_alpha_material_light = 2131427424;
        public static final int abc_dropdownitem_icon_width = 2131427425;
        public static final int abc_dropdownitem_text_padding_left = 2131427426;
        public static final int abc_dropdownitem_text_padding_right = 2131427427;
        public static final int abc_edit_text_inset_bottom_material = 2131427428;
        public static final int abc_edit_text_inset_horizontal_material = 2131427429;
        public static final int abc_edit_text_inset_top_material = 2131427430;
        public static final int abc_floating_window_z = 2131427431;
        public static final int abc_list_item_padding_horizontal_material = 2131427432;
        public static final int abc_panel_menu_list_width = 2131427433;
        public static final int abc_progress_bar_height_material = 2131427434;
        public static final int abc_search_view_preferred_height = 2131427435;
        public static final int abc_search_view_preferred_width = 2131427436;
        public static final int abc_seekbar_track_background_height_material = 2131427437;
        public static final int abc_seekbar_track_progress_height_material = 2131427438;
        public static final int abc_select_dialog_padding_start_material = 2131427439;
        public static final int abc_switch_padding = 2131427393;
        public static final int abc_text_size_body_1_material = 2131427440;
        public static final int abc_text_size_body_2_material = 2131427441;
        public static final int abc_text_size_button_material = 2131427442;
        public static final int abc_text_size_caption_material = 2131427443;
        public static final int abc_text_size_display_1_material = 2131427444;
        public static final int abc_text_size_display_2_material = 2131427445;
        public static final int abc_text_size_display_3_material = 2131427446;
        public static final int abc_text_size_display_4_material = 2131427447;
        public static final int abc_text_size_headline_material = 2131427448;
        public static final int abc_text_size_large_material = 2131427449;
        public static final int abc_text_size_medium_material = 2131427450;
        public static final int abc_text_size_menu_header_material = 2131427451;
        public static final int abc_text_size_menu_material = 2131427452;
        public static final int abc_text_size_small_material = 2131427453;
        public static final int abc_text_size_subhead_material = 2131427454;
        public static final int abc_text_size_subtitle_material_toolbar = 2131427336;
        public static final int abc_text_size_title_material = 2131427455;
        public static final int abc_text_size_title_material_toolbar = 2131427337;
        public static final int activity_horizontal_margin = 2131427398;
        public static final int animation_slide_time = 2131427457;
        public static final int avatar_width = 2131427458;
        public static final int bbn_top_shadow_height = 2131427486;
        public static final int btn_padding_side = 2131427487;
        public static final int btn_padding_vertical = 2131427488;
        public static final int cardview_compat_inset_shadow = 2131427489;
        public static final int cardview_default_elevation = 2131427490;
        public static final int cardview_default_radius = 2131427491;
        public static final int chat_content_width = 2131427492;
        public static final int chat_message_elevation = 2131427493;
        public static final int chat_message_margin = 2131427494;
        public static final int chat_message_radius = 2131427495;
        public static final int chat_message_shadow_padding = 2131427496;
        public static final int chatroom_toogle_padding_horizontal = 2131427497;
        public static final int chatroom_toogle_padding_vertical = 2131427498;
        public static final int circular_progress_border = 2131427499;
        public static final int design_appbar_elevation = 2131427544;
        public static final int design_bottom_navigation_active_item_max_width = 2131427545;
        public static final int design_bottom_navigation_active_text_size = 2131427546;
        public static final int design_bottom_navigation_elevation = 2131427547;
        public static final int design_bottom_navigation_height = 2131427548;
        public static final int design_bottom_navigation_item_max_width = 2131427549;
        public static final int design_bottom_navigation_item_min_width = 2131427550;
        public static final int design_bottom_navigation_margin = 2131427551;
        public static final int design_bottom_navigation_shadow_height = 2131427552;
        public static final int design_bottom_navigation_text_size = 2131427553;
        public static final int design_bottom_sheet_modal_elevation = 2131427554;
        public static final int design_bottom_sheet_peek_height_min = 2131427555;
        public static final int design_fab_border_width = 2131427556;
        public static final int design_fab_elevation = 2131427557;
        public static final int design_fab_image_size = 2131427558;
        public static final int design_fab_size_mini = 2131427559;
        public static final int design_fab_size_normal = 2131427560;
        public static final int design_fab_translation_z_pressed = 2131427561;
        public static final int design_navigation_elevation = 2131427562;
        public static final int design_navigation_icon_padding = 2131427563;
        public static final int design_navigation_icon_size = 2131427564;
        /**
         * The values drop back here from 2131427564 to 2131427370. A few more in this stretch stay
         * in the 2131427371 to 2131427377 range before climbing again.
         */
        public static final int design_navigation_max_width = 2131427370;
        public static final int design_navigation_padding_bottom = 2131427565;
        public static final int design_navigation_separator_vertical_padding = 2131427566;
        public static final int design_snackbar_action_inline_max_width = 2131427371;
        public static final int design_snackbar_background_corner_radius = 2131427372;
        public static final int design_snackbar_elevation = 2131427567;
        public static final int design_snackbar_extra_spacing_horizontal = 2131427373;
        public static final int design_snackbar_max_width = 2131427374;
        public static final int design_snackbar_min_width = 2131427375;
        public static final int design_snackbar_padding_horizontal = 2131427568;
        public static final int design_snackbar_padding_vertical = 2131427569;
        public static final int design_snackbar_padding_vertical_2lines = 2131427376;
        public static final int design_snackbar_text_size = 2131427570;
        public static final int design_tab_max_width = 2131427571;
        public static final int design_tab_scrollable_min_width = 2131427377;
        public static final int design_tab_text_size = 2131427572;
        public static final int design_tab_text_size_2line = 2131427573;
        public static final int disabled_alpha_material_dark = 2131427588;
        public static final int disabled_alpha_material_light = 2131427589;
        /**
         * A blank final like the four in Drawable2. It gets 2131427592 in the static block below,
         * one less than emoji_size_default. Because it is not a compile-time constant, it can't be
         * used as a case label or annotation value, and reading it initializes Dimen.
         */
        public static final int drawing_line_width;
        public static final int emoji_size_default = 2131427593;
        public static final int emoji_size_large = 2131427594;
        public static final int empty_state_margin_top = 2131427595;
        public static final int find_friends_list_item_height = 2131427608;
        public static final int forward_add_message_height = 2131427609;
        public static final int highlight_alpha_material_colored = 2131427610;
        public static final int highlight_alpha_material_dark = 2131427611;
        public static final int highlight_alpha_material_light = 2131427612;
        public static final int hint_alpha_material_dark = 2131427613;
        public static final int hint_alpha_material_light = 2131427614;
        public static final int hint_pressed_alpha_material_dark = 2131427615;
        public static final int hint_pressed_alpha_material_light = 2131427616;
        public static final int invite_coin_height = 2131427617;
        public static final int invite_progress_wrapper_height = 2131427618;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131427619;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131427620;
        public static final int item_touch_helper_swipe_escape_velocity = 2131427621;
        public static final int list_item_button = 2131427623;
        public static final int md_action_corner_radius = 2131427624;
        public static final int md_bg_corner_radius = 2131427625;
        public static final int md_button_frame_vertical_padding = 2131427626;
        public static final int md_button_height = 2131427627;
        public static final int md_button_inset_horizontal = 2131427628;
        public static final int md_button_inset_vertical = 2131427629;
        public static final int md_button_min_width = 2131427630;
        public static final int md_button_padding_frame_side = 2131427631;
        public static final int md_button_padding_horizontal = 2131427632;
        public static final int md_button_padding_horizontal_internalexternal = 2131427633;
        public static final int md_button_padding_vertical = 2131427634;
        public static final int md_button_textpadding_horizontal = 2131427635;
        public static final int md_button_textsize = 2131427636;
        public static final int md_colorchooser_circlesize = 2131427637;
        public static final int md_content_padding_bottom = 2131427638;
        public static final int md_content_padding_top = 2131427639;
        public static final int md_content_textsize = 2131427640;
        public static final int md_dialog_frame_margin = 2131427641;
        public static final int md_dialog_horizontal_margin = 2131427642;
        public static final int md_dialog_max_width = 2131427379;
        public static final int md_dialog_vertical_margin = 2131427643;
        public static final int md_divider_height = 2131427644;
        public static final int md_icon_margin = 2131427645;
        public static final int md_icon_max_size = 2131427646;
        public static final int md_listitem_control_margin = 2131427647;
        public static final int md_listitem_height = 2131427648;
        public static final int md_listitem_margin_left = 2131427649;
        public static final int md_listitem_textsize = 2131427650;
        public static final int md_listitem_vertical_margin = 2131427651;
        public static final int md_listitem_vertical_margin_choice = 2131427652;
        public static final int md_neutral_button_margin = 2131427653;
        public static final int md_notitle_vertical_padding = 2131427654;
        public static final int md_notitle_vertical_padding_more = 2131427655;
        /**
         * This value, 2131427351, belongs to the low block near abc_dialog_min_width_minor
         * (2131427350), not to the md_ block around it.
         */
        public static final int md_preference_content_inset = 2131427351;
        public static final int md_simpleitem_height = 2131427656;
        public static final int md_simplelist_icon = 2131427657;
        public static final int md_simplelist_icon_margin = 2131427658;
        public static final int md_simplelist_textsize = 2131427659;
        public static final int md_simplelistitem_padding_top = 2131427660;
        public static final int md_title_frame_margin_bottom = 2131427661;
        public static final int md_title_frame_margin_bottom_less = 2131427662;
        public static final int md_title_textsize = 2131427663;
        public static final int mention_avatar_height = 2131427664;
        public static final int mention_holder_height = 2131427665;
        public static final int mention_holder_margin = 2131427666;
        public static final int message_ctc_spacing = 2131427667;
        public static final int message_spacing_large = 2131427668;
        public static final int message_spacing_medium = 2131427669;
        public static final int message_spacing_small = 2131427670;
        public static final int min_keyboard_height = 2131427671;
        public static final int notification_action_icon_size = 2131427672;
        public static final int notification_action_text_size = 2131427673;
        public static final int notification_big_circle_margin = 2131427674;
        public static final int notification_content_margin_start = 2131427394;
        public static final int notification_large_icon_height = 2131427675;
        public static final int notification_large_icon_width = 2131427676;
        public static final int notification_main_column_padding_top = 2131427395;
        public static final int notification_media_narrow_margin = 2131427396;
        public static final int notification_right_icon_size = 2131427677;
        /**
         * The notification entries are not in value order: 2131427392 sits among 2131427394 to
         * 2131427396 and the 2131427672 to 2131427682 run.
         */
        public static final int notification_right_side_padding_top = 2131427392;
        public static final int notification_small_icon_background_padding = 2131427678;
        public static final int notification_small_icon_size_as_large = 2131427679;
        public static final int notification_subtext_size = 2131427680;
        public static final int notification_top_pad = 2131427681;
        public static final int notification_top_pad_large_text = 2131427682;
        public static final int onboarding_profile_avatar_radius = 2131427683;
        public static final int onboarding_profile_avatar_size = 2131427684;
        public static final int option_elevation = 2131427685;
        public static final int padding_country_code_icons = 2131427686;
        public static final int padding_large = 2131427687;
        public static final int padding_medium = 2131427688;
        public static final int padding_small = 2131427689;
        public static final int padding_xlarge = 2131427690;
        public static final int padding_xsmall = 2131427691;
        public static final int presence_indicator_width = 2131427692;
        public static final int presence_media_circle_radius = 2131427693;
        public static final int presence_media_circle_stroke = 2131427694;
        public static final int presence_text_margin = 2131427695;
        /**
         * scroll_handle_width is 2131427397, well below its neighbours at 2131427695 and
         * 2131427696.
         */
        public static final int scroll_handle_width = 2131427397;
        public static final int scroll_inset_left = 2131427696;
        public static final int scroll_inset_right = 2131427697;
        public static final int size_large = 2131427699;
        public static final int size_medium = 2131427700;
        public static final int size_small = 2131427701;
        public static final int size_xlarge = 2131427702;
        public static final int size_xsmall = 2131427703;
        public static final int size_xxlarge = 2131427704;
        public static final int size_xxxlarge = 2131427705;
        public static final int toolbar_content_inset = 2131427708;
        public static final int touch_normal = 2131427709;
        public static final int ttlm_default_corner_radius = 2131427712;
        public static final int ttlm_default_elevation = 2131427713;
        public static final int ttlm_default_padding = 2131427714;
        public static final int ttlm_default_stroke_weight = 2131427715;
        /**
         * The values jump from 2131427715 (ttlm_default_stroke_weight) to 2131427823. That is the
         * highest ID in Dimen, and the gap is not filled by any field here.
         */
        public static final int watermark_right_padding = 2131427823;

        static {
            // This is the only assignment in Dimen's static block. Removing it leaves
            // drawing_line_width unassigned, which the compiler rejects. Adding a second
            // assignment is rejected for the same reason.
            drawing_line_width = 2131427592;
        }
    }
}
