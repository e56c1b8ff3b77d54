package unnamed;

/**
 * Holds resource id constants grouped by resource type, one nested class per type. Every value is
 * a compile-time constant, so javac copies it into each class that reads it. Changing a number
 * here leaves already compiled callers holding the old id until they are rebuilt too.
 */
public final class AppResources2 {

    /**
     * Drawable ids. Each nonzero value follows Android's 0xPPTTEEEE resource id layout: package
     * byte, type byte, then a 16-bit entry index. All nonzero entries here share package 0x7F and
     * type 0x02, so two of them are equal only if they name the same entry. No nonzero value
     * appears twice in this class. A value must match the entry index in the packaged resource
     * table. Editing one by hand makes it name a different drawable or none at all.
     */
    public static final class Drawable2 {

        /**
         * Worked example: 2130837754 is 0x7F0200FA, so package 0x7F, type 0x02 and entry 0xFA,
         * which is 250. The next constant is 2130837755, entry 251. Within a run of consecutive
         * values the entry index rises by one per line.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837754;
        public static final int abc_action_bar_item_background_material = 2130837755;
        public static final int abc_btn_borderless_material = 2130837756;
        public static final int abc_btn_check_material = 2130837757;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837758;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837759;
        public static final int abc_btn_colored_material = 2130837760;
        public static final int abc_btn_default_mtrl_shape = 2130837761;
        public static final int abc_btn_radio_material = 2130837762;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837763;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837764;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837765;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837766;
        public static final int abc_cab_background_internal_bg = 2130837767;
        public static final int abc_cab_background_top_material = 2130837768;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837769;
        public static final int abc_control_background_material = 2130837770;
        public static final int abc_dialog_material_background = 2130837771;
        public static final int abc_edit_text_material = 2130837772;
        public static final int abc_ic_ab_back_material = 2130837773;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2130837774;
        public static final int abc_ic_clear_material = 2130837775;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837776;
        public static final int abc_ic_go_search_api_material = 2130837777;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837778;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837779;
        public static final int abc_ic_menu_overflow_material = 2130837780;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837781;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837782;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837783;
        public static final int abc_ic_search_api_material = 2130837784;
        public static final int abc_ic_star_black_16dp = 2130837785;
        public static final int abc_ic_star_black_36dp = 2130837786;
        public static final int abc_ic_star_black_48dp = 2130837787;
        public static final int abc_ic_star_half_black_16dp = 2130837788;
        public static final int abc_ic_star_half_black_36dp = 2130837789;
        public static final int abc_ic_star_half_black_48dp = 2130837790;
        public static final int abc_ic_voice_search_api_material = 2130837791;
        public static final int abc_item_background_holo_dark = 2130837792;
        public static final int abc_item_background_holo_light = 2130837793;
        public static final int abc_list_divider_mtrl_alpha = 2130837794;
        public static final int abc_list_focused_holo = 2130837795;
        public static final int abc_list_longpressed_holo = 2130837796;
        public static final int abc_list_pressed_holo_dark = 2130837797;
        public static final int abc_list_pressed_holo_light = 2130837798;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837799;
        public static final int abc_list_selector_background_transition_holo_light = 2130837800;
        public static final int abc_list_selector_disabled_holo_dark = 2130837801;
        public static final int abc_list_selector_disabled_holo_light = 2130837802;
        public static final int abc_list_selector_holo_dark = 2130837803;
        public static final int abc_list_selector_holo_light = 2130837804;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837805;
        public static final int abc_popup_background_mtrl_mult = 2130837806;
        public static final int abc_ratingbar_indicator_material = 2130837807;
        public static final int abc_ratingbar_material = 2130837808;
        public static final int abc_ratingbar_small_material = 2130837809;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837810;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837811;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837812;
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837813;
        public static final int abc_scrubber_track_mtrl_alpha = 2130837814;
        public static final int abc_seekbar_thumb_material = 2130837815;
        public static final int abc_seekbar_tick_mark_material = 2130837816;
        public static final int abc_seekbar_track_material = 2130837817;
        public static final int abc_spinner_mtrl_am_alpha = 2130837818;
        public static final int abc_spinner_textfield_background_material = 2130837819;
        public static final int abc_switch_thumb_material = 2130837820;
        public static final int abc_switch_track_mtrl_alpha = 2130837821;
        public static final int abc_tab_indicator_material = 2130837822;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837823;
        public static final int abc_text_cursor_material = 2130837824;
        public static final int abc_text_select_handle_left_mtrl_dark = 2130837825;
        public static final int abc_text_select_handle_left_mtrl_light = 2130837826;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2130837827;
        public static final int abc_text_select_handle_middle_mtrl_light = 2130837828;
        public static final int abc_text_select_handle_right_mtrl_dark = 2130837829;
        public static final int abc_text_select_handle_right_mtrl_light = 2130837830;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837831;
        public static final int abc_textfield_default_mtrl_alpha = 2130837832;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837833;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837834;
        public static final int abc_textfield_search_material = 2130837835;
        public static final int abc_vector_test = 2130837836;
        public static final int archived_list_empty_state_icon = 2130837837;
        public static final int arrow_ = 2130837838;
        public static final int arrow_down_black = 2130837839;
        public static final int arrow_up_black = 2130837840;
        public static final int audio_popup_background = 2130837841;
        public static final int avd_hide_password = 2130837842;
        /**
         * The numbered variants are not next to their base name. avd_hide_password is 2130837842,
         * entry 338. avd_hide_password_1 is 2130839328, entry 1824, and _2 and _3 follow it at
         * 1825 and 1826. The show_password variants sit at 1827 to 1829. Sorting these constants
         * by name does not sort them by value, so no id may be derived from its base by adding the
         * suffix number.
         */
        public static final int avd_hide_password_1 = 2130839328;
        public static final int avd_hide_password_2 = 2130839329;
        public static final int avd_hide_password_3 = 2130839330;
        public static final int avd_show_password = 2130837843;
        public static final int avd_show_password_1 = 2130839331;
        public static final int avd_show_password_2 = 2130839332;
        public static final int avd_show_password_3 = 2130839333;
        public static final int background_tab = 2130837844;
        public static final int background_with_pattern = 2130837845;

