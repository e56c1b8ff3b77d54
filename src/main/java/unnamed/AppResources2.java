package unnamed;

/**
 * Holder for string resource IDs, grouped in a nested class and read only through static fields.
 * Every field is a static final int with a literal value, which makes it a compile-time constant:
 * javac copies the number into each class that reads it. Changing a value here therefore has no
 * effect on already-compiled callers until they are rebuilt too.
 */
public final class AppResources2 {

    /**
     * Fields are listed alphabetically by name, but their values do not follow that order and are
     * not contiguous. For example, accept is 2131230739 and the next name, action_add_member, is
     * 2131230873, a gap of 134. Code must not find an ID by adding an offset to a neighbour or by
     * testing whether it falls inside a range taken from this list. Apart from the entries set to
     * 0, each value appears only once, so an ID maps back to a single name.
     */
    public static final class StringResourceIds {
        /**
         * Each value is a positive int; the largest one here, 2131231648, is below
         * Integer.MAX_VALUE (2147483647). Signed comparisons, hashing and use as switch labels
         * need no special handling for negative numbers.
         */
        public static final int abc_action_bar_home_description = 2131230720;
        public static final int abc_action_bar_home_description_format = 2131230721;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
        public static final int abc_action_bar_up_description = 2131230723;
        public static final int abc_action_menu_overflow_description = 2131230724;
        public static final int abc_action_mode_done = 2131230725;
        public static final int abc_activity_chooser_view_see_all = 2131230726;
        public static final int abc_activitychooserview_choose_application = 2131230727;
        public static final int abc_capital_off = 2131230728;
        public static final int abc_capital_on = 2131230729;
        /**
         * This run of font-family entries uses values from 2131231589 to 2131231600. These sit
         * well above the neighbouring abc_ entries (2131230720 to 2131230738), so alphabetical
         * adjacency says nothing about numeric adjacency.
         */
        public static final int abc_font_family_body_1_material = 2131231589;
        public static final int abc_font_family_body_2_material = 2131231590;
        public static final int abc_font_family_button_material = 2131231591;
        public static final int abc_font_family_caption_material = 2131231592;
        public static final int abc_font_family_display_1_material = 2131231593;
        public static final int abc_font_family_display_2_material = 2131231594;
        public static final int abc_font_family_display_3_material = 2131231595;
        public static final int abc_font_family_display_4_material = 2131231596;
        public static final int abc_font_family_headline_material = 2131231597;
        public static final int abc_font_family_menu_material = 2131231598;
        public static final int abc_font_family_subhead_material = 2131231599;
        public static final int abc_font_family_title_material = 2131231600;
        /**
         * The numbering picks up again at 2131230730, right after abc_capital_on's 2131230729,
         * once the higher-numbered font-family block ends. Any reordering of names here must keep
         * each name paired with its own number, not its position.
         */
        public static final int abc_search_hint = 2131230730;
        public static final int abc_searchview_description_clear = 2131230731;
        public static final int abc_searchview_description_query = 2131230732;
        public static final int abc_searchview_description_search = 2131230733;
        public static final int abc_searchview_description_submit = 2131230734;
        public static final int abc_searchview_description_voice = 2131230735;
        public static final int abc_shareactionprovider_share_with = 2131230736;
        public static final int abc_shareactionprovider_share_with_application = 2131230737;
        public static final int abc_toolbar_collapse_description = 2131230738;
        public static final int accept = 2131230739;
        public static final int action_add_member = 2131230873;
        public static final int action_attach_photo = 2131230874;
        public static final int action_create = 2131230875;
        public static final int action_create_group = 2131230876;
        public static final int action_new_chatroom = 2131230877;
        public static final int action_new_conversation = 2131230878;
        public static final int action_profile = 2131230879;
        public static final int action_share = 2131230880;
        public static final int add_contact_already_exists_content = 2131230881;
        public static final int add_contact_btn_add_contact = 2131230882;
        public static final int add_contact_btn_edit_profile = 2131230883;
        public static final int add_contact_btn_send_message = 2131230884;
        public static final int add_contact_btn_start_over = 2131230885;
        public static final int add_contact_content = 2131230886;
        public static final int add_contact_friend_notfound_content = 2131230887;
        public static final int add_contact_notfound_content = 2131230888;
        public static final int add_contact_searched_for_self_content = 2131230889;
        public static final int add_contact_server_error_content = 2131230890;
        public static final int add_contact_title = 2131230891;
        /**
         * 2131231602 is out of step with its neighbours (2131230891 and 2131230892). Alphabetical
         * placement is the only order kept in this file.
         */
        public static final int add_user_invite_campaign = 2131231602;
        public static final int added_me_add = 2131230892;
        public static final int added_me_added = 2131230893;
        public static final int added_me_added_me_header = 2131230894;
        public static final int added_me_empty_line_2 = 2131230895;
        public static final int added_me_new_header = 2131230896;
        /**
         * The admob_ entries take 2131231604 to 2131231609, a separate numeric run from the
         * surrounding added_me_ and all_ entries. Only the name-to-value pairing matters to
         * callers.
         */
        public static final int admob_app_id = 2131231604;
        public static final int admob_chatroomlist_ad_id = 2131231605;
        public static final int admob_inchat_ad_id = 2131231606;
        public static final int admob_interstitial_ad_id = 2131231607;
        public static final int admob_interstitial_ad_test_id = 2131231608;
        public static final int admob_native_ad_test_id = 2131231609;
        public static final int all = 2131230897;
        public static final int all_media = 2131230898;
        public static final int all_photos = 2131230899;
        public static final int allow = 2131230900;
        public static final int app_name = 2131230901;
        public static final int appbar_scrolling_view_behavior = 2131231611;
        public static final int application_name = 2131231612;
        public static final int archive = 2131230902;
        public static final int archived_chatroom_delete_content = 2131230903;
        public static final int archived_chatroom_delete_title = 2131230904;
        public static final int archived_chatroom_title = 2131230905;
        public static final int archived_chatrooms_empty_state_message = 2131230906;
        public static final int archived_chats = 2131230907;
        public static final int archived_chats_delete_dialog_button = 2131230908;
        public static final int archived_chats_delete_dialog_message = 2131230909;
        public static final int archived_chats_empty_state_message = 2131230910;
        public static final int archived_chats_empty_state_title = 2131230911;
        public static final int artist_inquiry_email = 2131231613;
        public static final int artist_inquiry_subject = 2131230912;
        public static final int auth_separator = 2131231614;
        public static final int blocked_popup_message = 2131230913;
        public static final int blocked_popup_title = 2131230914;
        public static final int blocked_user_popup_confirm_button = 2131230915;
        public static final int blocked_users_error_unblock = 2131230916;
        public static final int blocked_users_no_blocked_users = 2131230917;
        public static final int blocked_users_prompt_title = 2131230918;
        public static final int blocked_users_title = 2131230919;
        public static final int blocked_users_unblock_prompt_body = 2131230920;
        public static final int blocked_users_unblock_toast = 2131230921;
        public static final int bottom_sheet_behavior = 2131231619;
        public static final int branch_backup_link = 2131230922;
        public static final int btn_fbm = 2131230923;
        /**
         * btn_gallerysave is 2131231582 while btn_fbm and btn_share on either side are 2131230923
         * and 2131230924. Keep this value unchanged when reordering lines.
         */
        public static final int btn_gallerysave = 2131231582;
        public static final int btn_share = 2131230924;
        public static final int btn_whatsapp = 2131230925;
        public static final int camera = 2131230926;
        public static final int camera_could_not_take_picture = 2131230927;
        /**
         * This entry is 0 instead of a value in the run around it: camera_could_not_take_picture
         * is 2131230927 and cancel is 2131230929, and no entry here holds 2131230928. Since 0 is a
         * constant, it is inlined into callers as 0. Several other fields are also 0, so comparing
         * an ID against this field cannot tell those entries apart.
         */
        public static final int camera_preview_error = 0;
        public static final int cancel = 2131230929;
        public static final int character_counter_pattern = 2131231620;
        public static final int chat_add_to_contacts = 2131230930;
        public static final int chat_audio_message = 2131230931;
        public static final int chat_background = 2131230932;
        public static final int chat_background_update_failed = 2131230933;
        public static final int chat_background_updated = 2131230934;
        public static final int chat_block_user = 2131230935;
        public static final int chat_confirm_photo_send = 2131230936;
        public static final int chat_content_save_success = 2131230937;
        public static final int chat_date_header_last_month = 2131230938;
        public static final int chat_date_header_last_week = 2131230939;
        public static final int chat_date_header_today = 2131230940;
        public static final int chat_date_header_yesterday = 2131230941;
        public static final int chat_drawing_message = 2131230942;
        public static final int chat_empty_chat = 2131230943;
        public static final int chat_error_media_load = 2131230944;
        public static final int chat_event_added_user_empty = 2131230945;
        public static final int chat_event_created = 2131230946;
        public static final int chat_event_unknown_user_added_others = 2131230947;
        public static final int chat_event_unsupported = 2131230948;
        public static final int chat_event_user_added = 2131230949;
        public static final int chat_event_user_left = 2131230950;
        public static final int chat_gif_message = 2131230951;
        public static final int chat_has_been_deleted = 2131230952;
        public static final int chat_hint_message = 2131230953;
        public static final int chat_instructions_messaging_audio_idle = 2131230954;
        public static final int chat_instructions_messaging_camera_idle = 2131230955;
        public static final int chat_instructions_messaging_cancel = 2131230956;
        public static final int chat_instructions_messaging_recording = 2131230957;
        public static final int chat_list_cta_line_1 = 2131230958;
        public static final int chat_list_cta_line_2 = 2131230959;
        public static final int chat_list_delete_chat_message = 2131230960;
        public static final int chat_list_delete_chat_query = 2131230961;
        public static final int chat_list_desc_close_drawer = 2131230962;
        public static final int chat_list_desc_open_drawer = 2131230963;
        public static final int chat_list_draft_message = 2131230964;
        public static final int chat_list_empty_message = 2131230965;
        public static final int chat_list_error_chat_leave = 2131230966;
        public static final int chat_list_group = 2131230967;
        public static final int chat_list_leave_chat_message = 2131230968;
        public static final int chat_list_leave_chat_query = 2131230969;
        public static final int chat_list_recent = 2131230970;
        public static final int chat_list_single = 2131230971;
        public static final int chat_list_support_and_feedback = 2131230972;
        public static final int chat_location_alert_message = 2131230973;
        public static final int chat_location_alert_title = 2131230974;
        public static final int chat_media_size = 2131230975;
        public static final int chat_options_mute = 2131230976;
        public static final int chat_options_mute_20m = 2131230977;
        public static final int chat_options_mute_time_remaining = 2131230978;
        public static final int chat_options_unmute = 2131230979;
        public static final int chat_picture_message = 2131230980;
        public static final int chat_presence_audio = 2131230981;
        /**
         * chat_presence_creative is 2131231583, outside the 2131230981 to 2131230991 run used by
         * the other chat_presence_ entries. Code that groups presence strings by numeric range
         * would leave this one out.
         */
        public static final int chat_presence_creative = 2131231583;
        public static final int chat_presence_drawing = 2131230982;
        public static final int chat_presence_idle = 2131230983;
        public static final int chat_presence_many_are_here = 2131230984;
        public static final int chat_presence_many_joined = 2131230985;
        public static final int chat_presence_many_left = 2131230986;
        public static final int chat_presence_typing = 2131230987;
        public static final int chat_presence_user_is_here = 2131230988;
        public static final int chat_presence_user_joined = 2131230989;
        public static final int chat_presence_user_left = 2131230990;
        public static final int chat_presence_video = 2131230991;
        public static final int chat_report_spam = 2131230992;
        public static final int chat_sender_not_in_contacts = 2131230993;
        public static final int chat_share_image = 2131230994;
        public static final int chat_tap_to_resend = 2131230995;
        public static final int chat_text_message = 2131230996;
        public static final int chat_timestamp_hour = 2131230997;
        public static final int chat_timestamp_now = 2131230998;
        public static final int chat_typing_multiple = 2131230999;
        public static final int chat_typing_single = 2131231000;
        public static final int chat_typing_two = 2131231001;
        public static final int chat_unblock_user = 2131231002;
        public static final int chat_unread_title_message = 2131231003;
        public static final int chat_username_with_friend_hint = 2131231004;
        public static final int chat_video_message = 2131231005;
        public static final int chat_view_group = 2131231006;
        public static final int chat_view_group_media = 2131231007;
        public static final int chatlist_you = 2131231008;
        public static final int chatroom_archive_notification_title = 2131231009;
        public static final int chatroom_detail_share_campaign = 2131231010;
        public static final int chatroom_info = 2131231011;
        public static final int chatroom_info_creator_title = 2131231012;
        public static final int chatroom_info_notification_setting_all = 2131231013;
        public static final int chatroom_info_notification_setting_smart = 2131231014;
        public static final int chatroom_info_notification_settings = 2131231015;
        public static final int chatroom_info_notification_settings_help_text = 2131231016;
        public static final int chatroom_info_participants_title = 2131231017;
        public static final int chatroom_info_subscribe = 2131231018;
        public static final int chatroom_invite_header = 2131231019;
        public static final int chatroom_invite_loading_link = 2131231020;
        public static final int chatroom_invite_loading_link_subtext = 2131231021;
        public static final int chatroom_invite_localinvite_message = 2131231022;
        public static final int chatroom_invite_notification_title = 2131231023;
        public static final int chatroom_invite_share_campaign = 2131231024;
        public static final int chatroom_invite_sms_campaign = 2131231025;
        public static final int chatroom_invited_badge = 2131231026;
        public static final int chatroom_list_header_available_chatrooms = 2131231027;
        public static final int chatroom_list_header_friends = 2131231028;
        public static final int chatroom_list_header_public = 2131231029;
        public static final int chatroom_list_header_subscribed = 2131231030;
        public static final int chatroom_list_header_taboola = 2131231031;
        public static final int chatroom_list_header_unread = 2131231032;
        public static final int chatroom_longpress_draw = 2131231033;
        public static final int chatroom_mentioned_badge = 2131231034;
        public static final int chatroom_message_delete_confirm = 2131231035;
        public static final int chatroom_name_header = 2131231036;
        public static final int chatroom_name_hint = 2131231037;
        public static final int chatroom_new_badge = 2131231038;
        public static final int chatroom_new_twitter_campaign = 2131231039;
        /**
         * Value 2131231621 belongs to the higher-numbered run, not to the chatroom_ sequence
         * around it (2131231039 to 2131231040).
         */
        public static final int chatroom_no_creator_placeholder = 2131231621;
        public static final int chatroom_options_unsubscribe = 2131231040;
        public static final int chatroom_share_failed = 2131231041;
        public static final int chatroom_share_private_error_message = 2131231042;
        public static final int chatroom_subscribed_tooltip = 2131231043;
        public static final int chatroom_twitter_campaign = 2131231044;
        public static final int chatroom_twitter_hint_success = 2131231045;
        public static final int chatroom_user_invite = 2131231046;
        public static final int chatroom_welcome_message_body = 2131231047;
        public static final int chatroom_welcome_message_hint = 2131231048;
        public static final int chatroom_welcome_message_title = 2131231049;
        public static final int chatrooms_archive_message_button = 2131231050;
        public static final int chatrooms_archive_message_title = 2131231051;
        public static final int chatrooms_empty_state_message = 2131231052;
        public static final int chatrooms_empty_state_title = 2131231053;
        public static final int chatrooms_row_title_live_component_you = 2131231054;
        public static final int chatrooms_row_title_live_four_or_more = 2131231055;
        public static final int chatrooms_row_title_live_none = 2131231056;
        public static final int chatrooms_row_title_live_one = 2131231057;
        public static final int chatrooms_row_title_live_three = 2131231058;
        public static final int chatrooms_row_title_live_two = 2131231059;
        public static final int chats = 2131231060;
        public static final int clear = 2131231061;
        public static final int close = 2131231062;
        public static final int collections_artist_inquiry = 2131231063;
        public static final int collections_artist_inquiry_btn_contact = 2131231064;
        /**
         * Another entry from the higher-numbered run (2131231624), placed by name among the
         * collections_ and common_ entries.
         */
        public static final int com_crashlytics_android_build_id = 2131231624;
        /**
         * The common_google_play_services_ entries use 2131230762 to 2131230778, below the
         * surrounding 2131231064 to 2131231066. They follow on from the abc_ numbers, not from
         * collections_ or confirm.
         */
        public static final int common_google_play_services_enable_button = 2131230762;
        public static final int common_google_play_services_enable_text = 2131230763;
        public static final int common_google_play_services_enable_title = 2131230764;
        public static final int common_google_play_services_install_button = 2131230765;
        public static final int common_google_play_services_install_text = 2131230766;
        public static final int common_google_play_services_install_title = 2131230767;
        public static final int common_google_play_services_notification_ticker = 2131230768;
        public static final int common_google_play_services_unknown_issue = 2131230769;
        public static final int common_google_play_services_unsupported_text = 2131230770;
        public static final int common_google_play_services_update_button = 2131230771;
        public static final int common_google_play_services_update_text = 2131230772;
        public static final int common_google_play_services_update_title = 2131230773;
        public static final int common_google_play_services_updating_text = 2131230774;
        public static final int common_google_play_services_wear_update_text = 2131230775;
        public static final int common_open_on_phone = 2131230776;
        public static final int common_signin_button_text = 2131230777;
        public static final int common_signin_button_text_long = 2131230778;
        public static final int confirm = 2131231066;
        public static final int congratulations_exclamation = 2131231067;
        public static final int connection_status_connected = 2131231068;
        public static final int connection_status_connecting = 2131231069;
        public static final int connection_status_no_network = 2131231070;
        public static final int connection_status_poor_network = 2131231071;
        public static final int connection_status_sync_failed = 2131231072;
        public static final int connection_status_synced = 2131231073;
        public static final int connection_status_syncing = 2131231074;
        public static final int contact_info = 2131231075;
        public static final int contacts = 2131231076;
        public static final int contacts_added_me = 2131231077;
        public static final int contacts_find_phone_contacts = 2131231078;
        public static final int contacts_friends_on_inbox = 2131231079;
        public static final int contacts_friends_on_inbox_with_new = 2131231080;
        public static final int contacts_invite = 2131231081;
        public static final int contacts_invite_friends = 2131231082;
        public static final int contacts_invite_sms_campaign = 2131231083;
        public static final int contacts_invited = 2131231084;
        public static final int contacts_share_campaign = 2131231085;
        /**
         * The trailing underscore is needed because continue is a reserved Java keyword and cannot
         * be a field name. Code that derives the field name from a resource name must add or strip
         * the underscore to match.
         */
        public static final int continue_ = 2131231086;
        public static final int conversation = 2131231087;
        public static final int copy = 2131231088;
        public static final int create = 2131231089;
        public static final int create_chat_edit_group = 2131231090;
        public static final int create_chat_error = 2131231091;
        public static final int create_chat_found_on_inbox = 2131231092;
        public static final int create_chat_group_name = 2131231093;
        public static final int create_chat_hint_search = 2131231094;
        public static final int create_chat_members = 2131231095;
        public static final int create_chat_new_group = 2131231096;
        public static final int create_new_drawing = 2131231097;
        public static final int delete = 2131231098;
        public static final int delete_from_favorites_body = 2131231099;
        public static final int delete_from_favorites_title = 2131231100;
        public static final int deleted_message = 2131231101;
        public static final int dialog_leave_canvas_left_cta = 2131231102;
        public static final int dialog_leave_canvas_right_cta = 2131231103;
        /**
         * These four dialog entries are all 0, like camera_preview_error, so they hold the same
         * value as each other. A switch over IDs cannot have separate case labels for two of them,
         * because duplicate case constants do not compile.
         */
        public static final int dialog_new_drawing_left_cta = 0;
        public static final int dialog_new_drawing_right_cta = 0;
        public static final int dialog_remove_image_left_cta = 0;
        public static final int dialog_remove_image_right_cta = 0;
        public static final int done = 2131231108;
        public static final int dont_allow = 2131231109;
        public static final int drawing_blank_canvas = 2131231110;
        public static final int drawing_clear_canvas_body = 2131231111;
        public static final int drawing_clear_canvas_title = 2131231112;
        /**
         * Three more entries set to 0. Together with the others, at least ten names in this class
         * share the value 0, so 0 cannot be mapped back to one name.
         */
        public static final int drawing_clear_image_body = 0;
        public static final int drawing_clear_image_title = 0;
        public static final int drawing_draw_title = 0;
        public static final int drawing_from_gallery = 2131231116;
        public static final int drawing_from_web = 2131231117;
        /**
         * 0 again, between drawing_from_web (2131231117) and drawing_load_body (2131231119). No
         * entry here holds 2131231118.
         */
        public static final int drawing_image_options_title = 0;
        public static final int drawing_load_body = 2131231119;
        public static final int drawing_load_negative = 2131231120;
        public static final int drawing_load_positive = 2131231121;
        public static final int drawing_load_title = 2131231122;
        /**
         * The last two entries set to 0. Like every 0 here, they compare equal to each other and
         * to the other zero entries.
         */
        public static final int drawing_new_body = 0;
        public static final int drawing_new_title = 0;
        public static final int edit = 2131231125;
        public static final int empty_blocked = 2131231126;
        public static final int empty_chat_group = 2131231127;
        public static final int empty_chat_instruction = 2131231128;
        public static final int empty_chat_single = 2131231129;
        public static final int empty_contacts = 2131231130;
        public static final int empty_contacts_1 = 2131231131;
        public static final int empty_contacts_2 = 2131231132;
        public static final int empty_contacts_line_2 = 2131231133;
        public static final int empty_invite = 2131231134;
        public static final int empty_search = 2131231135;
        /**
         * facebook_app_id uses 2131231645, from the higher-numbered run, not the 2131231135 to
         * 2131231136 values beside it.
         */
        public static final int facebook_app_id = 2131231645;
        public static final int failed = 2131231136;
        public static final int failed_message_notification_message = 2131231137;
        public static final int failed_message_notification_title = 2131231138;
        public static final int failed_message_popup_decline_button = 2131231139;
        public static final int failed_message_popup_deletemessage_button = 2131231140;
        public static final int failed_message_popup_title = 2131231141;
        public static final int failed_message_popup_tryagain_button = 2131231142;
        public static final int favorite = 2131231143;
        public static final int favorite_failure = 2131231144;
        public static final int favorite_success = 2131231145;
        public static final int featured_collections = 2131231146;
        public static final int featured_collections_banner_button = 2131231147;
        public static final int featured_collections_banner_message = 2131231148;
        public static final int find = 2131231149;
        public static final int find_chatroom = 2131231150;
        public static final int find_chatroom_search_footer = 2131231151;
        public static final int find_chatroom_search_no_results = 2131231152;
        public static final int find_chatroom_search_placeholder = 2131231153;
        public static final int find_chatroom_search_result_header = 2131231154;
        public static final int find_explanation_friends = 2131231155;
        public static final int find_friends = 2131231156;
        public static final int find_friends_finding_friends = 2131231157;
        public static final int find_friends_found_friends_title = 2131231158;
        public static final int find_friends_instructions_found_friends = 2131231159;
        public static final int find_friends_instructions_found_friends_small_amount = 2131231160;
        public static final int find_friends_message = 2131231161;
        public static final int find_friends_no_friends = 2131231162;
        public static final int find_friends_title = 2131231163;
        public static final int find_friends_uploading_contacts = 2131231164;
        /**
         * 2131231648 is the largest value in this class and sits among forward_ entries numbered
         * 2131231164 to 2131231165. Its position does not reflect its number.
         */
        public static final int format_chat_list_preview_with_sender = 2131231648;
        public static final int forward = 2131231165;
        public static final int forward_add_a_message = 2131231166;
        public static final int forward_add_to_favorites = 2131231167;
        public static final int forward_empty_text = 2131231168;
        public static final int forward_event_has_to_be_sent_first = 2131231169;
        public static final int forward_failed = 2131231170;
        public static final int forward_recent_chats = 2131231171;
        public static final int forward_select_chat_title = 2131231172;
        public static final int forward_successful = 2131231173;
        public static final int forward_tooltip = 2131231174;
        public static final int found_friends_left = 2131231175;
        public static final int found_friends_right = 2131231176;
        public static final int friend_chatrooms_row_current_multiple = 2131231177;
        public static final int friend_chatrooms_row_current_one = 2131231178;
        public static final int friend_chatrooms_row_current_two = 2131231179;
        public static final int friend_chatrooms_row_recent_multiple = 2131231180;
        public static final int friend_chatrooms_row_recent_one = 2131231181;
        public static final int friend_chatrooms_row_recent_two = 2131231182;
        public static final int friends_button = 2131231183;
        public static final int gallery = 2131231184;
        public static final int gallery_photos = 2131231185;
        public static final int gallery_search_web = 2131231186;
        public static final int gallery_videos = 2131231187;
        public static final int group = 2131231188;
        public static final int group_profile_action_edit = 2131231189;
        public static final int group_profile_leave = 2131231190;
        public static final int group_profile_leave_prompt = 2131231191;
        public static final int group_profile_member_count = 2131231192;
        public static final int group_profile_mute = 2131231193;
        public static final int group_profile_mute_prompt = 2131231194;
        public static final int group_profile_shared_media = 2131231195;
        public static final int group_profile_unmute = 2131231196;
        public static final int ignore = 2131231197;
        public static final int image_download_failure_message = 2131231198;
        public static final int image_download_failure_title = 2131231199;
        public static final int inbox_web_app = 2131231200;
        public static final int inspiration_artist_inquiry = 2131231201;
        public static final int inspiration_blank_canvas = 2131231202;
        public static final int inspiration_collections = 2131231203;
        public static final int inspiration_draw = 2131231204;
        public static final int inspiration_my_drawings = 2131231205;
        public static final int inspiration_my_stuff = 2131231206;
        public static final int inspiration_photo_gallery = 2131231207;
        public static final int inspiration_trending_images = 2131231208;
        public static final int inspiration_web_search = 2131231209;
        public static final int invite = 2131231210;
        public static final int invite_frequent_contacts = 2131231211;
        public static final int invite_friends = 2131231212;
        public static final int invite_loading_contacts = 2131231213;
        public static final int invite_localinvite_message = 2131231214;
        public static final int invite_no_contacts_header = 2131231215;
        public static final int invite_no_contacts_message = 2131231216;
        public static final int invite_popup_10_friends_message_one = 2131231217;
        public static final int invite_popup_10_friends_message_two = 2131231218;
        public static final int invite_popup_10_friends_title = 2131231219;
        public static final int invite_popup_message_one = 2131231220;
        public static final int invite_popup_message_two = 2131231221;
        public static final int invite_popup_title = 2131231222;
        public static final int invite_progress = 2131231223;
        public static final int invite_screen_title = 2131231224;
        public static final int invite_search_text = 2131231225;
        public static final int invite_share_campaign = 2131231226;
        public static final int invite_share_inbox = 2131231227;
        public static final int invite_share_message = 2131231228;
    }
}
