/*
 * Gives each view ID name an int constant, one public static final field per name, so code can
 * refer to views by name instead of by number. Nothing here runs: the class holds only constants,
 * so there is no state to share and no order of calls to keep. The values rise by exactly one from
 * 0x7f0a051f at the first field to 0x7f0a068f at the last, across 369 fields. The names run in
 * ASCII order, so uppercase letters sort before the underscore. Because each field is a
 * compile-time constant, javac copies its value into every class that reads it, and such a class
 * keeps the old number until it is recompiled.
 */
package com.calnovio.mainapp;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; no
 * instance is ever needed because every member is static. Each value has to match the resource
 * table packed into the same build. A view lookup compares plain ints, so a value from a different
 * build finds a different view or none at all.
 */
public final class R$id {

    /**
     * First and smallest value in the class. The decimal form, which Integer.toString prints, is
     * 0x7f0a0000 (2131361792) plus 0x051f (1311), giving 2131363103; searching for that number in
     * printed output leads back to this field.
     */
    public static final int ivVideoItemImgClassCover = 0x7f0a051f;

    /**
     * Neighbouring names differ by one in the low bits: ivVideoItemLoading is 0x7f0a0520, one
     * above ivVideoItemImgClassCover. An off-by-one typo in a hand-written literal therefore picks
     * the adjacent view quietly instead of failing, while referring to the field by name cannot
     * drift that way.
     */
    public static final int ivVideoItemLoading = 0x7f0a0520;

    public static final int ivVideoItemPlay = 0x7f0a0521;

    public static final int ivVideoMore = 0x7f0a0522;

    public static final int ivVideoTemplate = 0x7f0a0523;

    public static final int ivVideoThumb = 0x7f0a0524;

    /**
     * Android's Resources.getResourceEntryName turns a value back into its name, so passing
     * 0x7f0a0525 yields "ivVipService". This works only when the resources come from the same
     * build as these constants.
     */
    public static final int ivVipService = 0x7f0a0525;

    public static final int ivVipSingleLogo = 0x7f0a0526;

    public static final int ivVipTabTip = 0x7f0a0527;

    public static final int ivVipType = 0x7f0a0528;

    public static final int ivVoiceSelected = 0x7f0a0529;

    public static final int ivVoiceSwitch = 0x7f0a052a;

    /**
     * As signed ints these values all stay below Integer.MAX_VALUE (0x7fffffff), so every one is
     * positive. Comparing them with < gives the same order as their hex form and the same order as
     * their names.
     */
    public static final int ivWomen = 0x7f0a052b;

    public static final int ivZoomInput = 0x7f0a052c;

    public static final int ivZoomInputVideoList = 0x7f0a052d;

    /**
     * Naming changes from camelCase to snake_case at this field. Because '_' (0x5F) sorts after
     * every uppercase letter (0x41 to 0x5A), all iv_ names come after all ivX names. iv_app_icon
     * is 0x7f0a052e, which is 2131363118 in decimal.
     */
    public static final int iv_app_icon = 0x7f0a052e;

    public static final int iv_arrow = 0x7f0a052f;

    public static final int iv_arrow_up = 0x7f0a0530;

    public static final int iv_battery = 0x7f0a0531;

    public static final int iv_detail_back = 0x7f0a0532;

    public static final int iv_fullscreen = 0x7f0a0533;

    public static final int iv_icon = 0x7f0a0534;

    /**
     * iv_left1 through iv_left4 hold 0x0535 to 0x0538 in their low bits, so iv_left1 + 2 equals
     * iv_left3 for these values. That spacing is a property of these particular numbers, not a
     * rule the class enforces, so reading each field by name stays correct if the numbering
     * shifts.
     */
    public static final int iv_left1 = 0x7f0a0535;

    public static final int iv_left2 = 0x7f0a0536;

    public static final int iv_left3 = 0x7f0a0537;

    public static final int iv_left4 = 0x7f0a0538;

    public static final int iv_logo = 0x7f0a0539;

    public static final int iv_mute = 0x7f0a053a;

    public static final int iv_play = 0x7f0a053b;

