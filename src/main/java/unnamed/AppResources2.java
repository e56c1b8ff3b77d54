/*
 * Maps resource names to int identifiers, grouped into one static final nested class per kind of
 * resource: strings, two sets of view IDs, layouts, two sets of drawables, dimensions, arrays and
 * colors. There is no logic and no mutable state; other code reads a field by its qualified name
 * and hands the int to whatever looks the resource up. Most fields are constant expressions that
 * Java copies into each class that reads them, when that class compiles. A handful are blank
 * finals set in static blocks, which run when their own nested class is first initialized. The
 * same simple name can carry different values in different nested classes, so a field must be
 * reached through its class.
 */
package unnamed;

/**
 * Every nested class is static, so a value is read as AppResources2.ViewIds.title with no object
 * of any class involved. Initializing AppResources2 does not initialize its nested classes; each
 * runs its own static block on first active use, which matters only for the fields those blocks
 * assign. In the shown values each kind keeps its IDs in a band of its own: every string ID lies
 * between 2131230720 and 2131231715, every color ID between 2131689475 and 2131689857. The two
 * drawable classes share one band.
 */
public final class AppResources2 {

    /**
     * Fields are listed alphabetically by name, but their values do not follow that order and are
     * not contiguous. For example, accept is 2131230739 and the next name, action_add_member, is
     * 2131230873, a gap of 134. Code must not find an ID by adding an offset to a neighbour or by
     * testing whether it falls inside a range taken from this list. Each value appears only
     * once, so an ID maps back to a single name.
     */
    public static final class StringResourceIds {
        /**
         * Constant expression: Java places 2131230720 directly into each class that reads this
         * field, so editing the value here changes nothing in those classes until they are
         * recompiled as well. The same holds for every field in this class that gets its value on
         * its declaration line.
         */
        public static final int abc_action_bar_home_description = 2131230720;
        public static final int abc_action_bar_home_description_format = 2131230721;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
        public static final int abc_action_bar_up_description = 2131230723;
        public static final int abc_action_menu_overflow_description = 2131230724;
        public static final int abc_action_mode_done = 2131230725;
        public static final int abc_activity_chooser_view_see_all = 2131230726;
        public static final int abc_activitychooserview_choose_application = 2131230727;
        /**
         * The off and on fields are distinct, adjacent IDs, 2131230728 and 2131230729. Passing one
         * where the other is meant still compiles, because both are plain ints and no type tells
         * them apart.
         */
        public static final int abc_capital_off = 2131230728;
        public static final int abc_capital_on = 2131230729;
        /**
         * Sorting by name puts this field between abc_capital_on (2131230729) and abc_search_hint
         * (2131230730), yet its value is 860 above abc_capital_on. The twelve abc_font_family_*
         * fields take 2131231589 through 2131231600. Among string fields valued above 2131231588,
         * value order matches name order, apart from the block from 2131231582 to 2131231585
         * described further down.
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
         * 2131230730 is exactly one above abc_capital_on, so the twelve font-family fields listed
         * just above sit outside the run of 20 consecutive values, from 2131230720 to 2131230739,
         * that ends with accept.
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
        /**
         * The eleven add_contact_* fields run from 2131230881 to 2131230891 in the order their
         * names sort, so neighbouring values say nothing about which message belongs with which
         * screen state.
         */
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
         * Listed right after add_contact_title (2131230891), but valued 711 higher at 2131231602.
         * The next field, added_me_add, takes 2131230892, one above add_contact_title, so the run
         * of consecutive values skips over this line.
         */
        public static final int add_user_invite_campaign = 2131231602;
        public static final int added_me_add = 2131230892;
        public static final int added_me_added = 2131230893;
        public static final int added_me_added_me_header = 2131230894;
        public static final int added_me_empty_line_2 = 2131230895;
        public static final int added_me_new_header = 2131230896;
        /**
         * The six admob_* fields take 2131231604 through 2131231609, in the high band. The next
         * field, all, is 2131230897 and carries on from added_me_new_header at 2131230896.
         */
        public static final int admob_app_id = 2131231604;
        public static final int admob_chatroomlist_ad_id = 2131231605;
        public static final int admob_inchat_ad_id = 2131231606;
        public static final int admob_interstitial_ad_id = 2131231607;
        public static final int admob_interstitial_ad_test_id = 2131231608;
        public static final int admob_native_ad_test_id = 2131231609;
        /**
         * StringResourceIds.all is 2131230897, while ViewIds.all is 2131755103. If both nested
         * classes are statically imported on demand, the bare name all becomes ambiguous and fails
         * to compile wherever it is used, so it is read through its class.
         */
        public static final int all = 2131230897;
        public static final int all_media = 2131230898;
        public static final int all_photos = 2131230899;
        public static final int allow = 2131230900;
        /**
         * app_name (2131230901) and application_name (2131231612) are separate IDs 711 apart.
         * Using one in place of the other compiles and silently selects a different resource.
         */
        public static final int app_name = 2131230901;
        public static final int appbar_scrolling_view_behavior = 2131231611;
        public static final int application_name = 2131231612;
        /**
         * archive at 2131230902 begins a run that the nine archived_* fields continue through
         * 2131230911. blocked_popup_message then picks up at 2131230913.
         */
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
        /**
         * Adjacent by name, but artist_inquiry_email is 2131231613 and artist_inquiry_subject is
         * 2131230912, 701 apart, because one sits in the high band and the other in the low one.
         */
        public static final int artist_inquiry_email = 2131231613;
        public static final int artist_inquiry_subject = 2131230912;
        /**
         * 2131231614 is one above artist_inquiry_email (2131231613), which shows the high-band
         * values following name order among themselves even with low-band fields listed in
         * between.
         */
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
        /**
         * 2131231619 is in the high band and lies eight above application_name's 2131231612 and
         * five above auth_separator's 2131231614. The fields named around it stay in the low band
         * from 2131230913 upward.
         */
        public static final int bottom_sheet_behavior = 2131231619;
        public static final int branch_backup_link = 2131230922;
        /**
         * btn_fbm (2131230923), btn_share (2131230924) and btn_whatsapp (2131230925) are
         * consecutive. btn_gallerysave, listed between them, is 2131231582 and belongs to the late
         * block that follows working.
         */
        public static final int btn_fbm = 2131230923;
        public static final int btn_gallerysave = 2131231582;
        public static final int btn_share = 2131230924;
        /**
         * This string ID, 2131230925, is unrelated to Drawable2.btn_whatsapp, 2130837881. A method
         * that expects a drawable ID still accepts this int at compile time, so the class prefix
         * is the only thing that keeps the two apart.
         */
        public static final int btn_whatsapp = 2131230925;
        public static final int camera = 2131230926;
        public static final int camera_could_not_take_picture = 2131230927;
        /**
         * cancel is 2131230929 and camera_could_not_take_picture is 2131230927. The value between
         * them, 2131230928, belongs to camera_preview_error, which the static block below assigns,
         * so the run stays consecutive even though only two of the three fields are on these
         * lines.
         */
        public static final int cancel = 2131230929;
        /**
         * 2131231620 continues the high band one above bottom_sheet_behavior (2131231619).
         * chat_add_to_contacts on the next line drops back to 2131230930.
         */
        public static final int character_counter_pattern = 2131231620;
        public static final int chat_add_to_contacts = 2131230930;
        public static final int chat_audio_message = 2131230931;
        public static final int chat_background = 2131230932;
        public static final int chat_background_update_failed = 2131230933;
        public static final int chat_background_updated = 2131230934;
        public static final int chat_block_user = 2131230935;
        public static final int chat_confirm_photo_send = 2131230936;
        public static final int chat_content_save_success = 2131230937;
        /**
         * The four chat_date_header_* values, 2131230938 to 2131230941, follow name order:
         * last_month, last_week, today, yesterday. That is not time order, so comparing these IDs
         * cannot rank dates.
         */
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
         * 2131231583 lies outside the chat_presence_* run from 2131230981 to 2131230991.
         * chat_presence_audio (2131230981) and chat_presence_drawing (2131230982) stay consecutive
         * around it.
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
        /**
         * chat_typing_multiple (2131230999), chat_typing_single (2131231000) and chat_typing_two
         * (2131231001) follow name order. Adding a typist count to any one of them lands on the
         * wrong text; single + 1 gives two, but multiple + 1 gives single.
         */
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
         * 2131231621 is in the high band, one above character_counter_pattern (2131231620). The
         * chatroom_* fields on either side stay between 2131231009 and 2131231049.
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
        /**
         * The six live-title IDs run 2131231054 to 2131231059 in name order: component_you,
         * four_or_more, none, one, three, two. Worked example: none + 1 = 2131231057 is one, but
         * none + 2 = 2131231058 is three, not two.
         */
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
        public static final int com_crashlytics_android_build_id = 2131231624;
        /**
         * The seventeen common_google_play_services_* and common_* fields hold the consecutive
         * values 2131230762 to 2131230778. Their names sort here, between
         * collections_artist_inquiry_btn_contact (2131231064) and confirm (2131231066), far from
         * their numeric neighbours.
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
        /**
         * 2131231066 is two above collections_artist_inquiry_btn_contact (2131231064), the last
         * field before the common_* block.
         */
        public static final int confirm = 2131231066;
        public static final int congratulations_exclamation = 2131231067;
        /**
         * The seven connection_status_* IDs run 2131231068 to 2131231074 in name order: connected,
         * connecting, no_network, poor_network, sync_failed, synced, syncing. A status index
         * cannot be added to the first to get the matching text.
         */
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
        /**
         * dialog_leave_canvas_left_cta (2131231102) and right_cta (2131231103) are followed by
         * done at 2131231108. The four values in between belong to the dialog_new_drawing_* and
         * dialog_remove_image_* fields set in the static block.
         */
        public static final int dialog_leave_canvas_left_cta = 2131231102;
        public static final int dialog_leave_canvas_right_cta = 2131231103;
        /**
         * 2131231108 closes the gap left by the static-block fields: 2131231104 to 2131231107 sit
         * between dialog_leave_canvas_right_cta and this value.
         */
        public static final int done = 2131231108;
        public static final int dont_allow = 2131231109;
        /**
         * drawing_blank_canvas (2131231110) to drawing_clear_canvas_title (2131231112) are
         * consecutive. The next line, drawing_from_gallery, is 2131231116, because 2131231113 to
         * 2131231115 are assigned in the static block to drawing_clear_image_body,
         * drawing_clear_image_title and drawing_draw_title.
         */
        public static final int drawing_blank_canvas = 2131231110;
        public static final int drawing_clear_canvas_body = 2131231111;
        public static final int drawing_clear_canvas_title = 2131231112;
        public static final int drawing_from_gallery = 2131231116;
        /**
         * drawing_from_web (2131231117) and drawing_load_body (2131231119) skip 2131231118, which
         * the static block gives to drawing_image_options_title.
         */
        public static final int drawing_from_web = 2131231117;
        public static final int drawing_load_body = 2131231119;
        public static final int drawing_load_negative = 2131231120;
        public static final int drawing_load_positive = 2131231121;
        /**
         * drawing_load_title is 2131231122 and edit is 2131231125. The static block assigns the
         * two values between them to drawing_new_body (2131231123) and drawing_new_title
         * (2131231124).
         */
        public static final int drawing_load_title = 2131231122;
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
         * 2131231645 lies in the high band; format_chat_list_preview_with_sender, next by name, is
         * 2131231648, so the high band keeps name order here too.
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
        /**
         * The six friend_chatrooms_row_* IDs run 2131231177 to 2131231182: current_multiple,
         * current_one, current_two, recent_multiple, recent_one, recent_two. Choosing by count
         * therefore needs an explicit mapping, not arithmetic on one base.
         */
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
        /**
         * 2131231192 is only a key to a resource. No member count is stored here, and the int
         * carries no number that code could display.
         */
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
        /**
         * The digits inside these names have no link to the values.
         * invite_popup_10_friends_message_one is 2131231217, simply the next value after
         * invite_no_contacts_message at 2131231216.
         */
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


        public static final int invite_share_subject = 2131231229;

        public static final int invite_sms_campaign = 2131231230;
        public static final int invite_sms_disclaimer = 2131231231;
        public static final int invited = 2131231232;
        public static final int killswitch_version_invalid_message = 2131231233;
        public static final int killswitch_version_invalid_title = 2131231234;
        public static final int landing_already_have_account = 2131231235;
        public static final int landing_button_text = 2131231236;
        /**
         * landing_swipe_description_one, three and two take 2131231237, 2131231238 and 2131231239
         * in that order, and the titles run four, one, three, two from 2131231240. Worked example:
         * description_one + 1 is the three text, so a page index cannot be added to a base ID.
         */
        public static final int landing_swipe_description_one = 2131231237;
        public static final int landing_swipe_description_three = 2131231238;
        public static final int landing_swipe_description_two = 2131231239;
        public static final int landing_swipe_title_four = 2131231240;
        public static final int landing_swipe_title_one = 2131231241;
        public static final int landing_swipe_title_three = 2131231242;
        public static final int landing_swipe_title_two = 2131231243;
        public static final int leave = 2131231244;
        public static final int legacy_upgrade_explanation_account = 2131231245;
        public static final int legacy_upgrade_explanation_password = 2131231246;
        public static final int legacy_upgrade_forgot_password_query = 2131231247;
        public static final int legacy_upgrade_getting_upgraded = 2131231248;
        public static final int legacy_upgrade_hint_password = 2131231249;
        public static final int legacy_upgrade_hint_username = 2131231250;
        public static final int legacy_upgrade_instructions_title = 2131231251;
        public static final int legacy_upgrade_logged_in = 2131231252;
        public static final int legacy_upgrade_logging_in = 2131231253;
        public static final int legacy_upgrade_welcome_back = 2131231254;
        /**
         * 2131231665 is an int key, not text. Concatenating it into a link gives the digits of the
         * ID, so the resource behind it has to be looked up first.
         */
        public static final int licenseURL = 2131231665;
        public static final int linked_accounts_row_title_twitter = 2131231255;
        public static final int linked_accounts_title = 2131231256;
        public static final int live = 2131231257;
        public static final int live_active_header = 2131231258;
        public static final int live_empty_state = 2131231259;
        public static final int live_live_description_group_one = 2131231260;
        public static final int live_live_description_group_other = 2131231261;
        public static final int live_live_description_single_one = 2131231262;
        public static final int live_live_description_single_two = 2131231263;
        public static final int live_notification_title = 2131231264;
        public static final int live_notification_wave = 2131231265;
        public static final int live_popup_body = 2131231266;
        public static final int live_popup_header_activity = 2131231267;
        public static final int live_popup_instruction = 2131231268;
        public static final int live_popup_title = 2131231269;
        public static final int live_recent_description_group_one = 2131231270;
        public static final int live_recent_description_group_other = 2131231271;
        public static final int live_recent_description_single_one = 2131231272;
        public static final int live_recent_description_single_two = 2131231273;
        public static final int live_recent_header = 2131231274;
        /**
         * live_timestamp_hour (2131231275) and live_timestamp_minute (2131231276) are adjacent
         * only because their names sort that way.
         */
        public static final int live_timestamp_hour = 2131231275;
        public static final int live_timestamp_minute = 2131231276;
        public static final int live_wave_send_message = 2131231277;
        public static final int live_wave_sent = 2131231278;
        public static final int live_wave_wave = 2131231279;
        public static final int loading = 2131231280;
        public static final int loading_profile = 2131231281;
        public static final int longpress_message_deleted = 2131231282;
        public static final int longpress_message_option_unsend = 2131231283;
        /**
         * The eight md_* string fields take 2131231666 through 2131231673 in the high band. The
         * fields around them stay consecutive: longpress_message_option_unsend is 2131231283 and
         * media_bar_hold_to_record_audio is 2131231284.
         */
        public static final int md_back_label = 2131231666;
        public static final int md_cancel_label = 2131231667;
        public static final int md_choose_label = 2131231668;
        public static final int md_custom_label = 2131231669;
        public static final int md_done_label = 2131231670;
        public static final int md_error_label = 2131231671;
        public static final int md_presets_label = 2131231672;
        public static final int md_storage_perm_error = 2131231673;
        public static final int media_bar_hold_to_record_audio = 2131231284;
        public static final int message = 2131231285;
        /**
         * The singular and plural forms are separate IDs one apart, 2131231286 and 2131231287.
         * Nothing here chooses between them, so the caller decides which to read.
         */
        public static final int ms_selected_image_count = 2131231286;
        public static final int ms_selected_image_count_plural = 2131231287;
        public static final int multiple_contact_entries = 2131231288;
        public static final int multiple_contact_entries_title = 2131231289;
        public static final int mute = 2131231290;
        public static final int mute_notifications = 2131231291;
        public static final int my_favorites = 2131231292;
        public static final int my_favorites_empty_state_button = 2131231293;
        public static final int my_favorites_empty_state_message = 2131231294;
        public static final int my_favorites_new_drawing = 2131231295;
        public static final int nearby_activenow = 2131231296;
        public static final int nearby_card_header = 2131231297;
        public static final int nearby_chatroom_title = 2131231298;
        public static final int nearby_denied_body = 2131231299;
        /**
         * The four nearby_distance_* IDs run 2131231300 to 2131231303 in name order (feet,
         * kilometers, meters, miles). The order of the values does not group metric and imperial
         * units.
         */
        public static final int nearby_distance_feet = 2131231300;
        public static final int nearby_distance_kilometers = 2131231301;
        public static final int nearby_distance_meters = 2131231302;
        public static final int nearby_distance_miles = 2131231303;
        public static final int nearby_loading_body = 2131231304;
        public static final int nearby_location_already_enabled = 2131231305;
        public static final int nearby_me = 2131231306;
        public static final int nearby_newbox_body = 2131231307;
        public static final int nearby_newbox_header = 2131231308;
        public static final int nearby_no_other_people = 2131231309;
        public static final int nearby_permission_body = 2131231310;
        public static final int nearby_permission_button = 2131231311;
        public static final int nearby_permission_header = 2131231312;
        public static final int nearby_whatsnew_body = 2131231313;
        public static final int nearby_whatsnew_confirm = 2131231314;
        public static final int nearby_whatsnew_header = 2131231315;
        public static final int new_chatroom_invite_title = 2131231316;
        public static final int new_chatroom_name_footer = 2131231317;
        public static final int new_chatroom_name_invalid_message = 2131231318;
        public static final int new_chatroom_suggested_header = 2131231319;
        public static final int new_chatroom_title = 2131231320;
        public static final int new_chatroom_toggle_closed = 2131231321;
        public static final int new_chatroom_toggle_closed_description = 2131231322;
        public static final int new_chatroom_toggle_open = 2131231323;
        public static final int new_chatroom_toggle_open_description = 2131231324;
        public static final int new_chatroom_twitter_subtitle_default = 2131231325;
        public static final int new_chatroom_twitter_title = 2131231326;
        public static final int new_chatrooms_available = 2131231327;
        /**
         * 2131231675 sits in the high band, two above md_storage_perm_error (2131231673). The next
         * field, next, resumes the low band at 2131231328.
         */
        public static final int new_folder = 2131231675;
        public static final int next = 2131231328;
        public static final int no_friends_left = 2131231329;
        public static final int no_friends_right = 2131231330;
        public static final int no_results = 2131231331;
        public static final int not_now = 2131231332;
        public static final int notification_chatroom_unread_messages = 2131231333;
        public static final int notifications_error_message_failed = 2131231334;
        public static final int notifications_group_chat = 2131231335;
        public static final int notifications_multichat = 2131231336;
        public static final int notifications_multichatroom_content = 2131231337;
        public static final int notifications_multichatroom_title = 2131231338;
        public static final int notifications_preview_disabled = 2131231339;
        public static final int notifications_single_chat = 2131231340;
        public static final int ok = 2131231341;
        public static final int onboarding_digits_almost_done = 2131231342;
        public static final int onboarding_digits_finishing_signup = 2131231343;
        public static final int onboarding_digits_signup_failure_header = 2131231344;
        public static final int onboarding_digits_signup_failure_retry = 2131231345;
        public static final int onboarding_digits_signup_failure_subtitle = 2131231346;
        public static final int onboarding_digits_signup_success_footer = 2131231347;
        public static final int onboarding_digits_signup_success_header = 2131231348;
        public static final int onboarding_landingpage_body = 2131231349;
        public static final int onboarding_landingpage_button = 2131231350;
        public static final int onboarding_landingpage_header = 2131231351;
        public static final int onboarding_login_failed = 2131231352;
        public static final int onboarding_permission_contact_body = 2131231353;
        public static final int onboarding_permission_contact_enable = 2131231354;
        public static final int onboarding_permission_contact_why = 2131231355;
        public static final int onboarding_permission_location_body = 2131231356;
        public static final int onboarding_permission_location_body_2 = 2131231357;
        public static final int onboarding_permission_location_enable = 2131231358;
        public static final int onboarding_permission_location_why = 2131231359;
        public static final int onboarding_permissions_later = 2131231360;
        public static final int onboarding_profile_birthday = 2131231361;
        public static final int onboarding_profile_create_profile_button = 2131231362;
        public static final int onboarding_profile_facebook_body = 2131231363;
        public static final int onboarding_profile_facebook_button = 2131231364;
        public static final int onboarding_profile_first_name = 2131231365;
        public static final int onboarding_profile_last_name = 2131231366;
        public static final int onboarding_profile_name_explanation = 2131231367;
        public static final int onboarding_profile_name_hint = 2131231368;
        public static final int onboarding_profile_name_instructions = 2131231369;
        public static final int onboarding_profile_signing_up_wait = 2131231370;
        public static final int onboarding_profile_username_hint = 2131231371;
        public static final int onesignal_app_id = 2131231679;
        public static final int onesignal_google_project_number = 2131231680;
        public static final int open_inbox = 2131231372;
        public static final int or = 2131231373;
        public static final int password_reset_assistance_subject = 2131231374;
        public static final int password_reset_contact_support = 2131231375;
        public static final int password_reset_email = 2131231376;
        public static final int password_reset_error_empty_fields = 2131231377;
        public static final int password_reset_invalid = 2131231378;
        public static final int password_reset_message = 2131231379;
        public static final int password_reset_send_reset = 2131231380;
        public static final int password_reset_success = 2131231381;
        public static final int password_reset_support_email = 2131231382;
        public static final int password_reset_title = 2131231383;
        /**
         * password_toggle_content_description (2131231684) and the four path_password_* fields
         * (2131231685 to 2131231688) are consecutive in the high band, while the password_reset_*
         * fields above them end at 2131231383.
         */
        public static final int password_toggle_content_description = 2131231684;
        public static final int path_password_eye = 2131231685;
        public static final int path_password_eye_mask_strike_through = 2131231686;
        public static final int path_password_eye_mask_visible = 2131231687;
        public static final int path_password_strike_through = 2131231688;
        /**
         * The permission_rational_* values run 2131231384 to 2131231388 without a gap, but two of
         * the five fields have no initializer here and get their values in the static block, so
         * they are not constant expressions.
         */
        public static final int permission_rational_audio = 2131231384;
        /**
         * Blank final: the static block assigns 2131231385. Unlike permission_rational_audio on
         * the line above, it cannot be a switch case label or an annotation value, and reading it
         * initializes this class first.
         */
        public static final int permission_rational_camera;
        public static final int permission_rational_friends = 2131231386;
        public static final int permission_rational_invite = 2131231387;
        /**
         * Blank final set to 2131231388 in the static block. It fills the slot between
         * permission_rational_invite (2131231387) and phone_confirm_call_instead (2131231389).
         */
        public static final int permission_rational_photos;
        public static final int phone_confirm_call_instead = 2131231389;
        public static final int phone_confirm_code_arrival = 2131231390;
        public static final int phone_confirm_code_sent_again = 2131231391;
        public static final int phone_confirm_hint_code = 2131231392;
        public static final int phone_confirm_instructions = 2131231393;
        public static final int phone_confirm_verifying = 2131231394;
        public static final int phone_confirm_will_call_you_soon = 2131231395;
        public static final int phone_verification_error_invalid_phone = 2131231396;
        public static final int phone_verification_explanation_invalid_phone = 2131231397;
        public static final int phone_verification_explanation_message = 2131231398;
        public static final int phone_verification_phone_number_hint = 2131231399;
        public static final int phone_verification_success_verified = 2131231400;
        public static final int phone_verification_validating = 2131231401;
        public static final int phone_verification_welcome_title = 2131231402;
        public static final int preview_error_text = 2131231403;
        /**
         * 2131231690 is in the high band, two above path_password_strike_through (2131231688). As
         * with licenseURL, the value is a key and not text.
         */
        public static final int privacyURL = 2131231690;
        public static final int profile = 2131231404;
        public static final int profile_block_prompt_body = 2131231405;
        public static final int profile_block_prompt_title = 2131231406;
        public static final int profile_block_user = 2131231407;
        public static final int profile_block_user_option = 2131231408;
        public static final int profile_delete_contact = 2131231409;
        public static final int profile_error_block = 2131231410;
        public static final int profile_error_user_dne = 2131231411;
        public static final int profile_mobile = 2131231412;
        public static final int profile_send_message = 2131231413;
        public static final int profile_unblock_user = 2131231414;