        /**
         * Values jump here from 2130837845 to 2130837851, a step of six instead of one. The same
         * happens further down, for example 2130837935 to 2130837964 and 2130837991 to 2130837999.
         * Code that walks from one constant to the next by adding 1 would land on ids not named in
         * this class. Refer to each drawable only by its own constant.
         */
        public static final int bg_added_me_bubble = 2130837851;
        public static final int bg_chatroom_info_bubble = 2130837852;
        public static final int bg_mentions_holder = 2130837853;
        public static final int bg_new_chatrooms_available_bubble = 2130837854;
        public static final int bg_spm_tooltip = 2130837855;
        public static final int bg_whats_new_webapp = 2130837856;
        public static final int bing = 2130837857;
        public static final int black_box_outline = 2130837858;
        public static final int black_flap_samsung = 2130837859;
        public static final int box = 2130837860;
        public static final int box_wt_border = 2130837861;
        public static final int btn_attach_photo = 2130837862;
        public static final int btn_audio = 2130837863;
        public static final int btn_block_spam = 2130837864;
        public static final int btn_block_spam_disabled = 2130837865;
        public static final int btn_blue = 2130837866;
        public static final int btn_chatroom_toggle = 2130837867;
        public static final int btn_chatroom_toggle_selected = 2130837868;
        public static final int btn_chatroom_toggle_unselected = 2130837869;
        public static final int btn_draw = 2130837870;
        public static final int btn_facebook = 2130837871;
        public static final int btn_fuchsia = 2130837872;
        public static final int btn_green = 2130837873;
        public static final int btn_location = 2130837874;
        public static final int btn_onboarding = 2130837875;
        public static final int btn_red = 2130837876;
        public static final int btn_send = 2130837877;
        public static final int btn_take_photo = 2130837878;
        public static final int btn_transparent = 2130837879;
        public static final int btn_whats_new_action_button = 2130837880;
        public static final int btn_whatsapp = 2130837881;
        public static final int canvas_box = 2130837882;
        public static final int card = 2130837883;
        /**
         * The cbg_ numbers in the names skip 02, but the ids do not skip. cbg_00 is 2130837884 and
         * cbg_03 is 2130837886, only two above it. Indexing the set as cbg_00 + n gives the wrong
         * drawable from n = 2 on: cbg_00 + 3 is 2130837887, which is cbg_04, not cbg_03. Any
         * lookup by number needs an explicit table from the name's number to the constant.
         */
        public static final int cbg_00 = 2130837884;
        public static final int cbg_01 = 2130837885;
        public static final int cbg_03 = 2130837886;
        public static final int cbg_04 = 2130837887;
        public static final int cbg_05 = 2130837888;
        public static final int cbg_06 = 2130837889;
        public static final int cbg_07 = 2130837890;
        public static final int cbg_08 = 2130837891;
        public static final int cbg_09 = 2130837892;
        public static final int cbg_10 = 2130837893;
        public static final int cbg_11 = 2130837894;
        public static final int cbg_12 = 2130837895;
        public static final int cbg_13 = 2130837896;
        public static final int cbg_14 = 2130837897;
        public static final int chat_list_nearby_lg = 2130837898;
        public static final int chat_list_nearby_md = 2130837899;
        public static final int chat_message_bubble = 2130837900;
        public static final int chat_message_bubble_user = 2130837901;
        public static final int chat_message_tail_left = 2130837902;
        public static final int chat_message_tail_right = 2130837903;
        public static final int chat_notification_bg = 2130837904;
        public static final int chatroom_grey_md = 2130837905;
        public static final int chatroom_info_mute_notifications = 2130837906;
        public static final int chatroom_info_unmute = 2130837907;
        public static final int chatroom_list_mute_notifications = 2130837908;
        public static final int chatroom_list_subscribed = 2130837909;
        public static final int chatroom_more_users = 2130837910;
        public static final int chatroom_mute_notifications = 2130837911;
        public static final int chatroom_star_subscribed = 2130837912;
        public static final int chatroom_star_unsubscribed = 2130837913;
        public static final int chatroom_white_md = 2130837914;
        public static final int chatrooms_seating = 2130837915;
        public static final int chatting = 2130837916;
        public static final int check_picture_profile = 2130837917;
        public static final int check_white_sm = 2130837918;
        public static final int checkbox_forward = 2130837919;
        public static final int circle = 2130837920;
        public static final int circle_add_user_error = 2130837921;
        public static final int circle_add_user_notfound = 2130837922;
        public static final int circle_blue = 2130837923;
        public static final int circle_chat_unread = 2130837924;
        public static final int circle_create_delete = 2130837925;
        public static final int circle_fuchsia = 2130837926;
        public static final int circle_gray = 2130837927;
        public static final int circle_green = 2130837928;
        public static final int circle_red = 2130837929;
        public static final int circle_shape = 2130837930;
        public static final int circle_shape_inbox_blue = 2130837931;
        public static final int circle_stroke_white = 2130837932;
        public static final int circle_unread_badge = 2130837933;
        public static final int circle_white = 2130837934;
        public static final int circle_yellow = 2130837935;

