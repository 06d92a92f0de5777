/*
 * Holds one int constant for each string resource name the app can look up, so code refers to text
 * by a fixed number instead of by a name string. A caller passes a field's value to a platform
 * lookup such as Context.getString or Resources.getString, and that lookup returns the text for
 * the current configuration. The class keeps no state and has no behavior beyond these constants,
 * and it cannot be instantiated.
 */
package com.calnovio.mainapp.main;

/**
 * Declared final, with only static members and a private constructor, so it acts purely as a
 * namespace: nothing can extend it, and every value is read through the class name, as in
 * R$string.app_name.
 */
public final class R$string {

    /**
     * Values start at 0x7f120000 here and rise by exactly one per field down to 0x7f12019e on the
     * last field, giving 415 constants; for example, Base_Confirm is 0x7f120000 + 1. In decimal,
     * 0x7f120000 is 2131886080, which is how the number can appear in logs. The top bit is clear,
     * so every value is a positive int, and none equals 0, the value the platform treats as no
     * resource.
     */
    public static final int Base_Cancel = 0x7f120000;
    /**
     * Base_Confirm and the lowercase confirm (0x7f120072) are separate ids, and so are Base_Cancel
     * and cancel (0x7f120065). A lookup of one never returns the other's text, so a change to one
     * of the texts leaves the other unchanged.
     */
    public static final int Base_Confirm = 0x7f120001;
    /**
     * Each field is static final and set from a literal, so it is a compile-time constant. javac
     * copies the number into every class that reads it, which means a changed value here does not
     * reach classes compiled earlier until they are rebuilt as well.
     */
    public static final int abc_action_bar_home_description = 0x7f120002;
    public static final int abc_action_bar_up_description = 0x7f120003;
    public static final int abc_action_menu_overflow_description = 0x7f120004;
    public static final int abc_action_mode_done = 0x7f120005;
    public static final int abc_activity_chooser_view_see_all = 0x7f120006;
    public static final int abc_activitychooserview_choose_application = 0x7f120007;
    /**
     * abc_capital_off and abc_capital_on are consecutive ids (0x7f120008 and 0x7f120009), but
     * nothing here links them as a pair. Code that shows one or the other has to choose the id
     * itself, for example from a boolean.
     */
    public static final int abc_capital_off = 0x7f120008;
    public static final int abc_capital_on = 0x7f120009;
    public static final int abc_menu_alt_shortcut_label = 0x7f12000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000d;
    public static final int abc_menu_function_shortcut_label = 0x7f12000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f120010;
    public static final int abc_menu_space_shortcut_label = 0x7f120011;
    public static final int abc_menu_sym_shortcut_label = 0x7f120012;
    public static final int abc_prepend_shortcut_label = 0x7f120013;
    public static final int abc_search_hint = 0x7f120014;
    public static final int abc_searchview_description_clear = 0x7f120015;
    public static final int abc_searchview_description_query = 0x7f120016;
    public static final int abc_searchview_description_search = 0x7f120017;
    public static final int abc_searchview_description_submit = 0x7f120018;
    public static final int abc_searchview_description_voice = 0x7f120019;
    public static final int abc_shareactionprovider_share_with = 0x7f12001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;
    public static final int abc_toolbar_collapse_description = 0x7f12001c;
    /**
     * The four adapter_ ids run from 0x7f12001d to 0x7f120020. Code that maps a list's load state
     * to text picks one of them. If the id it passes has no entry in the resource table,
     * Resources.getString throws Resources.NotFoundException and does not return null.
     */
    public static final int adapter_click_load_more = 0x7f12001d;
    public static final int adapter_load_completed = 0x7f12001e;
    public static final int adapter_load_more_fail = 0x7f12001f;
    public static final int adapter_no_more_message = 0x7f120020;
    public static final int agreement_des = 0x7f120021;
    public static final int album = 0x7f120022;
    public static final int algorithm_filing = 0x7f120023;
    /**
     * app_name (0x7f120024, decimal 2131886116, the 37th field) sits next to app_name_str and
     * app_version. Similar names here are still unrelated ids, so code must use the exact field it
     * means.
     */
    public static final int app_name = 0x7f120024;
    public static final int app_name_str = 0x7f120025;
    public static final int app_version = 0x7f120026;
    public static final int appbar_scrolling_view_behavior = 0x7f120027;
    public static final int authsdk_app_name = 0x7f120028;
    /**
     * The six base_error_ constants, 0x7f120029 through 0x7f12002e, are independent keys. Two ids
     * can resolve to the same text without being equal, so callers should compare ids, not
     * looked-up strings, when they branch on which message applies.
     */
    public static final int base_error_load_fail_tips = 0x7f120029;
    public static final int base_error_network_unavailable = 0x7f12002a;
    public static final int base_error_no_data = 0x7f12002b;
    public static final int base_error_no_network = 0x7f12002c;
    public static final int base_error_retry_action_tips = 0x7f12002d;
    public static final int base_error_server_error = 0x7f12002e;
    /**
     * The bind_ entries cover 0x7f12002f through 0x7f120045, which is 23 constants: 0x45 − 0x2f =
     * 22, plus one for the first. Each lookup returns one whole string, so text that a screen
     * builds from several of these pieces depends on the order in which the caller joins them.
     */
    public static final int bind_change_phone_input_original_number_title = 0x7f12002f;
    public static final int bind_change_phone_original_number_title = 0x7f120030;
    public static final int bind_manual_phone_hint_phone_title = 0x7f120031;
    public static final int bind_manual_phone_hint_phone_verification_title = 0x7f120032;
    public static final int bind_manual_phone_region_title = 0x7f120033;
    public static final int bind_manual_phone_sub_title = 0x7f120034;
    public static final int bind_manual_phone_upper_limit_title = 0x7f120035;
    public static final int bind_manual_phone_verification_code_title = 0x7f120036;
    public static final int bind_onekey_phone_agreement = 0x7f120037;
    public static final int bind_onekey_phone_and = 0x7f120038;
    public static final int bind_onekey_phone_as = 0x7f120039;
    public static final int bind_onekey_phone_authentication = 0x7f12003a;
    public static final int bind_onekey_phone_commit = 0x7f12003b;
    public static final int bind_onekey_phone_other = 0x7f12003c;
    public static final int bind_onekey_phone_privacy = 0x7f12003d;
    public static final int bind_onekey_phone_sub = 0x7f12003e;
    public static final int bind_onekey_phone_user = 0x7f12003f;
    public static final int bind_phone_bind_onekey_phone_commit = 0x7f120040;
    public static final int bind_phone_bind_onekey_phone_sub = 0x7f120041;
    public static final int bind_phone_bind_success = 0x7f120042;
    public static final int bind_phone_old_num_same_with_new_num = 0x7f120043;
    public static final int bind_phone_send_success = 0x7f120044;
    public static final int bind_phone_skip = 0x7f120045;
    /**
     * bottom_sheet_behavior and the other *_behavior names nearby are ordinary string ids of the
     * same type as the labels. Nothing in this class tells text that is shown to users apart from
     * text that code reads.
     */
    public static final int bottom_sheet_behavior = 0x7f120046;
    public static final int bottomsheet_action_expand_halfway = 0x7f120047;
    /**
     * The 28 constants from boxing_album_images_fmt through boxing_video_title occupy 0x7f120048
     * to 0x7f120063: 0x63 − 0x48 = 27, plus one. Whether a given text expects format arguments
     * cannot be seen from its id. A caller that passes arguments uses the getString(int,
     * Object...) overload.
     */
    public static final int boxing_album_images_fmt = 0x7f120048;
    public static final int boxing_app_name = 0x7f120049;
    public static final int boxing_camera_permission_deny = 0x7f12004a;
    public static final int boxing_camera_unavailble = 0x7f12004b;
    public static final int boxing_crop_error = 0x7f12004c;
    public static final int boxing_default_album = 0x7f12004d;
    public static final int boxing_default_album_name = 0x7f12004e;
    public static final int boxing_fab_label_camera = 0x7f12004f;
    public static final int boxing_finish = 0x7f120050;
    public static final int boxing_gif_too_big = 0x7f120051;
    public static final int boxing_handling = 0x7f120052;
    public static final int boxing_image_preview_ok_fmt = 0x7f120053;
    public static final int boxing_image_preview_title_fmt = 0x7f120054;
    public static final int boxing_image_select_ok_fmt = 0x7f120055;
    public static final int boxing_load_image_fail = 0x7f120056;
    public static final int boxing_max_image_over_fmt = 0x7f120057;
    public static final int boxing_nothing_found = 0x7f120058;
    public static final int boxing_ok = 0x7f120059;
    public static final int boxing_pick_multi_image = 0x7f12005a;
    public static final int boxing_pick_single_image = 0x7f12005b;
    public static final int boxing_pick_single_image_crop = 0x7f12005c;
    public static final int boxing_pick_single_video = 0x7f12005d;
    public static final int boxing_preview = 0x7f12005e;
    public static final int boxing_start_pick = 0x7f12005f;
    public static final int boxing_storage_deny = 0x7f120060;
    public static final int boxing_storage_permission_deny = 0x7f120061;
    public static final int boxing_too_many_picture_fmt = 0x7f120062;
    public static final int boxing_video_title = 0x7f120063;
    /**
     * camera and cancel are short generic names that live beside prefixed ones. A field's name is
     * only a Java identifier, and the id it holds is what the lookup uses.
     */
    public static final int camera = 0x7f120064;
    public static final int cancel = 0x7f120065;
    /**
     * character_counter_content_description and character_counter_overflowed_content_description
     * are adjacent ids (0x7f120066 and 0x7f120067). Code that switches between them as a count
     * passes a limit must pick the id on each update, because neither constant changes at run
     * time.
     */
    public static final int character_counter_content_description = 0x7f120066;
    public static final int character_counter_overflowed_content_description = 0x7f120067;
    public static final int character_counter_pattern = 0x7f120068;
    public static final int china_mobile_authentication = 0x7f120069;
    public static final int china_telecom_authentication = 0x7f12006a;
    public static final int china_unicom_authentication = 0x7f12006b;
    public static final int chip_text = 0x7f12006c;
    public static final int clean = 0x7f12006d;
    public static final int clean_cache_desc = 0x7f12006e;
    public static final int clean_cache_title = 0x7f12006f;
    public static final int clear_text_end_icon_content_description = 0x7f120070;
    public static final int collect = 0x7f120071;
    public static final int confirm = 0x7f120072;
    public static final int copy = 0x7f120073;
    public static final int define_zxingandroidembedded = 0x7f120074;
    public static final int delete = 0x7f120075;
    /**
     * dialog_loading is one int like the rest. Because the fields are compile-time constants, they
     * can serve as case labels in a switch over a resource id.
     */
    public static final int dialog_loading = 0x7f120076;
    /**
     * The dkplayer_ run holds eight ids, 0x7f120077 through 0x7f12007e: 0x7e − 0x77 = 7, plus one.
     */
    public static final int dkplayer_continue_play = 0x7f120077;
    public static final int dkplayer_error_message = 0x7f120078;
    public static final int dkplayer_lock_tip = 0x7f120079;
    public static final int dkplayer_locked = 0x7f12007a;
    public static final int dkplayer_replay = 0x7f12007b;
    public static final int dkplayer_retry = 0x7f12007c;
    public static final int dkplayer_unlocked = 0x7f12007d;
    public static final int dkplayer_wifi_tip = 0x7f12007e;
    public static final int edit = 0x7f12007f;
    /**
     * email_wrong_format and enter_the_password_twice_inconsistent are separate messages. A
     * validator that finds several problems has to decide itself which id to show first, because
     * no ordering of messages is encoded here.
     */
    public static final int email_wrong_format = 0x7f120080;
    public static final int enter_the_password_twice_inconsistent = 0x7f120081;
    /**
     * The names starting error_ are not one contiguous set: error_icon_content_description
     * (0x7f120083) falls between error_api_code_mask_tips and error_net_error. Code that iterates
     * a numeric range of ids would sweep it in, so a shared prefix is not a safe basis for range
     * logic.
     */
    public static final int error_api_code_mask_tips = 0x7f120082;
    public static final int error_icon_content_description = 0x7f120083;
    public static final int error_net_error = 0x7f120084;
    public static final int error_net_timeout_error = 0x7f120085;
    public static final int error_request_error = 0x7f120086;
    public static final int error_service_data_error = 0x7f120087;
    public static final int error_service_error = 0x7f120088;
    public static final int error_unknow = 0x7f120089;
    public static final int expand_button_title = 0x7f12008a;
    public static final int exposed_dropdown_menu_content_description = 0x7f12008b;
    public static final int fab_transformation_scrim_behavior = 0x7f12008c;
    public static final int fab_transformation_sheet_behavior = 0x7f12008d;
    public static final int forward = 0x7f12008e;
    public static final int got_it = 0x7f12008f;
    public static final int hello_world = 0x7f120090;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120091;
    /**
     * The seven hms_ ids run from 0x7f120092 to 0x7f120098.
     */
    public static final int hms_apk_not_installed_hints = 0x7f120092;
    public static final int hms_bindfaildlg_message = 0x7f120093;
    public static final int hms_bindfaildlg_title = 0x7f120094;
    public static final int hms_confirm = 0x7f120095;
    public static final int hms_is_spoof = 0x7f120096;
    public static final int hms_push_channel = 0x7f120097;
    public static final int hms_spoof_hints = 0x7f120098;
    public static final int icon_content_description = 0x7f120099;
    public static final int item_view_role_description = 0x7f12009a;
    public static final int just = 0x7f12009b;
    /**
     * The ksad_ entries span 0x7f12009c to 0x7f1200bd, which is 34 constants: 0xbd − 0x9c = 33,
     * plus one. Like every field here, each holds only a number; the text itself lives in the
     * resource table, so a misspelled field name fails at compile time, not at lookup.
     */
    public static final int ksad_ad_default_username_normal = 0x7f12009c;
    public static final int ksad_card_tips_interested = 0x7f12009d;
    public static final int ksad_card_tips_pre = 0x7f12009e;
    public static final int ksad_click_immediate = 0x7f12009f;
    public static final int ksad_data_error_toast = 0x7f1200a0;
    public static final int ksad_deep_link_dialog_content = 0x7f1200a1;
    public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f1200a2;
    public static final int ksad_download_kwai_waiting = 0x7f1200a3;
    public static final int ksad_half_page_loading_error_tip = 0x7f1200a4;
    public static final int ksad_install_tips = 0x7f1200a5;
    public static final int ksad_launch_tips = 0x7f1200a6;
    public static final int ksad_leave_persist = 0x7f1200a7;
    public static final int ksad_left_slide_to_next = 0x7f1200a8;
    public static final int ksad_live_end = 0x7f1200a9;
    public static final int ksad_network_error_toast = 0x7f1200aa;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f1200ab;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f1200ac;
    public static final int ksad_page_load_no_more_tip = 0x7f1200ad;
    public static final int ksad_page_loading_data_error_sub_title = 0x7f1200ae;
    public static final int ksad_page_loading_data_error_title = 0x7f1200af;
    public static final int ksad_page_loading_error_retry = 0x7f1200b0;
    public static final int ksad_page_loading_network_error_sub_title = 0x7f1200b1;
    public static final int ksad_page_loading_network_error_title = 0x7f1200b2;
    public static final int ksad_request_install_content = 0x7f1200b3;
    public static final int ksad_request_install_nagative = 0x7f1200b4;
    public static final int ksad_request_install_positive = 0x7f1200b5;
    public static final int ksad_request_install_title = 0x7f1200b6;
    public static final int ksad_reward_playable_load_error_toast = 0x7f1200b7;
    public static final int ksad_reward_success_tip = 0x7f1200b8;
    public static final int ksad_right_slide_to_return = 0x7f1200b9;
    public static final int ksad_see_detail = 0x7f1200ba;
    public static final int ksad_skip_text = 0x7f1200bb;
    public static final int ksad_splash_preload_tips_text = 0x7f1200bc;
    public static final int ksad_watch_continue = 0x7f1200bd;
    /**
     * The nine library_zxingandroidembedded_ fields take 0x7f1200be to 0x7f1200c6. They are plain
     * string ids of the same kind as the labels around them.
     */
    public static final int library_zxingandroidembedded_author = 0x7f1200be;
    public static final int library_zxingandroidembedded_authorWebsite = 0x7f1200bf;
    public static final int library_zxingandroidembedded_isOpenSource = 0x7f1200c0;
    public static final int library_zxingandroidembedded_libraryDescription = 0x7f1200c1;
    public static final int library_zxingandroidembedded_libraryName = 0x7f1200c2;
    public static final int library_zxingandroidembedded_libraryVersion = 0x7f1200c3;
    public static final int library_zxingandroidembedded_libraryWebsite = 0x7f1200c4;
    public static final int library_zxingandroidembedded_licenseId = 0x7f1200c5;
    public static final int library_zxingandroidembedded_repositoryLink = 0x7f1200c6;
    /**
     * live_in_loading and live_in_loading_failed are neighbors (0x7f1200c7 and 0x7f1200c8). A
     * screen that changes from one state to the other must look up the second id again, because
     * text already fetched is a separate String and does not follow a state change.
     */
    public static final int live_in_loading = 0x7f1200c7;
    public static final int live_in_loading_failed = 0x7f1200c8;
    public static final int logout = 0x7f1200c9;
    public static final int logout_desc = 0x7f1200ca;
    /**
     * The main_tab_ group holds 11 ids, 0x7f1200cb to 0x7f1200d5: 0xd5 − 0xcb = 10, plus one.
     * main_tab_me and main_tab_my are distinct ids, so a tab that uses one does not pick up the
     * other's text.
     */
    public static final int main_tab_apply = 0x7f1200cb;
    public static final int main_tab_creation = 0x7f1200cc;
    public static final int main_tab_draw = 0x7f1200cd;
    public static final int main_tab_home = 0x7f1200ce;
    public static final int main_tab_inspiration = 0x7f1200cf;
    public static final int main_tab_learning = 0x7f1200d0;
    public static final int main_tab_me = 0x7f1200d1;
    public static final int main_tab_my = 0x7f1200d2;
    public static final int main_tab_personal_assistant = 0x7f1200d3;
    public static final int main_tab_promotion = 0x7f1200d4;
    public static final int main_tab_subscribe = 0x7f1200d5;
    /**
     * The material_ entries that follow include names such as material_motion_easing_linear. As
     * with the *_behavior names, the id type does not say whether text is for display or for
     * parsing.
     */
    public static final int material_clock_display_divider = 0x7f1200d6;
    public static final int material_clock_toggle_content_description = 0x7f1200d7;
    public static final int material_hour_selection = 0x7f1200d8;
    public static final int material_hour_suffix = 0x7f1200d9;
    public static final int material_minute_selection = 0x7f1200da;
    public static final int material_minute_suffix = 0x7f1200db;
    public static final int material_motion_easing_accelerated = 0x7f1200dc;
    public static final int material_motion_easing_decelerated = 0x7f1200dd;
    public static final int material_motion_easing_emphasized = 0x7f1200de;
    public static final int material_motion_easing_linear = 0x7f1200df;
    public static final int material_motion_easing_standard = 0x7f1200e0;
    public static final int material_slider_range_end = 0x7f1200e1;
    public static final int material_slider_range_start = 0x7f1200e2;
    public static final int material_timepicker_am = 0x7f1200e3;
    public static final int material_timepicker_clock_mode_description = 0x7f1200e4;
    public static final int material_timepicker_hour = 0x7f1200e5;
    public static final int material_timepicker_minute = 0x7f1200e6;
    public static final int material_timepicker_pm = 0x7f1200e7;
    public static final int material_timepicker_select_time = 0x7f1200e8;
    public static final int material_timepicker_text_input_mode_description = 0x7f1200e9;
    public static final int medium_style = 0x7f1200ea;
    public static final int mobile_phone_number_wrong = 0x7f1200eb;
    /**
     * The mtrl_ ids run from 0x7f1200ec through 0x7f12010e, which is 35 constants: 0x10e − 0xec =
     * 34, plus one.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1200ec;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1200ed;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1200ee;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1200ef;
    public static final int mtrl_picker_a11y_next_month = 0x7f1200f0;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1200f1;
    public static final int mtrl_picker_announce_current_selection = 0x7f1200f2;
    public static final int mtrl_picker_cancel = 0x7f1200f3;
    public static final int mtrl_picker_confirm = 0x7f1200f4;
    public static final int mtrl_picker_date_header_selected = 0x7f1200f5;
    public static final int mtrl_picker_date_header_title = 0x7f1200f6;
    public static final int mtrl_picker_date_header_unselected = 0x7f1200f7;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1200f8;
    public static final int mtrl_picker_invalid_format = 0x7f1200f9;
    public static final int mtrl_picker_invalid_format_example = 0x7f1200fa;
    public static final int mtrl_picker_invalid_format_use = 0x7f1200fb;
    public static final int mtrl_picker_invalid_range = 0x7f1200fc;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1200fd;
    public static final int mtrl_picker_out_of_range = 0x7f1200fe;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1200ff;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f120100;
    public static final int mtrl_picker_range_header_selected = 0x7f120101;
    public static final int mtrl_picker_range_header_title = 0x7f120102;
    public static final int mtrl_picker_range_header_unselected = 0x7f120103;
    public static final int mtrl_picker_save = 0x7f120104;
    public static final int mtrl_picker_text_input_date_hint = 0x7f120105;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120106;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120107;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f120108;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f120109;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f12010a;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f12010b;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f12010c;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f12010d;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f12010e;
    /**
     * my_article_entry and not_set stand between unrelated groups. Placement here carries no
     * meaning for a caller, and only the int value matters.
     */
    public static final int my_article_entry = 0x7f12010f;
    public static final int not_set = 0x7f120110;
    public static final int page_error_no_network = 0x7f120111;
    public static final int page_error_retry_action_tips = 0x7f120112;
    public static final int password_toggle_content_description = 0x7f120113;
    public static final int password_too_wrong_format_tips = 0x7f120114;
    public static final int path_password_eye = 0x7f120115;
    public static final int path_password_eye_mask_strike_through = 0x7f120116;
    public static final int path_password_eye_mask_visible = 0x7f120117;
    public static final int path_password_strike_through = 0x7f120118;
    /**
     * The permission_name_ group has 11 ids, 0x7f120119 to 0x7f120123. Code that maps a permission
     * to its label needs its own table from permission to field, because nothing in this class
     * ties a name to a permission string.
     */
    public static final int permission_name_activity_recognition = 0x7f120119;
    public static final int permission_name_calendar = 0x7f12011a;
    public static final int permission_name_call_log = 0x7f12011b;
    public static final int permission_name_camera = 0x7f12011c;
    public static final int permission_name_contacts = 0x7f12011d;
    public static final int permission_name_location = 0x7f12011e;
    public static final int permission_name_microphone = 0x7f12011f;
    public static final int permission_name_phone = 0x7f120120;
    public static final int permission_name_sensors = 0x7f120121;
    public static final int permission_name_sms = 0x7f120122;
    public static final int permission_name_storage = 0x7f120123;
    public static final int permission_requesting = 0x7f120124;
    public static final int play = 0x7f120125;
    /**
     * The 11 please_ prompts fill 0x7f120126 to 0x7f120130: 0x130 − 0x126 = 10, plus one. Separate
     * prompts such as please_enter_name and please_enter_legitimate_name let a form show a
     * different text for an empty field and for an invalid one.
     */
    public static final int please_enter_confirm_password = 0x7f120126;
    public static final int please_enter_email = 0x7f120127;
    public static final int please_enter_image_validate_code = 0x7f120128;
    public static final int please_enter_legitimate_name = 0x7f120129;
    public static final int please_enter_legitimate_paperwork_code = 0x7f12012a;
    public static final int please_enter_mobile_phone_number = 0x7f12012b;
    public static final int please_enter_name = 0x7f12012c;
    public static final int please_enter_paperwork_code = 0x7f12012d;
    public static final int please_enter_password = 0x7f12012e;
    public static final int please_enter_validate_code = 0x7f12012f;
    public static final int please_select = 0x7f120130;
    public static final int preference_copied = 0x7f120131;
    public static final int push_cat_body = 0x7f120132;
    public static final int push_cat_head = 0x7f120133;
    /**
     * qmui_cancel is yet another cancel id, next to cancel and Base_Cancel. A caller that compares
     * ids to find a cancel action has to check each one it uses.
     */
    public static final int qmui_cancel = 0x7f120134;
    public static final int qmui_tool_fixellipsize = 0x7f120135;
    public static final int quote = 0x7f120136;
    public static final int re_create = 0x7f120137;
    public static final int regular_style = 0x7f120138;
    public static final int rollback = 0x7f120139;
    public static final int search_menu_title = 0x7f12013a;
    public static final int select = 0x7f12013b;
    public static final int select_all = 0x7f12013c;
    public static final int select_text = 0x7f12013d;
    public static final int status_bar_notification_info_overflow = 0x7f12013e;
    public static final int summary_collapsed_preference_list = 0x7f12013f;
    /**
     * sure (0x7f120140) is a third confirm-like id, besides confirm and Base_Confirm.
     */
    public static final int sure = 0x7f120140;
    public static final int switch_model = 0x7f120141;
    public static final int system_default_channel = 0x7f120142;
    public static final int text_add_assistant_desc_hint = 0x7f120143;
    public static final int text_add_assistant_title_hint = 0x7f120144;
    public static final int text_creator = 0x7f120145;
    public static final int text_search = 0x7f120146;
    public static final int tip_ai = 0x7f120147;
    public static final int transition_photo = 0x7f120148;
    /**
     * The tt_appdownloader_ run is the largest group here, 0x7f120149 to 0x7f120179, which is 49
     * constants: 0x179 − 0x149 = 0x30 = 48, plus one.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f120149;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f12014a;
    public static final int tt_appdownloader_button_start_now = 0x7f12014b;
    /**
     * tt_appdownloader_download_percent and tt_appdownloader_download_remaining are ordinary ids.
     * Any numbers shown with them come from the arguments a caller passes to the lookup, not from
     * this class.
     */
    public static final int tt_appdownloader_download_percent = 0x7f12014c;
    public static final int tt_appdownloader_download_remaining = 0x7f12014d;
    public static final int tt_appdownloader_download_unknown_title = 0x7f12014e;
    public static final int tt_appdownloader_duration_hours = 0x7f12014f;
    public static final int tt_appdownloader_duration_minutes = 0x7f120150;
    public static final int tt_appdownloader_duration_seconds = 0x7f120151;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f120152;
    public static final int tt_appdownloader_label_cancel = 0x7f120153;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f120154;
    public static final int tt_appdownloader_label_ok = 0x7f120155;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f120156;
    public static final int tt_appdownloader_notification_download = 0x7f120157;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f120158;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f120159;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f12015a;
    public static final int tt_appdownloader_notification_download_continue = 0x7f12015b;
    public static final int tt_appdownloader_notification_download_delete = 0x7f12015c;
    public static final int tt_appdownloader_notification_download_failed = 0x7f12015d;
    public static final int tt_appdownloader_notification_download_install = 0x7f12015e;
    public static final int tt_appdownloader_notification_download_open = 0x7f12015f;
    public static final int tt_appdownloader_notification_download_pause = 0x7f120160;
    public static final int tt_appdownloader_notification_download_restart = 0x7f120161;
    public static final int tt_appdownloader_notification_download_resume = 0x7f120162;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f120163;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f120164;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f120165;
    public static final int tt_appdownloader_notification_downloading = 0x7f120166;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f120167;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f120168;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f120169;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f12016a;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f12016b;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f12016c;
    public static final int tt_appdownloader_notification_pausing = 0x7f12016d;
    public static final int tt_appdownloader_notification_prepare = 0x7f12016e;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f12016f;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f120170;
    public static final int tt_appdownloader_notification_request_message = 0x7f120171;
    public static final int tt_appdownloader_notification_request_title = 0x7f120172;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f120173;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f120174;
    public static final int tt_appdownloader_tip = 0x7f120175;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f120176;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f120177;
    public static final int tt_appdownloader_wifi_required_body = 0x7f120178;
    public static final int tt_appdownloader_wifi_required_title = 0x7f120179;
    /**
     * The eight ucrop_ ids span 0x7f12017a to 0x7f120181.
     */
    public static final int ucrop_crop = 0x7f12017a;
    public static final int ucrop_error_input_data_is_absent = 0x7f12017b;
    public static final int ucrop_label_edit_photo = 0x7f12017c;
    public static final int ucrop_label_original = 0x7f12017d;
    public static final int ucrop_menu_crop = 0x7f12017e;
    public static final int ucrop_mutate_exception_hint = 0x7f12017f;
    public static final int ucrop_rotate = 0x7f120180;
    public static final int ucrop_scale = 0x7f120181;
    /**
     * The umeng_ entries occupy 0x7f120182 to 0x7f120195, which is 20 constants: 0x195 − 0x182 =
     * 19, plus one.
     */
    public static final int umeng_btn_detail = 0x7f120182;
    public static final int umeng_dl_app_dev = 0x7f120183;
    public static final int umeng_dl_app_permissions = 0x7f120184;
    public static final int umeng_dl_app_privacy = 0x7f120185;
    public static final int umeng_dl_app_time = 0x7f120186;
    public static final int umeng_dl_app_ver = 0x7f120187;
    public static final int umeng_dl_cancel = 0x7f120188;
    public static final int umeng_dl_dlt_msg = 0x7f120189;
    public static final int umeng_dl_dlt_tips = 0x7f12018a;
    public static final int umeng_dl_done_tips = 0x7f12018b;
    public static final int umeng_dl_err_t = 0x7f12018c;
    public static final int umeng_dl_error_tips = 0x7f12018d;
    public static final int umeng_dl_install_tips = 0x7f12018e;
    public static final int umeng_dl_ok = 0x7f12018f;
    public static final int umeng_dl_pause_t = 0x7f120190;
    public static final int umeng_dl_paused_tips = 0x7f120191;
    public static final int umeng_dl_start = 0x7f120192;
    public static final int umeng_dl_start_t = 0x7f120193;
    public static final int umeng_dl_task_full = 0x7f120194;
    public static final int umeng_splash_skip_cd = 0x7f120195;
    /**
     * v7_preference_off and v7_preference_on form a second off/on pair, apart from abc_capital_off
     * and abc_capital_on. Each pair is chosen independently, so a toggle using one pair is
     * unaffected by the other.
     */
    public static final int v7_preference_off = 0x7f120196;
    public static final int v7_preference_on = 0x7f120197;
    public static final int validate_code_length_error = 0x7f120198;
    /**
     * x_hours_ago_mask and x_minutes_ago_mask are separate ids. Code that formats an elapsed time
     * chooses between them from its own threshold, because no rule for that choice lives here.
     */
    public static final int x_hours_ago_mask = 0x7f120199;
    public static final int x_minutes_ago_mask = 0x7f12019a;
    /**
     * The four zxing_ ids, 0x7f12019b to 0x7f12019e, end the list.
     */
    public static final int zxing_app_name = 0x7f12019b;
    public static final int zxing_button_ok = 0x7f12019c;
    public static final int zxing_msg_camera_framework_bug = 0x7f12019d;
    /**
     * The last value, 0x7f12019e, has offset 414 from 0x7f120000 (decimal 2131886494), which
     * confirms 415 fields with no gaps. An id added elsewhere has no field here until this class
     * is rebuilt to match.
     */
    public static final int zxing_msg_default_status = 0x7f12019e;

    /**
     * The private constructor blocks instantiation from outside. An instance would offer nothing
     * anyway, since every member is static.
     */
    private R$string() {
    }
}
