/*
 * Holds named int constants in two nested classes, StringIds and ArrayIds, so other code can use a
 * field name in place of a raw number. Every field is a static final int set from an int literal,
 * so each one is a compile-time constant that javac copies into any class that reads it. The two
 * nested classes share no state, need no setup and have no required call order; callers just read
 * ResourceIds.StringIds.name or ResourceIds.ArrayIds.name.
 */
package unnamed;

/**
 * Final, so no subclass can add or hide constants. It declares no fields of its own; all values
 * live in the two nested classes below. Because the fields are constant variables, changing a
 * value here does not reach classes already compiled against the old one: they keep the copied
 * literal until they are rebuilt too.
 */
public final class ResourceIds {

    /**
     * Static nested class, so its fields are read without any ResourceIds instance. Every value in
     * it lies between 2131230720 (abc_action_bar_home_description) and 2131231715
     * (watermark_text). Every ArrayIds value is 2131361792 or more, so no number here equals one
     * in ArrayIds. Declaration order does not follow numeric order, so code must not step from one
     * entry to the next by adding 1.
     */
    public static final class StringIds {

    	/**
    	 * Declared first, yet its value 2131230793 is larger than the ten values after it,
    	 * 2131230720 through 2131230729. This is the plainest case of declaration order and
    	 * numeric order disagreeing.
    	 */
    	public static final int search_menu_title = 2131230793;

        /**
         * Starts a run of ten consecutive values, 2131230720 through 2131230729, that ends at
         * abc_capital_on. Inside the run, each value is one more than the one above it.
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
         * Starts a second run of twelve consecutive values, 2131231589 through 2131231600, that
         * ends at abc_font_family_title_material. The run sits far above its neighbours:
         * abc_capital_on above it is 2131230729, and abc_search_hint below it is 2131230730.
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
         * Goes back to the low range and continues straight on from abc_capital_on: 2131230729
         * plus 1 gives 2131230730. The sequence then runs through accept at 2131230739.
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

        /**
         * Jumps from 2131230739 (accept) to 2131230873. From here the values mostly climb by one
         * per field in declaration order, broken only by the separate high or low entries noted
         * below.
         */
        public static final int action_add_member = 2131230873;

        public static final int action_attach_photo = 2131230874;

        public static final int action_create = 2131230875;

        public static final int action_create_group = 2131230876;

        public static final int action_new_chatroom = 2131230877;

        public static final int action_new_conversation = 2131230878;

        public static final int action_profile = 2131230879;

        public static final int action_share = 2131230880;

        /**
         * Runs 2131230881 through 2131230891, ending at add_contact_title. It carries on the count
         * from action_share at 2131230880.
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
         * An out-of-sequence entry. 2131231602 sits between add_contact_title (2131230891) and
         * added_me_add (2131230892), and those two still differ by exactly one.
         */
        public static final int add_user_invite_campaign = 2131231602;

        public static final int added_me_add = 2131230892;

        public static final int added_me_added = 2131230893;

        public static final int added_me_added_me_header = 2131230894;

        public static final int added_me_empty_line_2 = 2131230895;

        public static final int added_me_new_header = 2131230896;

        /**
         * Starts six consecutive values, 2131231604 through 2131231609, that end at
         * admob_native_ad_test_id. The low sequence picks up again at all with 2131230897.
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

        /**
         * Another pair of high values, 2131231611 and 2131231612, set inside the low sequence. The
         * low sequence resumes at archive (2131230902) and continues from app_name (2131230901).
         */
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

        /**
         * High value 2131231613 placed among low values. artist_inquiry_subject just below it
         * returns to 2131230912, which continues from archived_chats_empty_state_title at
         * 2131230911.
         */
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

        /**
         * 2131231619 breaks in between blocked_users_unblock_toast (2131230921) and
         * branch_backup_link (2131230922).
         */
        public static final int bottom_sheet_behavior = 2131231619;

        public static final int branch_backup_link = 2131230922;

        public static final int btn_fbm = 2131230923;

        /**
         * 2131231582 is the first of four values, 2131231582 through 2131231585, that follow
         * straight on from working (2131231581, the last StringIds field). They are spread across
         * the class at btn_gallerysave, chat_presence_creative, someone and spm_recentchats, not
         * kept together.
         */
        public static final int btn_gallerysave = 2131231582;

        public static final int btn_share = 2131230924;

        public static final int btn_whatsapp = 2131230925;

        public static final int camera = 2131230926;

        public static final int camera_could_not_take_picture = 2131230927;

        public static final int camera_preview_error = 2131230928;

        public static final int cancel = 2131230929;

        /**
         * A high value, 2131231620, placed between cancel (2131230929) and chat_add_to_contacts
         * (2131230930).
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
         * Second of the four scattered values 2131231582 through 2131231585. The fields on either
         * side of it, chat_presence_audio (2131230981) and chat_presence_drawing (2131230982), are
         * consecutive with each other.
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
         * A high value, 2131231621, placed between chatroom_new_twitter_campaign (2131231039) and
         * chatroom_options_unsubscribe (2131231040).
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
         * A high value, 2131231624, placed between collections_artist_inquiry_btn_contact
         * (2131231064) and confirm (2131231066). Those two differ by two, not one, so the low
         * sequence does not add one at every field.
         */
        public static final int com_crashlytics_android_build_id = 2131231624;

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
         * The trailing underscore is part of the identifier. A bare continue is a reserved word in
         * Java and cannot be a field name, so any caller must spell it continue_.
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