    public static final int iv_privacy_back = 0x7f0a053c;

    public static final int iv_refresh = 0x7f0a053d;

    public static final int iv_replay = 0x7f0a053e;

    /**
     * The three js_bridge_ names sort together and take three consecutive values, 0x053f, 0x0540
     * and 0x0541. Each is its own int, so a lookup must pass the exact field it means.
     */
    public static final int js_bridge_progress_bar = 0x7f0a053f;

    public static final int js_bridge_title_bar = 0x7f0a0540;

    public static final int js_bridge_web_view = 0x7f0a0541;

    public static final int jumpCard = 0x7f0a0542;

    public static final int jumpToEnd = 0x7f0a0543;

    public static final int jumpToStart = 0x7f0a0544;

    /**
     * From this field to the end of the class, every name starts with ksad_. The run covers 0x0545
     * through 0x068f, which is 0x068f minus 0x0545 plus 1, or 331 of the 369 fields. Its first
     * value is 2131363141 in decimal.
     */
    public static final int ksad_activity_apk_info_area_native = 0x7f0a0545;

    public static final int ksad_ad_btn_sub_title = 0x7f0a0546;

    public static final int ksad_ad_btn_title = 0x7f0a0547;

    public static final int ksad_ad_cover = 0x7f0a0548;

    public static final int ksad_ad_desc = 0x7f0a0549;

    public static final int ksad_ad_desc_layout = 0x7f0a054a;

    public static final int ksad_ad_developer_text = 0x7f0a054b;

    public static final int ksad_ad_dislike = 0x7f0a054c;

    public static final int ksad_ad_dislike_logo = 0x7f0a054d;

    public static final int ksad_ad_download_container = 0x7f0a054e;

    public static final int ksad_ad_endcard_appdesc = 0x7f0a054f;

    public static final int ksad_ad_endcard_appname = 0x7f0a0550;

    public static final int ksad_ad_endcard_appversion = 0x7f0a0551;

    public static final int ksad_ad_endcard_close_root = 0x7f0a0552;

    public static final int ksad_ad_endcard_icon = 0x7f0a0553;

    public static final int ksad_ad_endcard_line = 0x7f0a0554;

    public static final int ksad_ad_endcard_logo = 0x7f0a0555;

    public static final int ksad_ad_endcard_second = 0x7f0a0556;

    public static final int ksad_ad_endcard_title_view = 0x7f0a0557;

    public static final int ksad_ad_h5_container = 0x7f0a0558;

    public static final int ksad_ad_image = 0x7f0a0559;

    public static final int ksad_ad_image_left = 0x7f0a055a;

    public static final int ksad_ad_image_mid = 0x7f0a055b;

    public static final int ksad_ad_image_right = 0x7f0a055c;

    public static final int ksad_ad_info = 0x7f0a055d;

    public static final int ksad_ad_interstitial_logo = 0x7f0a055e;

    public static final int ksad_ad_label_play_bar = 0x7f0a055f;

    public static final int ksad_ad_land_page_native = 0x7f0a0560;

    public static final int ksad_ad_light_convert_btn = 0x7f0a0561;

    public static final int ksad_ad_normal_container = 0x7f0a0562;

    public static final int ksad_ad_normal_convert_btn = 0x7f0a0563;

    public static final int ksad_ad_normal_des = 0x7f0a0564;

    public static final int ksad_ad_normal_logo = 0x7f0a0565;

    public static final int ksad_ad_normal_title = 0x7f0a0566;

    public static final int ksad_ad_title = 0x7f0a0567;

    public static final int ksad_app_ad_desc = 0x7f0a0568;

    public static final int ksad_app_container = 0x7f0a0569;

    public static final int ksad_app_desc = 0x7f0a056a;

    public static final int ksad_app_download = 0x7f0a056b;

    public static final int ksad_app_download_btn = 0x7f0a056c;

    public static final int ksad_app_download_count = 0x7f0a056d;

    public static final int ksad_app_icon = 0x7f0a056e;

    public static final int ksad_app_introduce = 0x7f0a056f;