        /**
         * Another gap follows: 2130837935 above, 2130837964 here. The common_ and design_ runs are
         * each contiguous within themselves, but no run starts where the previous one ended.
         */
        public static final int common_full_open_on_phone = 2130837964;
        public static final int common_google_signin_btn_icon_dark = 2130837965;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837966;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837967;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837968;
        public static final int common_google_signin_btn_icon_disabled = 2130837969;
        public static final int common_google_signin_btn_icon_light = 2130837970;
        public static final int common_google_signin_btn_icon_light_focused = 2130837971;
        public static final int common_google_signin_btn_icon_light_normal = 2130837972;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837973;
        public static final int common_google_signin_btn_text_dark = 2130837974;
        public static final int common_google_signin_btn_text_dark_focused = 2130837975;
        public static final int common_google_signin_btn_text_dark_normal = 2130837976;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837977;
        public static final int common_google_signin_btn_text_disabled = 2130837978;
        public static final int common_google_signin_btn_text_light = 2130837979;
        public static final int common_google_signin_btn_text_light_focused = 2130837980;
        public static final int common_google_signin_btn_text_light_normal = 2130837981;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837982;
        public static final int contacts_grey_md = 2130837983;
        public static final int content_attach_photo_reset = 2130837984;
        public static final int content_audio = 2130837985;
        public static final int content_audio_levels = 2130837986;
        public static final int content_recording = 2130837987;
        public static final int content_recording_cancelled = 2130837988;
        public static final int content_video = 2130837989;
        public static final int content_video_levels = 2130837990;
        public static final int create_btn = 2130837991;