        public static final int public_button = 2131231415;
        public static final int public_chatroom_welcome_message_hint = 2131231416;
        public static final int public_chatrooms_row_friend = 2131231417;
        public static final int public_chatrooms_row_invited = 2131231418;
        public static final int public_chatrooms_row_participants = 2131231419;
        public static final int public_chatrooms_row_subscribed = 2131231420;
        public static final int public_chatrooms_row_trending = 2131231421;
        public static final int qr_reply = 2131231422;
        /**
         * The four regex_* fields hold IDs 2131231694 to 2131231697, not patterns. Handing one of
         * these ints to a pattern compiler would compile the digits of the ID, so the resource
         * text has to be read first.
         */
        public static final int regex_alpha_password = 2131231694;
        public static final int regex_alphanumeric = 2131231695;
        public static final int regex_numeric_password = 2131231696;
        public static final int regex_username = 2131231697;
        public static final int reply_to = 2131231423;
        public static final int report_spammer_prompt_body = 2131231424;
        public static final int report_spammer_prompt_title = 2131231425;
        public static final int save = 2131231426;
        /**
         * search (2131231427) and see_all (2131231428) are consecutive. search_menu_title, listed
         * between them, is 2131230793, far down in the low band.
         */
        public static final int search = 2131231427;
        public static final int search_menu_title = 2131230793;
        public static final int see_all = 2131231428;
        public static final int select_picture_title = 2131231429;
        public static final int send = 2131231430;
        public static final int send_again = 2131231431;
        public static final int send_feedback_message = 2131231432;
        public static final int send_feedback_thanks = 2131231433;
        public static final int send_feedback_title = 2131231434;
        public static final int send_message_hint = 2131231435;
        public static final int server_error_internet_problem = 2131231436;
        public static final int server_error_internet_title = 2131231437;
        public static final int server_error_server_problem = 2131231438;
        /**
         * settings at 2131231439 through settings_web_link_copied at 2131231508 take 70
         * consecutive values in listing order, and share continues the run at 2131231509. The
         * blank lines inside this block do not mark gaps in the values.
         */
        public static final int settings = 2131231439;

        public static final int settings_change_name = 2131231440;
        public static final int settings_content_added_as_contact = 2131231441;

        public static final int settings_content_contact_joins = 2131231442;
        public static final int settings_content_licenses = 2131231443;
        public static final int settings_content_logout = 2131231444;
        public static final int settings_content_message_chat_background = 2131231445;
        public static final int settings_content_message_preview = 2131231446;
        public static final int settings_content_notification_sound = 2131231447;

        public static final int settings_content_notification_team_inbox = 2131231448;
        public static final int settings_content_notification_vibrate = 2131231449;
        public static final int settings_content_privacy_blocked_users = 2131231450;
        public static final int settings_content_privacy_policy = 2131231451;
        public static final int settings_content_privacy_share_number = 2131231452;
        public static final int settings_content_rate_inbox = 2131231453;
        public static final int settings_content_share_inbox = 2131231454;
        public static final int settings_content_terms = 2131231455;
        public static final int settings_description_edit_email = 2131231456;
        public static final int settings_description_edit_name = 2131231457;
        public static final int settings_description_edit_username = 2131231458;
        public static final int settings_error_email = 2131231459;
        public static final int settings_header_about = 2131231460;
        public static final int settings_header_account = 2131231461;
        public static final int settings_header_event_notifications = 2131231462;
        public static final int settings_header_info = 2131231463;
        public static final int settings_header_love_inbox = 2131231464;
        public static final int settings_header_message_chat_settings = 2131231465;
        public static final int settings_header_message_notifications = 2131231466;
        public static final int settings_header_privacy = 2131231467;
        public static final int settings_hide_from_search = 2131231468;
        public static final int settings_hide_from_search_hint = 2131231469;
        public static final int settings_hint_added_as_contact = 2131231470;
        public static final int settings_hint_contact_joins = 2131231471;
        public static final int settings_hint_email = 2131231472;
        public static final int settings_hint_message_preview = 2131231473;

        public static final int settings_hint_name = 2131231474;
        public static final int settings_hint_notification_sound = 2131231475;

        public static final int settings_hint_notification_team_inbox = 2131231476;
        public static final int settings_hint_notification_vibrate = 2131231477;

        public static final int settings_hint_phone = 2131231478;
        public static final int settings_hint_privacy_share_number = 2131231479;

        public static final int settings_hint_username = 2131231480;
        public static final int settings_licenses = 2131231481;
        public static final int settings_logout = 2131231482;

        public static final int settings_logout_prompt = 2131231483;
        public static final int settings_nearby_hide = 2131231484;

        public static final int settings_placeholder_birthday = 2131231485;
        public static final int settings_placeholder_email = 2131231486;
        public static final int settings_placeholder_username = 2131231487;
        public static final int settings_privacy_policy = 2131231488;
        public static final int settings_row_subtitle_linked_accounts = 2131231489;
        public static final int settings_row_title_linked_accounts = 2131231490;
        public static final int settings_share_campaign = 2131231491;
        public static final int settings_terms_of_use = 2131231492;

        public static final int settings_tips_and_tricks = 2131231493;

        public static final int settings_title = 2131231494;
        public static final int settings_title_chatrooms = 2131231495;
        public static final int settings_title_edit_name = 2131231496;
        public static final int settings_validation_email_invalid = 2131231497;

        public static final int settings_validation_username_already_taken = 2131231498;
        public static final int settings_validation_username_invalid_characters = 2131231499;
        public static final int settings_validation_username_max_length = 2131231500;
        public static final int settings_validation_username_min_length = 2131231501;
        public static final int settings_web_app_bullet_1 = 2131231502;
        public static final int settings_web_app_bullet_2 = 2131231503;
        public static final int settings_web_app_bullet_3 = 2131231504;
        public static final int settings_web_app_intro = 2131231505;
        public static final int settings_web_app_steps = 2131231506;
        public static final int settings_web_app_url = 2131231507;
        public static final int settings_web_link_copied = 2131231508;
        public static final int share = 2131231509;
        public static final int share_audio = 2131231510;
        public static final int share_chatroom = 2131231511;
        public static final int share_chatroom_subject = 2131231512;
        public static final int share_chatroom_text = 2131231513;
        public static final int share_content_title = 2131231514;
        public static final int share_text = 2131231515;
        public static final int share_video = 2131231516;
        public static final int shared_media = 2131231517;
        public static final int shared_media_download_failed = 2131231518;
        public static final int skip = 2131231519;

        public static final int spam_report_popup_message = 2131231520;
        public static final int spam_report_popup_title = 2131231521;
        public static final int spam_reporting_successful = 2131231522;
        public static final int spam_reporting_unsuccessful = 2131231523;
        /**
         * spm_create (2131231524) through spm_tooltip2 (2131231541) are consecutive in listing
         * order, except spm_share_text (2131231701) and spm_recentchats (2131231585), which lie
         * elsewhere.
         */
        public static final int spm_create = 2131231524;
        public static final int spm_dialog_body = 2131231525;
        public static final int spm_dialog_neg = 2131231526;
        public static final int spm_dialog_pos = 2131231527;
        public static final int spm_dialog_title = 2131231528;
        public static final int spm_intro_create = 2131231529;
        public static final int spm_intro_title = 2131231530;
        public static final int spm_leave_body = 2131231531;
        public static final int spm_leave_title = 2131231532;
        public static final int spm_review = 2131231533;
        public static final int spm_save = 2131231534;
        public static final int spm_save_body = 2131231535;
        public static final int spm_save_cancel = 2131231536;
        public static final int spm_save_title = 2131231537;
        public static final int spm_share = 2131231538;
        /**
         * Listed between spm_share (2131231538) and spm_title (2131231539), which are adjacent
         * values, this one is 2131231701 in the high band.
         */
        public static final int spm_share_text = 2131231701;
        public static final int spm_title = 2131231539;
        public static final int spm_tooltip1 = 2131231540;
        public static final int spm_tooltip2 = 2131231541;
        public static final int start_drawing = 2131231542;

        /**
         * 2131230798 is low-band. The fields around it, start_drawing (2131231542) and stay
         * (2131231543), are consecutive without it.
         */
        public static final int status_bar_notification_info_overflow = 2131230798;

        public static final int stay = 2131231543;
        public static final int subscribe = 2131231544;
        public static final int support_chat_inbox = 2131231545;
        public static final int support_feedback = 2131231546;

        public static final int support_tips_and_tricks = 2131231547;


        public static final int swipe_to_cancel = 2131231548;
        /**
         * termsURL (2131231703) and tipsURL (2131231709) are six apart. Like the other URL-named
         * fields, each is a key whose text must be looked up.
         */
        public static final int termsURL = 2131231703;

        public static final int thank_you = 2131231549;
        public static final int tipsURL = 2131231709;
        public static final int to = 2131231550;
        public static final int trending_images = 2131231551;
        public static final int trending_searches = 2131231552;
        public static final int twitter_connection_error = 2131231553;
        /**
         * The two twitter_message_tweet fields without _error (2131231712 and 2131231713) are
         * high-band. twitter_message_tweet_error between them is 2131231554 in the low band.
         */
        public static final int twitter_message_tweet = 2131231712;
        public static final int twitter_message_tweet_error = 2131231554;
        public static final int twitter_message_tweet_reply = 2131231713;

        public static final int twitter_new_chatroom_tweet = 2131231555;
        public static final int twitter_new_chatroom_tweet_error = 2131231556;
        public static final int unavailable = 2131231557;
        public static final int unblock = 2131231558;
        public static final int unblock_user_popup_confirm_button = 2131231559;

        public static final int unblock_user_popup_decline_button = 2131231560;

        public static final int unblock_user_popup_message = 2131231561;
        public static final int unblock_user_popup_title = 2131231562;

        public static final int unmute = 2131231563;
        public static final int unmute_notifications = 2131231564;
        public static final int unsend = 2131231565;
        public static final int unsubscribe = 2131231566;

        public static final int update = 2131231567;
        /**
         * 2131231714 follows twitter_message_tweet_reply (2131231713) in the high band.
         */
        public static final int username_prefix = 2131231714;
        public static final int view_all = 2131231568;

        public static final int wallpaper_from_gallery = 2131231569;
        /**
         * 2131231715 is the largest string ID shown here.
         */
        public static final int watermark_text = 2131231715;

        public static final int web_search_hint = 2131231570;
        public static final int web_search_more = 2131231571;
        public static final int whatsNewCards_close = 2131231572;
        public static final int whatsNewCards_next = 2131231573;

        public static final int whatsNew_twitter_action_button_title = 2131231574;
        public static final int whatsNew_twitter_description = 2131231575;

        public static final int whatsNew_twitter_link_success = 2131231576;
        public static final int whatsNew_twitter_title = 2131231577;
        public static final int whatsNew_webApp_description = 2131231578;


        public static final int whatsNew_webApp_title = 2131231579;
        public static final int why_query = 2131231580;
        /**
         * 2131231581 is the last low-band field in name order. The values 2131231582 to 2131231585
         * go to btn_gallerysave, chat_presence_creative and the two fields on the next lines.
         */
        public static final int working = 2131231581;

        /**
         * Listed after working instead of in name order, with the value 2131231584 that follows
         * chat_presence_creative (2131231583). Its place in the list gives no hint of its value.
         */
        public static final int someone = 2131231584;
        /**
         * 2131231585 closes the block that begins at btn_gallerysave (2131231582). spm_recentchats
         * sorts by name among the spm_* fields but is not numbered with them.
         */
        public static final int spm_recentchats = 2131231585;

        // Assigned in the static initializer, so these are not compile-time constants.
        public static final int camera_preview_error;
        /**
         * Blank final. The static block below has to assign it exactly once, and Java rejects the
         * class if an assignment is dropped or doubled. The order of declaration here differs from
         * the order of assignment there, which is harmless because no assignment reads another
         * field.
         */
        public static final int dialog_remove_image_left_cta;
        public static final int dialog_remove_image_right_cta;
        /**
         * dialog_new_drawing_left_cta and right_cta receive 2131231104 and 2131231105, the two
         * values right after dialog_leave_canvas_right_cta (2131231103).
         */
        public static final int dialog_new_drawing_left_cta;
        public static final int dialog_new_drawing_right_cta;
        /**
         * drawing_new_body and drawing_new_title get 2131231123 and 2131231124, between
         * drawing_load_title (2131231122) and edit (2131231125).
         */
        public static final int drawing_new_body;
        public static final int drawing_new_title;
        /**
         * drawing_draw_title gets 2131231115 and drawing_image_options_title gets 2131231118. Each
         * fills a single gap in the drawing_* run.
         */
        public static final int drawing_draw_title;
        public static final int drawing_image_options_title;
        /**
         * drawing_clear_image_body and title get 2131231113 and 2131231114, right after
         * drawing_clear_canvas_title (2131231112).
         */
        public static final int drawing_clear_image_body;
        public static final int drawing_clear_image_title;

        static {
            // 2131230928 is the value between camera_could_not_take_picture (2131230927) and
            // cancel (2131230929).
            camera_preview_error = 2131230928;
            // Worked example: 2131231104 and 2131231105 follow dialog_leave_canvas_right_cta
            // (2131231103). The remove-image pair on the following lines takes 2131231106 and
            // 2131231107, and done resumes at 2131231108.
            dialog_new_drawing_left_cta = 2131231104;
            dialog_new_drawing_right_cta = 2131231105;
            dialog_remove_image_left_cta = 2131231106;
            dialog_remove_image_right_cta = 2131231107;
            // 2131231113 to 2131231115 sit between drawing_clear_canvas_title (2131231112) and
            // drawing_from_gallery (2131231116).
            drawing_clear_image_body = 2131231113;
            drawing_clear_image_title = 2131231114;
            drawing_draw_title = 2131231115;
            // 2131231118 is the value between drawing_from_web (2131231117) and drawing_load_body
            // (2131231119).
            drawing_image_options_title = 2131231118;
            // 2131231123 and 2131231124 sit between drawing_load_title (2131231122) and edit
            // (2131231125).
            drawing_new_body = 2131231123;
            drawing_new_title = 2131231124;
            // These two assignments cover the permission_rational_* fields declared without a
            // value higher up, 2131231385 for camera and 2131231388 for photos.
            permission_rational_camera = 2131231385;
            permission_rational_photos = 2131231388;
        }
    }