    public static final int ksad_app_name = 0x7f0a0570;

    public static final int ksad_app_score = 0x7f0a0571;

    public static final int ksad_app_title = 0x7f0a0572;

    /**
     * ksad_author_animator and ksad_author_animator2 are two separate constants, 0x0573 and
     * 0x0574. The trailing digit creates a new name with its own value rather than an alias of the
     * first.
     */
    public static final int ksad_author_animator = 0x7f0a0573;

    public static final int ksad_author_animator2 = 0x7f0a0574;

    public static final int ksad_author_arrow_down = 0x7f0a0575;

    public static final int ksad_author_btn_follow = 0x7f0a0576;

    public static final int ksad_author_icon = 0x7f0a0577;

    public static final int ksad_author_icon_frame = 0x7f0a0578;

    public static final int ksad_author_icon_layout = 0x7f0a0579;

    public static final int ksad_author_icon_outer = 0x7f0a057a;

    public static final int ksad_author_name_txt = 0x7f0a057b;

    /**
     * A _landscape name sorts straight after its plain partner, because the bare name is a prefix
     * of it. ksad_author_name_txt is 0x057b and this field is 0x057c. Code that picks a view by
     * screen orientation has to read the matching field, since the two ints never coincide.
     */
    public static final int ksad_author_name_txt_landscape = 0x7f0a057c;

    public static final int ksad_auto_close_btn = 0x7f0a057d;

    public static final int ksad_auto_close_text = 0x7f0a057e;

    public static final int ksad_back_icon = 0x7f0a057f;

    public static final int ksad_blur_end_cover = 0x7f0a0580;

    public static final int ksad_blur_video_cover = 0x7f0a0581;

    public static final int ksad_card_ad_desc = 0x7f0a0582;

    public static final int ksad_card_app_close = 0x7f0a0583;

    public static final int ksad_card_app_container = 0x7f0a0584;

    public static final int ksad_card_app_desc = 0x7f0a0585;

    public static final int ksad_card_app_download_btn = 0x7f0a0586;

    public static final int ksad_card_app_download_count = 0x7f0a0587;

    public static final int ksad_card_app_icon = 0x7f0a0588;

    public static final int ksad_card_app_name = 0x7f0a0589;

    public static final int ksad_card_app_score = 0x7f0a058a;

    public static final int ksad_card_app_score_container = 0x7f0a058b;

    public static final int ksad_card_close = 0x7f0a058c;

    public static final int ksad_card_h5_container = 0x7f0a058d;

    public static final int ksad_card_h5_open_btn = 0x7f0a058e;

    public static final int ksad_card_logo = 0x7f0a058f;

    public static final int ksad_card_tips_root = 0x7f0a0590;

    public static final int ksad_card_tips_title = 0x7f0a0591;

    public static final int ksad_card_tips_view = 0x7f0a0592;

    public static final int ksad_center = 0x7f0a0593;

    public static final int ksad_click_mask = 0x7f0a0594;

    public static final int ksad_close_btn = 0x7f0a0595;

    public static final int ksad_common_app_action = 0x7f0a0596;

    /**
     * These stub-named IDs are ordinary int constants like every other field. The value alone
     * carries nothing about what kind of view uses it, so any behaviour linked to them lives
     * wherever the ID is consumed, not here.
     */
    public static final int ksad_common_app_card_land_stub = 0x7f0a0597;

    public static final int ksad_common_app_card_root = 0x7f0a0598;

    public static final int ksad_common_app_card_stub = 0x7f0a0599;

    public static final int ksad_common_app_desc = 0x7f0a059a;

    public static final int ksad_common_app_desc2 = 0x7f0a059b;

    public static final int ksad_common_app_icon = 0x7f0a059c;

    public static final int ksad_common_app_install_container = 0x7f0a059d;

    public static final int ksad_common_app_logo = 0x7f0a059e;

    public static final int ksad_common_app_name = 0x7f0a059f;

    public static final int ksad_common_app_tags = 0x7f0a05a0;

    public static final int ksad_compliance_left_view = 0x7f0a05a1;