        public static final int default_wallpaper = 2130837999;
        public static final int design_bottom_navigation_item_background = 2130838000;
        public static final int design_fab_background = 2130838001;
        public static final int design_ic_visibility = 2130838002;
        public static final int design_ic_visibility_off = 2130838003;
        public static final int design_password_eye = 2130838004;
        public static final int design_snackbar_background = 2130838005;

        public static final int dm_grey_dm = 2130838016;
        public static final int dm_grey_md = 2130838017;
        public static final int dm_white_md = 2130838018;
        /**
         * This is the only entry that does not follow the 0x7F02 pattern. Zero is
         * Resources.ID_NULL on Android, and no resource ever has that id. Passing it to a drawable
         * lookup makes Resources throw NotFoundException rather than return an image. Setting it
         * as a view's background or image resource clears the drawable instead. Code reading this
         * constant has to treat zero as "no drawable".
         */
        public static final int drawing_color_outline = 0;

        /**
         * In the emoji_ names the suffix is lowercase hexadecimal, zero-padded to at least four
         * digits. 0x23 is written 0023 and 0x1F004 is written 1f004. A name built at run time to
         * match these entries must use the same form. Uppercase digits or unpadded short values
         * would not match any constant here.
         */
        public static final int emoji_0023 = 2130838021;
        public static final int emoji_0030 = 2130838022;
        public static final int emoji_0031 = 2130838023;
        public static final int emoji_0032 = 2130838024;
        public static final int emoji_0033 = 2130838025;
        public static final int emoji_0034 = 2130838026;
        public static final int emoji_0035 = 2130838027;
        public static final int emoji_0036 = 2130838028;
        public static final int emoji_0037 = 2130838029;
        public static final int emoji_0038 = 2130838030;
        public static final int emoji_0039 = 2130838031;
        public static final int emoji_00a9 = 2130838032;
        public static final int emoji_00ae = 2130838033;
        public static final int emoji_1f004 = 2130838034;
        public static final int emoji_1f0cf = 2130838035;
        public static final int emoji_1f170 = 2130838036;
        public static final int emoji_1f171 = 2130838037;
        public static final int emoji_1f17e = 2130838038;
        public static final int emoji_1f17f = 2130838039;
        public static final int emoji_1f18e = 2130838040;
        public static final int emoji_1f191 = 2130838041;
        public static final int emoji_1f192 = 2130838042;
        public static final int emoji_1f193 = 2130838043;
        public static final int emoji_1f194 = 2130838044;
        public static final int emoji_1f195 = 2130838045;
        public static final int emoji_1f196 = 2130838046;
        public static final int emoji_1f197 = 2130838047;
        public static final int emoji_1f198 = 2130838048;
        public static final int emoji_1f199 = 2130838049;
        public static final int emoji_1f19a = 2130838050;
        /**
         * Multi-part names join each hexadecimal part with a single underscore in sequence order:
         * 1f1e8 then 1f1f3 gives emoji_1f1e8_1f1f3. A name built from a sequence has to keep that
         * order and separator to match. Each such sequence has exactly one id; the parts have no
         * ids of their own within this name.
         */
        public static final int emoji_1f1e8_1f1f3 = 2130838051;
        public static final int emoji_1f1e9_1f1ea = 2130838052;
        public static final int emoji_1f1ea_1f1f8 = 2130838053;
        public static final int emoji_1f1eb_1f1f7 = 2130838054;
        public static final int emoji_1f1ec_1f1e7 = 2130838055;
        public static final int emoji_1f1ee_1f1f9 = 2130838056;
        public static final int emoji_1f1ef_1f1f5 = 2130838057;
        public static final int emoji_1f1f0_1f1f7 = 2130838058;
        public static final int emoji_1f1f7_1f1fa = 2130838059;
        public static final int emoji_1f1fa_1f1f8 = 2130838060;
        public static final int emoji_1f201 = 2130838061;
        public static final int emoji_1f202 = 2130838062;
        public static final int emoji_1f21a = 2130838063;
        public static final int emoji_1f22f = 2130838064;
        public static final int emoji_1f232 = 2130838065;
        public static final int emoji_1f233 = 2130838066;
        public static final int emoji_1f234 = 2130838067;
        public static final int emoji_1f235 = 2130838068;
        public static final int emoji_1f236 = 2130838069;
        public static final int emoji_1f237 = 2130838070;
        public static final int emoji_1f238 = 2130838071;
        public static final int emoji_1f239 = 2130838072;
        public static final int emoji_1f23a = 2130838073;
        public static final int emoji_1f250 = 2130838074;
        public static final int emoji_1f251 = 2130838075;
        /**
         * From here the emoji ids advance by one per line while the name suffixes skip values. For
         * example, emoji_1f335 is 2130838113 and emoji_1f337 is 2130838114. The distance between
         * two ids says nothing about the distance between their suffixes. Ids cannot be computed
         * from a suffix by offset from emoji_1f300.
         */
        public static final int emoji_1f300 = 2130838076;
        public static final int emoji_1f301 = 2130838077;
        public static final int emoji_1f302 = 2130838078;
        public static final int emoji_1f303 = 2130838079;
        public static final int emoji_1f304 = 2130838080;
        public static final int emoji_1f305 = 2130838081;
        public static final int emoji_1f306 = 2130838082;
        public static final int emoji_1f307 = 2130838083;
        public static final int emoji_1f308 = 2130838084;
        public static final int emoji_1f309 = 2130838085;
        public static final int emoji_1f30a = 2130838086;
        public static final int emoji_1f30b = 2130838087;
        public static final int emoji_1f30c = 2130838088;
        public static final int emoji_1f30d = 2130838089;
        public static final int emoji_1f30e = 2130838090;
        public static final int emoji_1f30f = 2130838091;
        public static final int emoji_1f310 = 2130838092;
        public static final int emoji_1f311 = 2130838093;
        public static final int emoji_1f312 = 2130838094;
        public static final int emoji_1f313 = 2130838095;
        public static final int emoji_1f314 = 2130838096;
        public static final int emoji_1f315 = 2130838097;
        public static final int emoji_1f316 = 2130838098;
        public static final int emoji_1f317 = 2130838099;
        public static final int emoji_1f318 = 2130838100;
        public static final int emoji_1f319 = 2130838101;
        public static final int emoji_1f31a = 2130838102;
        public static final int emoji_1f31b = 2130838103;
        public static final int emoji_1f31c = 2130838104;
        public static final int emoji_1f31d = 2130838105;
        public static final int emoji_1f31e = 2130838106;
        public static final int emoji_1f31f = 2130838107;
        public static final int emoji_1f330 = 2130838108;
        public static final int emoji_1f331 = 2130838109;
        public static final int emoji_1f332 = 2130838110;
        public static final int emoji_1f333 = 2130838111;
        public static final int emoji_1f334 = 2130838112;
        public static final int emoji_1f335 = 2130838113;
        public static final int emoji_1f337 = 2130838114;
        public static final int emoji_1f338 = 2130838115;
        public static final int emoji_1f339 = 2130838116;
        public static final int emoji_1f33a = 2130838117;
        public static final int emoji_1f33b = 2130838118;
        public static final int emoji_1f33c = 2130838119;
        public static final int emoji_1f33d = 2130838120;
        public static final int emoji_1f33e = 2130838121;
        public static final int emoji_1f33f = 2130838122;
        public static final int emoji_1f340 = 2130838123;
        public static final int emoji_1f341 = 2130838124;
        public static final int emoji_1f342 = 2130838125;
        public static final int emoji_1f343 = 2130838126;
        public static final int emoji_1f344 = 2130838127;
        public static final int emoji_1f345 = 2130838128;
        public static final int emoji_1f346 = 2130838129;
        public static final int emoji_1f347 = 2130838130;
        public static final int emoji_1f348 = 2130838131;
        public static final int emoji_1f349 = 2130838132;
        public static final int emoji_1f34a = 2130838133;
        public static final int emoji_1f34b = 2130838134;
        public static final int emoji_1f34c = 2130838135;
        public static final int emoji_1f34d = 2130838136;
        public static final int emoji_1f34e = 2130838137;
        public static final int emoji_1f34f = 2130838138;
        public static final int emoji_1f350 = 2130838139;
        public static final int emoji_1f351 = 2130838140;
        public static final int emoji_1f352 = 2130838141;
        public static final int emoji_1f353 = 2130838142;
        public static final int emoji_1f354 = 2130838143;
        public static final int emoji_1f355 = 2130838144;
        public static final int emoji_1f356 = 2130838145;
        public static final int emoji_1f357 = 2130838146;
        public static final int emoji_1f358 = 2130838147;
        public static final int emoji_1f359 = 2130838148;
        public static final int emoji_1f35a = 2130838149;
        public static final int emoji_1f35b = 2130838150;
        public static final int emoji_1f35c = 2130838151;
        public static final int emoji_1f35d = 2130838152;
        public static final int emoji_1f35e = 2130838153;
        public static final int emoji_1f35f = 2130838154;
        public static final int emoji_1f360 = 2130838155;
        public static final int emoji_1f361 = 2130838156;
        public static final int emoji_1f362 = 2130838157;
        public static final int emoji_1f363 = 2130838158;
        public static final int emoji_1f364 = 2130838159;
        public static final int emoji_1f365 = 2130838160;
        public static final int emoji_1f366 = 2130838161;
        public static final int emoji_1f367 = 2130838162;
        public static final int emoji_1f368 = 2130838163;
        public static final int emoji_1f369 = 2130838164;
        public static final int emoji_1f36a = 2130838165;
        public static final int emoji_1f36b = 2130838166;
        public static final int emoji_1f36c = 2130838167;
        public static final int emoji_1f36d = 2130838168;
        public static final int emoji_1f36e = 2130838169;
        public static final int emoji_1f36f = 2130838170;
        public static final int emoji_1f370 = 2130838171;
        public static final int emoji_1f371 = 2130838172;
        public static final int emoji_1f372 = 2130838173;
        public static final int emoji_1f373 = 2130838174;
        public static final int emoji_1f374 = 2130838175;
        public static final int emoji_1f375 = 2130838176;
        public static final int emoji_1f376 = 2130838177;
        public static final int emoji_1f377 = 2130838178;
        public static final int emoji_1f378 = 2130838179;
        public static final int emoji_1f379 = 2130838180;
        public static final int emoji_1f37a = 2130838181;
        public static final int emoji_1f37b = 2130838182;
        public static final int emoji_1f37c = 2130838183;
        /**
         * The suffix jumps from 1f37c to 1f380 while the id rises only from 2130838183 to
         * 2130838184. This is the same rule as above: consecutive ids are not consecutive
         * suffixes.
         */
        public static final int emoji_1f380 = 2130838184;
        public static final int emoji_1f381 = 2130838185;
        public static final int emoji_1f382 = 2130838186;
        public static final int emoji_1f383 = 2130838187;
        public static final int emoji_1f384 = 2130838188;
        public static final int emoji_1f385 = 2130838189;
        public static final int emoji_1f386 = 2130838190;
        public static final int emoji_1f387 = 2130838191;
        public static final int emoji_1f388 = 2130838192;
        public static final int emoji_1f389 = 2130838193;
        public static final int emoji_1f38a = 2130838194;
        public static final int emoji_1f38b = 2130838195;
        public static final int emoji_1f38c = 2130838196;
        public static final int emoji_1f38d = 2130838197;
        public static final int emoji_1f38e = 2130838198;
        public static final int emoji_1f38f = 2130838199;
        public static final int emoji_1f390 = 2130838200;
        public static final int emoji_1f391 = 2130838201;
        public static final int emoji_1f392 = 2130838202;
        public static final int emoji_1f393 = 2130838203;
        public static final int emoji_1f3a0 = 2130838204;
        public static final int emoji_1f3a1 = 2130838205;
        public static final int emoji_1f3a2 = 2130838206;
        public static final int emoji_1f3a3 = 2130838207;
        public static final int emoji_1f3a4 = 2130838208;
        public static final int emoji_1f3a5 = 2130838209;
    }

}