    /**
     * Holds six IDs in a band of their own, 2131820547 to 2131820567. Three names also appear in
     * ViewIds with different values: inbox_action_accept, inbox_action_send and multi_select_send.
     * Worked example: IdResources.inbox_action_send is 2131820564 and ViewIds.inbox_action_send is
     * 2131756056, 64508 apart, so the two cannot stand in for each other.
     */
    public static final class IdResources {

        /**
         * Blank final set to 2131820564 in the static block, so switch (id) { case
         * IdResources.inbox_action_send: } does not compile, while the same case with
         * inbox_action_accept does. This value lies between inbox_action_accept (2131820563) and
         * inbox_action_share (2131820565).
         */
        public static final int inbox_action_send;
        /**
         * Compare with ViewIds.inbox_action_accept, which is 2131756055. A test that checks one
         * class's value will not match an ID taken from the other.
         */
        public static final int inbox_action_accept = 2131820563;
        public static final int inbox_action_share = 2131820565;
        /**
         * multi_select is 2131820566 and multi_select_send is 2131820567.
         * ViewIds.multi_select_send is 2131756060, and no field named multi_select appears in
         * ViewIds.
         */
        public static final int multi_select = 2131820566;
        public static final int multi_select_send = 2131820567;
        /**
         * 2131820547 is the lowest value in this class although it is listed last, so the listing
         * order here is not value order.
         */
        public static final int chat_bg_accept = 2131820547;

        static {
            // The only assignment in this block. Removing it makes the class fail to compile,
            // because a blank static final has to be definitely assigned.
            inbox_action_send = 2131820564;
        }
    }

	/**
	 * Layout IDs from 2130903041 to 2130903464. In this class, unlike the string list, name order
	 * and ascending value order agree on every line, but with gaps, so neighbours still do not
	 * differ by one. Some names match ViewIds fields with different values:
	 * LayoutIds.design_menu_item_action_area is 2130903137 while
	 * ViewIds.design_menu_item_action_area is 2131755374.
	 */
	public static final class LayoutIds {

		/**
		 * The first 27 layout fields, abc_action_bar_title_item through
		 * abc_select_dialog_material, take the consecutive values 2130903041 to 2130903067.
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
		 * Worked gap: abc_select_dialog_material is 2130903067 and design_bottom_navigation_item
		 * is 2130903131, 64 apart. The fourteen design_* layouts then run consecutively to
		 * 2130903144.
		 */
		public static final int design_bottom_navigation_item = 2130903131;
		public static final int design_bottom_sheet_dialog = 2130903132;
		public static final int design_layout_snackbar = 2130903133;
		public static final int design_layout_snackbar_include = 2130903134;
		public static final int design_layout_tab_icon = 2130903135;
		public static final int design_layout_tab_text = 2130903136;
		public static final int design_menu_item_action_area = 2130903137;
		public static final int design_navigation_item = 2130903138;
		public static final int design_navigation_item_header = 2130903139;
		public static final int design_navigation_item_separator = 2130903140;
		public static final int design_navigation_item_subheader = 2130903141;
		public static final int design_navigation_menu = 2130903142;
		public static final int design_navigation_menu_item = 2130903143;
		public static final int design_text_input_password_icon = 2130903144;
		/**
		 * editor_fragment (2130903161) and editor_view (2130903162) are followed by the three
		 * emojicon* layouts at 2130903163 to 2130903165, all consecutive.
		 */
		public static final int editor_fragment = 2130903161;
		public static final int editor_view = 2130903162;
		public static final int emojicon_grid = 2130903163;
		public static final int emojicon_item = 2130903164;
		public static final int emojicons = 2130903165;
		/**
		 * inbox_header_section is 2130903208, a gap of 43 after emojicons (2130903165).
		 */
		public static final int inbox_header_section = 2130903208;
		public static final int inbox_view_audio_popup = 2130903209;
		/**
		 * inbox_view_camera (2130903210) and inbox_view_gallery (2130903213) are three apart. The
		 * other inbox_view_* layouts, from 2130903213 to 2130903216, are consecutive.
		 */
		public static final int inbox_view_camera = 2130903210;
		public static final int inbox_view_gallery = 2130903213;
		public static final int inbox_view_image_preview = 2130903214;
		public static final int inbox_view_media_media_bar = 2130903215;
		public static final int inbox_view_mention_holder = 2130903216;
		/**
		 * The list_item_* layouts are spread out: 2130903228, 2130903229, 2130903257, 2130903258,
		 * 2130903267, 2130903268, 2130903272 and 2130903277. They come in pairs, or stand alone,
		 * with large gaps between.
		 */
		public static final int list_item_chat_background = 2130903228;
		public static final int list_item_chat_background_option = 2130903229;
		public static final int list_item_gallery_image = 2130903257;
		public static final int list_item_gallery_option = 2130903258;
		public static final int list_item_img_conf = 2130903267;
		public static final int list_item_img_conf_add = 2130903268;
		public static final int list_item_nearby_avatar = 2130903272;
		public static final int list_item_picture_gallery = 2130903277;
		/**
		 * The 25 md_* layouts take 2130903299 through 2130903323 without a gap, in name order.
		 */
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
		/**
		 * module_call_to_action through module_header_section take 2130903332 to 2130903334. The
		 * notification_* layouts then start at 2130903336.
		 */
		public static final int module_call_to_action = 2130903332;
		public static final int module_contact_item = 2130903333;
		public static final int module_header_section = 2130903334;
		/**
		 * The fifteen notification_* layouts run 2130903336 to 2130903350 consecutively.
		 */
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
		/**
		 * sample_time_line_view is 2130903356, six above notification_template_part_time
		 * (2130903350).
		 */
		public static final int sample_time_line_view = 2130903356;
		public static final int select_dialog_item_material = 2130903361;
		public static final int select_dialog_multichoice_material = 2130903362;
		public static final int select_dialog_singlechoice_material = 2130903363;
		/**
		 * 2130903379 follows select_dialog_singlechoice_material (2130903363) after a gap of 16.
		 */
		public static final int support_simple_spinner_dropdown_item = 2130903379;
		public static final int tooltip_textview = 2130903383;
		/**
		 * view_count (2130903402) and the three view_drawing_* layouts (2130903403 to 2130903405)
		 * are consecutive. view_messaging_photo_confirm then jumps 53 to 2130903458.
		 */
		public static final int view_count = 2130903402;
		public static final int view_drawing_color = 2130903403;
		public static final int view_drawing_creation = 2130903404;
		public static final int view_drawing_creation_expanded = 2130903405;
		public static final int view_messaging_photo_confirm = 2130903458;
		public static final int view_nearby_box = 2130903459;
		public static final int view_nearby_online_now = 2130903460;
		public static final int view_onboarding_pager_element = 2130903463;
		/**
		 * 2130903464 is the largest layout ID shown. view_onboarding_pager_element (2130903463) is
		 * its only consecutive neighbour.
		 */
		public static final int view_pager_item_img_conf = 2130903464;
	}

	/**
	 * View IDs from 2131755008 to 2131756060, listed by name, but values follow no name order.
	 * buttonPanel, spacer, parentPanel and contentPanel take 2131755167 to 2131755170 in that
	 * order. Several names also exist in other classes with other values, such as all, btn_send,
	 * inbox_action_accept and nearby_no_other_people, so an unqualified name or a copied number
	 * can point at the wrong kind of resource.
	 */
	public static final class ViewIds {

		/**
		 * action0 is 2131755773 and sits numerically inside the group from action_container
		 * (2131755770) to end_padder (2131755791). That group includes cancel_action, chronometer,
		 * info, line1, text2 and line3, none of which are neighbours by name.
		 */
		public static final int action0 = 2131755773;
		public static final int action_bar = 2131755192;
		/**
		 * action_bar_activity_content (2131755008) is the smallest view ID here, followed by
		 * action_bar_spinner, action_menu_divider and action_menu_presenter at 2131755009 to
		 * 2131755011.
		 */
		public static final int action_bar_activity_content = 2131755008;
		public static final int action_bar_container = 2131755191;
		public static final int action_bar_root = 2131755187;
		public static final int action_bar_spinner = 2131755009;
		/**
		 * action_bar_title (2131755157) comes before action_bar_subtitle (2131755158) in value,
		 * the reverse of their name order.
		 */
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
		/**
		 * alertTitle is 2131755180, between title_template (2131755179) and titleDividerNoCustom
		 * (2131755181). Their names sort far apart.
		 */
		public static final int alertTitle = 2131755180;
		/**
		 * ViewIds.all (2131755103) is unrelated to StringResourceIds.all (2131230897). Code
		 * passing a view ID where text is expected still compiles, because both are plain ints.
		 */
		public static final int all = 2131755103;
		public static final int always = 2131755104;
		public static final int auto = 2131755087;
		public static final int avatar = 2131755304;
		public static final int baseline = 2131755107;
		public static final int beginning = 2131755117;
		public static final int bottom = 2131755090;
		/**
		 * The camera-screen views run consecutively from inbox_view_camera_camera (2131755561)
		 * through camera_instruction_wrapper, cancel_instruction, camera_init_failed and timer to
		 * btn_flash (2131755566), btn_send (2131755567) and btn_flip (2131755568).
		 */
		public static final int btn_flash = 2131755566;
		public static final int btn_flip = 2131755568;
		/**
		 * ViewIds.btn_send is 2131755567 and Drawable2.btn_send is 2130837877. They share a simple
		 * name only.
		 */
		public static final int btn_send = 2131755567;
		/**
		 * buttonPanel (2131755167), spacer (2131755168), parentPanel (2131755169) and contentPanel
		 * (2131755170) are consecutive, though their names sort to four separate places.
		 */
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
		/**
		 * 2131756059 sits between multi_select_accept (2131756058) and multi_select_send
		 * (2131756060), not near the other confirm_* views at 2131755977 and 2131755978.
		 */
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
		 * This view ID, 2131755374, shares its name with LayoutIds.design_menu_item_action_area
		 * (2130903137). Passing the view ID to something that inflates a layout selects nothing
		 * meant for that purpose, even though it compiles.
		 */
		public static final int design_menu_item_action_area = 2131755374;
		public static final int design_menu_item_action_area_stub = 2131755373;
		public static final int design_menu_item_text = 2131755372;
		public static final int design_navigation_view = 2131755371;
		public static final int disableHome = 2131755066;
		public static final int doubleRipple = 2131755127;
		/**
		 * drawing_title (2131755913) sits among the inbox_drawing_* views, between
		 * inbox_drawing_toolbar (2131755912) and inbox_drawing_ui (2131755914).
		 */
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
		/**
		 * header_text (2131755559) precedes header_icon (2131755560) in value, the reverse of
		 * their name order.
		 */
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
		/**
		 * image is 2131755162, between expand_activities_button (2131755161) and
		 * default_activity_button (2131755163).
		 */
		public static final int image = 2131755162;
		/**
		 * The three image_confirm_* views take image (2131755576), cancel (2131755577) and accept
		 * (2131755578). Name order gives accept, cancel, image, the reverse.
		 */
		public static final int image_confirm_accept = 2131755578;
		public static final int image_confirm_cancel = 2131755577;
		public static final int image_confirm_image = 2131755576;
		/**
		 * The img_conf_* views run image_pager (2131755980), options (2131755981) and image_list
		 * (2131755982). Name order differs from value order here too.
		 */
		public static final int img_conf_image_list = 2131755982;
		public static final int img_conf_image_pager = 2131755980;
		public static final int img_conf_options = 2131755981;
		public static final int img_overflow = 2131755908;
		/**
		 * The inbox_action_* view IDs are 2131756055 (accept), 2131756056 (send) and 2131756057
		 * (native_share). The same-named IdResources fields use the 2131820563 band instead.
		 */
		public static final int inbox_action_accept = 2131756055;
		public static final int inbox_action_native_share = 2131756057;
		public static final int inbox_action_send = 2131756056;
		public static final int inbox_drawing_background = 2131755910;
		public static final int inbox_drawing_camera = 2131755909;
		public static final int inbox_drawing_camera_cancel = 2131755916;
		public static final int inbox_drawing_camera_controls = 2131755915;
		public static final int inbox_drawing_camera_flip = 2131755918;
		public static final int inbox_drawing_camera_take = 2131755917;
		public static final int inbox_drawing_canvas = 2131755911;
		/**
		 * The inbox_drawing_* views fill 2131755909 to 2131755939 in a layout-like order that is
		 * not name order: camera 909, background 910, canvas 911, toolbar 912, and color_select at
		 * 924 comes before options at 925.
		 */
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
		/**
		 * redo is 2131755927 and undo is 2131755926, so undo comes first in value though redo
		 * sorts first by name.
		 */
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
		/**
		 * The inbox_view_* media views run from inbox_view_static_media (2131755579) to
		 * inbox_view_media_send_fab (2131755591). In between come mediabar_first_row, emoji,
		 * message_bar, media_camera, gallery, drawing, twitter, bing, audio_media, timer and
		 * audio_fab, in that value order.
		 */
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
		/**
		 * Worked example: line1 (2131755788), text2 (2131755789) and line3 (2131755790) are
		 * consecutive, so line1 + 2 is line3 but line1 + 1 is text2.
		 */
		public static final int line1 = 2131755788;
		public static final int line3 = 2131755790;
		public static final int listMode = 2131755063;
		public static final int list_item = 2131755164;
		public static final int map_container = 2131755032;
		/**
		 * masked (2131756005) and visible (2131756004) are adjacent values, with visible one
		 * lower.
		 */
		public static final int masked = 2131756005;
		/**
		 * The three md_buttonDefault* views run Neutral (2131755736), Negative (2131755737),
		 * Positive (2131755738), a value order unlike their name order.
		 */
		public static final int md_buttonDefaultNegative = 2131755737;
		public static final int md_buttonDefaultNeutral = 2131755736;
		public static final int md_buttonDefaultPositive = 2131755738;
		/**
		 * Each colour channel has a label, control and value view in consecutive IDs, but channel
		 * order by value is A (2131755742 to 744), R (745 to 747), G (748 to 750), B (751 to 753).
		 * That differs from the A, B, G, R name order, so a channel index cannot be multiplied
		 * into an offset from md_colorALabel.
		 */
		public static final int md_colorA = 2131755743;
		public static final int md_colorALabel = 2131755742;
		public static final int md_colorAValue = 2131755744;
		public static final int md_colorB = 2131755752;
		public static final int md_colorBLabel = 2131755751;
		public static final int md_colorBValue = 2131755753;
		public static final int md_colorChooserCustomFrame = 2131755739;
		public static final int md_colorG = 2131755749;
		public static final int md_colorGLabel = 2131755748;
		public static final int md_colorGValue = 2131755750;
		public static final int md_colorIndicator = 2131755740;
		/**
		 * md_colorR is 2131755746, three above md_colorA (2131755743), while md_colorB, listed
		 * right after A, is 2131755752.
		 */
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
		/**
		 * mention_avatar (2131755592) and mention_name (2131755593) follow
		 * inbox_view_media_send_fab (2131755591) directly.
		 */
		public static final int mention_avatar = 2131755592;
		public static final int mention_name = 2131755593;
		public static final int message_content = 2131755033;
		public static final int middle = 2131755113;
		public static final int mini = 2131755111;
		public static final int ms_image_count = 2131755979;
		public static final int ms_iv_image = 2131755663;
		public static final int ms_iv_selection = 2131755664;
		public static final int multi_select_accept = 2131756058;
		/**
		 * 2131756060 is the largest view ID shown. IdResources.multi_select_send is 2131820567.
		 */
		public static final int multi_select_send = 2131756060;
		public static final int multiply = 2131755079;
		public static final int navigation_header_container = 2131755370;
		public static final int nearby_avatar_wrapper = 2131755985;
		public static final int nearby_avatars = 2131755666;
		public static final int nearby_card = 2131755983;
		public static final int nearby_distance = 2131755671;
		public static final int nearby_indicator = 2131755673;
		/**
		 * This view ID, 2131755986, is distinct from StringResourceIds.nearby_no_other_people
		 * (2131231309). Setting the string ID as a view lookup key finds nothing meant for it.
		 */
		public static final int nearby_no_other_people = 2131755986;
		public static final int nearby_online_arrow = 2131755988;
		public static final int nearby_online_wrapper = 2131755987;
		public static final int never = 2131755106;
		/**
		 * ViewIds.new_area_map_graphic (2131755984) and Drawable2.new_area_map_graphic
		 * (2130839142) share a name but not a value.
		 */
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
		/**
		 * scrollIndicatorDown is 2131755175 and scrollIndicatorUp is 2131755171. scrollView
		 * (2131755172), textSpacerNoTitle (2131755173) and textSpacerNoButtons (2131755174) lie
		 * between them in value.
		 */
		public static final int scrollIndicatorDown = 2131755175;
		public static final int scrollIndicatorUp = 2131755171;
		public static final int scrollView = 2131755172;
		public static final int scrollable = 2131755139;
		/**
		 * The search_* views run search_bar (2131755195), search_badge, search_button,
		 * search_edit_frame, search_mag_icon, search_plate, search_src_text, search_close_btn,
		 * submit_area and search_go_btn to search_voice_btn (2131755205). The value order is not
		 * name order.
		 */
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
		/**
		 * title is 2131755166, one above icon (2131755165) and one below buttonPanel (2131755167).
		 */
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
		public static final int visible = 2131756004;
		public static final int wallpaper_accept = 2131756012;
		public static final int wide = 2131755135;
		public static final int withText = 2131755126;
		/**
		 * wrap_content is 2131755084. A name that reads like a layout size holds a view ID here,
		 * so it must not be passed where a size is expected.
		 */
		public static final int wrap_content = 2131755084;
	}

    /**
     * Drawable IDs in decimal. They share a band with Drawable, which continues this class's emoji
     * run in hex. The two classes coincide only in the three fields set in the static block at the
     * end, each equal to the same-named field in Drawable. Worked example: Drawable2.ic_cancel
     * becomes 2130838918 and Drawable.ic_cancel is 0x7f020586, the same int, so == between them is
     * true.
     */
    public static final class Drawable2 {

        /**
         * The abc_* drawables run 2130837754 to 2130837836 consecutively in name order, and
         * archived_list_empty_state_icon continues at 2130837837.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837754;
        public static final int abc_action_bar_item_background_material = 2130837755;
        public static final int abc_btn_borderless_material = 2130837756;
        public static final int abc_btn_check_material = 2130837757;
        /**
         * abc_btn_check_to_on_mtrl_000 and _015 are 2130837758 and 2130837759, one apart. The
         * digits in the names do not measure any distance between the values.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837758;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837759;
        public static final int abc_btn_colored_material = 2130837760;
        public static final int abc_btn_default_mtrl_shape = 2130837761;
        public static final int abc_btn_radio_material = 2130837762;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837763;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837764;
        /**
         * The two switch drawables, _00001 and _00012, are 2130837765 and 2130837766, consecutive
         * despite their suffixes.
         */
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
        /**
         * avd_hide_password is 2130837842, but avd_hide_password_1 to _3 are 2130839328 to
         * 2130839330. The suffixed variants are 1486 higher, so the base ID plus a suffix does not
         * reach them.
         */
        public static final int avd_hide_password = 2130837842;
        public static final int avd_hide_password_1 = 2130839328;
        public static final int avd_hide_password_2 = 2130839329;
        public static final int avd_hide_password_3 = 2130839330;
        /**
         * avd_show_password is 2130837843, one above avd_hide_password. Its suffixed variants take
         * 2130839331 to 2130839333, the highest drawable IDs shown.
         */
        public static final int avd_show_password = 2130837843;
        public static final int avd_show_password_1 = 2130839331;
        public static final int avd_show_password_2 = 2130839332;
        public static final int avd_show_password_3 = 2130839333;
        /**
         * background_tab (2130837844) and background_with_pattern (2130837845) are followed by
         * bg_added_me_bubble at 2130837851, a gap of six.
         */
        public static final int background_tab = 2130837844;
        public static final int background_with_pattern = 2130837845;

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
        /**
         * Drawable2.btn_send (2130837877) is not ViewIds.btn_send (2131755567). One names a
         * drawable and the other a view, and both compile in the same int parameter.
         */
        public static final int btn_send = 2130837877;
        public static final int btn_take_photo = 2130837878;
        public static final int btn_transparent = 2130837879;
        public static final int btn_whats_new_action_button = 2130837880;
        /**
         * Drawable2.btn_whatsapp (2130837881) and StringResourceIds.btn_whatsapp (2131230925) are
         * unrelated IDs that share a name.
         */
        public static final int btn_whatsapp = 2130837881;
        public static final int canvas_box = 2130837882;
        public static final int card = 2130837883;
        /**
         * cbg_00 to cbg_14 take 2130837884 to 2130837897, but the list jumps from cbg_01 to
         * cbg_03. Worked example: cbg_00 + 3 is 2130837887, which is cbg_04, not cbg_03, so the
         * number in the name cannot serve as an offset.
         */
        public static final int cbg_00 = 2130837884;
        public static final int cbg_01 = 2130837885;
        /**
         * cbg_03 is 2130837886, one above cbg_01 (2130837885).
         */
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
        /**
         * Drawable2.chat_message_bubble (2130837900) differs from ColorRes.chat_message_bubble
         * (2131689540). The same name picks out different resources depending on the class it is
         * read through.
         */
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
        /**
         * circle_yellow (2130837935) is followed by common_full_open_on_phone at 2130837964, a gap
         * of 29.
         */
        public static final int circle_yellow = 2130837935;