    public static final int ksad_compliance_right_view = 0x7f0a05a2;

    public static final int ksad_compliance_splash_endcard = 0x7f0a05a3;

    public static final int ksad_compliance_view = 0x7f0a05a4;

    public static final int ksad_container = 0x7f0a05a5;

    public static final int ksad_continue_btn = 0x7f0a05a6;

    public static final int ksad_coupon_dialog_bg = 0x7f0a05a7;

    public static final int ksad_coupon_dialog_btn_action = 0x7f0a05a8;

    public static final int ksad_coupon_dialog_card = 0x7f0a05a9;

    public static final int ksad_coupon_dialog_content = 0x7f0a05aa;

    public static final int ksad_coupon_dialog_desc = 0x7f0a05ab;

    public static final int ksad_coupon_dialog_title = 0x7f0a05ac;

    /**
     * The three ksad_data_flow_ entries take 0x05ad, 0x05ae and 0x05af. The next value, 0x05b0,
     * already belongs to the next name in ASCII order, so the values leave no spare slot between
     * groups.
     */
    public static final int ksad_data_flow_container = 0x7f0a05ad;

    public static final int ksad_data_flow_play_btn = 0x7f0a05ae;

    public static final int ksad_data_flow_play_tip = 0x7f0a05af;

    public static final int ksad_detail_call_btn = 0x7f0a05b0;

    public static final int ksad_detail_close_btn = 0x7f0a05b1;

    public static final int ksad_detail_reward_deep_task_view = 0x7f0a05b2;

    /**
     * The _playend suffix works like _landscape: it makes a distinct name and value, 0x05b3, one
     * above ksad_detail_reward_deep_task_view at 0x05b2. Swapping the two in a call looks up the
     * other view.
     */
    public static final int ksad_detail_reward_deep_task_view_playend = 0x7f0a05b3;

    public static final int ksad_detail_reward_icon = 0x7f0a05b4;

    public static final int ksad_download_bar = 0x7f0a05b5;

    public static final int ksad_download_bar_cover = 0x7f0a05b6;

    public static final int ksad_download_container = 0x7f0a05b7;

    public static final int ksad_download_control_bg_image = 0x7f0a05b8;

    public static final int ksad_download_control_btn = 0x7f0a05b9;

    public static final int ksad_download_control_view = 0x7f0a05ba;

    public static final int ksad_download_icon = 0x7f0a05bb;

    public static final int ksad_download_install = 0x7f0a05bc;

    public static final int ksad_download_name = 0x7f0a05bd;

    public static final int ksad_download_percent_num = 0x7f0a05be;

    public static final int ksad_download_progress = 0x7f0a05bf;

    public static final int ksad_download_progress_cover = 0x7f0a05c0;

    public static final int ksad_download_size = 0x7f0a05c1;

    public static final int ksad_download_status = 0x7f0a05c2;

    public static final int ksad_download_tips_web_card_webView = 0x7f0a05c3;

    public static final int ksad_download_title_view = 0x7f0a05c4;

    public static final int ksad_draw_h5_logo = 0x7f0a05c5;

    public static final int ksad_draw_tailframe_logo = 0x7f0a05c6;

    public static final int ksad_end_close_btn = 0x7f0a05c7;

    public static final int ksad_end_left_call_btn = 0x7f0a05c8;

    public static final int ksad_end_reward_icon = 0x7f0a05c9;

    public static final int ksad_end_reward_icon_layout = 0x7f0a05ca;

    public static final int ksad_end_right_call_btn = 0x7f0a05cb;

    public static final int ksad_exit_intercept_content = 0x7f0a05cc;

    public static final int ksad_exit_intercept_content_layout = 0x7f0a05cd;

    public static final int ksad_exit_intercept_dialog_layout = 0x7f0a05ce;

    public static final int ksad_fans_count = 0x7f0a05cf;

    public static final int ksad_fans_hot_icon = 0x7f0a05d0;

    public static final int ksad_feed_ad_label = 0x7f0a05d1;

    public static final int ksad_feed_logo = 0x7f0a05d2;