        public static final int dialog_new_drawing_left_cta = 2131231104;

        public static final int dialog_new_drawing_right_cta = 2131231105;

        public static final int dialog_remove_image_left_cta = 2131231106;

        public static final int dialog_remove_image_right_cta = 2131231107;

        public static final int done = 2131231108;

        public static final int dont_allow = 2131231109;

        public static final int drawing_blank_canvas = 2131231110;

        public static final int drawing_clear_canvas_body = 2131231111;

        public static final int drawing_clear_canvas_title = 2131231112;

        public static final int drawing_clear_image_body = 2131231113;

        public static final int drawing_clear_image_title = 2131231114;

        public static final int drawing_draw_title = 2131231115;

        public static final int drawing_from_gallery = 2131231116;

        public static final int drawing_from_web = 2131231117;

        public static final int drawing_image_options_title = 2131231118;

        public static final int drawing_load_body = 2131231119;

        public static final int drawing_load_negative = 2131231120;

        public static final int drawing_load_positive = 2131231121;

        public static final int drawing_load_title = 2131231122;

        public static final int drawing_new_body = 2131231123;

        public static final int drawing_new_title = 2131231124;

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
         * A high value, 2131231645, placed between empty_search (2131231135) and failed
         * (2131231136).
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
         * A high value, 2131231648, placed between find_friends_uploading_contacts (2131231164)
         * and forward (2131231165).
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

        public static final int invite_share_subject = 2131231229;

        public static final int invite_sms_campaign = 2131231230;

        public static final int invite_sms_disclaimer = 2131231231;

        public static final int invited = 2131231232;

        public static final int killswitch_version_invalid_message = 2131231233;

        public static final int killswitch_version_invalid_title = 2131231234;

        public static final int landing_already_have_account = 2131231235;

        public static final int landing_button_text = 2131231236;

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
         * A high value, 2131231665. It is followed by linked_accounts_row_title_twitter at
         * 2131231255, which continues from legacy_upgrade_welcome_back at 2131231254.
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
         * Starts eight consecutive values, 2131231666 through 2131231673, that end at
         * md_storage_perm_error. They come right after licenseURL at 2131231665, and the low
         * sequence resumes at media_bar_hold_to_record_audio with 2131231284.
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
         * This field and ms_selected_image_count_plural are two separate constants, 2131231286 and
         * 2131231287. Each caller must pick one of them by name, because nothing in this class
         * links the two.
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
         * A high value, 2131231675, placed between new_chatrooms_available (2131231327) and next
         * (2131231328).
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

        /**
         * Two consecutive high values, 2131231679 and 2131231680, placed between
         * onboarding_profile_username_hint (2131231371) and open_inbox (2131231372).
         */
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
         * Starts five consecutive values, 2131231684 through 2131231688, that end at
         * path_password_strike_through. The low sequence then resumes at permission_rational_audio
         * with 2131231384.
         */
        public static final int password_toggle_content_description = 2131231684;

        public static final int path_password_eye = 2131231685;

        public static final int path_password_eye_mask_strike_through = 2131231686;

        public static final int path_password_eye_mask_visible = 2131231687;

        public static final int path_password_strike_through = 2131231688;

        public static final int permission_rational_audio = 2131231384;

        public static final int permission_rational_camera = 2131231385;

        public static final int permission_rational_friends = 2131231386;

        public static final int permission_rational_invite = 2131231387;

        public static final int permission_rational_photos = 2131231388;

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
         * A high value, 2131231690, placed between phone_verification_welcome_title (2131231402)
         * and profile (2131231404).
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
         * Starts four consecutive high values, 2131231694 through 2131231697, that end at
         * regex_username. Each one holds only an int, like every other field here. Whatever these
         * fields name is looked up elsewhere by that number.
         */
        public static final int regex_alpha_password = 2131231694;

        public static final int regex_alphanumeric = 2131231695;

        public static final int regex_numeric_password = 2131231696;

        public static final int regex_username = 2131231697;

        public static final int reply_to = 2131231423;

        public static final int report_spammer_prompt_body = 2131231424;

        public static final int report_spammer_prompt_title = 2131231425;

        public static final int save = 2131231426;

        public static final int search = 2131231427;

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

        public static final int someone = 2131231584;

        public static final int spam_report_popup_message = 2131231520;

        public static final int spam_report_popup_title = 2131231521;

        public static final int spam_reporting_successful = 2131231522;

        public static final int spam_reporting_unsuccessful = 2131231523;

        public static final int spm_create = 2131231524;

        public static final int spm_dialog_body = 2131231525;

        public static final int spm_dialog_neg = 2131231526;

        public static final int spm_dialog_pos = 2131231527;

