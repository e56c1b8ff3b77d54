package unnamed;

/**
 * Every field below is a static final int initialised with a literal, so each is a compile-time
 * constant. The Java compiler copies the number into every class that reads it, so a changed value
 * only takes effect in classes that are compiled again. Being constants, they can also serve as
 * switch case labels. Java rejects a switch with two equal case labels, so no two fields here may
 * share a value.
 */
public final class AppResources2 {

  /**
   * All values share the upper half 0x7f02 and differ only in the low 16 bits. Because the top
   * byte 0x7f leaves the sign bit clear, every value is a positive int. Sorting them as signed
   * ints therefore gives the same order as their hex spelling. Declaration order is both ascending
   * value order and character-by-character name order. The low halves are not contiguous
   * everywhere, so stepping from one id to the next by adding 1 is only sound inside a run without
   * gaps.
   */
  public static final class Drawable {
    /**
     * First of the emoji_ entries. The emoji_ entries form one unbroken run of 218 values, from
     * 0x7f020477 through 0x7f020550: 0x550 - 0x477 + 1 = 0xda = 218. Within this run only, the
     * value minus 0x7f020477 gives an entry's position: emoji_1f62b is 0 and emoji_3299 is 217.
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

    public static final int emoji_1f640 = 0x7f02048c;

    /**
     * The name suffix jumps from 1f640 to 1f645, but the value still rises by exactly one (0x48c
     * to 0x48d). Gaps in the names say nothing about gaps in the values.
     */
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

    public static final int emoji_1f6c5 = 0x7f0204dd;

    /**
     * Names are ordered as text, not as numbers. The five-character suffix 1f6c5 (0x7f0204dd)
     * therefore precedes the four-character suffix 203c (0x7f0204de), because '1' sorts before
     * '2'. The suffixes starting with 1f take the first 103 slots (0x477 to 0x4dd). The remaining
     * 115 (0x4de to 0x550) start with 2 or 3.
     */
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
     * Last entry of the emoji_ run. The next constant, facebook, starts the unsorted-by-kind tail
     * of the list.
     */
    public static final int emoji_3299 = 0x7f020550;

    /**
     * No constant in this class holds 0x7f020551, so the value jumps by two after emoji_3299. Code
     * that walks the emoji run by adding 1 must stop at 0x7f020550 rather than at the next
     * declared name.
     */
    public static final int facebook = 0x7f020552;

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

    /**
     * The bare name ic_ sorts before every longer ic_ name, since a prefix comes first in text
     * order. That is why it takes the lowest ic_ value, 0x7f020560.
     */
    public static final int ic_ = 0x7f020560;

    /**
     * Digits sort before letters, so the ic_0_ names come ahead of ic_ab_empty_star.
     */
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

    public static final int ic_background_purple = 0x7f02057f;

    /**
     * The value skips from 0x7f02057f to 0x7f020581. No constant here holds 0x7f020580.
     */
    public static final int ic_bell_md = 0x7f020581;

    public static final int ic_bell_muted_md = 0x7f020582;

    public static final int ic_block_empty = 0x7f020583;

    public static final int ic_camera = 0x7f020584;

    public static final int ic_camera_pic = 0x7f020585;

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

    public static final int ic_delete_chat = 0x7f020599;

    /**
     * Two values are skipped here: 0x7f02059a and 0x7f02059b are not held by any constant, so the
     * step from ic_delete_chat is 3.
     */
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

    public static final int ic_inchat_forward = 0x7f0205d2;

    /**
     * The step from ic_inchat_forward is 2; 0x7f0205d3 is not held by any constant.
     */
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

    public static final int ic_navigation_arrow_back_white = 0x7f0205ee;

    public static final int ic_navigation_arrow_drop_down_grey = 0x7f0205ef;

    public static final int ic_navigation_check = 0x7f0205f0;

    public static final int ic_new_contact = 0x7f0205f1;

    public static final int ic_notification_center_quick_action_waveback = 0x7f0205f2;

    public static final int ic_notifications_black_24dp = 0x7f0205f3;

    public static final int ic_onboarding_card_icon_live = 0x7f0205f4;

    public static final int ic_onboarding_card_icon_wave = 0x7f0205f5;

    /**
     * The step from ic_onboarding_card_icon_wave is 2; 0x7f0205f6 is not held by any constant.
     */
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

    public static final int ic_send_white = 0x7f020612;

    /**
     * The step from ic_send_white is 2; 0x7f020613 is not held by any constant.
     */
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
     * The ic_x names follow text order, not numeric order: x1, x10, x20, x25, x5 map to 0x631
     * through 0x635. A lookup that expects ascending numeric suffixes to give ascending values
     * would place ic_x5 wrongly.
     */
    public static final int ic_x1 = 0x7f020631;

    public static final int ic_x10 = 0x7f020632;

    public static final int ic_x20 = 0x7f020633;

    public static final int ic_x25 = 0x7f020634;

    /**
     * ic_x5 has the highest ic_x value (0x7f020635) even though 5 is smaller than 10, 20 and 25.
     * Its character '5' sorts after '1' and '2'.
     */
    public static final int ic_x5 = 0x7f020635;

    /**
     * Last and highest value in this class, 0x7f020636. It follows ic_x5 because "ico" sorts after
     * "ic_": '_' (0x5f) comes before 'o' (0x6f).
     */
    public static final int icon_chatroom_invite_header = 0x7f020636;
  }
}