    public static final int ksad_feed_shake_bg = 0x7f0a05d3;

    public static final int ksad_feed_shake_icon = 0x7f0a05d4;

    public static final int ksad_feed_video_container = 0x7f0a05d5;

    public static final int ksad_foreground_cover = 0x7f0a05d6;

    public static final int ksad_h5_ad_desc = 0x7f0a05d7;

    public static final int ksad_h5_container = 0x7f0a05d8;

    public static final int ksad_h5_desc = 0x7f0a05d9;

    public static final int ksad_h5_open = 0x7f0a05da;

    public static final int ksad_h5_open_btn = 0x7f0a05db;

    public static final int ksad_h5_open_cover = 0x7f0a05dc;

    public static final int ksad_hand = 0x7f0a05dd;

    public static final int ksad_hand_slide_hand = 0x7f0a05de;

    public static final int ksad_hand_slide_tail = 0x7f0a05df;

    public static final int ksad_image_container = 0x7f0a05e0;

    public static final int ksad_info_container = 0x7f0a05e1;

    public static final int ksad_inside_circle = 0x7f0a05e2;

    public static final int ksad_install_cancel = 0x7f0a05e3;

    public static final int ksad_install_tips_close = 0x7f0a05e4;

    public static final int ksad_install_tips_content = 0x7f0a05e5;

    public static final int ksad_install_tips_icon = 0x7f0a05e6;

    public static final int ksad_install_tips_install = 0x7f0a05e7;

    public static final int ksad_install_tv = 0x7f0a05e8;

    public static final int ksad_interstitial_aggregate_convert = 0x7f0a05e9;

    public static final int ksad_interstitial_aggregate_cut = 0x7f0a05ea;

    public static final int ksad_interstitial_aggregate_refresh = 0x7f0a05eb;

    public static final int ksad_interstitial_auto_close = 0x7f0a05ec;

    public static final int ksad_interstitial_close_outer = 0x7f0a05ed;

    public static final int ksad_interstitial_count_down = 0x7f0a05ee;

    public static final int ksad_interstitial_desc = 0x7f0a05ef;

    public static final int ksad_interstitial_download_btn = 0x7f0a05f0;

    public static final int ksad_interstitial_full_bg = 0x7f0a05f1;

    public static final int ksad_interstitial_intercept_app_icon = 0x7f0a05f2;

    public static final int ksad_interstitial_intercept_app_title = 0x7f0a05f3;

    public static final int ksad_interstitial_intercept_dialog_btn_continue = 0x7f0a05f4;

    public static final int ksad_interstitial_intercept_dialog_btn_deny = 0x7f0a05f5;

    public static final int ksad_interstitial_intercept_dialog_desc = 0x7f0a05f6;

    public static final int ksad_interstitial_intercept_dialog_detail = 0x7f0a05f7;

    public static final int ksad_interstitial_logo = 0x7f0a05f8;

    public static final int ksad_interstitial_mute = 0x7f0a05f9;

    public static final int ksad_interstitial_name = 0x7f0a05fa;

    public static final int ksad_interstitial_native = 0x7f0a05fb;

    public static final int ksad_interstitial_native_container = 0x7f0a05fc;

    public static final int ksad_interstitial_native_video_container = 0x7f0a05fd;

    public static final int ksad_interstitial_play_end = 0x7f0a05fe;

    /**
     * The low half carries from 0x05ff here to 0x0600 on the next field without changing the upper
     * half 0x7f0a. In decimal the two values are 2131363327 and 2131363328, so the sequence stays
     * unbroken across the carry.
     */
    public static final int ksad_interstitial_playable_timer = 0x7f0a05ff;

    public static final int ksad_interstitial_playing = 0x7f0a0600;

    public static final int ksad_interstitial_tail_frame = 0x7f0a0601;

    public static final int ksad_interstitial_toast_container = 0x7f0a0602;

    public static final int ksad_interstitial_video_blur = 0x7f0a0603;

    public static final int ksad_js_container = 0x7f0a0604;

    public static final int ksad_js_full_card = 0x7f0a0605;