        public static final int spm_dialog_title = 2131231528;

        public static final int spm_intro_create = 2131231529;

        public static final int spm_intro_title = 2131231530;

        public static final int spm_leave_body = 2131231531;

        public static final int spm_leave_title = 2131231532;

        public static final int spm_recentchats = 2131231585;

        public static final int spm_review = 2131231533;

        public static final int spm_save = 2131231534;

        public static final int spm_save_body = 2131231535;

        public static final int spm_save_cancel = 2131231536;

        public static final int spm_save_title = 2131231537;

        public static final int spm_share = 2131231538;

        /**
         * A high value, 2131231701, placed between spm_share (2131231538) and spm_title
         * (2131231539).
         */
        public static final int spm_share_text = 2131231701;

        public static final int spm_title = 2131231539;

        public static final int spm_tooltip1 = 2131231540;

        public static final int spm_tooltip2 = 2131231541;

        public static final int start_drawing = 2131231542;

        /**
         * One of the few low values outside the first block: 2131230798 sits between start_drawing
         * (2131231542) and stay (2131231543). It is less than most of the fields around it.
         */
        public static final int status_bar_notification_info_overflow = 2131230798;

        public static final int stay = 2131231543;

        public static final int subscribe = 2131231544;

        public static final int support_chat_inbox = 2131231545;

        public static final int support_feedback = 2131231546;

        public static final int support_tips_and_tricks = 2131231547;

        public static final int swipe_to_cancel = 2131231548;

        /**
         * High values carry on to the end of the class: termsURL 2131231703, tipsURL 2131231709,
         * twitter_message_tweet 2131231712, twitter_message_tweet_reply 2131231713,
         * username_prefix 2131231714, watermark_text 2131231715.
         */
        public static final int termsURL = 2131231703;

        public static final int thank_you = 2131231549;

        public static final int tipsURL = 2131231709;

        public static final int to = 2131231550;

        public static final int trending_images = 2131231551;

        public static final int trending_searches = 2131231552;

        public static final int twitter_connection_error = 2131231553;

        /**
         * This field and twitter_message_tweet_reply (2131231713) are high values.
         * twitter_message_tweet_error between them is 2131231554, which follows
         * twitter_connection_error at 2131231553.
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

        public static final int username_prefix = 2131231714;

        public static final int view_all = 2131231568;

        public static final int wallpaper_from_gallery = 2131231569;

        /**
         * 2131231715 is the largest value in StringIds. A new field given any larger value would
         * still stay below every ArrayIds value, as long as it is under 2131361792.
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
         * The last field declared in StringIds, but not the largest value: watermark_text above it
         * is 2131231715. The four scattered entries 2131231582 through 2131231585 continue on from
         * this value.
         */
        public static final int working = 2131231581;

    }

    /**
     * Static nested class like StringIds, with its values in the range 2131361792 through
     * 2131361807. That range is above every StringIds value. Fields are sorted by name, not by
     * number, so declaration order tells nothing about value order.
     */
    public static final class ArrayIds {

        /**
         * The smallest value in ArrayIds. The fifteen fields hold fifteen different numbers from
         * 2131361792 to 2131361807, and 2131361801 is not used. That leaves the only gap in the
         * range.
         */
        public static final int chatroom_longpress_options = 2131361792;

        /**
         * 2131361802 is declared second, yet six fields below have smaller values (2131361793
         * through 2131361799). Walking the fields in source order therefore does not walk the
         * numbers in order.
         */
        public static final int colors_avatar_background = 2131361802;

        public static final int colors_drawing = 2131361803;

        /**
         * 2131361804 is one of the values above the 2131361801 gap, along with
         * colors_avatar_background, colors_drawing, live_user_options_debug, shared_media_options
         * and unsubscribe_options.
         */
        public static final int countries = 2131361804;

        /**
         * Goes back down to 2131361793 and starts a run through 2131361800 (mute_options). The run
         * is broken in source order by live_user_options_debug at 2131361805.
         */
        public static final int image_options = 2131361793;

        public static final int live_onboarding_body_1 = 2131361794;

        public static final int live_onboarding_body_2 = 2131361795;

        public static final int live_onboarding_titles = 2131361796;

        public static final int live_user_options = 2131361797;

        /**
         * This value is 2131361805, eight above live_user_options (2131361797) two lines up. Each
         * field is a separate constant, and no arithmetic links the two.
         */
        public static final int live_user_options_debug = 2131361805;

        public static final int mute_chatrooms_options = 2131361798;

        /**
         * Unlike the pair above, this field and mute_chatrooms_options are adjacent numbers,
         * 2131361798 and 2131361799. No rule here makes a pair adjacent, so code should read each
         * one by name.
         */
        public static final int mute_chatrooms_options_debug = 2131361799;

        public static final int mute_options = 2131361800;

        public static final int shared_media_options = 2131361806;

        /**
         * The largest value in either nested class. Any new ArrayIds field must not reuse a number
         * already taken, since two equal constants as case labels in one switch would fail to
         * compile.
         */
        public static final int unsubscribe_options = 2131361807;

    }

}
