package unnamed;

/**
 * Resource identifiers.
 */
@SuppressWarnings("WeakerAccess")
public final class AppResources2 {

    /**
     * String identifiers, listed by name. Most run one after another in name order, from
     * 2131231229 at invite_share_subject upward, but some sit far outside that run, so no code
     * should compute an identifier from a neighbour's value. Fields set inline are compile-time
     * constants and get copied into every class that reads them, so a changed value reaches those
     * classes only when they are recompiled.
     */
    public static final class StringResourceIds {

        /**
         * With an inline value this field is a constant expression, so it can serve as a switch
         * case label or an annotation element. The blank finals assigned in the static block
         * cannot.
         */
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
         * 2131231665 breaks the run. It sits between legacy_upgrade_welcome_back at 2131231254 and
         * linked_accounts_row_title_twitter at 2131231255, so name order and number order differ
         * here.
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
         * The md_ group runs from 2131231666 to 2131231673, after licenseURL's 2131231665 and
         * apart from the main run. Its neighbours longpress_message_option_unsend (2131231283) and
         * media_bar_hold_to_record_audio (2131231284) stay consecutive without it.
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
         * The singular and plural forms are two separate identifiers, 2131231286 and 2131231287.
         * Choosing between them happens wherever they are read, not in this class.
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
         * 2131231675 is outside the main run, between new_chatrooms_available (2131231327) and
         * next (2131231328).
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
         * These two values, 2131231679 and 2131231680, are also outside the main run. The field
         * names say app id and project number, but each field holds only the identifier of a
         * string, not the value itself.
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
         * password_toggle_content_description and the four path_password_ fields form one block,
         * 2131231684 to 2131231688, apart from the password_reset_ run that ends at 2131231383.
         */
        public static final int password_toggle_content_description = 2131231684;
        public static final int path_password_eye = 2131231685;
        public static final int path_password_eye_mask_strike_through = 2131231686;
        public static final int path_password_eye_mask_visible = 2131231687;
        public static final int path_password_strike_through = 2131231688;
        public static final int permission_rational_audio = 2131231384;
        /**
         * This is a blank final, set once in the static block to 2131231385, which fills the gap
         * between permission_rational_audio (2131231384) and permission_rational_friends
         * (2131231386). It is not a constant expression, so it cannot appear as a case label.
         */
        public static final int permission_rational_camera;
        public static final int permission_rational_friends = 2131231386;
        public static final int permission_rational_invite = 2131231387;
        /**
         * This is a blank final, set in the static block to 2131231388, between
         * permission_rational_invite (2131231387) and phone_confirm_call_instead (2131231389).
         * Java requires exactly one assignment before the static block ends, so removing that line
         * there stops the class from compiling.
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
         * 2131231690 is outside the main run, like the other URL-named fields: licenseURL,
         * termsURL and tipsURL.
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
         * The regex_ fields, 2131231694 to 2131231697, form their own block. Each holds the
         * identifier of a string resource, not a pattern, so compiling the pattern depends on the
         * resource text it points to.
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
        /**
         * 2131230793 is lower than every other inline value in this class. The only other value in
         * that low range is status_bar_notification_info_overflow at 2131230798.
         */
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
         * spm_share_text (2131231701) does not follow spm_share (2131231538). The spm_ run goes on
         * at spm_title with 2131231539.
         */
        public static final int spm_share_text = 2131231701;
        public static final int spm_title = 2131231539;
        public static final int spm_tooltip1 = 2131231540;
        public static final int spm_tooltip2 = 2131231541;
        public static final int start_drawing = 2131231542;

        /**
         * 2131230798 is in the same low range as search_menu_title (2131230793), not in the main
         * run.
         */
        public static final int status_bar_notification_info_overflow = 2131230798;

        public static final int stay = 2131231543;
        public static final int subscribe = 2131231544;
        public static final int support_chat_inbox = 2131231545;
        public static final int support_feedback = 2131231546;

        public static final int support_tips_and_tricks = 2131231547;


        public static final int swipe_to_cancel = 2131231548;
        /**
         * termsURL (2131231703) and tipsURL (2131231709) are outside the main run, which carries
         * on through thank_you (2131231549) and to (2131231550).
         */
        public static final int termsURL = 2131231703;