    public static final int ksad_js_interact = 0x7f0a0606;

    public static final int ksad_js_live_card = 0x7f0a0607;

    public static final int ksad_js_reward_card = 0x7f0a0608;

    public static final int ksad_js_reward_image_card = 0x7f0a0609;

    public static final int ksad_js_task = 0x7f0a060a;

    public static final int ksad_js_tk_back_dialog = 0x7f0a060b;

    public static final int ksad_js_topfloor = 0x7f0a060c;

    public static final int ksad_kwad_titlebar = 0x7f0a060d;

    public static final int ksad_kwad_titlebar_title = 0x7f0a060e;

    public static final int ksad_kwad_web_navi_back = 0x7f0a060f;

    public static final int ksad_kwad_web_navi_close = 0x7f0a0610;

    public static final int ksad_kwad_web_title_bar = 0x7f0a0611;

    public static final int ksad_land_page_logo = 0x7f0a0612;

    public static final int ksad_land_page_root = 0x7f0a0613;

    public static final int ksad_landing_page_container = 0x7f0a0614;

    public static final int ksad_landing_page_root = 0x7f0a0615;

    public static final int ksad_landing_page_webview = 0x7f0a0616;

    public static final int ksad_left_slide = 0x7f0a0617;

    public static final int ksad_live_actionbar_btn = 0x7f0a0618;

    public static final int ksad_live_author_icon = 0x7f0a0619;

    public static final int ksad_live_bg_img = 0x7f0a061a;

    public static final int ksad_live_container = 0x7f0a061b;

    public static final int ksad_live_end_bg_mantle = 0x7f0a061c;

    public static final int ksad_live_end_bottom_action_btn = 0x7f0a061d;

    /**
     * In the ksad_live_end_ run, each _landscape field is its portrait partner plus one. For
     * example, ksad_live_end_bottom_action_btn is 0x061d and this field is 0x061e. Not every name
     * in the run has such a partner: ksad_live_end_page_close_btn and ksad_live_end_text stand
     * alone.
     */
    public static final int ksad_live_end_bottom_action_btn_landscape = 0x7f0a061e;

    public static final int ksad_live_end_bottom_des_btn = 0x7f0a061f;

    public static final int ksad_live_end_bottom_des_btn_landscape = 0x7f0a0620;

    public static final int ksad_live_end_bottom_divider = 0x7f0a0621;

    public static final int ksad_live_end_bottom_divider_landscape = 0x7f0a0622;

    public static final int ksad_live_end_bottom_title = 0x7f0a0623;

    public static final int ksad_live_end_bottom_title_landscape = 0x7f0a0624;

    public static final int ksad_live_end_detail_layout = 0x7f0a0625;

    public static final int ksad_live_end_detail_layout_landscape = 0x7f0a0626;

    public static final int ksad_live_end_detail_like_person_count = 0x7f0a0627;

    public static final int ksad_live_end_detail_like_person_count_landscape = 0x7f0a0628;

    public static final int ksad_live_end_detail_watch_person_count = 0x7f0a0629;

    public static final int ksad_live_end_detail_watch_person_count_landscape = 0x7f0a062a;

    public static final int ksad_live_end_detail_watch_time = 0x7f0a062b;

    public static final int ksad_live_end_detail_watch_time_landscape = 0x7f0a062c;

    public static final int ksad_live_end_page_author_icon = 0x7f0a062d;

    public static final int ksad_live_end_page_author_icon_landscape = 0x7f0a062e;

    public static final int ksad_live_end_page_bg = 0x7f0a062f;

    public static final int ksad_live_end_page_bg_landscape = 0x7f0a0630;

    public static final int ksad_live_end_page_close_btn = 0x7f0a0631;

    public static final int ksad_live_end_page_layout_root = 0x7f0a0632;

    public static final int ksad_live_end_page_layout_root_landscape = 0x7f0a0633;

    public static final int ksad_live_end_text = 0x7f0a0634;

    public static final int ksad_live_end_top_divider = 0x7f0a0635;

    public static final int ksad_live_end_top_divider_landscape = 0x7f0a0636;

