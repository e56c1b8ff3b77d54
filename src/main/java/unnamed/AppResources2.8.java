package unnamed;

/**
 * Holds only int constants grouped by kind in nested classes. Every field is static final with a
 * literal value, so each is a compile-time constant. It can be used in switch case labels, and the
 * value is copied into any class that uses it when that class is compiled. Changing a number here
 * does not reach classes compiled earlier until they are rebuilt.
 */
public final class AppResources2 {

    /**
     * Values run from 2131361792 to 2131361807 with no gaps: 16 fields, 16 distinct numbers. The
     * whole range sits below the lowest ColorRes value, 2131689475, so an id from this class never
     * equals one from ColorRes.
     */
    public static final class ArrayRes {

        /**
         * Declared first but numbered out of sequence. 2131361803 falls between
         * colors_avatar_background (2131361802) and countries (2131361804). Declaration order here
         * says nothing about numeric order, so do not derive a neighbour's id by adding or
         * subtracting one from this field's position.
         */
        public static final int colors_drawing = 2131361803;
        public static final int chatroom_longpress_options = 2131361792;
        public static final int image_options = 2131361793;
        public static final int live_onboarding_body_1 = 2131361794;
        public static final int live_onboarding_body_2 = 2131361795;
        public static final int live_onboarding_titles = 2131361796;
        public static final int live_user_options = 2131361797;
        public static final int mute_chatrooms_options = 2131361798;
        public static final int mute_chatrooms_options_debug = 2131361799;
        public static final int mute_options = 2131361800;
        public static final int colors_avatar = 2131361801;
        public static final int colors_avatar_background = 2131361802;
        public static final int countries = 2131361804;
        public static final int live_user_options_debug = 2131361805;
        public static final int shared_media_options = 2131361806;
        public static final int unsubscribe_options = 2131361807;
    }

    /**
     * Values lie between 2131689475 (notification_action_color_filter) and 2131689857
     * (switch_thumb_material_light). Every value in both classes is above zero, so 0 never matches
     * any constant here. Unlike ArrayRes, this range has holes: 2131689846, 2131689847,
     * 2131689851, 2131689852 and 2131689855 belong to no field. A number inside the range is not
     * guaranteed to name a constant.
     */
    public static final class ColorRes {