        /**
         * The common_* drawables run 2130837964 to 2130837982 consecutively.
         * common_google_signin_btn_text_dark here is 2130837974, while ColorRes has a same-named
         * field at 2131689848.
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
        /**
         * create_btn (2130837991) is eight below default_wallpaper (2130837999).
         */
        public static final int create_btn = 2130837991;

        /**
         * default_wallpaper through design_snackbar_background take 2130837999 to 2130838005
         * consecutively.
         */
        public static final int default_wallpaper = 2130837999;
        public static final int design_bottom_navigation_item_background = 2130838000;
        public static final int design_fab_background = 2130838001;
        public static final int design_ic_visibility = 2130838002;
        public static final int design_ic_visibility_off = 2130838003;
        public static final int design_password_eye = 2130838004;
        public static final int design_snackbar_background = 2130838005;

        /**
         * dm_grey_dm, dm_grey_md and dm_white_md take 2130838016 to 2130838018. The next value,
         * 2130838019, goes to drawing_color_outline in the static block, and emoji_0023 starts at
         * 2130838021.
         */
        public static final int dm_grey_dm = 2130838016;
        public static final int dm_grey_md = 2130838017;
        public static final int dm_white_md = 2130838018;

        /**
         * The emoji_* drawables continue one by one from 2130838021 in name order, through the
         * entries without line numbers that follow, up to emoji_1f62a at 2130838646. Drawable
         * picks up the run with emoji_1f62b at 0x7f020477, which is 2130838647.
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
        /**
         * emoji_1f004 is 2130838034, one above emoji_00ae (2130838033). The values step by one
         * even where the names jump.
         */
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
        /**
         * emoji_1f335 (2130838113) is followed by emoji_1f337 (2130838114). The names skip one but
         * the values do not, so the ID cannot be computed from the suffix.
         */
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
        /**
         * emoji_1f37c (2130838183) and emoji_1f380 (2130838184) are consecutive values though the
         * names differ by four.
         */
        public static final int emoji_1f37c = 2130838183;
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
        /**
         * 2130838209 is the last numbered emoji field. The run goes on one by one in the
         * documented fields that follow, from emoji_1f3a6 at 2130838210.
         */
        public static final int emoji_1f3a5 = 2130838209;

    /*
     * <p>Drawable resource IDs.
     */
        /** Drawable with ID <var>emoji_1f3a6</var>. */
        public static final int emoji_1f3a6 = 2130838210;

        /** Drawable with ID <var>emoji_1f3a7</var>. */
        public static final int emoji_1f3a7 = 2130838211;

        /** Drawable with ID <var>emoji_1f3a8</var>. */
        public static final int emoji_1f3a8 = 2130838212;

        /** Drawable with ID <var>emoji_1f3a9</var>. */
        public static final int emoji_1f3a9 = 2130838213;

        /** Drawable with ID <var>emoji_1f3aa</var>. */
        public static final int emoji_1f3aa = 2130838214;

        /** Drawable with ID <var>emoji_1f3ab</var>. */
        public static final int emoji_1f3ab = 2130838215;

        /** Drawable with ID <var>emoji_1f3ac</var>. */
        public static final int emoji_1f3ac = 2130838216;

        /** Drawable with ID <var>emoji_1f3ad</var>. */
        public static final int emoji_1f3ad = 2130838217;

        /** Drawable with ID <var>emoji_1f3ae</var>. */
        public static final int emoji_1f3ae = 2130838218;

        /** Drawable with ID <var>emoji_1f3af</var>. */
        public static final int emoji_1f3af = 2130838219;

        /** Drawable with ID <var>emoji_1f3b0</var>. */
        public static final int emoji_1f3b0 = 2130838220;

        /** Drawable with ID <var>emoji_1f3b1</var>. */
        public static final int emoji_1f3b1 = 2130838221;

        /** Drawable with ID <var>emoji_1f3b2</var>. */
        public static final int emoji_1f3b2 = 2130838222;

        /** Drawable with ID <var>emoji_1f3b3</var>. */
        public static final int emoji_1f3b3 = 2130838223;

        /** Drawable with ID <var>emoji_1f3b4</var>. */
        public static final int emoji_1f3b4 = 2130838224;

        /** Drawable with ID <var>emoji_1f3b5</var>. */
        public static final int emoji_1f3b5 = 2130838225;

        /** Drawable with ID <var>emoji_1f3b6</var>. */
        public static final int emoji_1f3b6 = 2130838226;

        /** Drawable with ID <var>emoji_1f3b7</var>. */
        public static final int emoji_1f3b7 = 2130838227;

        /** Drawable with ID <var>emoji_1f3b8</var>. */
        public static final int emoji_1f3b8 = 2130838228;

        /** Drawable with ID <var>emoji_1f3b9</var>. */
        public static final int emoji_1f3b9 = 2130838229;

        /** Drawable with ID <var>emoji_1f3ba</var>. */
        public static final int emoji_1f3ba = 2130838230;

        /** Drawable with ID <var>emoji_1f3bb</var>. */
        public static final int emoji_1f3bb = 2130838231;

        /** Drawable with ID <var>emoji_1f3bc</var>. */
        public static final int emoji_1f3bc = 2130838232;

        /** Drawable with ID <var>emoji_1f3bd</var>. */
        public static final int emoji_1f3bd = 2130838233;

        /** Drawable with ID <var>emoji_1f3be</var>. */
        public static final int emoji_1f3be = 2130838234;

        /** Drawable with ID <var>emoji_1f3bf</var>. */
        public static final int emoji_1f3bf = 2130838235;

        /** Drawable with ID <var>emoji_1f3c0</var>. */
        public static final int emoji_1f3c0 = 2130838236;

        /** Drawable with ID <var>emoji_1f3c1</var>. */
        public static final int emoji_1f3c1 = 2130838237;

        /** Drawable with ID <var>emoji_1f3c2</var>. */
        public static final int emoji_1f3c2 = 2130838238;

        /** Drawable with ID <var>emoji_1f3c3</var>. */
        public static final int emoji_1f3c3 = 2130838239;

        /** Drawable with ID <var>emoji_1f3c4</var>. */
        public static final int emoji_1f3c4 = 2130838240;

        /** Drawable with ID <var>emoji_1f3c6</var>. */
        public static final int emoji_1f3c6 = 2130838241;

        /** Drawable with ID <var>emoji_1f3c7</var>. */
        public static final int emoji_1f3c7 = 2130838242;

        /** Drawable with ID <var>emoji_1f3c8</var>. */
        public static final int emoji_1f3c8 = 2130838243;

        /** Drawable with ID <var>emoji_1f3c9</var>. */
        public static final int emoji_1f3c9 = 2130838244;

        /** Drawable with ID <var>emoji_1f3ca</var>. */
        public static final int emoji_1f3ca = 2130838245;

        /** Drawable with ID <var>emoji_1f3e0</var>. */
        public static final int emoji_1f3e0 = 2130838246;

        /** Drawable with ID <var>emoji_1f3e1</var>. */
        public static final int emoji_1f3e1 = 2130838247;

        /** Drawable with ID <var>emoji_1f3e2</var>. */
        public static final int emoji_1f3e2 = 2130838248;

        /** Drawable with ID <var>emoji_1f3e3</var>. */
        public static final int emoji_1f3e3 = 2130838249;

        /** Drawable with ID <var>emoji_1f3e4</var>. */
        public static final int emoji_1f3e4 = 2130838250;

        /** Drawable with ID <var>emoji_1f3e5</var>. */
        public static final int emoji_1f3e5 = 2130838251;

        /** Drawable with ID <var>emoji_1f3e6</var>. */
        public static final int emoji_1f3e6 = 2130838252;

        /** Drawable with ID <var>emoji_1f3e7</var>. */
        public static final int emoji_1f3e7 = 2130838253;

        /** Drawable with ID <var>emoji_1f3e8</var>. */
        public static final int emoji_1f3e8 = 2130838254;

        /** Drawable with ID <var>emoji_1f3e9</var>. */
        public static final int emoji_1f3e9 = 2130838255;

        /** Drawable with ID <var>emoji_1f3ea</var>. */
        public static final int emoji_1f3ea = 2130838256;

        /** Drawable with ID <var>emoji_1f3eb</var>. */
        public static final int emoji_1f3eb = 2130838257;

        /** Drawable with ID <var>emoji_1f3ec</var>. */
        public static final int emoji_1f3ec = 2130838258;

        /** Drawable with ID <var>emoji_1f3ed</var>. */
        public static final int emoji_1f3ed = 2130838259;

        /** Drawable with ID <var>emoji_1f3ee</var>. */
        public static final int emoji_1f3ee = 2130838260;

        /** Drawable with ID <var>emoji_1f3ef</var>. */
        public static final int emoji_1f3ef = 2130838261;

        /** Drawable with ID <var>emoji_1f3f0</var>. */
        public static final int emoji_1f3f0 = 2130838262;

        /** Drawable with ID <var>emoji_1f400</var>. */
        public static final int emoji_1f400 = 2130838263;

        /** Drawable with ID <var>emoji_1f401</var>. */
        public static final int emoji_1f401 = 2130838264;

        /** Drawable with ID <var>emoji_1f402</var>. */
        public static final int emoji_1f402 = 2130838265;

        /** Drawable with ID <var>emoji_1f403</var>. */
        public static final int emoji_1f403 = 2130838266;

        /** Drawable with ID <var>emoji_1f404</var>. */
        public static final int emoji_1f404 = 2130838267;

        /** Drawable with ID <var>emoji_1f405</var>. */
        public static final int emoji_1f405 = 2130838268;

        /** Drawable with ID <var>emoji_1f406</var>. */
        public static final int emoji_1f406 = 2130838269;

        /** Drawable with ID <var>emoji_1f407</var>. */
        public static final int emoji_1f407 = 2130838270;

        /** Drawable with ID <var>emoji_1f408</var>. */
        public static final int emoji_1f408 = 2130838271;

        /** Drawable with ID <var>emoji_1f409</var>. */
        public static final int emoji_1f409 = 2130838272;

        /** Drawable with ID <var>emoji_1f40a</var>. */
        public static final int emoji_1f40a = 2130838273;

        /** Drawable with ID <var>emoji_1f40b</var>. */
        public static final int emoji_1f40b = 2130838274;

        /** Drawable with ID <var>emoji_1f40c</var>. */
        public static final int emoji_1f40c = 2130838275;

        /** Drawable with ID <var>emoji_1f40d</var>. */
        public static final int emoji_1f40d = 2130838276;

        /** Drawable with ID <var>emoji_1f40e</var>. */
        public static final int emoji_1f40e = 2130838277;

        /** Drawable with ID <var>emoji_1f40f</var>. */
        public static final int emoji_1f40f = 2130838278;

        /** Drawable with ID <var>emoji_1f410</var>. */
        public static final int emoji_1f410 = 2130838279;

        /** Drawable with ID <var>emoji_1f411</var>. */
        public static final int emoji_1f411 = 2130838280;

        /** Drawable with ID <var>emoji_1f412</var>. */
        public static final int emoji_1f412 = 2130838281;

        /** Drawable with ID <var>emoji_1f413</var>. */
        public static final int emoji_1f413 = 2130838282;

        /** Drawable with ID <var>emoji_1f414</var>. */
        public static final int emoji_1f414 = 2130838283;

        /** Drawable with ID <var>emoji_1f415</var>. */
        public static final int emoji_1f415 = 2130838284;

        /** Drawable with ID <var>emoji_1f416</var>. */
        public static final int emoji_1f416 = 2130838285;

        /** Drawable with ID <var>emoji_1f417</var>. */
        public static final int emoji_1f417 = 2130838286;

        /** Drawable with ID <var>emoji_1f418</var>. */
        public static final int emoji_1f418 = 2130838287;

        /** Drawable with ID <var>emoji_1f419</var>. */
        public static final int emoji_1f419 = 2130838288;

        /** Drawable with ID <var>emoji_1f41a</var>. */
        public static final int emoji_1f41a = 2130838289;

        /** Drawable with ID <var>emoji_1f41b</var>. */
        public static final int emoji_1f41b = 2130838290;

        /** Drawable with ID <var>emoji_1f41c</var>. */
        public static final int emoji_1f41c = 2130838291;

        /** Drawable with ID <var>emoji_1f41d</var>. */
        public static final int emoji_1f41d = 2130838292;

        /** Drawable with ID <var>emoji_1f41e</var>. */
        public static final int emoji_1f41e = 2130838293;

        /** Drawable with ID <var>emoji_1f41f</var>. */
        public static final int emoji_1f41f = 2130838294;

        /** Drawable with ID <var>emoji_1f420</var>. */
        public static final int emoji_1f420 = 2130838295;

        /** Drawable with ID <var>emoji_1f421</var>. */
        public static final int emoji_1f421 = 2130838296;

        /** Drawable with ID <var>emoji_1f422</var>. */
        public static final int emoji_1f422 = 2130838297;

        /** Drawable with ID <var>emoji_1f423</var>. */
        public static final int emoji_1f423 = 2130838298;

        /** Drawable with ID <var>emoji_1f424</var>. */
        public static final int emoji_1f424 = 2130838299;

        /** Drawable with ID <var>emoji_1f425</var>. */
        public static final int emoji_1f425 = 2130838300;

        /** Drawable with ID <var>emoji_1f426</var>. */
        public static final int emoji_1f426 = 2130838301;

        /** Drawable with ID <var>emoji_1f427</var>. */
        public static final int emoji_1f427 = 2130838302;

        /** Drawable with ID <var>emoji_1f428</var>. */
        public static final int emoji_1f428 = 2130838303;

        /** Drawable with ID <var>emoji_1f429</var>. */
        public static final int emoji_1f429 = 2130838304;

        /** Drawable with ID <var>emoji_1f42a</var>. */
        public static final int emoji_1f42a = 2130838305;

        /** Drawable with ID <var>emoji_1f42b</var>. */
        public static final int emoji_1f42b = 2130838306;

        /** Drawable with ID <var>emoji_1f42c</var>. */
        public static final int emoji_1f42c = 2130838307;

        /** Drawable with ID <var>emoji_1f42d</var>. */
        public static final int emoji_1f42d = 2130838308;

        /** Drawable with ID <var>emoji_1f42e</var>. */
        public static final int emoji_1f42e = 2130838309;

        /** Drawable with ID <var>emoji_1f42f</var>. */
        public static final int emoji_1f42f = 2130838310;

        /** Drawable with ID <var>emoji_1f430</var>. */
        public static final int emoji_1f430 = 2130838311;

        /** Drawable with ID <var>emoji_1f431</var>. */
        public static final int emoji_1f431 = 2130838312;

        /** Drawable with ID <var>emoji_1f432</var>. */
        public static final int emoji_1f432 = 2130838313;

        /** Drawable with ID <var>emoji_1f433</var>. */
        public static final int emoji_1f433 = 2130838314;

        /** Drawable with ID <var>emoji_1f434</var>. */
        public static final int emoji_1f434 = 2130838315;

        /** Drawable with ID <var>emoji_1f435</var>. */
        public static final int emoji_1f435 = 2130838316;

        /** Drawable with ID <var>emoji_1f436</var>. */
        public static final int emoji_1f436 = 2130838317;

        /** Drawable with ID <var>emoji_1f437</var>. */
        public static final int emoji_1f437 = 2130838318;

        /** Drawable with ID <var>emoji_1f438</var>. */
        public static final int emoji_1f438 = 2130838319;

        /** Drawable with ID <var>emoji_1f439</var>. */
        public static final int emoji_1f439 = 2130838320;

        /** Drawable with ID <var>emoji_1f43a</var>. */
        public static final int emoji_1f43a = 2130838321;

        /** Drawable with ID <var>emoji_1f43b</var>. */
        public static final int emoji_1f43b = 2130838322;

        /** Drawable with ID <var>emoji_1f43c</var>. */
        public static final int emoji_1f43c = 2130838323;

        /** Drawable with ID <var>emoji_1f43d</var>. */
        public static final int emoji_1f43d = 2130838324;

        /** Drawable with ID <var>emoji_1f43e</var>. */
        public static final int emoji_1f43e = 2130838325;

        /** Drawable with ID <var>emoji_1f440</var>. */
        public static final int emoji_1f440 = 2130838326;

        /** Drawable with ID <var>emoji_1f442</var>. */
        public static final int emoji_1f442 = 2130838327;

        /** Drawable with ID <var>emoji_1f443</var>. */
        public static final int emoji_1f443 = 2130838328;

        /** Drawable with ID <var>emoji_1f444</var>. */
        public static final int emoji_1f444 = 2130838329;

        /** Drawable with ID <var>emoji_1f445</var>. */
        public static final int emoji_1f445 = 2130838330;

        /** Drawable with ID <var>emoji_1f446</var>. */
        public static final int emoji_1f446 = 2130838331;

        /** Drawable with ID <var>emoji_1f447</var>. */
        public static final int emoji_1f447 = 2130838332;

        /** Drawable with ID <var>emoji_1f448</var>. */
        public static final int emoji_1f448 = 2130838333;

        /** Drawable with ID <var>emoji_1f449</var>. */
        public static final int emoji_1f449 = 2130838334;

        /** Drawable with ID <var>emoji_1f44a</var>. */
        public static final int emoji_1f44a = 2130838335;

        /** Drawable with ID <var>emoji_1f44b</var>. */
        public static final int emoji_1f44b = 2130838336;

        /** Drawable with ID <var>emoji_1f44c</var>. */
        public static final int emoji_1f44c = 2130838337;

        /** Drawable with ID <var>emoji_1f44d</var>. */
        public static final int emoji_1f44d = 2130838338;

        /** Drawable with ID <var>emoji_1f44e</var>. */
        public static final int emoji_1f44e = 2130838339;

        /** Drawable with ID <var>emoji_1f44f</var>. */
        public static final int emoji_1f44f = 2130838340;

        /** Drawable with ID <var>emoji_1f450</var>. */
        public static final int emoji_1f450 = 2130838341;

        /** Drawable with ID <var>emoji_1f451</var>. */
        public static final int emoji_1f451 = 2130838342;

        /** Drawable with ID <var>emoji_1f452</var>. */
        public static final int emoji_1f452 = 2130838343;

        /** Drawable with ID <var>emoji_1f453</var>. */
        public static final int emoji_1f453 = 2130838344;