    public static final int ksad_live_end_txt = 0x7f0a0637;

    public static final int ksad_live_end_txt_landscape = 0x7f0a0638;

    /**
     * The ksad_live_subscribe_dialog_ names sort before the ksad_live_subscribe_end_ names because
     * 'd' comes before 'e'. As a result the dialog IDs hold 0x0639 to 0x0640 and the end IDs hold
     * 0x0641 to 0x0647.
     */
    public static final int ksad_live_subscribe_dialog_btn_close = 0x7f0a0639;

    public static final int ksad_live_subscribe_dialog_btn_continue = 0x7f0a063a;

    public static final int ksad_live_subscribe_dialog_btn_deny = 0x7f0a063b;

    public static final int ksad_live_subscribe_dialog_content = 0x7f0a063c;

    public static final int ksad_live_subscribe_dialog_content_txt = 0x7f0a063d;

    public static final int ksad_live_subscribe_dialog_icon = 0x7f0a063e;

    public static final int ksad_live_subscribe_dialog_title = 0x7f0a063f;

    public static final int ksad_live_subscribe_dialog_vide_detail = 0x7f0a0640;

    public static final int ksad_live_subscribe_end_btn_close = 0x7f0a0641;

    public static final int ksad_live_subscribe_end_btn_subscribe = 0x7f0a0642;

    public static final int ksad_live_subscribe_end_icon = 0x7f0a0643;

    public static final int ksad_live_subscribe_end_root = 0x7f0a0644;

    public static final int ksad_live_subscribe_end_start_time = 0x7f0a0645;

    public static final int ksad_live_subscribe_end_subscribe_count = 0x7f0a0646;

    public static final int ksad_live_subscribe_end_title = 0x7f0a0647;

    public static final int ksad_live_video_container = 0x7f0a0648;

    public static final int ksad_logo_container = 0x7f0a0649;

    public static final int ksad_logo_icon = 0x7f0a064a;

    public static final int ksad_logo_text = 0x7f0a064b;

    public static final int ksad_manual_tips_view = 0x7f0a064c;

    public static final int ksad_message_toast_txt = 0x7f0a064d;

    public static final int ksad_middle_end_card = 0x7f0a064e;

    public static final int ksad_middle_end_card_webview_container = 0x7f0a064f;

    public static final int ksad_multi_ad_container = 0x7f0a0650;

    public static final int ksad_multi_ad_indicator = 0x7f0a0651;

    /**
     * A field is matched by its exact identifier, so this constant is reached only as
     * ksad_native_container_stub. Java field names are case-sensitive, and any difference in
     * spelling or case fails to compile.
     */
    public static final int ksad_native_container_stub = 0x7f0a0652;

    public static final int ksad_no_title_common_content_layout = 0x7f0a0653;

    public static final int ksad_no_title_common_content_text = 0x7f0a0654;

    public static final int ksad_no_title_common_dialog_layout = 0x7f0a0655;

    public static final int ksad_no_title_common_negative_btn = 0x7f0a0656;

    public static final int ksad_no_title_common_positive_btn = 0x7f0a0657;

    public static final int ksad_normal_text = 0x7f0a0658;

    public static final int ksad_origin_live_bottom_layout = 0x7f0a0659;

    public static final int ksad_origin_live_bottom_text = 0x7f0a065a;

    public static final int ksad_outside_circle = 0x7f0a065b;

    public static final int ksad_play_detail_top_toolbar = 0x7f0a065c;

    public static final int ksad_play_end_top_toolbar = 0x7f0a065d;

    public static final int ksad_play_end_web_card_container = 0x7f0a065e;

    public static final int ksad_play_right_area = 0x7f0a065f;

    public static final int ksad_play_right_area_bg_img = 0x7f0a0660;

    public static final int ksad_play_right_area_container = 0x7f0a0661;

    public static final int ksad_play_web_card_webView = 0x7f0a0662;

    /**
     * ksad_playabale_ and ksad_playabel_ sort before ksad_playable_ because their 'a' and 'e' come
     * before 'l'. That places 0x0663 to 0x066f ahead of ksad_playable_activity_root at 0x0670, so
     * a text search for one spelling misses the others.
     */
    public static final int ksad_playabale_end_blur_img = 0x7f0a0663;