        public static final int thank_you = 2131231549;
        public static final int tipsURL = 2131231709;
        public static final int to = 2131231550;
        public static final int trending_images = 2131231551;
        public static final int trending_searches = 2131231552;
        public static final int twitter_connection_error = 2131231553;
        /**
         * The twitter_message_ fields interleave two ranges. _tweet is 2131231712, _tweet_error is
         * 2131231554 and _tweet_reply is 2131231713, so nearby names do not mean nearby values.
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
         * username_prefix (2131231714) and watermark_text (2131231715) are outside the main run,
         * which goes on with update (2131231567) and view_all (2131231568).
         */
        public static final int username_prefix = 2131231714;
        public static final int view_all = 2131231568;

        public static final int wallpaper_from_gallery = 2131231569;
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
        public static final int working = 2131231581;

        /**
         * The run skips 2131231582 and 2131231583 between working (2131231581) and someone
         * (2131231584). No field in this class holds either value.
         */
        public static final int someone = 2131231584;
        public static final int spm_recentchats = 2131231585;

        // Assigned in the static initializer, so these are not compile-time constants.
        public static final int camera_preview_error;
        /**
         * Like camera_preview_error, these are blank finals, set only in the static block. Each
         * gets exactly one value there, and none can serve as a switch case label.
         */
        public static final int dialog_remove_image_left_cta;
        public static final int dialog_remove_image_right_cta;
        public static final int dialog_new_drawing_left_cta;
        public static final int dialog_new_drawing_right_cta;
        public static final int drawing_new_body;
        public static final int drawing_new_title;
        public static final int drawing_draw_title;
        public static final int drawing_image_options_title;
        public static final int drawing_clear_image_body;
        public static final int drawing_clear_image_title;

        static {
            // Every value here falls between 2131230928 and 2131231124, except the two
            // permission_rational_ ones. All sit below the inline run that starts at 2131231229.
            // The assignment order differs from the declaration order, which does not matter,
            // because nothing reads these fields during initialization.
            camera_preview_error = 2131230928;
            dialog_new_drawing_left_cta = 2131231104;
            dialog_new_drawing_right_cta = 2131231105;
            dialog_remove_image_left_cta = 2131231106;
            dialog_remove_image_right_cta = 2131231107;
            // drawing_clear_image_body and _title are 2131231113 and 2131231114, and
            // drawing_draw_title is 2131231115. drawing_image_options_title then jumps to
            // 2131231118, and drawing_new_ to 2131231123 and 2131231124.
            drawing_clear_image_body = 2131231113;
            drawing_clear_image_title = 2131231114;
            drawing_draw_title = 2131231115;
            drawing_image_options_title = 2131231118;
            drawing_new_body = 2131231123;
            drawing_new_title = 2131231124;
            // These two fill permission_rational_ slots inside the main run, 2131231385 and
            // 2131231388. Each of the two must be assigned exactly once, here and nowhere else.
            permission_rational_camera = 2131231385;
            permission_rational_photos = 2131231388;
        }
    }

    /**
     * Identifiers for views and actions. They lie in a separate range from the string identifiers:
     * 2131820547 and 2131820563 to 2131820567.
     */
    public static final class IdResources {

        /**
         * This is a blank final, set only in the static block below, so unlike its inline
         * neighbours it cannot be used as a switch case label. Its value, 2131820564, fills the
         * gap between inbox_action_accept (2131820563) and inbox_action_share (2131820565).
         */
        public static final int inbox_action_send;
        public static final int inbox_action_accept = 2131820563;
        public static final int inbox_action_share = 2131820565;
        public static final int multi_select = 2131820566;
        public static final int multi_select_send = 2131820567;
        /**
         * 2131820547 is below the inbox_ and multi_select run, so the fields in this class are not
         * in value order.
         */
        public static final int chat_bg_accept = 2131820547;

        static {
            // This is the only assignment of inbox_action_send. Java requires the static block to
            // set it exactly once, so deleting or duplicating this line stops the class from
            // compiling.
            inbox_action_send = 2131820564;
        }
    }
}