        /** Drawable with ID <var>emoji_1f454</var>. */
        public static final int emoji_1f454 = 2130838345;

        /** Drawable with ID <var>emoji_1f455</var>. */
        public static final int emoji_1f455 = 2130838346;

        /** Drawable with ID <var>emoji_1f456</var>. */
        public static final int emoji_1f456 = 2130838347;

        /** Drawable with ID <var>emoji_1f457</var>. */
        public static final int emoji_1f457 = 2130838348;

        /** Drawable with ID <var>emoji_1f458</var>. */
        public static final int emoji_1f458 = 2130838349;

        /** Drawable with ID <var>emoji_1f459</var>. */
        public static final int emoji_1f459 = 2130838350;

        /** Drawable with ID <var>emoji_1f45a</var>. */
        public static final int emoji_1f45a = 2130838351;

        /** Drawable with ID <var>emoji_1f45b</var>. */
        public static final int emoji_1f45b = 2130838352;

        /** Drawable with ID <var>emoji_1f45c</var>. */
        public static final int emoji_1f45c = 2130838353;

        /** Drawable with ID <var>emoji_1f45d</var>. */
        public static final int emoji_1f45d = 2130838354;

        /** Drawable with ID <var>emoji_1f45e</var>. */
        public static final int emoji_1f45e = 2130838355;

        /** Drawable with ID <var>emoji_1f45f</var>. */
        public static final int emoji_1f45f = 2130838356;

        /** Drawable with ID <var>emoji_1f460</var>. */
        public static final int emoji_1f460 = 2130838357;

        /** Drawable with ID <var>emoji_1f461</var>. */
        public static final int emoji_1f461 = 2130838358;

        /** Drawable with ID <var>emoji_1f462</var>. */
        public static final int emoji_1f462 = 2130838359;

        /** Drawable with ID <var>emoji_1f463</var>. */
        public static final int emoji_1f463 = 2130838360;

        /** Drawable with ID <var>emoji_1f464</var>. */
        public static final int emoji_1f464 = 2130838361;

        /** Drawable with ID <var>emoji_1f465</var>. */
        public static final int emoji_1f465 = 2130838362;

        /** Drawable with ID <var>emoji_1f466</var>. */
        public static final int emoji_1f466 = 2130838363;

        /** Drawable with ID <var>emoji_1f467</var>. */
        public static final int emoji_1f467 = 2130838364;

        /** Drawable with ID <var>emoji_1f468</var>. */
        public static final int emoji_1f468 = 2130838365;

        /** Drawable with ID <var>emoji_1f469</var>. */
        public static final int emoji_1f469 = 2130838366;

        /** Drawable with ID <var>emoji_1f46a</var>. */
        public static final int emoji_1f46a = 2130838367;

        /** Drawable with ID <var>emoji_1f46b</var>. */
        public static final int emoji_1f46b = 2130838368;

        /** Drawable with ID <var>emoji_1f46c</var>. */
        public static final int emoji_1f46c = 2130838369;

        /** Drawable with ID <var>emoji_1f46d</var>. */
        public static final int emoji_1f46d = 2130838370;

        /** Drawable with ID <var>emoji_1f46e</var>. */
        public static final int emoji_1f46e = 2130838371;

        /** Drawable with ID <var>emoji_1f46f</var>. */
        public static final int emoji_1f46f = 2130838372;

        /** Drawable with ID <var>emoji_1f470</var>. */
        public static final int emoji_1f470 = 2130838373;

        /** Drawable with ID <var>emoji_1f471</var>. */
        public static final int emoji_1f471 = 2130838374;

        /** Drawable with ID <var>emoji_1f472</var>. */
        public static final int emoji_1f472 = 2130838375;

        /** Drawable with ID <var>emoji_1f473</var>. */
        public static final int emoji_1f473 = 2130838376;

        /** Drawable with ID <var>emoji_1f474</var>. */
        public static final int emoji_1f474 = 2130838377;

        /** Drawable with ID <var>emoji_1f475</var>. */
        public static final int emoji_1f475 = 2130838378;

        /** Drawable with ID <var>emoji_1f476</var>. */
        public static final int emoji_1f476 = 2130838379;

        /** Drawable with ID <var>emoji_1f477</var>. */
        public static final int emoji_1f477 = 2130838380;

        /** Drawable with ID <var>emoji_1f478</var>. */
        public static final int emoji_1f478 = 2130838381;

        /** Drawable with ID <var>emoji_1f479</var>. */
        public static final int emoji_1f479 = 2130838382;

        /** Drawable with ID <var>emoji_1f47a</var>. */
        public static final int emoji_1f47a = 2130838383;

        /** Drawable with ID <var>emoji_1f47b</var>. */
        public static final int emoji_1f47b = 2130838384;

        /** Drawable with ID <var>emoji_1f47c</var>. */
        public static final int emoji_1f47c = 2130838385;

        /** Drawable with ID <var>emoji_1f47d</var>. */
        public static final int emoji_1f47d = 2130838386;

        /** Drawable with ID <var>emoji_1f47e</var>. */
        public static final int emoji_1f47e = 2130838387;

        /** Drawable with ID <var>emoji_1f47f</var>. */
        public static final int emoji_1f47f = 2130838388;

        /** Drawable with ID <var>emoji_1f480</var>. */
        public static final int emoji_1f480 = 2130838389;

        /** Drawable with ID <var>emoji_1f481</var>. */
        public static final int emoji_1f481 = 2130838390;

        /** Drawable with ID <var>emoji_1f482</var>. */
        public static final int emoji_1f482 = 2130838391;

        /** Drawable with ID <var>emoji_1f483</var>. */
        public static final int emoji_1f483 = 2130838392;

        /** Drawable with ID <var>emoji_1f484</var>. */
        public static final int emoji_1f484 = 2130838393;

        /** Drawable with ID <var>emoji_1f485</var>. */
        public static final int emoji_1f485 = 2130838394;

        /** Drawable with ID <var>emoji_1f486</var>. */
        public static final int emoji_1f486 = 2130838395;

        /** Drawable with ID <var>emoji_1f487</var>. */
        public static final int emoji_1f487 = 2130838396;

        /** Drawable with ID <var>emoji_1f488</var>. */
        public static final int emoji_1f488 = 2130838397;

        /** Drawable with ID <var>emoji_1f489</var>. */
        public static final int emoji_1f489 = 2130838398;

        /** Drawable with ID <var>emoji_1f48a</var>. */
        public static final int emoji_1f48a = 2130838399;

        /** Drawable with ID <var>emoji_1f48b</var>. */
        public static final int emoji_1f48b = 2130838400;

        /** Drawable with ID <var>emoji_1f48c</var>. */
        public static final int emoji_1f48c = 2130838401;

        /** Drawable with ID <var>emoji_1f48d</var>. */
        public static final int emoji_1f48d = 2130838402;

        /** Drawable with ID <var>emoji_1f48e</var>. */
        public static final int emoji_1f48e = 2130838403;

        /** Drawable with ID <var>emoji_1f48f</var>. */
        public static final int emoji_1f48f = 2130838404;

        /** Drawable with ID <var>emoji_1f490</var>. */
        public static final int emoji_1f490 = 2130838405;

        /** Drawable with ID <var>emoji_1f491</var>. */
        public static final int emoji_1f491 = 2130838406;

        /** Drawable with ID <var>emoji_1f492</var>. */
        public static final int emoji_1f492 = 2130838407;

        /** Drawable with ID <var>emoji_1f493</var>. */
        public static final int emoji_1f493 = 2130838408;

        /** Drawable with ID <var>emoji_1f494</var>. */
        public static final int emoji_1f494 = 2130838409;

        /** Drawable with ID <var>emoji_1f495</var>. */
        public static final int emoji_1f495 = 2130838410;

        /** Drawable with ID <var>emoji_1f496</var>. */
        public static final int emoji_1f496 = 2130838411;

        /** Drawable with ID <var>emoji_1f497</var>. */
        public static final int emoji_1f497 = 2130838412;

        /** Drawable with ID <var>emoji_1f498</var>. */
        public static final int emoji_1f498 = 2130838413;

        /** Drawable with ID <var>emoji_1f499</var>. */
        public static final int emoji_1f499 = 2130838414;

        /** Drawable with ID <var>emoji_1f49a</var>. */
        public static final int emoji_1f49a = 2130838415;

        /** Drawable with ID <var>emoji_1f49b</var>. */
        public static final int emoji_1f49b = 2130838416;

        /** Drawable with ID <var>emoji_1f49c</var>. */
        public static final int emoji_1f49c = 2130838417;

        /** Drawable with ID <var>emoji_1f49d</var>. */
        public static final int emoji_1f49d = 2130838418;

        /** Drawable with ID <var>emoji_1f49e</var>. */
        public static final int emoji_1f49e = 2130838419;

        /** Drawable with ID <var>emoji_1f49f</var>. */
        public static final int emoji_1f49f = 2130838420;

        /** Drawable with ID <var>emoji_1f4a0</var>. */
        public static final int emoji_1f4a0 = 2130838421;

        /** Drawable with ID <var>emoji_1f4a1</var>. */
        public static final int emoji_1f4a1 = 2130838422;

        /** Drawable with ID <var>emoji_1f4a2</var>. */
        public static final int emoji_1f4a2 = 2130838423;

        /** Drawable with ID <var>emoji_1f4a3</var>. */
        public static final int emoji_1f4a3 = 2130838424;

        /** Drawable with ID <var>emoji_1f4a4</var>. */
        public static final int emoji_1f4a4 = 2130838425;

        /** Drawable with ID <var>emoji_1f4a5</var>. */
        public static final int emoji_1f4a5 = 2130838426;

        /** Drawable with ID <var>emoji_1f4a6</var>. */
        public static final int emoji_1f4a6 = 2130838427;

        /** Drawable with ID <var>emoji_1f4a7</var>. */
        public static final int emoji_1f4a7 = 2130838428;

        /** Drawable with ID <var>emoji_1f4a8</var>. */
        public static final int emoji_1f4a8 = 2130838429;

        /** Drawable with ID <var>emoji_1f4a9</var>. */
        public static final int emoji_1f4a9 = 2130838430;

        /** Drawable with ID <var>emoji_1f4aa</var>. */
        public static final int emoji_1f4aa = 2130838431;

        /** Drawable with ID <var>emoji_1f4ab</var>. */
        public static final int emoji_1f4ab = 2130838432;

        /** Drawable with ID <var>emoji_1f4ac</var>. */
        public static final int emoji_1f4ac = 2130838433;

        /** Drawable with ID <var>emoji_1f4ad</var>. */
        public static final int emoji_1f4ad = 2130838434;

        /** Drawable with ID <var>emoji_1f4ae</var>. */
        public static final int emoji_1f4ae = 2130838435;

        /** Drawable with ID <var>emoji_1f4af</var>. */
        public static final int emoji_1f4af = 2130838436;

        /** Drawable with ID <var>emoji_1f4b0</var>. */
        public static final int emoji_1f4b0 = 2130838437;

        /** Drawable with ID <var>emoji_1f4b1</var>. */
        public static final int emoji_1f4b1 = 2130838438;

        /** Drawable with ID <var>emoji_1f4b2</var>. */
        public static final int emoji_1f4b2 = 2130838439;

        /** Drawable with ID <var>emoji_1f4b3</var>. */
        public static final int emoji_1f4b3 = 2130838440;

        /** Drawable with ID <var>emoji_1f4b4</var>. */
        public static final int emoji_1f4b4 = 2130838441;

        /** Drawable with ID <var>emoji_1f4b5</var>. */
        public static final int emoji_1f4b5 = 2130838442;

        /** Drawable with ID <var>emoji_1f4b6</var>. */
        public static final int emoji_1f4b6 = 2130838443;

        /** Drawable with ID <var>emoji_1f4b7</var>. */
        public static final int emoji_1f4b7 = 2130838444;

        /** Drawable with ID <var>emoji_1f4b8</var>. */
        public static final int emoji_1f4b8 = 2130838445;

        /** Drawable with ID <var>emoji_1f4b9</var>. */
        public static final int emoji_1f4b9 = 2130838446;

        /** Drawable with ID <var>emoji_1f4ba</var>. */
        public static final int emoji_1f4ba = 2130838447;

        /** Drawable with ID <var>emoji_1f4bb</var>. */
        public static final int emoji_1f4bb = 2130838448;

        /** Drawable with ID <var>emoji_1f4bc</var>. */
        public static final int emoji_1f4bc = 2130838449;

        /** Drawable with ID <var>emoji_1f4bd</var>. */
        public static final int emoji_1f4bd = 2130838450;

        /** Drawable with ID <var>emoji_1f4be</var>. */
        public static final int emoji_1f4be = 2130838451;

        /** Drawable with ID <var>emoji_1f4bf</var>. */
        public static final int emoji_1f4bf = 2130838452;

        /** Drawable with ID <var>emoji_1f4c0</var>. */
        public static final int emoji_1f4c0 = 2130838453;

        /** Drawable with ID <var>emoji_1f4c1</var>. */
        public static final int emoji_1f4c1 = 2130838454;

        /** Drawable with ID <var>emoji_1f4c2</var>. */
        public static final int emoji_1f4c2 = 2130838455;

        /** Drawable with ID <var>emoji_1f4c3</var>. */
        public static final int emoji_1f4c3 = 2130838456;

        /** Drawable with ID <var>emoji_1f4c4</var>. */
        public static final int emoji_1f4c4 = 2130838457;

        /** Drawable with ID <var>emoji_1f4c5</var>. */
        public static final int emoji_1f4c5 = 2130838458;

        /** Drawable with ID <var>emoji_1f4c6</var>. */
        public static final int emoji_1f4c6 = 2130838459;

        /** Drawable with ID <var>emoji_1f4c7</var>. */
        public static final int emoji_1f4c7 = 2130838460;

        /** Drawable with ID <var>emoji_1f4c8</var>. */
        public static final int emoji_1f4c8 = 2130838461;

        /** Drawable with ID <var>emoji_1f4c9</var>. */
        public static final int emoji_1f4c9 = 2130838462;

        /** Drawable with ID <var>emoji_1f4ca</var>. */
        public static final int emoji_1f4ca = 2130838463;

        /** Drawable with ID <var>emoji_1f4cb</var>. */
        public static final int emoji_1f4cb = 2130838464;

        /** Drawable with ID <var>emoji_1f4cc</var>. */
        public static final int emoji_1f4cc = 2130838465;

        /** Drawable with ID <var>emoji_1f4cd</var>. */
        public static final int emoji_1f4cd = 2130838466;

        /** Drawable with ID <var>emoji_1f4ce</var>. */
        public static final int emoji_1f4ce = 2130838467;

        /** Drawable with ID <var>emoji_1f4cf</var>. */
        public static final int emoji_1f4cf = 2130838468;

        /** Drawable with ID <var>emoji_1f4d0</var>. */
        public static final int emoji_1f4d0 = 2130838469;

        /** Drawable with ID <var>emoji_1f4d1</var>. */
        public static final int emoji_1f4d1 = 2130838470;

        /** Drawable with ID <var>emoji_1f4d2</var>. */
        public static final int emoji_1f4d2 = 2130838471;

        /** Drawable with ID <var>emoji_1f4d3</var>. */
        public static final int emoji_1f4d3 = 2130838472;

        /** Drawable with ID <var>emoji_1f4d4</var>. */
        public static final int emoji_1f4d4 = 2130838473;

        /** Drawable with ID <var>emoji_1f4d5</var>. */
        public static final int emoji_1f4d5 = 2130838474;

        /** Drawable with ID <var>emoji_1f4d6</var>. */
        public static final int emoji_1f4d6 = 2130838475;

        /** Drawable with ID <var>emoji_1f4d7</var>. */
        public static final int emoji_1f4d7 = 2130838476;

        /** Drawable with ID <var>emoji_1f4d8</var>. */
        public static final int emoji_1f4d8 = 2130838477;

        /** Drawable with ID <var>emoji_1f4d9</var>. */
        public static final int emoji_1f4d9 = 2130838478;

        /** Drawable with ID <var>emoji_1f4da</var>. */
        public static final int emoji_1f4da = 2130838479;

        /** Drawable with ID <var>emoji_1f4db</var>. */
        public static final int emoji_1f4db = 2130838480;

        /** Drawable with ID <var>emoji_1f4dc</var>. */
        public static final int emoji_1f4dc = 2130838481;

        /** Drawable with ID <var>emoji_1f4dd</var>. */
        public static final int emoji_1f4dd = 2130838482;

        /** Drawable with ID <var>emoji_1f4de</var>. */
        public static final int emoji_1f4de = 2130838483;

        /** Drawable with ID <var>emoji_1f4df</var>. */
        public static final int emoji_1f4df = 2130838484;

        /** Drawable with ID <var>emoji_1f4e0</var>. */
        public static final int emoji_1f4e0 = 2130838485;

        /** Drawable with ID <var>emoji_1f4e1</var>. */
        public static final int emoji_1f4e1 = 2130838486;

        /** Drawable with ID <var>emoji_1f4e2</var>. */
        public static final int emoji_1f4e2 = 2130838487;

        /** Drawable with ID <var>emoji_1f4e3</var>. */
        public static final int emoji_1f4e3 = 2130838488;

        /** Drawable with ID <var>emoji_1f4e4</var>. */
        public static final int emoji_1f4e4 = 2130838489;

        /** Drawable with ID <var>emoji_1f4e5</var>. */
        public static final int emoji_1f4e5 = 2130838490;

        /** Drawable with ID <var>emoji_1f4e6</var>. */
        public static final int emoji_1f4e6 = 2130838491;

        /** Drawable with ID <var>emoji_1f4e7</var>. */
        public static final int emoji_1f4e7 = 2130838492;

        /** Drawable with ID <var>emoji_1f4e8</var>. */
        public static final int emoji_1f4e8 = 2130838493;

        /** Drawable with ID <var>emoji_1f4e9</var>. */
        public static final int emoji_1f4e9 = 2130838494;

        /** Drawable with ID <var>emoji_1f4ea</var>. */
        public static final int emoji_1f4ea = 2130838495;

        /** Drawable with ID <var>emoji_1f4eb</var>. */
        public static final int emoji_1f4eb = 2130838496;

        /** Drawable with ID <var>emoji_1f4ec</var>. */
        public static final int emoji_1f4ec = 2130838497;

        /** Drawable with ID <var>emoji_1f4ed</var>. */
        public static final int emoji_1f4ed = 2130838498;

        /** Drawable with ID <var>emoji_1f4ee</var>. */
        public static final int emoji_1f4ee = 2130838499;

        /** Drawable with ID <var>emoji_1f4ef</var>. */
        public static final int emoji_1f4ef = 2130838500;

        /** Drawable with ID <var>emoji_1f4f0</var>. */
        public static final int emoji_1f4f0 = 2130838501;

        /** Drawable with ID <var>emoji_1f4f1</var>. */
        public static final int emoji_1f4f1 = 2130838502;

        /** Drawable with ID <var>emoji_1f4f2</var>. */
        public static final int emoji_1f4f2 = 2130838503;

        /** Drawable with ID <var>emoji_1f4f3</var>. */
        public static final int emoji_1f4f3 = 2130838504;

        /** Drawable with ID <var>emoji_1f4f4</var>. */
        public static final int emoji_1f4f4 = 2130838505;

        /** Drawable with ID <var>emoji_1f4f5</var>. */
        public static final int emoji_1f4f5 = 2130838506;

        /** Drawable with ID <var>emoji_1f4f6</var>. */
        public static final int emoji_1f4f6 = 2130838507;

        /** Drawable with ID <var>emoji_1f4f7</var>. */
        public static final int emoji_1f4f7 = 2130838508;

        /** Drawable with ID <var>emoji_1f4f9</var>. */
        public static final int emoji_1f4f9 = 2130838509;

        /** Drawable with ID <var>emoji_1f4fa</var>. */
        public static final int emoji_1f4fa = 2130838510;

