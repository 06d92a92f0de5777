/*
 * Declares int constants that pair each name with an Android string resource identifier, so
 * calling code can pass a value such as R$string.bind_phone_bind_success to a resource lookup
 * instead of writing the text inline. The class holds no state and has no methods. Each field is a
 * static final int with a constant initializer, so the Java compiler copies the number into every
 * class that reads it. A changed value only reaches those readers once they are recompiled. Values
 * rise strictly from 2131886080 on the first field to 2131886494 on the last, so no two fields
 * share an identifier.
 */
package com.calnovio.mainapp.bindPhone;

/**
 * Declared at top level, the class has a dollar sign inside its own name, so Java source must
 * write R$string.field and cannot reach these fields as a nested R.string; being final, it also
 * cannot be subclassed to add or shadow entries.
 */
public final class R$string {
    /**
     * The two capitalised Base_ names sort ahead of every lowercase name because uppercase letters
     * have lower character codes. Their identifiers are 2131886080 and 2131886081, one apart. The
     * largest value in the class, 2131886494, is still below Integer.MAX_VALUE, which is
     * 2147483647, so every identifier fits in an int without overflow.
     */
    public static final int Base_Cancel = 2131886080;
    public static final int Base_Confirm = 2131886081;
    public static final int abc_action_bar_home_description = 2131886082;
    public static final int abc_action_bar_up_description = 2131886083;
    public static final int abc_action_menu_overflow_description = 2131886084;
    public static final int abc_action_mode_done = 2131886085;
    public static final int abc_activity_chooser_view_see_all = 2131886086;
    public static final int abc_activitychooserview_choose_application = 2131886087;
    public static final int abc_capital_off = 2131886088;
    public static final int abc_capital_on = 2131886089;
    public static final int abc_menu_alt_shortcut_label = 2131886090;
    public static final int abc_menu_ctrl_shortcut_label = 2131886091;
    public static final int abc_menu_delete_shortcut_label = 2131886092;
    public static final int abc_menu_enter_shortcut_label = 2131886093;
    public static final int abc_menu_function_shortcut_label = 2131886094;
    public static final int abc_menu_meta_shortcut_label = 2131886095;
    public static final int abc_menu_shift_shortcut_label = 2131886096;
    public static final int abc_menu_space_shortcut_label = 2131886097;
    public static final int abc_menu_sym_shortcut_label = 2131886098;
    public static final int abc_prepend_shortcut_label = 2131886099;
    public static final int abc_search_hint = 2131886100;
    public static final int abc_searchview_description_clear = 2131886101;
    public static final int abc_searchview_description_query = 2131886102;
    public static final int abc_searchview_description_search = 2131886103;
    public static final int abc_searchview_description_submit = 2131886104;
    public static final int abc_searchview_description_voice = 2131886105;
    public static final int abc_shareactionprovider_share_with = 2131886106;
    public static final int abc_shareactionprovider_share_with_application = 2131886107;
    public static final int abc_toolbar_collapse_description = 2131886108;
    /**
     * A caller's source names the field, but its compiled code holds only the number. If a value
     * here were renumbered and that caller were not rebuilt, it would go on asking for the old
     * number and could get a different string.
     */
    public static final int adapter_click_load_more = 2131886109;
    public static final int adapter_load_completed = 2131886110;
    public static final int adapter_load_more_fail = 2131886111;
    public static final int adapter_no_more_message = 2131886112;
    /**
     * Identifiers are not always consecutive: adapter_no_more_message is 2131886112 and album is
     * 2131886114. Code must therefore never derive one identifier from another by adding an
     * offset; it should always read the named field.
     */
    public static final int album = 2131886114;
    public static final int app_name = 2131886116;
    public static final int app_version = 2131886118;
    public static final int appbar_scrolling_view_behavior = 2131886119;
    public static final int authsdk_app_name = 2131886120;
    public static final int base_error_load_fail_tips = 2131886121;
    public static final int base_error_network_unavailable = 2131886122;
    public static final int base_error_no_data = 2131886123;
    public static final int base_error_no_network = 2131886124;
    public static final int base_error_retry_action_tips = 2131886125;
    public static final int base_error_server_error = 2131886126;
    public static final int bind_change_phone_input_original_number_title = 2131886127;
    public static final int bind_change_phone_original_number_title = 2131886128;
    public static final int bind_manual_phone_hint_phone_title = 2131886129;
    public static final int bind_manual_phone_hint_phone_verification_title = 2131886130;
    public static final int bind_manual_phone_region_title = 2131886131;
    public static final int bind_manual_phone_sub_title = 2131886132;
    public static final int bind_manual_phone_upper_limit_title = 2131886133;
    public static final int bind_manual_phone_verification_code_title = 2131886134;
    public static final int bind_onekey_phone_agreement = 2131886135;
    public static final int bind_onekey_phone_and = 2131886136;
    public static final int bind_onekey_phone_as = 2131886137;
    public static final int bind_onekey_phone_authentication = 2131886138;
    public static final int bind_onekey_phone_commit = 2131886139;
    public static final int bind_onekey_phone_other = 2131886140;
    public static final int bind_onekey_phone_privacy = 2131886141;
    public static final int bind_onekey_phone_sub = 2131886142;
    public static final int bind_onekey_phone_user = 2131886143;
    public static final int bind_phone_bind_onekey_phone_commit = 2131886144;
    public static final int bind_phone_bind_onekey_phone_sub = 2131886145;
    public static final int bind_phone_bind_success = 2131886146;
    public static final int bind_phone_old_num_same_with_new_num = 2131886147;
    public static final int bind_phone_send_success = 2131886148;
    public static final int bind_phone_skip = 2131886149;
    public static final int bottom_sheet_behavior = 2131886150;
    public static final int bottomsheet_action_expand_halfway = 2131886151;
    public static final int boxing_album_images_fmt = 2131886152;
    public static final int boxing_app_name = 2131886153;
    public static final int boxing_camera_permission_deny = 2131886154;
    public static final int boxing_camera_unavailble = 2131886155;
    public static final int boxing_crop_error = 2131886156;
    public static final int boxing_default_album = 2131886157;
    public static final int boxing_default_album_name = 2131886158;
    public static final int boxing_fab_label_camera = 2131886159;
    public static final int boxing_finish = 2131886160;
    public static final int boxing_gif_too_big = 2131886161;
    public static final int boxing_handling = 2131886162;
    public static final int boxing_image_preview_ok_fmt = 2131886163;
    public static final int boxing_image_preview_title_fmt = 2131886164;
    public static final int boxing_image_select_ok_fmt = 2131886165;
    public static final int boxing_load_image_fail = 2131886166;
    public static final int boxing_max_image_over_fmt = 2131886167;
    public static final int boxing_nothing_found = 2131886168;
    public static final int boxing_ok = 2131886169;
    public static final int boxing_pick_multi_image = 2131886170;
    public static final int boxing_pick_single_image = 2131886171;
    public static final int boxing_pick_single_image_crop = 2131886172;
    public static final int boxing_pick_single_video = 2131886173;
    public static final int boxing_preview = 2131886174;
    public static final int boxing_start_pick = 2131886175;
    public static final int boxing_storage_deny = 2131886176;
    public static final int boxing_storage_permission_deny = 2131886177;
    public static final int boxing_too_many_picture_fmt = 2131886178;
    public static final int boxing_video_title = 2131886179;
    public static final int camera = 2131886180;
    /**
     * Similar names are separate resources with separate numbers: cancel is 2131886181 while
     * Base_Cancel is 2131886080. Swapping one field for the other changes which resource is
     * fetched, even if the two texts happen to read alike.
     */
    public static final int cancel = 2131886181;
    public static final int character_counter_content_description = 2131886182;
    public static final int character_counter_overflowed_content_description = 2131886183;
    public static final int character_counter_pattern = 2131886184;
    public static final int china_mobile_authentication = 2131886185;
    public static final int china_telecom_authentication = 2131886186;
    public static final int china_unicom_authentication = 2131886187;
    public static final int chip_text = 2131886188;
    public static final int clear_text_end_icon_content_description = 2131886192;
    public static final int collect = 2131886193;
    /**
     * confirm, at 2131886194, is likewise distinct from Base_Confirm at 2131886081 and from sure
     * further down at 2131886400. Each of the three resolves on its own.
     */
    public static final int confirm = 2131886194;
    public static final int copy = 2131886195;
    public static final int define_zxingandroidembedded = 2131886196;
    public static final int delete = 2131886197;
    public static final int dialog_loading = 2131886198;
    public static final int dkplayer_continue_play = 2131886199;
    public static final int dkplayer_error_message = 2131886200;
    public static final int dkplayer_lock_tip = 2131886201;
    public static final int dkplayer_locked = 2131886202;
    public static final int dkplayer_replay = 2131886203;
    public static final int dkplayer_retry = 2131886204;
    public static final int dkplayer_unlocked = 2131886205;
    public static final int dkplayer_wifi_tip = 2131886206;
    public static final int edit = 2131886207;
    public static final int email_wrong_format = 2131886208;
    public static final int enter_the_password_twice_inconsistent = 2131886209;
    public static final int error_api_code_mask_tips = 2131886210;
    public static final int error_icon_content_description = 2131886211;
    public static final int error_net_error = 2131886212;
    public static final int error_net_timeout_error = 2131886213;
    public static final int error_request_error = 2131886214;
    public static final int error_service_data_error = 2131886215;
    public static final int error_service_error = 2131886216;
    public static final int error_unknow = 2131886217;
    public static final int expand_button_title = 2131886218;
    public static final int exposed_dropdown_menu_content_description = 2131886219;
    public static final int fab_transformation_scrim_behavior = 2131886220;
    public static final int fab_transformation_sheet_behavior = 2131886221;
    public static final int forward = 2131886222;
    public static final int hello_world = 2131886224;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886225;
    public static final int hms_apk_not_installed_hints = 2131886226;
    public static final int hms_bindfaildlg_message = 2131886227;
    public static final int hms_bindfaildlg_title = 2131886228;
    public static final int hms_confirm = 2131886229;
    public static final int hms_is_spoof = 2131886230;
    public static final int hms_push_channel = 2131886231;
    public static final int hms_spoof_hints = 2131886232;
    public static final int icon_content_description = 2131886233;
    public static final int item_view_role_description = 2131886234;
    public static final int just = 2131886235;
    public static final int ksad_ad_default_username_normal = 2131886236;
    public static final int ksad_card_tips_interested = 2131886237;
    public static final int ksad_card_tips_pre = 2131886238;
    public static final int ksad_click_immediate = 2131886239;
    public static final int ksad_data_error_toast = 2131886240;
    public static final int ksad_deep_link_dialog_content = 2131886241;
    public static final int ksad_default_no_more_tip_or_toast_txt = 2131886242;
    public static final int ksad_download_kwai_waiting = 2131886243;
    public static final int ksad_half_page_loading_error_tip = 2131886244;
    public static final int ksad_install_tips = 2131886245;
    public static final int ksad_launch_tips = 2131886246;
    public static final int ksad_leave_persist = 2131886247;
    public static final int ksad_left_slide_to_next = 2131886248;
    public static final int ksad_live_end = 2131886249;
    public static final int ksad_network_error_toast = 2131886250;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 2131886251;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 2131886252;
    public static final int ksad_page_load_no_more_tip = 2131886253;
    public static final int ksad_page_loading_data_error_sub_title = 2131886254;
    public static final int ksad_page_loading_data_error_title = 2131886255;
    public static final int ksad_page_loading_error_retry = 2131886256;
    public static final int ksad_page_loading_network_error_sub_title = 2131886257;
    public static final int ksad_page_loading_network_error_title = 2131886258;
    public static final int ksad_request_install_content = 2131886259;
    public static final int ksad_request_install_nagative = 2131886260;
    public static final int ksad_request_install_positive = 2131886261;
    public static final int ksad_request_install_title = 2131886262;
    public static final int ksad_reward_playable_load_error_toast = 2131886263;
    public static final int ksad_reward_success_tip = 2131886264;
    public static final int ksad_right_slide_to_return = 2131886265;
    public static final int ksad_see_detail = 2131886266;
    public static final int ksad_skip_text = 2131886267;
    public static final int ksad_splash_preload_tips_text = 2131886268;
    public static final int ksad_watch_continue = 2131886269;
    /**
     * The library_zxingandroidembedded_ fields follow plain character-code order within their
     * prefix, so authorWebsite comes right after author, and licenseId comes after libraryWebsite
     * because "lib" sorts before "lic".
     */
    public static final int library_zxingandroidembedded_author = 2131886270;
    public static final int library_zxingandroidembedded_authorWebsite = 2131886271;
    public static final int library_zxingandroidembedded_isOpenSource = 2131886272;
    public static final int library_zxingandroidembedded_libraryDescription = 2131886273;
    public static final int library_zxingandroidembedded_libraryName = 2131886274;
    public static final int library_zxingandroidembedded_libraryVersion = 2131886275;
    public static final int library_zxingandroidembedded_libraryWebsite = 2131886276;
    public static final int library_zxingandroidembedded_licenseId = 2131886277;
    public static final int library_zxingandroidembedded_repositoryLink = 2131886278;
    public static final int live_in_loading = 2131886279;
    public static final int live_in_loading_failed = 2131886280;
    /**
     * The jump from live_in_loading_failed, at 2131886280, to this field, at 2131886294, is 14,
     * while the two fields sit on adjacent lines. The numeric distance between two fields says
     * nothing about how many lines separate them.
     */
    public static final int material_clock_display_divider = 2131886294;
    public static final int material_clock_toggle_content_description = 2131886295;
    public static final int material_hour_selection = 2131886296;
    public static final int material_hour_suffix = 2131886297;
    public static final int material_minute_selection = 2131886298;
    public static final int material_minute_suffix = 2131886299;
    public static final int material_motion_easing_accelerated = 2131886300;
    public static final int material_motion_easing_decelerated = 2131886301;
    public static final int material_motion_easing_emphasized = 2131886302;
    public static final int material_motion_easing_linear = 2131886303;
    public static final int material_motion_easing_standard = 2131886304;
    public static final int material_slider_range_end = 2131886305;
    public static final int material_slider_range_start = 2131886306;
    public static final int material_timepicker_am = 2131886307;
    public static final int material_timepicker_clock_mode_description = 2131886308;
    public static final int material_timepicker_hour = 2131886309;
    public static final int material_timepicker_minute = 2131886310;
    public static final int material_timepicker_pm = 2131886311;
    public static final int material_timepicker_select_time = 2131886312;
    public static final int material_timepicker_text_input_mode_description = 2131886313;
    public static final int medium_style = 2131886314;
    public static final int mobile_phone_number_wrong = 2131886315;
    public static final int mtrl_badge_numberless_content_description = 2131886316;
    public static final int mtrl_chip_close_icon_content_description = 2131886317;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886318;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886319;
    public static final int mtrl_picker_a11y_next_month = 2131886320;
    public static final int mtrl_picker_a11y_prev_month = 2131886321;
    public static final int mtrl_picker_announce_current_selection = 2131886322;
    public static final int mtrl_picker_cancel = 2131886323;
    public static final int mtrl_picker_confirm = 2131886324;
    public static final int mtrl_picker_date_header_selected = 2131886325;
    public static final int mtrl_picker_date_header_title = 2131886326;
    public static final int mtrl_picker_date_header_unselected = 2131886327;
    public static final int mtrl_picker_day_of_week_column_header = 2131886328;
    public static final int mtrl_picker_invalid_format = 2131886329;
    public static final int mtrl_picker_invalid_format_example = 2131886330;
    public static final int mtrl_picker_invalid_format_use = 2131886331;
    public static final int mtrl_picker_invalid_range = 2131886332;
    public static final int mtrl_picker_navigate_to_year_description = 2131886333;
    public static final int mtrl_picker_out_of_range = 2131886334;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886335;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886336;
    public static final int mtrl_picker_range_header_selected = 2131886337;
    public static final int mtrl_picker_range_header_title = 2131886338;
    public static final int mtrl_picker_range_header_unselected = 2131886339;
    public static final int mtrl_picker_save = 2131886340;
    public static final int mtrl_picker_text_input_date_hint = 2131886341;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886342;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886343;
    public static final int mtrl_picker_text_input_day_abbr = 2131886344;
    public static final int mtrl_picker_text_input_month_abbr = 2131886345;
    public static final int mtrl_picker_text_input_year_abbr = 2131886346;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886347;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886348;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886349;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886350;
    public static final int not_set = 2131886352;
    public static final int page_error_no_network = 2131886353;
    public static final int page_error_retry_action_tips = 2131886354;
    public static final int password_toggle_content_description = 2131886355;
    public static final int password_too_wrong_format_tips = 2131886356;
    public static final int path_password_eye = 2131886357;
    public static final int path_password_eye_mask_strike_through = 2131886358;
    public static final int path_password_eye_mask_visible = 2131886359;
    public static final int path_password_strike_through = 2131886360;
    public static final int permission_name_activity_recognition = 2131886361;
    public static final int permission_name_calendar = 2131886362;
    public static final int permission_name_call_log = 2131886363;
    public static final int permission_name_camera = 2131886364;
    public static final int permission_name_contacts = 2131886365;
    public static final int permission_name_location = 2131886366;
    public static final int permission_name_microphone = 2131886367;
    public static final int permission_name_phone = 2131886368;
    public static final int permission_name_sensors = 2131886369;
    public static final int permission_name_sms = 2131886370;
    public static final int permission_name_storage = 2131886371;
    public static final int permission_requesting = 2131886372;
    public static final int play = 2131886373;
    public static final int please_enter_confirm_password = 2131886374;
    public static final int please_enter_email = 2131886375;
    public static final int please_enter_image_validate_code = 2131886376;
    public static final int please_enter_legitimate_name = 2131886377;
    public static final int please_enter_legitimate_paperwork_code = 2131886378;
    public static final int please_enter_mobile_phone_number = 2131886379;
    public static final int please_enter_name = 2131886380;
    public static final int please_enter_paperwork_code = 2131886381;
    public static final int please_enter_password = 2131886382;
    public static final int please_enter_validate_code = 2131886383;
    public static final int please_select = 2131886384;
    public static final int preference_copied = 2131886385;
    public static final int push_cat_body = 2131886386;
    public static final int push_cat_head = 2131886387;
    public static final int qmui_cancel = 2131886388;
    public static final int qmui_tool_fixellipsize = 2131886389;
    public static final int quote = 2131886390;
    public static final int re_create = 2131886391;
    /**
     * re_create sorts before regular_style because the underscore, at character code 95, is lower
     * than the letter g, at 103. The same rule puts bottom_sheet_behavior ahead of
     * bottomsheet_action_expand_halfway.
     */
    public static final int regular_style = 2131886392;
    public static final int rollback = 2131886393;
    public static final int search_menu_title = 2131886394;
    public static final int select = 2131886395;
    public static final int select_all = 2131886396;
    public static final int select_text = 2131886397;
    public static final int status_bar_notification_info_overflow = 2131886398;
    public static final int summary_collapsed_preference_list = 2131886399;
    public static final int sure = 2131886400;
    public static final int switch_model = 2131886401;
    public static final int system_default_channel = 2131886402;
    /**
     * transition_photo is 2131886408, six above system_default_channel at 2131886402. This is
     * another place where adjacent lines do not hold adjacent values.
     */
    public static final int transition_photo = 2131886408;
    public static final int tt_appdownloader_button_cancel_download = 2131886409;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131886410;
    public static final int tt_appdownloader_button_start_now = 2131886411;
    public static final int tt_appdownloader_download_percent = 2131886412;
    public static final int tt_appdownloader_download_remaining = 2131886413;
    public static final int tt_appdownloader_download_unknown_title = 2131886414;
    public static final int tt_appdownloader_duration_hours = 2131886415;
    public static final int tt_appdownloader_duration_minutes = 2131886416;
    public static final int tt_appdownloader_duration_seconds = 2131886417;
    public static final int tt_appdownloader_jump_unknown_source = 2131886418;
    public static final int tt_appdownloader_label_cancel = 2131886419;
    public static final int tt_appdownloader_label_cancel_directly = 2131886420;
    public static final int tt_appdownloader_label_ok = 2131886421;
    public static final int tt_appdownloader_label_reserve_wifi = 2131886422;
    public static final int tt_appdownloader_notification_download = 2131886423;
    public static final int tt_appdownloader_notification_download_complete_open = 2131886424;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131886425;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131886426;
    public static final int tt_appdownloader_notification_download_continue = 2131886427;
    public static final int tt_appdownloader_notification_download_delete = 2131886428;
    public static final int tt_appdownloader_notification_download_failed = 2131886429;
    public static final int tt_appdownloader_notification_download_install = 2131886430;
    public static final int tt_appdownloader_notification_download_open = 2131886431;
    public static final int tt_appdownloader_notification_download_pause = 2131886432;
    public static final int tt_appdownloader_notification_download_restart = 2131886433;
    public static final int tt_appdownloader_notification_download_resume = 2131886434;
    public static final int tt_appdownloader_notification_download_space_failed = 2131886435;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131886436;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131886437;
    public static final int tt_appdownloader_notification_downloading = 2131886438;
    public static final int tt_appdownloader_notification_install_finished_open = 2131886439;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131886440;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131886441;
    public static final int tt_appdownloader_notification_no_internet_error = 2131886442;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131886443;
    public static final int tt_appdownloader_notification_paused_in_background = 2131886444;
    public static final int tt_appdownloader_notification_pausing = 2131886445;
    public static final int tt_appdownloader_notification_prepare = 2131886446;
    public static final int tt_appdownloader_notification_request_btn_no = 2131886447;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131886448;
    public static final int tt_appdownloader_notification_request_message = 2131886449;
    public static final int tt_appdownloader_notification_request_title = 2131886450;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131886451;
    public static final int tt_appdownloader_resume_in_wifi = 2131886452;
    public static final int tt_appdownloader_tip = 2131886453;
    public static final int tt_appdownloader_wifi_recommended_body = 2131886454;
    public static final int tt_appdownloader_wifi_recommended_title = 2131886455;
    public static final int tt_appdownloader_wifi_required_body = 2131886456;
    public static final int tt_appdownloader_wifi_required_title = 2131886457;
    public static final int ucrop_crop = 2131886458;
    public static final int ucrop_error_input_data_is_absent = 2131886459;
    public static final int ucrop_label_edit_photo = 2131886460;
    public static final int ucrop_label_original = 2131886461;
    public static final int ucrop_menu_crop = 2131886462;
    public static final int ucrop_mutate_exception_hint = 2131886463;
    public static final int ucrop_rotate = 2131886464;
    public static final int ucrop_scale = 2131886465;
    public static final int umeng_btn_detail = 2131886466;
    public static final int umeng_dl_app_dev = 2131886467;
    public static final int umeng_dl_app_permissions = 2131886468;
    public static final int umeng_dl_app_privacy = 2131886469;
    public static final int umeng_dl_app_time = 2131886470;
    public static final int umeng_dl_app_ver = 2131886471;
    public static final int umeng_dl_cancel = 2131886472;
    public static final int umeng_dl_dlt_msg = 2131886473;
    public static final int umeng_dl_dlt_tips = 2131886474;
    public static final int umeng_dl_done_tips = 2131886475;
    public static final int umeng_dl_err_t = 2131886476;
    public static final int umeng_dl_error_tips = 2131886477;
    public static final int umeng_dl_install_tips = 2131886478;
    public static final int umeng_dl_ok = 2131886479;
    public static final int umeng_dl_pause_t = 2131886480;
    public static final int umeng_dl_paused_tips = 2131886481;
    public static final int umeng_dl_start = 2131886482;
    public static final int umeng_dl_start_t = 2131886483;
    public static final int umeng_dl_task_full = 2131886484;
    public static final int umeng_splash_skip_cd = 2131886485;
    /**
     * v7_preference_off and v7_preference_on sort ahead of validate_code_length_error because the
     * digit 7 has a lower character code than the letter a.
     */
    public static final int v7_preference_off = 2131886486;
    public static final int v7_preference_on = 2131886487;
    public static final int validate_code_length_error = 2131886488;
    public static final int x_hours_ago_mask = 2131886489;
    public static final int x_minutes_ago_mask = 2131886490;
    public static final int zxing_app_name = 2131886491;
    public static final int zxing_button_ok = 2131886492;
    public static final int zxing_msg_camera_framework_bug = 2131886493;
    /**
     * This last field holds the highest value, 2131886494. The class has 389 fields spread over
     * the 415 numbers from 2131886080 to 2131886494, so a value minus 2131886080 cannot serve as
     * an index into a dense array of these strings.
     */
    public static final int zxing_msg_default_status = 2131886494;

    /**
     * The only constructor is private and empty, and nothing in the class calls it. No instance is
     * ever created, and every field is read through the class name.
     */
    private R$string() {
    }
}