        public static final int abc_background_cache_hint_selector_material_dark = 2131689823;
        public static final int abc_background_cache_hint_selector_material_light = 2131689824;
        public static final int abc_btn_colored_borderless_text_material = 2131689825;
        public static final int abc_btn_colored_text_material = 2131689826;
        public static final int abc_color_highlight_material = 2131689827;
        public static final int abc_hint_foreground_material_dark = 2131689828;
        public static final int abc_hint_foreground_material_light = 2131689829;
        public static final int abc_primary_text_disable_only_material_dark = 2131689830;
        public static final int abc_primary_text_disable_only_material_light = 2131689831;
        public static final int abc_primary_text_material_dark = 2131689832;
        public static final int abc_primary_text_material_light = 2131689833;
        public static final int abc_search_url_text = 2131689834;
        public static final int abc_secondary_text_material_dark = 2131689835;
        public static final int abc_secondary_text_material_light = 2131689836;
        public static final int abc_tint_btn_checkable = 2131689837;
        public static final int abc_tint_default = 2131689838;
        public static final int abc_tint_edittext = 2131689839;
        public static final int abc_tint_seek_thumb = 2131689840;
        public static final int abc_tint_spinner = 2131689841;
        public static final int abc_tint_switch_thumb = 2131689842;
        public static final int abc_tint_switch_track = 2131689843;
        public static final int btn_chatroom_toggle_colors = 2131689844;
        public static final int btn_chatroom_toggle_colors_new = 2131689845;
        public static final int common_google_signin_btn_text_dark = 2131689848;
        public static final int common_google_signin_btn_text_light = 2131689849;
        public static final int common_google_signin_btn_tint = 2131689850;
        public static final int design_error = 2131689853;
        public static final int design_tint_password_toggle = 2131689854;
        public static final int switch_thumb_material_dark = 2131689856;
        public static final int switch_thumb_material_light = 2131689857;
        /**
         * The numeric run restarts lower here. From this point the order of declaration follows
         * neither the values nor the names.
         */
        public static final int ab_gray = 2131689476;
        public static final int accent_yellow_light = 2131689484;
        public static final int background_floating_material_dark = 2131689493;
        public static final int background_floating_material_light = 2131689494;
        public static final int chat_message_bubble = 2131689540;
        public static final int common_google_signin_btn_text_dark_default = 2131689573;
        public static final int common_google_signin_btn_text_dark_disabled = 2131689574;
        public static final int common_google_signin_btn_text_dark_focused = 2131689575;
        public static final int common_google_signin_btn_text_dark_pressed = 2131689576;
        public static final int common_google_signin_btn_text_light_default = 2131689577;
        public static final int common_google_signin_btn_text_light_disabled = 2131689578;
        public static final int common_google_signin_btn_text_light_focused = 2131689579;
        public static final int common_google_signin_btn_text_light_pressed = 2131689580;
        public static final int connected = 2131689581;
        public static final int cyan = 2131689593;
        public static final int fuchsia_dark = 2131689643;
        public static final int greyish = 2131689647;
        public static final int group_avatar_color = 2131689648;
        public static final int inbox_gray = 2131689657;
        public static final int inbox_gray_60 = 2131689658;
        public static final int inbox_gray_80 = 2131689659;
        public static final int inbox_red2 = 2131689661;
        public static final int inspiration_option_text = 2131689667;
        public static final int inspiration_text = 2131689668;
        public static final int landing_btn_join_in = 2131689669;
        public static final int landing_live = 2131689671;
        public static final int md_btn_selected = 2131689695;
        public static final int md_btn_selected_dark = 2131689696;
        public static final int md_edittext_error = 2131689699;
        public static final int message_notification_bg = 2131689708;
        public static final int messaging_gray = 2131689714;
        public static final int my_favorites_control_background = 2131689716;
        public static final int my_favorites_empty_message = 2131689717;
        public static final int no_network = 2131689720;
        public static final int spm_share_expand = 2131689758;
        public static final int switch_thumb_disabled_material_dark = 2131689760;
        public static final int switch_thumb_disabled_material_light = 2131689761;
        public static final int switch_thumb_normal_material_dark = 2131689762;
        public static final int switch_thumb_normal_material_light = 2131689763;
        /**
         * sync_0 to sync_3 hold the consecutive values 2131689764 to 2131689767. sync_2
         * (2131689766) is declared apart from the others, further down. Arithmetic such as sync_0
         * + 2 yields the same number as sync_2 only while the four stay consecutive.
         */
        public static final int sync_0 = 2131689764;
        public static final int sync_1 = 2131689765;
        public static final int sync_3 = 2131689767;
        /**
         * synced, syncing and sync_failed are 2131689769, 2131689770 and 2131689768. That puts
         * them right after sync_3 and before text_color_collection_desc (2131689771).
         */
        public static final int synced = 2131689769;
        public static final int syncing = 2131689770;
        public static final int trending_image_text = 2131689774;
        public static final int trending_search_item = 2131689775;
        public static final int unread_badge = 2131689800;
        public static final int user_avatar_color = 2131689801;
        public static final int web_image_search_text = 2131689813;
        public static final int white = 2131689817;
        public static final int white_transparent = 2131689821;
        public static final int bg_empty_purple = 2131689506;
        public static final int message_link_title = 2131689707;
        public static final int ab_item_background = 2131689477;
        public static final int accent_material_dark = 2131689482;
        public static final int accent_material_light = 2131689483;
        public static final int add_contact_content = 2131689486;
        public static final int add_contact_error_bg = 2131689487;
        public static final int add_contact_notfound_image_bg = 2131689488;
        public static final int add_contact_title = 2131689489;
        public static final int audio_message_highlight = 2131689492;
        public static final int background_gray = 2131689495;
        public static final int background_material_dark = 2131689497;
        public static final int background_material_light = 2131689498;
        public static final int background_tab_pressed = 2131689499;
        public static final int bg_empty_blue = 2131689503;
        public static final int bg_empty_cyan = 2131689504;
        public static final int bg_empty_pink = 2131689505;
        public static final int black_15 = 2131689508;
        public static final int black_23 = 2131689509;
        public static final int black_26 = 2131689510;
        public static final int black_80 = 2131689515;
        public static final int black_87 = 2131689516;
        public static final int block_spam_btn = 2131689518;
        public static final int block_spam_btn_disabled = 2131689519;
        public static final int blue_dark = 2131689521;
        public static final int blueee = 2131689522;
        public static final int bright_foreground_inverse_material_dark = 2131689525;
        public static final int chatroom_button = 2131689542;
        public static final int chatroom_friends_empty_state_text = 2131689543;
        public static final int contact_header_text = 2131689584;
        public static final int dead_chat_gray = 2131689597;
        public static final int default_chat_background = 2131689598;
        public static final int design_snackbar_background_color = 2131689619;
        public static final int design_textinput_error_color_dark = 2131689620;
        public static final int design_textinput_error_color_light = 2131689621;
        public static final int facebook_button = 2131689637;
        public static final int fuchsia = 2131689642;
        public static final int highlighted_text_material_dark = 2131689649;
        public static final int inbox_blue = 2131689653;
        public static final int inbox_blue_dark = 2131689654;
        public static final int inbox_dark = 2131689656;
        public static final int inspiration_arrow = 2131689663;
        public static final int inspiration_collection_header = 2131689666;
        public static final int live_onboarding_pager_active = 2131689675;
        public static final int live_onboarding_pager_inactive = 2131689676;
        public static final int marigold = 2131689681;
        public static final int marigold_dark = 2131689682;
        public static final int medium_pink = 2131689703;
        public static final int multi_select_plus = 2131689715;
        public static final int nearby_spacer = 2131689719;
        public static final int notification_material_background_media_default_color = 2131689722;
        public static final int orange_dark = 2131689726;
        public static final int presence_in = 2131689731;
        public static final int presence_video = 2131689734;
        public static final int primary_dark_material_light = 2131689736;
        public static final int purple_dark = 2131689745;
        public static final int section_header = 2131689753;
        public static final int section_header_background = 2131689754;
        public static final int settings_arrow = 2131689756;
        public static final int settings_username = 2131689757;
        public static final int sync_2 = 2131689766;
        public static final int transparent = 2131689772;
        public static final int watermark = 2131689810;
        public static final int web_app_link = 2131689811;
        public static final int web_app_steps = 2131689812;
        public static final int message_unread_line = 2131689713;
        public static final int abc_input_method_navigation_guard = 2131689478;
        public static final int abc_search_url_text_normal = 2131689479;
        public static final int abc_search_url_text_pressed = 2131689480;
        public static final int abc_search_url_text_selected = 2131689481;
        public static final int activity_book_empty_text = 2131689485;
        public static final int added_me_header = 2131689490;
        public static final int background_header = 2131689496;
        public static final int bright_foreground_disabled_material_dark = 2131689523;
        public static final int bright_foreground_disabled_material_light = 2131689524;
        public static final int bright_foreground_inverse_material_light = 2131689526;
        public static final int bright_foreground_material_dark = 2131689527;
        public static final int bright_foreground_material_light = 2131689528;
        public static final int button_material_dark = 2131689529;
        public static final int button_material_light = 2131689530;
        public static final int cardview_dark_background = 2131689532;
        public static final int cardview_light_background = 2131689533;
        public static final int cardview_shadow_end_color = 2131689534;
        public static final int cardview_shadow_start_color = 2131689535;
        public static final int chat_list_gray = 2131689536;
        public static final int chat_list_nav_background = 2131689537;
        public static final int chat_list_nav_item = 2131689538;
        public static final int chat_list_nav_item_highlight = 2131689539;
        public static final int chatroom_badge = 2131689541;
        public static final int chatroom_info_contact_header = 2131689544;
        public static final int chatroom_invite_header = 2131689545;
        public static final int chatroom_name = 2131689546;
        public static final int chatroom_tab_selected = 2131689547;
        public static final int chatroom_welcome_title = 2131689548;
        public static final int collection_fragment_background = 2131689550;
        public static final int collection_name = 2131689551;
        public static final int collections_desc = 2131689552;
        public static final int contact_header = 2131689583;
        public static final int contact_invite_background = 2131689585;
        public static final int contact_invited_background = 2131689586;
        public static final int create_token_delete = 2131689587;
        public static final int create_token_not_selected = 2131689588;
        public static final int create_token_selected = 2131689589;
        public static final int design_bottom_navigation_shadow_color = 2131689611;
        public static final int design_fab_shadow_end_color = 2131689612;
        public static final int design_fab_shadow_mid_color = 2131689613;
        public static final int design_fab_shadow_start_color = 2131689614;
        public static final int design_fab_stroke_end_inner_color = 2131689615;
        public static final int design_fab_stroke_end_outer_color = 2131689616;
        public static final int design_fab_stroke_top_inner_color = 2131689617;
        public static final int design_fab_stroke_top_outer_color = 2131689618;
        public static final int dim_foreground_disabled_material_dark = 2131689628;
        public static final int dim_foreground_disabled_material_light = 2131689629;
        public static final int dim_foreground_material_dark = 2131689630;
        public static final int dim_foreground_material_light = 2131689631;
        public static final int disabled_text = 2131689632;
        public static final int divider_background = 2131689633;
        public static final int drawing_options_image_scrim = 2131689636;
        public static final int featured_collections_header = 2131689638;
        public static final int foreground_material_dark = 2131689639;
        public static final int foreground_material_light = 2131689640;
        public static final int forward_save_to_ab_checkbox = 2131689641;
        public static final int gallery_black_transparent = 2131689644;
        public static final int green = 2131689646;
        public static final int horizontal_divider = 2131689651;
        public static final int horizontal_vertical = 2131689652;
        public static final int inbox_brown = 2131689655;
        public static final int inbox_red = 2131689660;
        public static final int inbox_red_dark = 2131689662;
        public static final int inspiration_artist_text = 2131689664;
        public static final int inspiration_artist_text_contact = 2131689665;
        public static final int landing_drawing = 2131689670;
        public static final int landing_msg = 2131689672;
        public static final int light_gray = 2131689673;
        public static final int live_onboarding_text = 2131689677;
        public static final int live_onboarding_text_80 = 2131689678;
        public static final int live_tab_blue = 2131689679;
        public static final int live_tab_blue_status = 2131689680;
        public static final int md_material_blue_800 = 2131689701;
        public static final int mediabar_option_search = 2131689702;
        public static final int message_action = 2131689704;
        public static final int message_link_description = 2131689705;
        public static final int message_link_site_text = 2131689706;
        public static final int message_placeholder_bg = 2131689709;
        public static final int message_shadow = 2131689710;
        public static final int message_status_failed = 2131689711;
        public static final int message_status_sent = 2131689712;
        /**
         * This is the smallest value in ColorRes, 2131689475, yet it is declared near the end. Any
         * code that needs the lowest or highest id must compute it from the values, not read it
         * off the first or last field.
         */
        public static final int notification_action_color_filter = 2131689475;
        public static final int notification_icon_bg_color = 2131689721;
        public static final int onboarding_swipe_fill_color = 2131689724;
        public static final int orange = 2131689725;
        public static final int poor_network_connectivity = 2131689727;
        public static final int presence_audio = 2131689728;
        public static final int presence_background = 2131689729;
        public static final int presence_drawing = 2131689730;
        public static final int presence_out = 2131689732;
        public static final int presence_typing = 2131689733;
        public static final int primary_material_light = 2131689738;
        public static final int progress_background = 2131689743;
        public static final int purple = 2131689744;
        public static final int secondary_text_disabled_material_light = 2131689752;
        public static final int see_all = 2131689755;
        public static final int spm_title = 2131689759;
        public static final int sync_failed = 2131689768;
        public static final int text_color_collection_desc = 2131689771;
        public static final int black = 2131689507;
        public static final int black_42 = 2131689511;
        public static final int black_54 = 2131689512;
        public static final int black_70 = 2131689513;
        public static final int black_79 = 2131689514;
        public static final int black_transparent = 2131689517;
        public static final int connecting = 2131689582;
        public static final int highlighted_text_material_light = 2131689650;
        public static final int material_blue_grey_800 = 2131689683;
        public static final int material_blue_grey_900 = 2131689684;
        public static final int material_blue_grey_950 = 2131689685;
        public static final int material_deep_teal_200 = 2131689686;
        public static final int material_deep_teal_500 = 2131689687;
        public static final int material_grey_100 = 2131689688;
        public static final int material_grey_300 = 2131689689;
        public static final int material_grey_50 = 2131689690;
        public static final int material_grey_600 = 2131689691;
        public static final int material_grey_800 = 2131689692;
        public static final int material_grey_850 = 2131689693;
        public static final int material_grey_900 = 2131689694;
        public static final int md_divider_black = 2131689697;
        public static final int md_divider_white = 2131689698;
        public static final int md_material_blue_600 = 2131689700;
        public static final int my_favorites_preview_error = 2131689718;
        public static final int primary_dark_material_dark = 2131689735;
        public static final int primary_material_dark = 2131689737;
        public static final int primary_text_default_material_dark = 2131689739;
        public static final int primary_text_default_material_light = 2131689740;
        public static final int primary_text_disabled_material_dark = 2131689741;
        public static final int primary_text_disabled_material_light = 2131689742;
        public static final int red = 2131689746;
        public static final int ripple_material_dark = 2131689747;
        public static final int ripple_material_light = 2131689748;
        public static final int secondary_text_default_material_dark = 2131689749;
        public static final int secondary_text_default_material_light = 2131689750;
        public static final int secondary_text_disabled_material_dark = 2131689751;
        public static final int whats_new_action_button_default = 2131689814;
        public static final int whats_new_bg_twitter = 2131689815;
        public static final int whats_new_bg_webapp = 2131689816;
        public static final int white_70 = 2131689818;
        public static final int white_80 = 2131689819;
        public static final int white_90 = 2131689820;
        public static final int yellow = 2131689822;
    }
}