        /** Drawable with ID <var>emoji_1f4fb</var>. */
        public static final int emoji_1f4fb = 2130838511;

        /** Drawable with ID <var>emoji_1f4fc</var>. */
        public static final int emoji_1f4fc = 2130838512;

        /** Drawable with ID <var>emoji_1f500</var>. */
        public static final int emoji_1f500 = 2130838513;

        /** Drawable with ID <var>emoji_1f501</var>. */
        public static final int emoji_1f501 = 2130838514;

        /** Drawable with ID <var>emoji_1f502</var>. */
        public static final int emoji_1f502 = 2130838515;

        /** Drawable with ID <var>emoji_1f503</var>. */
        public static final int emoji_1f503 = 2130838516;

        /** Drawable with ID <var>emoji_1f504</var>. */
        public static final int emoji_1f504 = 2130838517;

        /** Drawable with ID <var>emoji_1f505</var>. */
        public static final int emoji_1f505 = 2130838518;

        /** Drawable with ID <var>emoji_1f506</var>. */
        public static final int emoji_1f506 = 2130838519;

        /** Drawable with ID <var>emoji_1f507</var>. */
        public static final int emoji_1f507 = 2130838520;

        /** Drawable with ID <var>emoji_1f508</var>. */
        public static final int emoji_1f508 = 2130838521;

        /** Drawable with ID <var>emoji_1f509</var>. */
        public static final int emoji_1f509 = 2130838522;

        /** Drawable with ID <var>emoji_1f50a</var>. */
        public static final int emoji_1f50a = 2130838523;

        /** Drawable with ID <var>emoji_1f50b</var>. */
        public static final int emoji_1f50b = 2130838524;

        /** Drawable with ID <var>emoji_1f50c</var>. */
        public static final int emoji_1f50c = 2130838525;

        /** Drawable with ID <var>emoji_1f50d</var>. */
        public static final int emoji_1f50d = 2130838526;

        /** Drawable with ID <var>emoji_1f50e</var>. */
        public static final int emoji_1f50e = 2130838527;

        /** Drawable with ID <var>emoji_1f50f</var>. */
        public static final int emoji_1f50f = 2130838528;

        /** Drawable with ID <var>emoji_1f510</var>. */
        public static final int emoji_1f510 = 2130838529;

        /** Drawable with ID <var>emoji_1f511</var>. */
        public static final int emoji_1f511 = 2130838530;

        /** Drawable with ID <var>emoji_1f512</var>. */
        public static final int emoji_1f512 = 2130838531;

        /** Drawable with ID <var>emoji_1f513</var>. */
        public static final int emoji_1f513 = 2130838532;

        /** Drawable with ID <var>emoji_1f514</var>. */
        public static final int emoji_1f514 = 2130838533;

        /** Drawable with ID <var>emoji_1f515</var>. */
        public static final int emoji_1f515 = 2130838534;

        /** Drawable with ID <var>emoji_1f516</var>. */
        public static final int emoji_1f516 = 2130838535;

        /** Drawable with ID <var>emoji_1f517</var>. */
        public static final int emoji_1f517 = 2130838536;

        /** Drawable with ID <var>emoji_1f518</var>. */
        public static final int emoji_1f518 = 2130838537;

        /** Drawable with ID <var>emoji_1f519</var>. */
        public static final int emoji_1f519 = 2130838538;

        /** Drawable with ID <var>emoji_1f51a</var>. */
        public static final int emoji_1f51a = 2130838539;

        /** Drawable with ID <var>emoji_1f51b</var>. */
        public static final int emoji_1f51b = 2130838540;

        /** Drawable with ID <var>emoji_1f51c</var>. */
        public static final int emoji_1f51c = 2130838541;

        /** Drawable with ID <var>emoji_1f51d</var>. */
        public static final int emoji_1f51d = 2130838542;

        /** Drawable with ID <var>emoji_1f51e</var>. */
        public static final int emoji_1f51e = 2130838543;

        /** Drawable with ID <var>emoji_1f51f</var>. */
        public static final int emoji_1f51f = 2130838544;

        /** Drawable with ID <var>emoji_1f520</var>. */
        public static final int emoji_1f520 = 2130838545;

        /** Drawable with ID <var>emoji_1f521</var>. */
        public static final int emoji_1f521 = 2130838546;

        /** Drawable with ID <var>emoji_1f522</var>. */
        public static final int emoji_1f522 = 2130838547;

        /** Drawable with ID <var>emoji_1f523</var>. */
        public static final int emoji_1f523 = 2130838548;

        /** Drawable with ID <var>emoji_1f524</var>. */
        public static final int emoji_1f524 = 2130838549;

        /** Drawable with ID <var>emoji_1f525</var>. */
        public static final int emoji_1f525 = 2130838550;

        /** Drawable with ID <var>emoji_1f526</var>. */
        public static final int emoji_1f526 = 2130838551;

        /** Drawable with ID <var>emoji_1f527</var>. */
        public static final int emoji_1f527 = 2130838552;

        /** Drawable with ID <var>emoji_1f528</var>. */
        public static final int emoji_1f528 = 2130838553;

        /** Drawable with ID <var>emoji_1f529</var>. */
        public static final int emoji_1f529 = 2130838554;

        /** Drawable with ID <var>emoji_1f52a</var>. */
        public static final int emoji_1f52a = 2130838555;

        /** Drawable with ID <var>emoji_1f52b</var>. */
        public static final int emoji_1f52b = 2130838556;

        /** Drawable with ID <var>emoji_1f52c</var>. */
        public static final int emoji_1f52c = 2130838557;

        /** Drawable with ID <var>emoji_1f52d</var>. */
        public static final int emoji_1f52d = 2130838558;

        /** Drawable with ID <var>emoji_1f52e</var>. */
        public static final int emoji_1f52e = 2130838559;

        /** Drawable with ID <var>emoji_1f52f</var>. */
        public static final int emoji_1f52f = 2130838560;

        /** Drawable with ID <var>emoji_1f530</var>. */
        public static final int emoji_1f530 = 2130838561;

        /** Drawable with ID <var>emoji_1f531</var>. */
        public static final int emoji_1f531 = 2130838562;

        /** Drawable with ID <var>emoji_1f532</var>. */
        public static final int emoji_1f532 = 2130838563;

        /** Drawable with ID <var>emoji_1f533</var>. */
        public static final int emoji_1f533 = 2130838564;

        /** Drawable with ID <var>emoji_1f534</var>. */
        public static final int emoji_1f534 = 2130838565;

        /** Drawable with ID <var>emoji_1f535</var>. */
        public static final int emoji_1f535 = 2130838566;

        /** Drawable with ID <var>emoji_1f536</var>. */
        public static final int emoji_1f536 = 2130838567;

        /** Drawable with ID <var>emoji_1f537</var>. */
        public static final int emoji_1f537 = 2130838568;

        /** Drawable with ID <var>emoji_1f538</var>. */
        public static final int emoji_1f538 = 2130838569;

        /** Drawable with ID <var>emoji_1f539</var>. */
        public static final int emoji_1f539 = 2130838570;

        /** Drawable with ID <var>emoji_1f53a</var>. */
        public static final int emoji_1f53a = 2130838571;

        /** Drawable with ID <var>emoji_1f53b</var>. */
        public static final int emoji_1f53b = 2130838572;

        /** Drawable with ID <var>emoji_1f53c</var>. */
        public static final int emoji_1f53c = 2130838573;

        /** Drawable with ID <var>emoji_1f53d</var>. */
        public static final int emoji_1f53d = 2130838574;

        /** Drawable with ID <var>emoji_1f550</var>. */
        public static final int emoji_1f550 = 2130838575;

        /** Drawable with ID <var>emoji_1f551</var>. */
        public static final int emoji_1f551 = 2130838576;

        /** Drawable with ID <var>emoji_1f552</var>. */
        public static final int emoji_1f552 = 2130838577;

        /** Drawable with ID <var>emoji_1f553</var>. */
        public static final int emoji_1f553 = 2130838578;

        /** Drawable with ID <var>emoji_1f554</var>. */
        public static final int emoji_1f554 = 2130838579;

        /** Drawable with ID <var>emoji_1f555</var>. */
        public static final int emoji_1f555 = 2130838580;

        /** Drawable with ID <var>emoji_1f556</var>. */
        public static final int emoji_1f556 = 2130838581;

        /** Drawable with ID <var>emoji_1f557</var>. */
        public static final int emoji_1f557 = 2130838582;

        /** Drawable with ID <var>emoji_1f558</var>. */
        public static final int emoji_1f558 = 2130838583;

        /** Drawable with ID <var>emoji_1f559</var>. */
        public static final int emoji_1f559 = 2130838584;

        /** Drawable with ID <var>emoji_1f55a</var>. */
        public static final int emoji_1f55a = 2130838585;

        /** Drawable with ID <var>emoji_1f55b</var>. */
        public static final int emoji_1f55b = 2130838586;

        /** Drawable with ID <var>emoji_1f55c</var>. */
        public static final int emoji_1f55c = 2130838587;

        /** Drawable with ID <var>emoji_1f55d</var>. */
        public static final int emoji_1f55d = 2130838588;

        /** Drawable with ID <var>emoji_1f55e</var>. */
        public static final int emoji_1f55e = 2130838589;

        /** Drawable with ID <var>emoji_1f55f</var>. */
        public static final int emoji_1f55f = 2130838590;

        /** Drawable with ID <var>emoji_1f560</var>. */
        public static final int emoji_1f560 = 2130838591;

        /** Drawable with ID <var>emoji_1f561</var>. */
        public static final int emoji_1f561 = 2130838592;

        /** Drawable with ID <var>emoji_1f562</var>. */
        public static final int emoji_1f562 = 2130838593;

        /** Drawable with ID <var>emoji_1f563</var>. */
        public static final int emoji_1f563 = 2130838594;

        /** Drawable with ID <var>emoji_1f564</var>. */
        public static final int emoji_1f564 = 2130838595;

        /** Drawable with ID <var>emoji_1f565</var>. */
        public static final int emoji_1f565 = 2130838596;

        /** Drawable with ID <var>emoji_1f566</var>. */
        public static final int emoji_1f566 = 2130838597;

        /** Drawable with ID <var>emoji_1f567</var>. */
        public static final int emoji_1f567 = 2130838598;

        /** Drawable with ID <var>emoji_1f5fb</var>. */
        public static final int emoji_1f5fb = 2130838599;

        /** Drawable with ID <var>emoji_1f5fc</var>. */
        public static final int emoji_1f5fc = 2130838600;

        /** Drawable with ID <var>emoji_1f5fd</var>. */
        public static final int emoji_1f5fd = 2130838601;

        /** Drawable with ID <var>emoji_1f5fe</var>. */
        public static final int emoji_1f5fe = 2130838602;

        /** Drawable with ID <var>emoji_1f5ff</var>. */
        public static final int emoji_1f5ff = 2130838603;

        /** Drawable with ID <var>emoji_1f600</var>. */
        public static final int emoji_1f600 = 2130838604;

        /** Drawable with ID <var>emoji_1f601</var>. */
        public static final int emoji_1f601 = 2130838605;

        /** Drawable with ID <var>emoji_1f602</var>. */
        public static final int emoji_1f602 = 2130838606;

        /** Drawable with ID <var>emoji_1f603</var>. */
        public static final int emoji_1f603 = 2130838607;

        /** Drawable with ID <var>emoji_1f604</var>. */
        public static final int emoji_1f604 = 2130838608;

        /** Drawable with ID <var>emoji_1f605</var>. */
        public static final int emoji_1f605 = 2130838609;

        /** Drawable with ID <var>emoji_1f606</var>. */
        public static final int emoji_1f606 = 2130838610;

        /** Drawable with ID <var>emoji_1f607</var>. */
        public static final int emoji_1f607 = 2130838611;

        /** Drawable with ID <var>emoji_1f608</var>. */
        public static final int emoji_1f608 = 2130838612;

        /** Drawable with ID <var>emoji_1f609</var>. */
        public static final int emoji_1f609 = 2130838613;

        /** Drawable with ID <var>emoji_1f60a</var>. */
        public static final int emoji_1f60a = 2130838614;

        /** Drawable with ID <var>emoji_1f60b</var>. */
        public static final int emoji_1f60b = 2130838615;

        /** Drawable with ID <var>emoji_1f60c</var>. */
        public static final int emoji_1f60c = 2130838616;

        /** Drawable with ID <var>emoji_1f60d</var>. */
        public static final int emoji_1f60d = 2130838617;

        /** Drawable with ID <var>emoji_1f60e</var>. */
        public static final int emoji_1f60e = 2130838618;

        /** Drawable with ID <var>emoji_1f60f</var>. */
        public static final int emoji_1f60f = 2130838619;

        /** Drawable with ID <var>emoji_1f610</var>. */
        public static final int emoji_1f610 = 2130838620;

        /** Drawable with ID <var>emoji_1f611</var>. */
        public static final int emoji_1f611 = 2130838621;

        /** Drawable with ID <var>emoji_1f612</var>. */
        public static final int emoji_1f612 = 2130838622;

        /** Drawable with ID <var>emoji_1f613</var>. */
        public static final int emoji_1f613 = 2130838623;

        /** Drawable with ID <var>emoji_1f614</var>. */
        public static final int emoji_1f614 = 2130838624;

        /** Drawable with ID <var>emoji_1f615</var>. */
        public static final int emoji_1f615 = 2130838625;

        /** Drawable with ID <var>emoji_1f616</var>. */
        public static final int emoji_1f616 = 2130838626;

        /** Drawable with ID <var>emoji_1f617</var>. */
        public static final int emoji_1f617 = 2130838627;

        /** Drawable with ID <var>emoji_1f618</var>. */
        public static final int emoji_1f618 = 2130838628;

        /** Drawable with ID <var>emoji_1f619</var>. */
        public static final int emoji_1f619 = 2130838629;

        /** Drawable with ID <var>emoji_1f61a</var>. */
        public static final int emoji_1f61a = 2130838630;

        /** Drawable with ID <var>emoji_1f61b</var>. */
        public static final int emoji_1f61b = 2130838631;

        /** Drawable with ID <var>emoji_1f61c</var>. */
        public static final int emoji_1f61c = 2130838632;

        /** Drawable with ID <var>emoji_1f61d</var>. */
        public static final int emoji_1f61d = 2130838633;

        /** Drawable with ID <var>emoji_1f61e</var>. */
        public static final int emoji_1f61e = 2130838634;

        /** Drawable with ID <var>emoji_1f61f</var>. */
        public static final int emoji_1f61f = 2130838635;

        /** Drawable with ID <var>emoji_1f620</var>. */
        public static final int emoji_1f620 = 2130838636;

        /** Drawable with ID <var>emoji_1f621</var>. */
        public static final int emoji_1f621 = 2130838637;

        /** Drawable with ID <var>emoji_1f622</var>. */
        public static final int emoji_1f622 = 2130838638;

        /** Drawable with ID <var>emoji_1f623</var>. */
        public static final int emoji_1f623 = 2130838639;

        /** Drawable with ID <var>emoji_1f624</var>. */
        public static final int emoji_1f624 = 2130838640;

        /** Drawable with ID <var>emoji_1f625</var>. */
        public static final int emoji_1f625 = 2130838641;

        /** Drawable with ID <var>emoji_1f626</var>. */
        public static final int emoji_1f626 = 2130838642;

        /** Drawable with ID <var>emoji_1f627</var>. */
        public static final int emoji_1f627 = 2130838643;

        /** Drawable with ID <var>emoji_1f628</var>. */
        public static final int emoji_1f628 = 2130838644;

        /** Drawable with ID <var>emoji_1f629</var>. */
        public static final int emoji_1f629 = 2130838645;

        /** Drawable with ID <var>emoji_1f62a</var>. */
        public static final int emoji_1f62a = 2130838646;

    /*
     * Holds IDs of the drawable resources used in this application.
     */
        public static final int drawing_color_outline;
        /**
         * Blank final set to 2130838918 in the static block, equal to Drawable.ic_cancel
         * (0x7f020586). Reading this field initializes Drawable2, while reading Drawable.ic_cancel
         * uses an inlined constant. Both produce the same int.
         */
        public static final int ic_cancel;
        /**
         * Set in the static block to 2130838966, the decimal form of Drawable.ic_erase
         * (0x7f0205b6).
         */
        public static final int ic_erase;
        /**
         * Set in the static block to 2130839022, which equals
         * Drawable.ic_navigation_arrow_back_white (0x7f0205ee).
         */
        public static final int ic_navigation_arrow_back_white;
        /**
         * 2130839095 is one above Drawable's last field, icon_chatroom_invite_header (0x7f020636 =
         * 2130839094), so this second group continues where Drawable stops.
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
        /**
         * Drawable2.md_btn_selected (2130839115) and ColorRes.md_btn_selected (2131689695) share a
         * name. The same applies to the _dark variants, 2130839116 and 2131689696.
         */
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
        /**
         * message_status (2130839129) is followed by nav_bar_brush at 2130839139, ten higher.
         */
        public static final int message_status = 2130839129;
        public static final int nav_bar_brush = 2130839139;
        public static final int navigation_empty_icon = 2130839140;
        public static final int nearby_emptystate_graphics = 2130839141;
        /**
         * Drawable2.new_area_map_graphic (2130839142) is a drawable ID.
         * ViewIds.new_area_map_graphic (2131755984) is a view ID.
         */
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
         * notification_template_icon_bg (2130839326) and notification_template_icon_low_bg
         * (2130839327) are listed between notification_icon_background (2130839150) and
         * notification_tile_bg (2130839151), which are consecutive without them.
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
        /**
         * Drawable2.subscribe (2130839188) and StringResourceIds.subscribe (2131231544) are
         * unrelated values with one name.
         */
        public static final int subscribe = 2130839188;
        public static final int swipe = 2130839189;
        public static final int sym_keyboard_delete_holo_dark = 2130839190;
        public static final int telephone_icon = 2130839191;
        /**
         * test_minion (2130839192) is followed by twitter_blue at 2130839306, a gap of 114.
         */
        public static final int test_minion = 2130839192;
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
        /**
         * whats_new_graphics_web_app (2130839323) and x (2130839325) are two apart.
         * notification_template_icon_bg, at 2130839326, is one above x.
         */
        public static final int whats_new_graphics_web_app = 2130839323;
        public static final int x = 2130839325;

        static {
            // 2130838019 is the value right after dm_white_md (2130838018) and two below
            // emoji_0023 (2130838021). Drawable has no field with this value.
            drawing_color_outline = 2130838019;
            // These three assignments reproduce the constants in Drawable in decimal: 2130838918,
            // 2130838966 and 2130839022 equal 0x7f020586, 0x7f0205b6 and 0x7f0205ee. A change to
            // one value has to be made in both classes for them to stay equal.
            ic_cancel = 2130838918;
            ic_erase = 2130838966;
            ic_navigation_arrow_back_white = 2130839022;
        }
    }

  /**
   * Drawable IDs written in hex. A hex literal is the same int as its decimal form, so == against
   * Drawable2 values works. Values rise by name order from 0x7f020477 (2130838647), which is one
   * past Drawable2's emoji_1f62a, to 0x7f020636 (2130839094). ic_cancel, ic_erase and
   * ic_navigation_arrow_back_white here equal the same-named Drawable2 fields.
   */
  public static final class Drawable {
    /**
     * 0x7f020477 is 2130838647, one above Drawable2.emoji_1f62a (2130838646). Code that finds an
     * emoji drawable by name therefore has to look in both classes.
     */
    public static final int emoji_1f62b = 0x7f020477;

    public static final int emoji_1f62c = 0x7f020478;

    public static final int emoji_1f62d = 0x7f020479;

    public static final int emoji_1f62e = 0x7f02047a;

    public static final int emoji_1f62f = 0x7f02047b;