    public static final int ksad_playabale_end_btn_action = 0x7f0a0664;

    public static final int ksad_playabale_end_btn_container = 0x7f0a0665;

    public static final int ksad_playabale_end_card = 0x7f0a0666;

    public static final int ksad_playabale_end_content = 0x7f0a0667;

    public static final int ksad_playabale_end_desc = 0x7f0a0668;

    public static final int ksad_playabale_end_icon = 0x7f0a0669;

    public static final int ksad_playabale_end_title = 0x7f0a066a;

    public static final int ksad_playabale_logo = 0x7f0a066b;

    public static final int ksad_playabale_middle_divider = 0x7f0a066c;

    public static final int ksad_playabale_try = 0x7f0a066d;

    public static final int ksad_playabel_pre_tips_icon = 0x7f0a066e;

    public static final int ksad_playabel_pre_tips_text = 0x7f0a066f;

    public static final int ksad_playable_activity_root = 0x7f0a0670;

    public static final int ksad_playable_end_stub = 0x7f0a0671;

    public static final int ksad_playable_end_tags = 0x7f0a0672;

    public static final int ksad_playable_pre_tips_root = 0x7f0a0673;

    public static final int ksad_playable_pre_tips_stub = 0x7f0a0674;

    public static final int ksad_playable_webview = 0x7f0a0675;

    public static final int ksad_playend_native_container = 0x7f0a0676;

    /**
     * Like every field here, this value can serve as a case label in a switch, because it is
     * static, final and set by a constant expression. Making the fields non-final would stop any
     * such switch from compiling.
     */
    public static final int ksad_playend_native_jinniu = 0x7f0a0677;

    public static final int ksad_pre_form_card = 0x7f0a0678;

    public static final int ksad_preload_left_container = 0x7f0a0679;

    public static final int ksad_preload_right_container = 0x7f0a067a;

    public static final int ksad_preview_topbar_close = 0x7f0a067b;

    public static final int ksad_preview_topbar_progress = 0x7f0a067c;

    public static final int ksad_preview_topbar_reward_count = 0x7f0a067d;

    public static final int ksad_preview_topbar_reward_gift_icon = 0x7f0a067e;

    public static final int ksad_preview_topbar_reward_tips = 0x7f0a067f;

    public static final int ksad_preview_webview_container = 0x7f0a0680;

    public static final int ksad_product_price = 0x7f0a0681;

    public static final int ksad_progress_bar = 0x7f0a0682;

    public static final int ksad_progress_bg = 0x7f0a0683;

    /**
     * The name is used exactly as spelled: its sort position, between ksad_progress_bg (0x0683)
     * and ksad_recycler_container (0x0685), follows from these letters and gives it 0x0684.
     */
    public static final int ksad_push_ad_contaiber = 0x7f0a0684;

    public static final int ksad_recycler_container = 0x7f0a0685;

    public static final int ksad_recycler_view = 0x7f0a0686;

    public static final int ksad_reward_apk_info_card_h5 = 0x7f0a0687;

    public static final int ksad_reward_apk_info_card_native_container = 0x7f0a0688;

    public static final int ksad_reward_apk_info_card_root = 0x7f0a0689;

    public static final int ksad_reward_apk_info_desc = 0x7f0a068a;

    public static final int ksad_reward_apk_info_desc_2 = 0x7f0a068b;

    public static final int ksad_reward_apk_info_icon = 0x7f0a068c;

    public static final int ksad_reward_apk_info_install_action = 0x7f0a068d;

    public static final int ksad_reward_apk_info_install_container = 0x7f0a068e;

    /**
     * Last and largest value in the class: 0x7f0a068f, which is 2131363471 in decimal. The 369
     * fields fill 2131363103 through 2131363471 with no gaps or repeats, so each int in that range
     * belongs to exactly one name here.
     */
    public static final int ksad_reward_apk_info_install_start = 0x7f0a068f;

}