    public static final int emoji_1f630 = 0x7f02047c;

    public static final int emoji_1f631 = 0x7f02047d;

    public static final int emoji_1f632 = 0x7f02047e;

    public static final int emoji_1f633 = 0x7f02047f;

    public static final int emoji_1f634 = 0x7f020480;

    public static final int emoji_1f635 = 0x7f020481;

    public static final int emoji_1f636 = 0x7f020482;

    public static final int emoji_1f637 = 0x7f020483;

    public static final int emoji_1f638 = 0x7f020484;

    public static final int emoji_1f639 = 0x7f020485;

    public static final int emoji_1f63a = 0x7f020486;

    public static final int emoji_1f63b = 0x7f020487;

    public static final int emoji_1f63c = 0x7f020488;

    public static final int emoji_1f63d = 0x7f020489;

    public static final int emoji_1f63e = 0x7f02048a;

    public static final int emoji_1f63f = 0x7f02048b;

    /**
     * emoji_1f640 (0x7f02048c) and emoji_1f645 (0x7f02048d) are consecutive values even though the
     * names skip four.
     */
    public static final int emoji_1f640 = 0x7f02048c;

    public static final int emoji_1f645 = 0x7f02048d;

    public static final int emoji_1f646 = 0x7f02048e;

    public static final int emoji_1f647 = 0x7f02048f;

    public static final int emoji_1f648 = 0x7f020490;

    public static final int emoji_1f649 = 0x7f020491;

    public static final int emoji_1f64a = 0x7f020492;

    public static final int emoji_1f64b = 0x7f020493;

    public static final int emoji_1f64c = 0x7f020494;

    public static final int emoji_1f64d = 0x7f020495;

    public static final int emoji_1f64e = 0x7f020496;

    public static final int emoji_1f64f = 0x7f020497;

    public static final int emoji_1f680 = 0x7f020498;

    public static final int emoji_1f681 = 0x7f020499;

    public static final int emoji_1f682 = 0x7f02049a;

    public static final int emoji_1f683 = 0x7f02049b;

    public static final int emoji_1f684 = 0x7f02049c;

    public static final int emoji_1f685 = 0x7f02049d;

    public static final int emoji_1f686 = 0x7f02049e;

    public static final int emoji_1f687 = 0x7f02049f;

    public static final int emoji_1f688 = 0x7f0204a0;

    public static final int emoji_1f689 = 0x7f0204a1;

    public static final int emoji_1f68a = 0x7f0204a2;

    public static final int emoji_1f68b = 0x7f0204a3;

    public static final int emoji_1f68c = 0x7f0204a4;

    public static final int emoji_1f68d = 0x7f0204a5;

    public static final int emoji_1f68e = 0x7f0204a6;

    public static final int emoji_1f68f = 0x7f0204a7;

    public static final int emoji_1f690 = 0x7f0204a8;

    public static final int emoji_1f691 = 0x7f0204a9;

    public static final int emoji_1f692 = 0x7f0204aa;

    public static final int emoji_1f693 = 0x7f0204ab;

    public static final int emoji_1f694 = 0x7f0204ac;

    public static final int emoji_1f695 = 0x7f0204ad;

    public static final int emoji_1f696 = 0x7f0204ae;

    public static final int emoji_1f697 = 0x7f0204af;

    public static final int emoji_1f698 = 0x7f0204b0;

    public static final int emoji_1f699 = 0x7f0204b1;

    public static final int emoji_1f69a = 0x7f0204b2;

    public static final int emoji_1f69b = 0x7f0204b3;

    public static final int emoji_1f69c = 0x7f0204b4;

    public static final int emoji_1f69d = 0x7f0204b5;

    public static final int emoji_1f69e = 0x7f0204b6;

    public static final int emoji_1f69f = 0x7f0204b7;

    public static final int emoji_1f6a0 = 0x7f0204b8;

    public static final int emoji_1f6a1 = 0x7f0204b9;

    public static final int emoji_1f6a2 = 0x7f0204ba;

    public static final int emoji_1f6a3 = 0x7f0204bb;

    public static final int emoji_1f6a4 = 0x7f0204bc;

    public static final int emoji_1f6a5 = 0x7f0204bd;

    public static final int emoji_1f6a6 = 0x7f0204be;

    public static final int emoji_1f6a7 = 0x7f0204bf;

    public static final int emoji_1f6a8 = 0x7f0204c0;

    public static final int emoji_1f6a9 = 0x7f0204c1;

    public static final int emoji_1f6aa = 0x7f0204c2;

    public static final int emoji_1f6ab = 0x7f0204c3;

    public static final int emoji_1f6ac = 0x7f0204c4;

    public static final int emoji_1f6ad = 0x7f0204c5;

    public static final int emoji_1f6ae = 0x7f0204c6;

    public static final int emoji_1f6af = 0x7f0204c7;

    public static final int emoji_1f6b0 = 0x7f0204c8;

    public static final int emoji_1f6b1 = 0x7f0204c9;

    public static final int emoji_1f6b2 = 0x7f0204ca;

    public static final int emoji_1f6b3 = 0x7f0204cb;

    public static final int emoji_1f6b4 = 0x7f0204cc;

    public static final int emoji_1f6b5 = 0x7f0204cd;

    public static final int emoji_1f6b6 = 0x7f0204ce;

    public static final int emoji_1f6b7 = 0x7f0204cf;

    public static final int emoji_1f6b8 = 0x7f0204d0;

    public static final int emoji_1f6b9 = 0x7f0204d1;

    public static final int emoji_1f6ba = 0x7f0204d2;

    public static final int emoji_1f6bb = 0x7f0204d3;

    public static final int emoji_1f6bc = 0x7f0204d4;

    public static final int emoji_1f6bd = 0x7f0204d5;

    public static final int emoji_1f6be = 0x7f0204d6;

    public static final int emoji_1f6bf = 0x7f0204d7;

    public static final int emoji_1f6c0 = 0x7f0204d8;

    public static final int emoji_1f6c1 = 0x7f0204d9;

    public static final int emoji_1f6c2 = 0x7f0204da;

    public static final int emoji_1f6c3 = 0x7f0204db;

    public static final int emoji_1f6c4 = 0x7f0204dc;

    /**
     * emoji_1f6c5 (0x7f0204dd) is followed directly by emoji_203c (0x7f0204de), so values run on
     * across the change of name prefix.
     */
    public static final int emoji_1f6c5 = 0x7f0204dd;

    public static final int emoji_203c = 0x7f0204de;

    public static final int emoji_2049 = 0x7f0204df;

    public static final int emoji_2122 = 0x7f0204e0;

    public static final int emoji_2139 = 0x7f0204e1;

    public static final int emoji_2194 = 0x7f0204e2;

    public static final int emoji_2195 = 0x7f0204e3;

    public static final int emoji_2196 = 0x7f0204e4;

    public static final int emoji_2197 = 0x7f0204e5;

    public static final int emoji_2198 = 0x7f0204e6;

    public static final int emoji_2199 = 0x7f0204e7;

    public static final int emoji_21a9 = 0x7f0204e8;

    public static final int emoji_21aa = 0x7f0204e9;

    public static final int emoji_231a = 0x7f0204ea;

    public static final int emoji_231b = 0x7f0204eb;

    public static final int emoji_23e9 = 0x7f0204ec;

    public static final int emoji_23ea = 0x7f0204ed;

    public static final int emoji_23eb = 0x7f0204ee;

    public static final int emoji_23ec = 0x7f0204ef;

    public static final int emoji_23f0 = 0x7f0204f0;

    public static final int emoji_23f3 = 0x7f0204f1;

    public static final int emoji_24c2 = 0x7f0204f2;

    public static final int emoji_25aa = 0x7f0204f3;

    public static final int emoji_25ab = 0x7f0204f4;

    public static final int emoji_25b6 = 0x7f0204f5;

    public static final int emoji_25c0 = 0x7f0204f6;

    public static final int emoji_25fb = 0x7f0204f7;

    public static final int emoji_25fc = 0x7f0204f8;

    public static final int emoji_25fd = 0x7f0204f9;

    public static final int emoji_25fe = 0x7f0204fa;

    public static final int emoji_2600 = 0x7f0204fb;

    public static final int emoji_2601 = 0x7f0204fc;

    public static final int emoji_260e = 0x7f0204fd;

    public static final int emoji_2611 = 0x7f0204fe;

    public static final int emoji_2614 = 0x7f0204ff;

    public static final int emoji_2615 = 0x7f020500;

    public static final int emoji_261d = 0x7f020501;

    public static final int emoji_263a = 0x7f020502;

    public static final int emoji_2648 = 0x7f020503;

    public static final int emoji_2649 = 0x7f020504;

    public static final int emoji_264a = 0x7f020505;

    public static final int emoji_264b = 0x7f020506;

    public static final int emoji_264c = 0x7f020507;

    public static final int emoji_264d = 0x7f020508;

    public static final int emoji_264e = 0x7f020509;

    public static final int emoji_264f = 0x7f02050a;

    public static final int emoji_2650 = 0x7f02050b;

    public static final int emoji_2651 = 0x7f02050c;

    public static final int emoji_2652 = 0x7f02050d;

    public static final int emoji_2653 = 0x7f02050e;

    public static final int emoji_2660 = 0x7f02050f;

    public static final int emoji_2663 = 0x7f020510;

    public static final int emoji_2665 = 0x7f020511;

    public static final int emoji_2666 = 0x7f020512;

    public static final int emoji_2668 = 0x7f020513;

    public static final int emoji_267b = 0x7f020514;

    public static final int emoji_267f = 0x7f020515;

    public static final int emoji_2693 = 0x7f020516;

    public static final int emoji_26a0 = 0x7f020517;

    public static final int emoji_26a1 = 0x7f020518;

    public static final int emoji_26aa = 0x7f020519;

    public static final int emoji_26ab = 0x7f02051a;

    public static final int emoji_26bd = 0x7f02051b;

    public static final int emoji_26be = 0x7f02051c;

    public static final int emoji_26c4 = 0x7f02051d;

    public static final int emoji_26c5 = 0x7f02051e;

    public static final int emoji_26ce = 0x7f02051f;

    public static final int emoji_26d4 = 0x7f020520;

    public static final int emoji_26ea = 0x7f020521;

    public static final int emoji_26f2 = 0x7f020522;

    public static final int emoji_26f3 = 0x7f020523;

    public static final int emoji_26f5 = 0x7f020524;

    public static final int emoji_26fa = 0x7f020525;

    public static final int emoji_26fd = 0x7f020526;

    public static final int emoji_2702 = 0x7f020527;

    public static final int emoji_2705 = 0x7f020528;

    public static final int emoji_2708 = 0x7f020529;

    public static final int emoji_2709 = 0x7f02052a;

    public static final int emoji_270a = 0x7f02052b;

    public static final int emoji_270b = 0x7f02052c;

    public static final int emoji_270c = 0x7f02052d;

    public static final int emoji_270f = 0x7f02052e;

    public static final int emoji_2712 = 0x7f02052f;

    public static final int emoji_2714 = 0x7f020530;

    public static final int emoji_2716 = 0x7f020531;

    public static final int emoji_2728 = 0x7f020532;

    public static final int emoji_2733 = 0x7f020533;

    public static final int emoji_2734 = 0x7f020534;

    public static final int emoji_2744 = 0x7f020535;

    public static final int emoji_2747 = 0x7f020536;

    public static final int emoji_274c = 0x7f020537;

    public static final int emoji_274e = 0x7f020538;

    public static final int emoji_2753 = 0x7f020539;

    public static final int emoji_2754 = 0x7f02053a;

    public static final int emoji_2755 = 0x7f02053b;

    public static final int emoji_2757 = 0x7f02053c;

    public static final int emoji_2764 = 0x7f02053d;

    public static final int emoji_2795 = 0x7f02053e;

    public static final int emoji_2796 = 0x7f02053f;

    public static final int emoji_2797 = 0x7f020540;

    public static final int emoji_27a1 = 0x7f020541;

    public static final int emoji_27b0 = 0x7f020542;

    public static final int emoji_27bf = 0x7f020543;

    public static final int emoji_2934 = 0x7f020544;

    public static final int emoji_2935 = 0x7f020545;

    public static final int emoji_2b05 = 0x7f020546;

    public static final int emoji_2b06 = 0x7f020547;

    public static final int emoji_2b07 = 0x7f020548;

    public static final int emoji_2b1b = 0x7f020549;

    public static final int emoji_2b1c = 0x7f02054a;

    public static final int emoji_2b50 = 0x7f02054b;

    public static final int emoji_2b55 = 0x7f02054c;

    public static final int emoji_3030 = 0x7f02054d;

    public static final int emoji_303d = 0x7f02054e;

    public static final int emoji_3297 = 0x7f02054f;

    /**
     * emoji_3299 (0x7f020550, 2130838864) is the last emoji. facebook follows at 0x7f020552, two
     * higher.
     */
    public static final int emoji_3299 = 0x7f020550;

    public static final int facebook = 0x7f020552;

    /**
     * flash_levels is 0x7f020555, three above facebook (0x7f020552).
     */
    public static final int flash_levels = 0x7f020555;

    public static final int floatingmenu_defaultbackground = 0x7f020556;

    public static final int googleg_disabled_color_18 = 0x7f020557;

    public static final int googleg_standard_color_18 = 0x7f020558;

    public static final int gradient_bt = 0x7f020559;

    public static final int gradient_bt_vertical = 0x7f02055a;

    public static final int gradient_sliding = 0x7f02055b;

    public static final int gradient_tb = 0x7f02055c;

    public static final int gradient_white = 0x7f02055d;

    public static final int gray_circle = 0x7f02055e;

    public static final int hot_ballon_icon = 0x7f02055f;

    public static final int ic_ = 0x7f020560;

    public static final int ic_0_english_text_wallpaper = 0x7f020561;

    public static final int ic_0_portuguese_text_wallpaper = 0x7f020562;

    public static final int ic_0_spanish_text_wallpaper = 0x7f020563;

    public static final int ic_ab_empty_star = 0x7f020564;

    public static final int ic_action_delete = 0x7f020565;

    public static final int ic_action_email = 0x7f020566;

    public static final int ic_action_launch = 0x7f020567;

    public static final int ic_action_navigation_check = 0x7f020568;

    public static final int ic_action_navigation_close = 0x7f020569;

    public static final int ic_action_new = 0x7f02056a;

    public static final int ic_action_pageview = 0x7f02056b;

    public static final int ic_action_report_problem = 0x7f02056c;

    public static final int ic_action_reset = 0x7f02056d;

    public static final int ic_action_search_white = 0x7f02056e;

    public static final int ic_action_social_group_add = 0x7f02056f;

    public static final int ic_activity_book = 0x7f020570;

    public static final int ic_add_black_24_px = 0x7f020571;

    public static final int ic_add_white = 0x7f020572;

    public static final int ic_arrow = 0x7f020573;

    public static final int ic_arrow_back_white = 0x7f020574;

    public static final int ic_arrow_downward_black_24_px = 0x7f020575;

    public static final int ic_arrow_more = 0x7f020576;

    public static final int ic_arrow_right = 0x7f020577;

    public static final int ic_audio_placeholder = 0x7f020578;

    public static final int ic_av_mic_selected = 0x7f020579;

    public static final int ic_av_mic_unselected = 0x7f02057a;

    public static final int ic_av_videocam = 0x7f02057b;

    public static final int ic_av_volume_off = 0x7f02057c;

    public static final int ic_background = 0x7f02057d;

    public static final int ic_background_pink = 0x7f02057e;

    /**
     * ic_background_purple (0x7f02057f) and ic_bell_md (0x7f020581) are two apart.
     */
    public static final int ic_background_purple = 0x7f02057f;

    public static final int ic_bell_md = 0x7f020581;

    public static final int ic_bell_muted_md = 0x7f020582;

    public static final int ic_block_empty = 0x7f020583;

    public static final int ic_camera = 0x7f020584;

    public static final int ic_camera_pic = 0x7f020585;

    /**
     * 0x7f020586 is 2130838918, the value that Drawable2's static block assigns to its own
     * ic_cancel.
     */
    public static final int ic_cancel = 0x7f020586;

    public static final int ic_cancel_big = 0x7f020587;

    public static final int ic_cancel_black_48dp = 0x7f020588;

    public static final int ic_canvas = 0x7f020589;

    public static final int ic_chat_text_preview = 0x7f02058a;

    public static final int ic_chatroom_type_friends_md = 0x7f02058b;

    public static final int ic_chatroom_type_private_md = 0x7f02058c;

    public static final int ic_chatroom_type_public_md = 0x7f02058d;

    public static final int ic_check = 0x7f02058e;

    public static final int ic_check_circle_black_24_px = 0x7f02058f;

    public static final int ic_checked_blue_md = 0x7f020590;

    public static final int ic_checkmark_96 = 0x7f020591;

    public static final int ic_communication_messenger = 0x7f020592;

    public static final int ic_communication_phone = 0x7f020593;

    public static final int ic_contacts_empty = 0x7f020594;

    public static final int ic_content_block = 0x7f020595;

    public static final int ic_content_copy_black_24_px = 0x7f020596;

    public static final int ic_content_reply = 0x7f020597;

    public static final int ic_ctc_fill = 0x7f020598;

    /**
     * ic_delete_chat (0x7f020599) and ic_do_not_disturb_on_black_24_px (0x7f02059c) are three
     * apart.
     */
    public static final int ic_delete_chat = 0x7f020599;

    public static final int ic_do_not_disturb_on_black_24_px = 0x7f02059c;

    public static final int ic_done_white = 0x7f02059d;

    public static final int ic_draw_picture = 0x7f02059e;

    public static final int ic_edit_draw = 0x7f02059f;

    public static final int ic_editor_insert_photo = 0x7f0205a0;

    public static final int ic_email_invite = 0x7f0205a1;

    public static final int ic_emoji = 0x7f0205a2;

    public static final int ic_emoji_backspace_light = 0x7f0205a3;

    public static final int ic_emoji_nature_light = 0x7f0205a4;

    public static final int ic_emoji_nature_light_activated = 0x7f0205a5;

    public static final int ic_emoji_nature_light_normal = 0x7f0205a6;

    public static final int ic_emoji_objects_light = 0x7f0205a7;

    public static final int ic_emoji_objects_light_activated = 0x7f0205a8;

    public static final int ic_emoji_objects_light_normal = 0x7f0205a9;

    public static final int ic_emoji_people_light = 0x7f0205aa;

    public static final int ic_emoji_people_light_activated = 0x7f0205ab;

    public static final int ic_emoji_people_light_normal = 0x7f0205ac;

    public static final int ic_emoji_places_light = 0x7f0205ad;

    public static final int ic_emoji_places_light_activated = 0x7f0205ae;

    public static final int ic_emoji_places_light_normal = 0x7f0205af;

    public static final int ic_emoji_recent_light = 0x7f0205b0;

    public static final int ic_emoji_recent_light_activated = 0x7f0205b1;

    public static final int ic_emoji_recent_light_normal = 0x7f0205b2;

    public static final int ic_emoji_symbols_light = 0x7f0205b3;

    public static final int ic_emoji_symbols_light_activated = 0x7f0205b4;

    public static final int ic_emoji_symbols_light_normal = 0x7f0205b5;

    /**
     * 0x7f0205b6 equals 2130838966, the value Drawable2.ic_erase receives in its static block.
     */
    public static final int ic_erase = 0x7f0205b6;

    public static final int ic_fail = 0x7f0205b7;

    public static final int ic_filled_star_gold_md = 0x7f0205b8;

    public static final int ic_filled_star_white_md = 0x7f0205b9;

    public static final int ic_gallery = 0x7f0205ba;

    public static final int ic_google_powered = 0x7f0205bb;

    public static final int ic_grid = 0x7f0205bc;

    public static final int ic_group_add_white = 0x7f0205bd;

    public static final int ic_group_avatar = 0x7f0205be;

    public static final int ic_group_empty = 0x7f0205bf;

    public static final int ic_hashtag = 0x7f0205c0;

    public static final int ic_hashtag_white = 0x7f0205c1;

    public static final int ic_help_24dp = 0x7f0205c2;

    public static final int ic_hollow_star_white_md = 0x7f0205c3;

    public static final int ic_image_brush_selected = 0x7f0205c4;

    public static final int ic_image_brush_unselected = 0x7f0205c5;

    public static final int ic_image_camera_rear = 0x7f0205c6;

    public static final int ic_image_camera_selected = 0x7f0205c7;

    public static final int ic_image_camera_unselected = 0x7f0205c8;

    public static final int ic_image_empty = 0x7f0205c9;

    public static final int ic_image_flash_auto = 0x7f0205ca;

    public static final int ic_image_flash_off = 0x7f0205cb;

    public static final int ic_image_flash_on = 0x7f0205cc;

    public static final int ic_image_photo_camera = 0x7f0205cd;

    public static final int ic_image_photo_camera_white_trim = 0x7f0205ce;

    public static final int ic_image_selected = 0x7f0205cf;

    public static final int ic_image_unselected = 0x7f0205d0;

    public static final int ic_inchat_edit = 0x7f0205d1;

    /**
     * ic_inchat_forward (0x7f0205d2) and ic_invite_blue_md (0x7f0205d4) are two apart.
     */
    public static final int ic_inchat_forward = 0x7f0205d2;

    public static final int ic_invite_blue_md = 0x7f0205d4;

    public static final int ic_invite_empty = 0x7f0205d5;

    public static final int ic_keyboard = 0x7f0205d6;

    public static final int ic_kill_picture = 0x7f0205d7;

    public static final int ic_launcher = 0x7f0205d8;

    public static final int ic_less = 0x7f0205d9;

    public static final int ic_live_emptystate = 0x7f0205da;

    public static final int ic_live_onboard_tapfriend = 0x7f0205db;

    public static final int ic_live_onboarding_alla = 0x7f0205dc;

    public static final int ic_live_onboarding_bob = 0x7f0205dd;

    public static final int ic_live_tutorial = 0x7f0205de;

    public static final int ic_liveonboarding_emoji_dancers = 0x7f0205df;

    public static final int ic_liveonboarding_emoji_loveletter = 0x7f0205e0;

    public static final int ic_liveonboarding_emoji_nospeak = 0x7f0205e1;

    public static final int ic_liveonboarding_emoji_pointup = 0x7f0205e2;

    public static final int ic_liveonboarding_emoji_wave = 0x7f0205e3;

    public static final int ic_location_on_text = 0x7f0205e4;

    public static final int ic_location_selected = 0x7f0205e5;

    public static final int ic_location_timestamp_24dp = 0x7f0205e6;

    public static final int ic_location_unselected = 0x7f0205e7;

    public static final int ic_lock = 0x7f0205e8;

    public static final int ic_media_bar_search = 0x7f0205e9;

    public static final int ic_message_white = 0x7f0205ea;

    public static final int ic_messege_createnew = 0x7f0205eb;

    public static final int ic_mushroom = 0x7f0205ec;

    public static final int ic_navigation_arrow_back_blue = 0x7f0205ed;

    /**
     * 0x7f0205ee equals 2130839022, matching Drawable2.ic_navigation_arrow_back_white.
     */
    public static final int ic_navigation_arrow_back_white = 0x7f0205ee;

    public static final int ic_navigation_arrow_drop_down_grey = 0x7f0205ef;

    public static final int ic_navigation_check = 0x7f0205f0;

    public static final int ic_new_contact = 0x7f0205f1;

    public static final int ic_notification_center_quick_action_waveback = 0x7f0205f2;

    public static final int ic_notifications_black_24dp = 0x7f0205f3;

    public static final int ic_onboarding_card_icon_live = 0x7f0205f4;

    /**
     * ic_onboarding_card_icon_wave (0x7f0205f5) and ic_p_draw (0x7f0205f7) are two apart.
     */
    public static final int ic_onboarding_card_icon_wave = 0x7f0205f5;

    public static final int ic_p_draw = 0x7f0205f7;

    public static final int ic_p_picture = 0x7f0205f8;

    public static final int ic_p_stars = 0x7f0205f9;

    public static final int ic_p_voice = 0x7f0205fa;

    public static final int ic_pause = 0x7f0205fb;

    public static final int ic_person_add_white = 0x7f0205fc;

    public static final int ic_place_holder_download = 0x7f0205fd;

    public static final int ic_placeholder = 0x7f0205fe;

    public static final int ic_placeholder_fail = 0x7f0205ff;

    public static final int ic_plant = 0x7f020600;

    public static final int ic_play = 0x7f020601;

    public static final int ic_plus = 0x7f020602;

    public static final int ic_pop_up_stars = 0x7f020603;

    public static final int ic_present = 0x7f020604;

    public static final int ic_profile_chat = 0x7f020605;

    public static final int ic_profile_picture_grey = 0x7f020606;

    public static final int ic_r_queue = 0x7f020607;

    public static final int ic_r_read = 0x7f020608;

    public static final int ic_r_received = 0x7f020609;

    public static final int ic_r_sent = 0x7f02060a;

    public static final int ic_redo = 0x7f02060b;

    public static final int ic_sadface_pink_md = 0x7f02060c;

    public static final int ic_scale = 0x7f02060d;

    public static final int ic_search_empty = 0x7f02060e;

    public static final int ic_send = 0x7f02060f;

    public static final int ic_send_grey = 0x7f020610;

    public static final int ic_send_picture = 0x7f020611;

    /**
     * ic_send_white (0x7f020612) and ic_share_01 (0x7f020614) are two apart.
     */
    public static final int ic_send_white = 0x7f020612;

    public static final int ic_share_01 = 0x7f020614;

    public static final int ic_share_black_24_px = 0x7f020615;

    public static final int ic_share_draw = 0x7f020616;

    public static final int ic_share_fill = 0x7f020617;

    public static final int ic_single_empty = 0x7f020618;

    public static final int ic_social_person_add = 0x7f020619;

    public static final int ic_social_person_white = 0x7f02061a;

    public static final int ic_social_share = 0x7f02061b;

    public static final int ic_sound = 0x7f02061c;

    public static final int ic_spm_bc = 0x7f02061d;

    public static final int ic_spm_blankcanvas = 0x7f02061e;

    public static final int ic_spm_firsttime_popup = 0x7f02061f;

    public static final int ic_spm_firsttime_popup_art = 0x7f020620;

    public static final int ic_spm_photograllery = 0x7f020621;

    public static final int ic_spm_plus = 0x7f020622;

    public static final int ic_spm_searchtheweb = 0x7f020623;

    public static final int ic_spm_thumbnail_placeholder = 0x7f020624;

    public static final int ic_star = 0x7f020625;

    public static final int ic_star_black_24dp = 0x7f020626;

    public static final int ic_status = 0x7f020627;

    public static final int ic_tab_chats = 0x7f020628;

    public static final int ic_tab_contacts = 0x7f020629;

    public static final int ic_tab_live = 0x7f02062a;

    public static final int ic_toggle_check_box = 0x7f02062b;

    public static final int ic_toggle_check_box_outline_blank = 0x7f02062c;

    public static final int ic_undo = 0x7f02062d;

    public static final int ic_unread_indicator_red_md = 0x7f02062e;

    public static final int ic_voice = 0x7f02062f;

    public static final int ic_warning_red_24_px = 0x7f020630;

    /**
     * The ic_x* values follow name order, not the number in the name: ic_x1 0x7f020631, ic_x10
     * 0x7f020632, ic_x20 0x7f020633, ic_x25 0x7f020634, ic_x5 0x7f020635. Worked example: ic_x5
     * has the largest ID of the five, so sorting by ID does not sort by that number.
     */
    public static final int ic_x1 = 0x7f020631;

    public static final int ic_x10 = 0x7f020632;

    public static final int ic_x20 = 0x7f020633;

    public static final int ic_x25 = 0x7f020634;

    public static final int ic_x5 = 0x7f020635;

    /**
     * 0x7f020636 is 2130839094, the largest value in this class. Drawable2.icon_for_google_play
     * continues at 2130839095.
     */
    public static final int icon_chatroom_invite_header = 0x7f020636;
  }

    /**
     * Holds IDs of the dimension resources used in this application.
     */
    public static final class Dimen {
        /**
         * Each field is a key for a dimension, not a measurement. padding_small is 2131427689, far
         * beyond any real size, so using it directly as pixels or points yields nonsense.
         */
        public static final int abc_action_bar_content_inset_material = 2131427362;
        public static final int abc_action_bar_content_inset_with_nav = 2131427363;
        /**
         * abc_action_bar_default_height_material (2131427334) sits between neighbours valued
         * 2131427363 and 2131427364, so this class is not in value order.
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
         * 2131427328 is the smallest dimension ID here, though the field appears well into the
         * list.
         */
        public static final int abc_alert_dialog_button_bar_height = 2131427328;
        public static final int abc_button_inset_horizontal_material = 2131427410;
        public static final int abc_button_inset_vertical_material = 2131427411;
        public static final int abc_button_padding_horizontal_material = 2131427412;
        public static final int abc_button_padding_vertical_material = 2131427413;
        public static final int abc_cascading_menus_min_smallest_width = 2131427414;
        /**
         * abc_config_prefDialogWidth (2131427344) is followed in value by the four
         * abc_dialog_fixed_* fields (2131427345 to 2131427348), the two abc_dialog_min_width_*
         * fields (2131427349 and 2131427350) and md_preference_content_inset (2131427351).
         */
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
        /**
         * abc_switch_padding is 2131427393, between notification_right_side_padding_top
         * (2131427392) and notification_content_margin_start (2131427394), far from its abc_*
         * neighbours valued 2131427439 and 2131427440.
         */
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
        /**
         * animation_slide_time is 2131427457, two above abc_text_size_title_material (2131427455).
         * avatar_width follows at 2131427458.
         */
        public static final int animation_slide_time = 2131427457;
        public static final int avatar_width = 2131427458;
        /**
         * bbn_top_shadow_height is 2131427486, 28 above avatar_width (2131427458).
         */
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
         * Blank final set to 2131427592 in the static block. Reading it runs this class's
         * initializer first, and it cannot be used as a switch case label.
         */
        public static final int drawing_line_width;
        /**
         * emoji_size_default (2131427593) is one above drawing_line_width (2131427592), and
         * disabled_alpha_material_light (2131427589) lies three below.
         */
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
         * 2131427351 lies in the low group shared with the abc_dialog_* sizes, not with the other
         * md_* dimensions, which start at 2131427624.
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
        /**
         * notification_content_margin_start (2131427394), notification_main_column_padding_top
         * (2131427395) and notification_media_narrow_margin (2131427396) are in the low group.
         * notification_right_side_padding_top (2131427392) sits just below them.
         */
        public static final int notification_content_margin_start = 2131427394;
        public static final int notification_large_icon_height = 2131427675;
        public static final int notification_large_icon_width = 2131427676;
        public static final int notification_main_column_padding_top = 2131427395;
        public static final int notification_media_narrow_margin = 2131427396;
        public static final int notification_right_icon_size = 2131427677;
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
        /**
         * The padding_* IDs run large (2131427687), medium, small, xlarge, xsmall (2131427691) in
         * name order, so comparing IDs does not rank sizes. padding_xsmall has the largest ID.
         */
        public static final int padding_large = 2131427687;
        public static final int padding_medium = 2131427688;
        public static final int padding_small = 2131427689;
        public static final int padding_xlarge = 2131427690;
        public static final int padding_xsmall = 2131427691;
        public static final int presence_indicator_width = 2131427692;
        public static final int presence_media_circle_radius = 2131427693;
        public static final int presence_media_circle_stroke = 2131427694;
        public static final int presence_text_margin = 2131427695;
        public static final int scroll_handle_width = 2131427397;
        public static final int scroll_inset_left = 2131427696;
        public static final int scroll_inset_right = 2131427697;
        /**
         * size_large (2131427699) through size_xxxlarge (2131427705) follow name order: large,
         * medium, small, xlarge, xsmall, xxlarge, xxxlarge. size_small + 1 is size_xlarge.
         */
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
         * watermark_right_padding is 2131427823, 108 above ttlm_default_stroke_weight
         * (2131427715), and the largest dimension ID shown.
         */
        public static final int watermark_right_padding = 2131427823;

        static {
            // 2131427592 falls in the gap between disabled_alpha_material_light (2131427589) and
            // emoji_size_default (2131427593).
            drawing_line_width = 2131427592;
        }
    }

    /**
     * Sixteen array IDs that fill 2131361792 to 2131361807 with no gap and no repeat, but the
     * listing order is not value order. Worked example: colors_drawing is listed first and is
     * 2131361803, while the smallest, chatroom_longpress_options at 2131361792, comes second.
     */
    public static final class ArrayRes {

        /**
         * 2131361803 sits between colors_avatar_background (2131361802) and countries
         * (2131361804).
         */
        public static final int colors_drawing = 2131361803;
        /**
         * 2131361792 is the lowest array ID. The next nine listed fields rise by one each up to
         * mute_options at 2131361800.
         */
        public static final int chatroom_longpress_options = 2131361792;
        public static final int image_options = 2131361793;
        public static final int live_onboarding_body_1 = 2131361794;
        public static final int live_onboarding_body_2 = 2131361795;
        public static final int live_onboarding_titles = 2131361796;
        /**
         * live_user_options (2131361797) and its _debug variant (2131361805) are eight apart,
         * while mute_chatrooms_options (2131361798) and its _debug variant (2131361799) are
         * adjacent. A debug variant therefore cannot be found by adding a fixed offset.
         */
        public static final int live_user_options = 2131361797;
        public static final int mute_chatrooms_options = 2131361798;
        public static final int mute_chatrooms_options_debug = 2131361799;
        public static final int mute_options = 2131361800;
        public static final int colors_avatar = 2131361801;
        public static final int colors_avatar_background = 2131361802;
        public static final int countries = 2131361804;
        public static final int live_user_options_debug = 2131361805;
        public static final int shared_media_options = 2131361806;
        /**
         * unsubscribe_options holds 2131361807, the largest array ID.
         */
        public static final int unsubscribe_options = 2131361807;
    }

    /**
     * Color IDs from 2131689475 to 2131689857, listed in several runs that each rise in value,
     * with related names scattered between runs. Worked example: sync_0, sync_1 and sync_3 appear
     * together at 2131689764, 2131689765 and 2131689767, and sync_2 (2131689766) is listed much
     * lower. Some names repeat in Drawable2 with other values, such as chat_message_bubble and
     * md_btn_selected.
     */
    public static final class ColorRes {

        /**
         * The first run, 2131689823 to 2131689857, starts one above yellow (2131689822), the last
         * field in the class.
         */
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
        /**
         * ColorRes.common_google_signin_btn_text_dark (2131689848) is not
         * Drawable2.common_google_signin_btn_text_dark (2130837974). The class prefix decides
         * which resource is meant.
         */
        public static final int common_google_signin_btn_text_dark = 2131689848;
        public static final int common_google_signin_btn_text_light = 2131689849;
        public static final int common_google_signin_btn_tint = 2131689850;
        public static final int design_error = 2131689853;
        public static final int design_tint_password_toggle = 2131689854;
        /**
         * switch_thumb_material_dark and light (2131689856 and 2131689857) close the first run.
         * design_tint_password_toggle is 2131689854.
         */
        public static final int switch_thumb_material_dark = 2131689856;
        public static final int switch_thumb_material_light = 2131689857;
        /**
         * ab_gray (2131689476) starts a second rising run that ends at white_transparent
         * (2131689821).
         */
        public static final int ab_gray = 2131689476;
        public static final int accent_yellow_light = 2131689484;
        public static final int background_floating_material_dark = 2131689493;
        public static final int background_floating_material_light = 2131689494;
        /**
         * ColorRes.chat_message_bubble is 2131689540, while Drawable2.chat_message_bubble is
         * 2130837900.
         */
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
        /**
         * md_btn_selected (2131689695) and md_btn_selected_dark (2131689696) are adjacent here.
         * The same names in Drawable2 hold 2130839115 and 2130839116.
         */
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
         * sync_0 (2131689764) and sync_1 (2131689765) sit here with sync_3 (2131689767). The
         * missing step, 2131689766, is sync_2, listed in a later run, so a loop over sync_0 + i
         * still reaches it.
         */
        public static final int sync_0 = 2131689764;
        public static final int sync_1 = 2131689765;
        public static final int sync_3 = 2131689767;
        public static final int synced = 2131689769;
        public static final int syncing = 2131689770;
        public static final int trending_image_text = 2131689774;
        public static final int trending_search_item = 2131689775;
        public static final int unread_badge = 2131689800;
        public static final int user_avatar_color = 2131689801;
        public static final int web_image_search_text = 2131689813;
        public static final int white = 2131689817;
        public static final int white_transparent = 2131689821;
        /**
         * bg_empty_purple (2131689506) is listed apart from bg_empty_blue, bg_empty_cyan and
         * bg_empty_pink (2131689503 to 2131689505) but takes the next value after them.
         */
        public static final int bg_empty_purple = 2131689506;
        /**
         * message_link_title (2131689707) follows message_link_description (2131689705) and
         * message_link_site_text (2131689706) in value, though those two appear much later in the
         * list.
         */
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
        /**
         * black_15 through black_87 here (2131689508 to 2131689516) combine with black
         * (2131689507), black_42 to black_79 (2131689511 to 2131689514) and black_transparent
         * (2131689517), listed further down, to fill 2131689507 to 2131689517 without a gap.
         */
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
        /**
         * sync_2 is 2131689766, the value between sync_1 and sync_3 listed earlier.
         */
        public static final int sync_2 = 2131689766;
        public static final int transparent = 2131689772;
        public static final int watermark = 2131689810;
        public static final int web_app_link = 2131689811;
        public static final int web_app_steps = 2131689812;
        /**
         * message_unread_line (2131689713) is one above message_status_sent (2131689712), which
         * appears later in the list.
         */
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
         * 2131689475 is the smallest color ID here, though it is listed deep in the third run.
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
        /**
         * black (2131689507) starts the values that the black_* fields continue through
         * 2131689517.
         */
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
        /**
         * material_grey_100 (2131689688), material_grey_300 (2131689689), material_grey_50
         * (2131689690) and material_grey_600 (2131689691) follow text order of their names, so
         * grey_50 sits between 300 and 600 in value.
         */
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
        /**
         * red is 2131689746, right after purple_dark (2131689745) from an earlier run.
         */
        public static final int red = 2131689746;
        public static final int ripple_material_dark = 2131689747;
        public static final int ripple_material_light = 2131689748;
        /**
         * secondary_text_default_material_dark (2131689749), its light form (2131689750) and
         * secondary_text_disabled_material_dark (2131689751) are consecutive.
         * secondary_text_disabled_material_light takes 2131689752 but is listed in the previous
         * run.
         */
        public static final int secondary_text_default_material_dark = 2131689749;
        public static final int secondary_text_default_material_light = 2131689750;
        public static final int secondary_text_disabled_material_dark = 2131689751;
        public static final int whats_new_action_button_default = 2131689814;
        public static final int whats_new_bg_twitter = 2131689815;
        public static final int whats_new_bg_webapp = 2131689816;
        /**
         * white_70, white_80 and white_90 (2131689818 to 2131689820) sit between white
         * (2131689817) and white_transparent (2131689821), both listed earlier.
         */
        public static final int white_70 = 2131689818;
        public static final int white_80 = 2131689819;
        public static final int white_90 = 2131689820;
        /**
         * yellow is 2131689822. The class's first field,
         * abc_background_cache_hint_selector_material_dark, is 2131689823.
         */
        public static final int yellow = 2131689822;
    }
}
