/*
 * Maps each drawable name to a fixed int ID, so other code can pass around a field name instead of
 * a raw number. The class holds only public static final int fields. It has no methods and no
 * mutable state, and its private constructor leaves the values reachable only as static fields.
 * The 1416 values run from 0x7f080007 to 0x7f08058e. In declaration order each value is exactly
 * one more than the value above it, so the range has no gaps and no two names share an ID. Lookups
 * therefore work in both directions: a name yields its number directly, and a number yields its
 * name by its offset within the range.
 */
package com.calnovio.mainapp;

/**
 * The class is final, so nothing can subclass it or shadow an ID. Each field is initialized with a
 * literal, which makes every one a compile-time constant. javac copies such constants into each
 * class that reads them, so a changed value here only reaches callers once those callers are
 * recompiled as well. Compile-time constants are also legal as case labels in a switch on an int
 * ID. Because the values strictly rise, two such labels drawn from this class can never collide
 * into a duplicate-label error.
 */
public final class R$drawable {
  /**
   * This is the lowest ID in the table, 0x7f080007, which is 2131230727 in decimal. All fields
   * share the high half 0x7f08, so to map a decimal ID from a log back to a field, subtract
   * 2131230720 (0x7f080000) and look up the low half. Here that leaves 7. The abc_ group that
   * starts here runs through abc_vector_test at 0x7f08005c, 86 consecutive values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * abc_btn_check_material at 0x7f08000a and abc_btn_check_material_anim at 0x7f08000b sit side by
   * side. A name that extends another name still gets its own separate ID; the two ints share
   * nothing beyond being adjacent.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The trailing digits in abc_btn_check_to_on_mtrl_000 and _015 are part of the names only. Their
   * IDs, 0x7f08000c and 0x7f08000d, differ by one, not by fifteen. No arithmetic on a name suffix
   * predicts its ID here.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  /**
   * abc_ic_ entries occupy 0x7f08001c through 0x7f08002e. As a lookup example, decimal 2131230748
   * minus 2131230720 is 28, which is 0x1c, so that number names abc_ic_ab_back_material.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  /**
   * The six star entries step through 16dp, 36dp and 48dp in their names, but their IDs simply
   * count up from 0x7f080028 to 0x7f08002d, one per field. Code that picks one of them must name
   * the field rather than compute the value from the size.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  /**
   * The two longest names in this group still map to single ints, 0x7f080037 and 0x7f080038. Name
   * length has no effect on the value.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  /**
   * The text select handle entries alternate dark and light for left, middle and right, and take
   * 0x7f080051 through 0x7f080056 in that order. The light variant's ID is always the dark
   * variant's ID plus one for each position, for example left dark 0x51 and left light 0x52.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * abc_vector_test closes the abc_ group at 0x7f08005c, which is offset 92 from 0x7f080000 and
   * 2131230812 in decimal.
   */
  public static final int abc_vector_test = 0x7f08005c;

  /**
   * anim_send_msg and anim_voice take 0x7f08005d and 0x7f08005e, directly after the last abc_
   * value. Because the run has no gaps, adding a field anywhere above this point would change
   * every value that follows it.
   */
  public static final int anim_send_msg = 0x7f08005d;

  public static final int anim_voice = 0x7f08005e;

  /**
   * The app_base_ group spans 0x7f08005f through 0x7f080084, 38 consecutive IDs. As a worked
   * lookup, decimal 2131230815 minus 2131230720 is 95, which is 0x5f, this first entry.
   */
  public static final int app_base_audio_seek_bar = 0x7f08005f;

  public static final int app_base_bg_btn = 0x7f080060;

  public static final int app_base_bg_btn_dark = 0x7f080061;

  public static final int app_base_btn_text_selector = 0x7f080062;

  public static final int app_base_ic_arrow_down = 0x7f080063;

  public static final int app_base_ic_arrow_down_app_main = 0x7f080064;

  public static final int app_base_ic_arrow_down_f0 = 0x7f080065;

  public static final int app_base_ic_arrow_down_green = 0x7f080066;

  public static final int app_base_ic_arrow_up = 0x7f080067;

  /**
   * app_base_ic_audio_pause at 0x7f080068 and app_base_ic_audio_play at 0x7f080069 are adjacent. A
   * caller that toggles between them still has to reference each field, since nothing here
   * enforces that relation.
   */
  public static final int app_base_ic_audio_pause = 0x7f080068;

  public static final int app_base_ic_audio_play = 0x7f080069;

  public static final int app_base_ic_audio_reload = 0x7f08006a;

  public static final int app_base_ic_record_cancel = 0x7f08006b;

  public static final int app_base_ic_record_pressed = 0x7f08006c;

  public static final int app_base_icon_audio_loading = 0x7f08006d;

  public static final int app_base_icon_back_black = 0x7f08006e;

  public static final int app_base_icon_back_round = 0x7f08006f;

  public static final int app_base_icon_back_white = 0x7f080070;

  public static final int app_base_icon_close_black = 0x7f080071;

  public static final int app_base_icon_close_white = 0x7f080072;

  /**
   * app_base_icon_logo, _no_ai_shadow and _shadow take 0x7f080073, 0x7f080074 and 0x7f080075. Each
   * variant is a separate int, not a flag added to a base value.
   */
  public static final int app_base_icon_logo = 0x7f080073;

  public static final int app_base_icon_logo_no_ai_shadow = 0x7f080074;

  public static final int app_base_icon_logo_shadow = 0x7f080075;

  public static final int app_base_icon_more_white = 0x7f080076;

  public static final int app_base_icon_ok_black = 0x7f080077;

  public static final int app_base_icon_ok_white = 0x7f080078;

  public static final int app_base_icon_player_pause = 0x7f080079;

  public static final int app_base_icon_player_play = 0x7f08007a;

  public static final int app_base_music_record_progress = 0x7f08007b;

  /**
   * app_base_seek_bar_audio through app_base_seek_bar_audio4 take 0x7f08007c to 0x7f08007f. Here
   * the digit suffix happens to line up with the offset: audioN is 0x7f08007b plus N for N from 2
   * to 4. The unsuffixed name is 0x7c.
   */
  public static final int app_base_seek_bar_audio = 0x7f08007c;

  public static final int app_base_seek_bar_audio2 = 0x7f08007d;

  public static final int app_base_seek_bar_audio3 = 0x7f08007e;

  public static final int app_base_seek_bar_audio4 = 0x7f08007f;

  public static final int app_base_seek_bar_audio_app_main = 0x7f080080;

  public static final int app_base_seek_bar_audio_app_main2 = 0x7f080081;

  public static final int app_base_video_bottom_progress = 0x7f080082;

  public static final int app_base_video_fullscreen = 0x7f080083;

  public static final int app_base_video_fullscreen_exit = 0x7f080084;

  /**
   * The authsdk_ group holds twelve IDs from 0x7f080085 to 0x7f080090. Its first value is
   * 2131230853 in decimal, offset 133 from 0x7f080000.
   */
  public static final int authsdk_bg_loading_dialog = 0x7f080085;

  public static final int authsdk_checkbox_checked_bg = 0x7f080086;

  public static final int authsdk_checkbox_uncheck_bg = 0x7f080087;

  public static final int authsdk_dialog_login_btn_bg = 0x7f080088;

  public static final int authsdk_dialog_shape_corner = 0x7f080089;

  public static final int authsdk_load_dot_white = 0x7f08008a;

  /**
   * authsdk_privacy_btn, _normal and _press are three distinct ints, 0x7f08008b, 0x7f08008c and
   * 0x7f08008d. Nothing in this class ties them together beyond their adjacent values.
   */
  public static final int authsdk_privacy_btn = 0x7f08008b;

  public static final int authsdk_privacy_btn_normal = 0x7f08008c;

  public static final int authsdk_privacy_btn_press = 0x7f08008d;

  public static final int authsdk_privacyclose_bg = 0x7f08008e;

  public static final int authsdk_return_bg = 0x7f08008f;

  public static final int authsdk_waiting_icon = 0x7f080090;

  /**
   * avd_hide_password at 0x7f080091 and avd_show_password at 0x7f080092 differ by one. Either can
   * be used on its own as a case label.
   */
  public static final int avd_hide_password = 0x7f080091;

  public static final int avd_show_password = 0x7f080092;

  /**
   * bannel_dialog_close holds 0x7f080093, the only field with that prefix. The name is used as it
   * stands.
   */
  public static final int bannel_dialog_close = 0x7f080093;

  /**
   * The base_ group covers six IDs, 0x7f080094 through 0x7f080099. base_img_error and
   * base_img_no_network are 0x95 and 0x96.
   */
  public static final int base_dialog_result_bg = 0x7f080094;

  public static final int base_img_error = 0x7f080095;

  public static final int base_img_no_network = 0x7f080096;

  public static final int base_ui_icon_clear = 0x7f080097;

  public static final int base_ui_icon_password_close = 0x7f080098;

  public static final int base_ui_icon_password_open = 0x7f080099;

  /**
   * The bg_ group that starts here is the second largest, 193 IDs from 0x7f08009a to 0x7f08015a.
   * Hex-like parts of the names, such as 1a1b22 here, are part of the name only and have no link
   * to the ID, which is 0x7f08009a, decimal 2131230874.
   */
  public static final int bg_1a1b22_radius_8 = 0x7f08009a;

  public static final int bg_45464f_radius_4 = 0x7f08009b;

  public static final int bg_account_login_radius_25_pink = 0x7f08009c;

  public static final int bg_agreement_top = 0x7f08009d;

  public static final int bg_ai_class_tip_top = 0x7f08009e;

  public static final int bg_ai_video = 0x7f08009f;

  public static final int bg_ai_video_input_top = 0x7f0800a0;

  public static final int bg_bind_notice = 0x7f0800a1;

  /**
   * bg_border_bottom_dash_99999 and bg_border_dash_round_4_99999 are 0x7f0800a2 and 0x7f0800a3.
   * The repeated digits in their names do not show up in either value.
   */
  public static final int bg_border_bottom_dash_99999 = 0x7f0800a2;

  public static final int bg_border_dash_round_4_99999 = 0x7f0800a3;

  public static final int bg_border_raduis_10 = 0x7f0800a4;

  /**
   * The bg_border_round_ entries from here through bg_border_round_8_efefef fill 0x7f0800a5 to
   * 0x7f0800af, eleven IDs. Their order follows the declarations, not the radius numbers in the
   * names: radius 12 entries come before radius 15, 20 and 4.
   */
  public static final int bg_border_round_12_051411 = 0x7f0800a5;

  public static final int bg_border_round_12_05b378 = 0x7f0800a6;

  public static final int bg_border_round_12_0f3d32 = 0x7f0800a7;

  public static final int bg_border_round_15_white = 0x7f0800a8;

  public static final int bg_border_round_20_ededed = 0x7f0800a9;

  public static final int bg_border_round_4_4d4d4d = 0x7f0800aa;

  public static final int bg_border_round_4_black = 0x7f0800ab;

  public static final int bg_border_round_50black = 0x7f0800ac;

  public static final int bg_border_round_8_black = 0x7f0800ad;

  public static final int bg_border_round_8_dcdcdc = 0x7f0800ae;

  public static final int bg_border_round_8_efefef = 0x7f0800af;

  public static final int bg_border_round_common = 0x7f0800b0;

  public static final int bg_brought_red_packet_bottom = 0x7f0800b1;

  public static final int bg_btn_learning_center = 0x7f0800b2;

  public static final int bg_btn_muisc_upload_smalll = 0x7f0800b3;

  public static final int bg_btn_music_create = 0x7f0800b4;

  public static final int bg_buy_retail_btn = 0x7f0800b5;

  public static final int bg_buy_vip_tip = 0x7f0800b6;

  public static final int bg_chat_setting_dialog = 0x7f0800b7;

  public static final int bg_circle = 0x7f0800b8;

  /**
   * The bg_common_ entries from here to bg_common_white_8 span 0x7f0800b9 through 0x7f0800d2, 26
   * IDs. As a lookup, decimal 2131230905 minus 2131230720 is 185, which is 0xb9, bg_common_272a3e.
   */
  public static final int bg_common_272a3e = 0x7f0800b9;

  public static final int bg_common_272a3e_alpha = 0x7f0800ba;

  public static final int bg_common_acacc6 = 0x7f0800bb;

  public static final int bg_common_app_main_25 = 0x7f0800bc;

  public static final int bg_common_blue_radius_8 = 0x7f0800bd;

  public static final int bg_common_d8d8d8_16 = 0x7f0800be;

  public static final int bg_common_input = 0x7f0800bf;

  public static final int bg_common_item = 0x7f0800c0;

  public static final int bg_common_item_radius_16 = 0x7f0800c1;

  public static final int bg_common_item_radius_8 = 0x7f0800c2;

  public static final int bg_common_radius_13_white = 0x7f0800c3;

  public static final int bg_common_radius_25_white = 0x7f0800c4;

  public static final int bg_common_radius_28_292b30 = 0x7f0800c5;

  public static final int bg_common_radius_28_ffeafcf8 = 0x7f0800c6;

  public static final int bg_common_radius_8_1bb895 = 0x7f0800c7;

  public static final int bg_common_radius_8_1f2126 = 0x7f0800c8;

  public static final int bg_common_radius_8_292b30 = 0x7f0800c9;

  public static final int bg_common_radius_8_5d79e1 = 0x7f0800ca;

  public static final int bg_common_radius_8_app_main = 0x7f0800cb;

  public static final int bg_common_radius_8_d672d2 = 0x7f0800cc;

  public static final int bg_common_radius_8_f1f1f1 = 0x7f0800cd;

  public static final int bg_common_radius_8_main_grey = 0x7f0800ce;

  public static final int bg_common_radius_8_white = 0x7f0800cf;

  public static final int bg_common_radius_top_8_white = 0x7f0800d0;

  public static final int bg_common_white_16 = 0x7f0800d1;

  public static final int bg_common_white_8 = 0x7f0800d2;

  public static final int bg_cover_top = 0x7f0800d3;

  /**
   * bg_custom_tab, _home, _home_unselected and _selected are 0x7f0800d4 to 0x7f0800d7. Selected
   * and unselected forms are not paired by any fixed offset here, so callers must name each field.
   */
  public static final int bg_custom_tab = 0x7f0800d4;

  public static final int bg_custom_tab_home = 0x7f0800d5;

  public static final int bg_custom_tab_home_unselected = 0x7f0800d6;

  public static final int bg_custom_tab_selected = 0x7f0800d7;

  public static final int bg_default_red_packet = 0x7f0800d8;

  public static final int bg_dialog_guide_top = 0x7f0800d9;

  public static final int bg_dialog_vip_rights = 0x7f0800da;

  public static final int bg_downloading_progress = 0x7f0800db;

  public static final int bg_drag_view = 0x7f0800dc;

  public static final int bg_draw_ing = 0x7f0800dd;

  public static final int bg_final_save_price = 0x7f0800de;

  public static final int bg_full_tip = 0x7f0800df;

  public static final int bg_get_vip_dialog = 0x7f0800e0;

  public static final int bg_gradient_bottom = 0x7f0800e1;

  public static final int bg_guide6_bottom_alpha = 0x7f0800e2;

  public static final int bg_guide_get_aigc = 0x7f0800e3;

  public static final int bg_guide_get_book = 0x7f0800e4;

  public static final int bg_guide_get_profile = 0x7f0800e5;

  public static final int bg_guide_home_history = 0x7f0800e6;

  /**
   * bg_guide_new through bg_guide_new5 take 0x7f0800e7 to 0x7f0800eb. For N from 2 to 5,
   * bg_guide_newN equals 0x7f0800e5 plus N, for example new3 gives 0xe5 + 3 = 0xe8. The unsuffixed
   * name sits at 0xe7.
   */
  public static final int bg_guide_new = 0x7f0800e7;

  public static final int bg_guide_new2 = 0x7f0800e8;

  public static final int bg_guide_new3 = 0x7f0800e9;

  public static final int bg_guide_new4 = 0x7f0800ea;

  public static final int bg_guide_new5 = 0x7f0800eb;

  public static final int bg_guide_praise = 0x7f0800ec;

  public static final int bg_home_class_dialog = 0x7f0800ed;

  public static final int bg_hot = 0x7f0800ee;

  public static final int bg_indicator = 0x7f0800ef;

  public static final int bg_indicator1 = 0x7f0800f0;

  public static final int bg_input_add_assistant = 0x7f0800f1;

  public static final int bg_invite_container = 0x7f0800f2;

  public static final int bg_invite_group = 0x7f0800f3;

  public static final int bg_invite_right = 0x7f0800f4;

  /**
   * bg_item_balance, _selected and _v2 are 0x7f0800f5, 0x7f0800f6 and 0x7f0800f7. The v2 suffix
   * gives no version relation in the numbers; it is just the next value.
   */
  public static final int bg_item_balance = 0x7f0800f5;

  public static final int bg_item_balance_selected = 0x7f0800f6;

  public static final int bg_item_balance_v2 = 0x7f0800f7;

  public static final int bg_item_plan_chat_draw = 0x7f0800f8;

  public static final int bg_item_plan_draw = 0x7f0800f9;

  public static final int bg_item_plan_total_chat = 0x7f0800fa;

  /**
   * bg_launcher holds 0x7f0800fb, offset 251 and decimal 2131230971. It is a separate value from
   * ic_launcher further down, which is 0x7f080222.
   */
  public static final int bg_launcher = 0x7f0800fb;

  public static final int bg_learning_top = 0x7f0800fc;

  public static final int bg_lifevip_single_false = 0x7f0800fd;

  public static final int bg_lifevip_single_true = 0x7f0800fe;

  public static final int bg_loading_dialog = 0x7f0800ff;

  public static final int bg_me_vip_top = 0x7f080100;

  public static final int bg_me_vip_top1 = 0x7f080101;

  public static final int bg_model_available = 0x7f080102;

  public static final int bg_model_available_v2 = 0x7f080103;

  public static final int bg_model_item = 0x7f080104;

  public static final int bg_model_item_selected = 0x7f080105;

  public static final int bg_model_unavailable = 0x7f080106;

  public static final int bg_music_loading = 0x7f080107;

  public static final int bg_music_upload_record_show = 0x7f080108;

  /**
   * The bg_package_ entries run from 0x7f080109 to 0x7f080118, sixteen IDs. They include several
   * selected and unselected variants, each with its own value.
   */
  public static final int bg_package_border_radius_15 = 0x7f080109;

  public static final int bg_package_bottom = 0x7f08010a;

  public static final int bg_package_bottom_unselected = 0x7f08010b;

  public static final int bg_package_container = 0x7f08010c;

  public static final int bg_package_pay_once = 0x7f08010d;

  public static final int bg_package_round_unselected = 0x7f08010e;

  public static final int bg_package_selected = 0x7f08010f;

  public static final int bg_package_selected_border = 0x7f080110;

  public static final int bg_package_selected_chat = 0x7f080111;

  public static final int bg_package_selected_chat_draw = 0x7f080112;

  public static final int bg_package_selected_draw = 0x7f080113;

  public static final int bg_package_selected_new = 0x7f080114;

  public static final int bg_package_unselected = 0x7f080115;

  public static final int bg_package_unselected_border = 0x7f080116;

  public static final int bg_package_unselected_new = 0x7f080117;

  public static final int bg_package_unselected_v2 = 0x7f080118;

  /**
   * bg_pay_first_in at 0x7f080119 is offset 281, decimal 2131231001. The bg_pay_ and bg_price_
   * entries that follow keep the one-per-field step.
   */
  public static final int bg_pay_first_in = 0x7f080119;

  public static final int bg_pay_first_tip = 0x7f08011a;

  public static final int bg_pay_intercept_default = 0x7f08011b;

  public static final int bg_pay_once_top = 0x7f08011c;

  public static final int bg_plan_background = 0x7f08011d;

  public static final int bg_plan_name = 0x7f08011e;

  public static final int bg_pop_white = 0x7f08011f;

  public static final int bg_price_container = 0x7f080120;

  public static final int bg_price_list = 0x7f080121;

  public static final int bg_price_rv = 0x7f080122;

  public static final int bg_price_view = 0x7f080123;

  public static final int bg_pro_plan = 0x7f080124;

  public static final int bg_progress_grey_5dp = 0x7f080125;

  public static final int bg_progress_main_color_5dp = 0x7f080126;

  public static final int bg_promotion = 0x7f080127;

  public static final int bg_promotion_tips = 0x7f080128;

  public static final int bg_protocol_dialog = 0x7f080129;

  public static final int bg_radius_grey_26 = 0x7f08012a;

  /**
   * The five bg_red_packet_ entries, bottom, bottom_left, bottom_right, subscribe and top, are
   * 0x7f08012b through 0x7f08012f. The related bg_brought_red_packet_bottom and
   * bg_default_red_packet sit elsewhere, at 0xb1 and 0xd8, so similar names are not grouped by
   * value.
   */
  public static final int bg_red_packet_bottom = 0x7f08012b;

  public static final int bg_red_packet_bottom_left = 0x7f08012c;

  public static final int bg_red_packet_bottom_right = 0x7f08012d;

  public static final int bg_red_packet_subscribe = 0x7f08012e;

  public static final int bg_red_packet_top = 0x7f08012f;

  public static final int bg_reduce_code_tip = 0x7f080130;

  public static final int bg_retain_dialog = 0x7f080131;

  public static final int bg_retain_text = 0x7f080132;

  public static final int bg_retain_text_red = 0x7f080133;

  public static final int bg_retain_text_white = 0x7f080134;

  public static final int bg_round_30black = 0x7f080135;

  public static final int bg_sale_content = 0x7f080136;

  public static final int bg_seek_bar = 0x7f080137;

  public static final int bg_seek_bar_video = 0x7f080138;

  public static final int bg_serach = 0x7f080139;

  public static final int bg_shape_gradient_black_0_1 = 0x7f08013a;

  public static final int bg_shape_gradient_black_1_0 = 0x7f08013b;

  public static final int bg_shape_tip = 0x7f08013c;

  public static final int bg_speech_pause = 0x7f08013d;

  public static final int bg_speech_top = 0x7f08013e;

  /**
   * bg_start_voice_recording, bg_start_voice_recording2 and bg_stop_voice_recording are
   * 0x7f08013f, 0x7f080140 and 0x7f080141. The 2 in the second name only marks a second field; its
   * value is the first plus one.
   */
  public static final int bg_start_voice_recording = 0x7f08013f;

  public static final int bg_start_voice_recording2 = 0x7f080140;

  public static final int bg_stop_voice_recording = 0x7f080141;

  public static final int bg_subscription_comments = 0x7f080142;

  public static final int bg_subscription_pay_once = 0x7f080143;

  public static final int bg_subscription_top = 0x7f080144;

  public static final int bg_subscription_top_price = 0x7f080145;

  public static final int bg_subscription_vip_serivce_pay_once = 0x7f080146;

  public static final int bg_tab_indicator = 0x7f080147;

  public static final int bg_tab_tips = 0x7f080148;

  public static final int bg_text_item_n = 0x7f080149;

  public static final int bg_text_item_s = 0x7f08014a;

  public static final int bg_top_radius_25dp = 0x7f08014b;

  public static final int bg_top_semicircle_app_main = 0x7f08014c;

  public static final int bg_user_center = 0x7f08014d;

  public static final int bg_user_center_buy_vip = 0x7f08014e;

  public static final int bg_user_center_share = 0x7f08014f;

  public static final int bg_user_center_top = 0x7f080150;

  public static final int bg_user_center_top_mask = 0x7f080151;

  public static final int bg_user_level = 0x7f080152;

  public static final int bg_vip_benefits = 0x7f080153;

  public static final int bg_vip_desc_radius_20 = 0x7f080154;

  public static final int bg_vip_pay_reduce_code = 0x7f080155;

  public static final int bg_vip_service = 0x7f080156;

  public static final int bg_vip_service_invite = 0x7f080157;

  public static final int bg_vip_type = 0x7f080158;

  public static final int bg_voice_black = 0x7f080159;

  /**
   * bg_voice_green closes the bg_ group at 0x7f08015a, offset 346, decimal 2131231066.
   */
  public static final int bg_voice_green = 0x7f08015a;

  /**
   * The bind_phone_ group holds eight IDs, 0x7f08015b through 0x7f080162. Names spelled as accout
   * and rogion are used as they stand, and their values are 0x15e and 0x160.
   */
  public static final int bind_phone_activity_btn_red_20 = 0x7f08015b;

  public static final int bind_phone_back_icon = 0x7f08015c;

  public static final int bind_phone_bg_bind_account_un_confirm_btn = 0x7f08015d;

  public static final int bind_phone_bg_bind_accout_confirm_btn = 0x7f08015e;

  public static final int bind_phone_bg_btn_shade = 0x7f08015f;

  public static final int bind_phone_bg_phone_rogion_top_15_radius = 0x7f080160;

  public static final int bind_phone_bg_radius_pink = 0x7f080161;

  public static final int bind_phone_bg_verify_code = 0x7f080162;

  /**
   * border_d44e30_16 (0x7f080163), box_raw_back (0x164) and box_shape_radius_8dp (0x165) are
   * single-field prefixes. Each lies between the bind_phone_ and btn_ runs.
   */
  public static final int border_d44e30_16 = 0x7f080163;

  public static final int box_raw_back = 0x7f080164;

  public static final int box_shape_radius_8dp = 0x7f080165;

  /**
   * The btn_ group spans 32 IDs, 0x7f080166 through 0x7f080185. The btn_border_raduis_ entries,
   * spelled as they stand, fill 0x166 to 0x179.
   */
  public static final int btn_border_raduis_20 = 0x7f080166;

  public static final int btn_border_raduis_25_3b3b3b = 0x7f080167;

  public static final int btn_border_raduis_25_app_main = 0x7f080168;

  public static final int btn_border_raduis_25_black_alpha = 0x7f080169;

  public static final int btn_border_raduis_25_grey = 0x7f08016a;

  public static final int btn_border_raduis_25_white = 0x7f08016b;

  public static final int btn_border_raduis_2_main = 0x7f08016c;

  public static final int btn_border_raduis_4_black = 0x7f08016d;

  public static final int btn_border_raduis_4_main = 0x7f08016e;

  public static final int btn_border_raduis_50_app_main = 0x7f08016f;

  public static final int btn_border_raduis_50_red = 0x7f080170;

  public static final int btn_border_raduis_5_main = 0x7f080171;

  public static final int btn_border_raduis_6_main = 0x7f080172;

  public static final int btn_border_raduis_8_3b3b3b = 0x7f080173;

  public static final int btn_border_raduis_8_d6d6d6 = 0x7f080174;

  public static final int btn_border_raduis_8_green = 0x7f080175;

  public static final int btn_border_raduis_8_main = 0x7f080176;

  public static final int btn_border_raduis_8_white2 = 0x7f080177;

  public static final int btn_border_raduis_ebebeb = 0x7f080178;

  public static final int btn_border_raduis_gray = 0x7f080179;

  /**
   * The four btn_checkbox_ entries occupy 0x7f08017a to 0x7f08017d. The checked and unchecked
   * states alternate with their animations, so checked is 0x17a and unchecked is 0x17c, two apart
   * rather than one.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08017a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08017b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08017c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08017d;

  public static final int btn_continue_pay = 0x7f08017e;

  /**
   * The btn_radio_ entries mirror that layout at 0x7f08017f to 0x7f080182: off at 0x17f, off_to_on
   * at 0x180, on at 0x181 and on_to_off at 0x182.
   */
  public static final int btn_radio_off_mtrl = 0x7f08017f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080180;

  public static final int btn_radio_on_mtrl = 0x7f080181;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080182;

  public static final int btn_vip_benefits_bg = 0x7f080183;

  public static final int btn_vip_benefits_selected_l = 0x7f080184;

  public static final int btn_vip_benefits_selected_r = 0x7f080185;

  /**
   * circle_translate holds 0x7f080186, offset 390, decimal 2131231110.
   */
  public static final int circle_translate = 0x7f080186;

  /**
   * The common_ group covers 44 IDs from 0x7f080187 to 0x7f0801b2. Most of them are
   * common_btn_bg_radius_ variants, whose numeric name parts do not affect their values.
   */
  public static final int common_bg_radius_10 = 0x7f080187;

  public static final int common_btn_bg_bottom_radius_8 = 0x7f080188;

  public static final int common_btn_bg_gradation_black = 0x7f080189;

  public static final int common_btn_bg_green_radius_50 = 0x7f08018a;

  public static final int common_btn_bg_radius_100_draw = 0x7f08018b;

  public static final int common_btn_bg_radius_100_gray = 0x7f08018c;

  public static final int common_btn_bg_radius_100_main_btn = 0x7f08018d;

  public static final int common_btn_bg_radius_10_f7f7f7 = 0x7f08018e;

  public static final int common_btn_bg_radius_1_main_btn = 0x7f08018f;

  /**
   * common_btn_bg_radius_20 at 0x7f080190 falls between radius_1 and radius_25 entries because of
   * where it is declared. Sorting by the radius in the name would not reproduce the ID order.
   */
  public static final int common_btn_bg_radius_20 = 0x7f080190;

  public static final int common_btn_bg_radius_25_23b08d = 0x7f080191;

  public static final int common_btn_bg_radius_25_292b30 = 0x7f080192;

  public static final int common_btn_bg_radius_25_767676 = 0x7f080193;

  public static final int common_btn_bg_radius_25_e89816 = 0x7f080194;

  public static final int common_btn_bg_radius_25_efefef = 0x7f080195;

  public static final int common_btn_bg_radius_25_f1f1f1 = 0x7f080196;

  public static final int common_btn_bg_radius_25_f3cb9e = 0x7f080197;

  public static final int common_btn_bg_radius_25_f9f9f9 = 0x7f080198;

  public static final int common_btn_bg_radius_25_gray = 0x7f080199;

  public static final int common_btn_bg_radius_25_green = 0x7f08019a;

  public static final int common_btn_bg_radius_25_green2 = 0x7f08019b;

  public static final int common_btn_bg_radius_25_main = 0x7f08019c;

  public static final int common_btn_bg_radius_25_white = 0x7f08019d;

  public static final int common_btn_bg_radius_4 = 0x7f08019e;

  public static final int common_btn_bg_radius_4_gray = 0x7f08019f;

  public static final int common_btn_bg_radius_4_white = 0x7f0801a0;

  /**
   * The common_btn_bg_radius_8 entries run from 0x7f0801a1 to 0x7f0801ad, thirteen IDs. As a
   * lookup, decimal 2131231137 minus 2131230720 is 417, which is 0x1a1, the unsuffixed
   * common_btn_bg_radius_8.
   */
  public static final int common_btn_bg_radius_8 = 0x7f0801a1;

  public static final int common_btn_bg_radius_8_232429 = 0x7f0801a2;

  public static final int common_btn_bg_radius_8_292b30 = 0x7f0801a3;

  public static final int common_btn_bg_radius_8_3b3c45 = 0x7f0801a4;

  public static final int common_btn_bg_radius_8_b_13 = 0x7f0801a5;

  public static final int common_btn_bg_radius_8_b_19 = 0x7f0801a6;

  public static final int common_btn_bg_radius_8_black50 = 0x7f0801a7;

  public static final int common_btn_bg_radius_8_draw = 0x7f0801a8;

  public static final int common_btn_bg_radius_8_f7f7f7 = 0x7f0801a9;

  public static final int common_btn_bg_radius_8_gray = 0x7f0801aa;

  public static final int common_btn_bg_radius_8_main_btn = 0x7f0801ab;

  public static final int common_btn_bg_radius_8_red = 0x7f0801ac;

  public static final int common_btn_bg_radius_8_white = 0x7f0801ad;

  public static final int common_img_default = 0x7f0801ae;

  public static final int common_rect_avatar = 0x7f0801af;

  public static final int common_round_avatar_solid = 0x7f0801b0;

  public static final int common_round_e05f42_radius_50 = 0x7f0801b1;

  public static final int common_round_radius_50_292b30 = 0x7f0801b2;

  /**
   * custom_progress_dialog_bg is 0x7f0801b3. It sits alone between the common_ and design_ runs.
   */
  public static final int custom_progress_dialog_bg = 0x7f0801b3;

  /**
   * The design_ group has five IDs, 0x7f0801b4 through 0x7f0801b8. design_ic_visibility and
   * design_ic_visibility_off are 0x1b5 and 0x1b6.
   */
  public static final int design_fab_background = 0x7f0801b4;

  public static final int design_ic_visibility = 0x7f0801b5;

  public static final int design_ic_visibility_off = 0x7f0801b6;

  public static final int design_password_eye = 0x7f0801b7;

  public static final int design_snackbar_background = 0x7f0801b8;

  /**
   * dialog_toast_rotate_anim holds 0x7f0801b9, offset 441, decimal 2131231161.
   */
  public static final int dialog_toast_rotate_anim = 0x7f0801b9;

  /**
   * The dkplayer_ group spans 39 IDs, 0x7f0801ba through 0x7f0801e0. Its first value is decimal
   * 2131231162.
   */
  public static final int dkplayer_battery_level = 0x7f0801ba;

  public static final int dkplayer_ic_action_arrow_back = 0x7f0801bb;

  public static final int dkplayer_ic_action_autorenew = 0x7f0801bc;

  public static final int dkplayer_ic_action_battery = 0x7f0801bd;

  /**
   * The nine battery level entries here hold 0x7f0801be to 0x7f0801c6. For a level N in 10, 20 …
   * 90, the ID is 0x7f0801be plus N/10 minus 1. For example, _50 gives 0x1be + 4 = 0x1c2, which
   * matches the declared value. This holds only for the values as declared.
   */
  public static final int dkplayer_ic_action_battery_10 = 0x7f0801be;

  public static final int dkplayer_ic_action_battery_20 = 0x7f0801bf;

  public static final int dkplayer_ic_action_battery_30 = 0x7f0801c0;

  public static final int dkplayer_ic_action_battery_40 = 0x7f0801c1;

  public static final int dkplayer_ic_action_battery_50 = 0x7f0801c2;

  public static final int dkplayer_ic_action_battery_60 = 0x7f0801c3;

  public static final int dkplayer_ic_action_battery_70 = 0x7f0801c4;

  public static final int dkplayer_ic_action_battery_80 = 0x7f0801c5;

  public static final int dkplayer_ic_action_battery_90 = 0x7f0801c6;

  public static final int dkplayer_ic_action_brightness = 0x7f0801c7;

  public static final int dkplayer_ic_action_close = 0x7f0801c8;

  public static final int dkplayer_ic_action_fast_forward = 0x7f0801c9;

  public static final int dkplayer_ic_action_fast_rewind = 0x7f0801ca;

  public static final int dkplayer_ic_action_fullscreen = 0x7f0801cb;

  public static final int dkplayer_ic_action_fullscreen_exit = 0x7f0801cc;

  /**
   * dkplayer_ic_action_lock_close and lock_open are 0x7f0801cd and 0x7f0801ce. Likewise volume_off
   * and volume_up are 0x1d2 and 0x1d3, each pair one apart.
   */
  public static final int dkplayer_ic_action_lock_close = 0x7f0801cd;

  public static final int dkplayer_ic_action_lock_open = 0x7f0801ce;

  public static final int dkplayer_ic_action_pause = 0x7f0801cf;

  public static final int dkplayer_ic_action_play_arrow = 0x7f0801d0;

  public static final int dkplayer_ic_action_replay = 0x7f0801d1;

  public static final int dkplayer_ic_action_volume_off = 0x7f0801d2;

  public static final int dkplayer_ic_action_volume_up = 0x7f0801d3;

  public static final int dkplayer_layer_progress_bar = 0x7f0801d4;

  public static final int dkplayer_progress_loading = 0x7f0801d5;

  /**
   * dkplayer_seekbar_thumb, _normal and _pressed are 0x7f0801d6, 0x7f0801d7 and 0x7f0801d8. The
   * base name comes first and the two states follow it.
   */
  public static final int dkplayer_seekbar_thumb = 0x7f0801d6;

  public static final int dkplayer_seekbar_thumb_normal = 0x7f0801d7;

  public static final int dkplayer_seekbar_thumb_pressed = 0x7f0801d8;

  public static final int dkplayer_selector_full_screen_button = 0x7f0801d9;

  public static final int dkplayer_selector_lock_button = 0x7f0801da;

  public static final int dkplayer_selector_play_button = 0x7f0801db;

  public static final int dkplayer_shape_back_bg = 0x7f0801dc;

  public static final int dkplayer_shape_play_bg = 0x7f0801dd;

  public static final int dkplayer_shape_standard_controller_top_bg = 0x7f0801de;

  /**
   * dkplayer_shape_stardard_controller_bottom_bg, spelled as it stands, holds 0x7f0801df. The
   * similarly named standard top entry above it is 0x1de.
   */
  public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f0801df;

  public static final int dkplayer_shape_status_view_btn = 0x7f0801e0;

  /**
   * feed_empty_new_guide and feed_empty_new_icon are 0x7f0801e1 and 0x7f0801e2.
   * gdt_ic_express_pause and _play follow at 0x1e3 and 0x1e4.
   */
  public static final int feed_empty_new_guide = 0x7f0801e1;

  public static final int feed_empty_new_icon = 0x7f0801e2;

  public static final int gdt_ic_express_pause = 0x7f0801e3;

  public static final int gdt_ic_express_play = 0x7f0801e4;

  /**
   * The gif_ group holds seven IDs, 0x7f0801e5 to 0x7f0801eb. gif_bar1 and gif_bar2 are 0x1e8 and
   * 0x1e9.
   */
  public static final int gif_ai_chat_loading = 0x7f0801e5;

  public static final int gif_ai_draw_btn_loading = 0x7f0801e6;

  public static final int gif_ai_draw_loading = 0x7f0801e7;

  public static final int gif_bar1 = 0x7f0801e8;

  public static final int gif_bar2 = 0x7f0801e9;

  public static final int gif_record = 0x7f0801ea;

  public static final int gif_voice = 0x7f0801eb;

  /**
   * gradient_border_16, _20 and _25_bg_13 take 0x7f0801ec to 0x7f0801ee, and help_icon follows at
   * 0x1ef.
   */
  public static final int gradient_border_16 = 0x7f0801ec;

  public static final int gradient_border_20 = 0x7f0801ed;

  public static final int gradient_border_25_bg_13 = 0x7f0801ee;

  public static final int help_icon = 0x7f0801ef;

  /**
   * The ic_ group covers 102 IDs, 0x7f0801f0 through 0x7f080255. As a lookup, decimal 2131231216
   * minus 2131230720 is 496, which is 0x1f0, this entry.
   */
  public static final int ic_add_black = 0x7f0801f0;

  public static final int ic_add_file = 0x7f0801f1;

  public static final int ic_add_white = 0x7f0801f2;

  public static final int ic_ai_class_tip1 = 0x7f0801f3;

  public static final int ic_ai_class_tip2 = 0x7f0801f4;

  public static final int ic_ai_download = 0x7f0801f5;

  /**
   * Several ic_ names come in _n and _s pairs, such as ic_ai_favorite_n and _s at 0x7f0801f6 and
   * 0x7f0801f7. In each such pair declared together, the _s value is the _n value plus one.
   */
  public static final int ic_ai_favorite_n = 0x7f0801f6;

  public static final int ic_ai_favorite_s = 0x7f0801f7;

  public static final int ic_arrow = 0x7f0801f8;

  public static final int ic_arrow_down_24dp = 0x7f0801f9;

  public static final int ic_arrow_down_white = 0x7f0801fa;

  public static final int ic_balance_tips = 0x7f0801fb;

  public static final int ic_bind_cancel = 0x7f0801fc;

  /**
   * The ic_boxing_ entries span 0x7f0801fd to 0x7f080205, nine IDs. ic_boxing_checked and
   * ic_boxing_unchecked are 0x203 and 0x204.
   */
  public static final int ic_boxing_arrow_down = 0x7f0801fd;

  public static final int ic_boxing_arrow_up = 0x7f0801fe;

  public static final int ic_boxing_black_close = 0x7f0801ff;

  public static final int ic_boxing_broken_image = 0x7f080200;

  public static final int ic_boxing_camera = 0x7f080201;

  public static final int ic_boxing_check_black = 0x7f080202;

  public static final int ic_boxing_checked = 0x7f080203;

  public static final int ic_boxing_unchecked = 0x7f080204;

  public static final int ic_boxing_white_close = 0x7f080205;

  public static final int ic_clock_black_24dp = 0x7f080206;

  public static final int ic_close_black = 0x7f080207;

  public static final int ic_close_black_alpha = 0x7f080208;

  public static final int ic_close_white = 0x7f080209;

  public static final int ic_common_cb_n = 0x7f08020a;

  public static final int ic_common_cb_s = 0x7f08020b;

  public static final int ic_common_indicator_black = 0x7f08020c;

  /**
   * ic_common_selection_n, _s and _s1 are 0x7f08020d to 0x7f08020f. The slide variants that
   * follow, with and without _black, run 0x210 to 0x213.
   */
  public static final int ic_common_selection_n = 0x7f08020d;

  public static final int ic_common_selection_s = 0x7f08020e;

  public static final int ic_common_selection_s1 = 0x7f08020f;

  public static final int ic_common_selection_slide_n = 0x7f080210;

  public static final int ic_common_selection_slide_n_black = 0x7f080211;

  public static final int ic_common_selection_slide_s = 0x7f080212;

  public static final int ic_common_selection_slide_s_black = 0x7f080213;

  public static final int ic_default_avatar = 0x7f080214;

  public static final int ic_default_package_type = 0x7f080215;

  public static final int ic_del_input_grey = 0x7f080216;

  public static final int ic_del_template = 0x7f080217;

  public static final int ic_favorite_n = 0x7f080218;

  public static final int ic_favorite_s = 0x7f080219;

  public static final int ic_hot_count = 0x7f08021a;

  public static final int ic_hot_count_green = 0x7f08021b;

  public static final int ic_information_n = 0x7f08021c;

  public static final int ic_information_s = 0x7f08021d;

  public static final int ic_invite = 0x7f08021e;

  public static final int ic_item_selected_arrow = 0x7f08021f;

  public static final int ic_item_unselected_arrow = 0x7f080220;

  public static final int ic_keyboard_black_24dp = 0x7f080221;

  /**
   * ic_launcher holds 0x7f080222, offset 546, decimal 2131231266. ic_launcher_background and
   * ic_launcher_foreground take the next two values, 0x223 and 0x224.
   */
  public static final int ic_launcher = 0x7f080222;

  public static final int ic_launcher_background = 0x7f080223;

  public static final int ic_launcher_foreground = 0x7f080224;

  public static final int ic_model_unlock = 0x7f080225;

  /**
   * The eleven ic_msg_ entries fill 0x7f080226 to 0x7f080230. ic_msg_select and ic_msg_select_all
   * are 0x22d and 0x22e.
   */
  public static final int ic_msg_cancel_upload = 0x7f080226;

  public static final int ic_msg_collect = 0x7f080227;

  public static final int ic_msg_delete = 0x7f080228;

  public static final int ic_msg_forward = 0x7f080229;

  public static final int ic_msg_quote = 0x7f08022a;

  public static final int ic_msg_resend = 0x7f08022b;

  public static final int ic_msg_rollback = 0x7f08022c;

  public static final int ic_msg_select = 0x7f08022d;

  public static final int ic_msg_select_all = 0x7f08022e;

  public static final int ic_msg_set_top = 0x7f08022f;

  public static final int ic_msg_translate = 0x7f080230;

  /**
   * The four ic_mtrl_ entries are 0x7f080231 to 0x7f080234.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080231;

  public static final int ic_mtrl_chip_checked_black = 0x7f080232;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080233;

  public static final int ic_mtrl_chip_close_circle = 0x7f080234;

  /**
   * The four ic_plan_label entries are 0x7f080235 to 0x7f080238.
   */
  public static final int ic_plan_label = 0x7f080235;

  public static final int ic_plan_label_main = 0x7f080236;

  public static final int ic_plan_label_small = 0x7f080237;

  public static final int ic_plan_label_v2 = 0x7f080238;

  public static final int ic_price_cut = 0x7f080239;

  /**
   * ic_protcool_checked and ic_protcool_uncheck, spelled as they stand, are 0x7f08023a and
   * 0x7f08023b.
   */
  public static final int ic_protcool_checked = 0x7f08023a;

  public static final int ic_protcool_uncheck = 0x7f08023b;

  public static final int ic_purchased = 0x7f08023c;

  public static final int ic_recommend = 0x7f08023d;

  public static final int ic_recommend_plan = 0x7f08023e;

  public static final int ic_retain_close = 0x7f08023f;

  public static final int ic_right = 0x7f080240;

  public static final int ic_sale_cut_price = 0x7f080241;

  public static final int ic_save_price_btn = 0x7f080242;

  /**
   * ic_searching, ic_searcing_compass and ic_searcing_complete are 0x7f080243 to 0x7f080245. The
   * different spellings do not change the one-step order.
   */
  public static final int ic_searching = 0x7f080243;

  public static final int ic_searcing_compass = 0x7f080244;

  public static final int ic_searcing_complete = 0x7f080245;

  public static final int ic_setting_retail = 0x7f080246;

  public static final int ic_speaker = 0x7f080247;

  public static final int ic_speech_interrupt = 0x7f080248;

  public static final int ic_stop_voice = 0x7f080249;

  public static final int ic_subscription = 0x7f08024a;

  public static final int ic_type_file = 0x7f08024b;

  public static final int ic_type_image = 0x7f08024c;

  public static final int ic_view_file_left = 0x7f08024d;

  public static final int ic_view_file_right = 0x7f08024e;

  public static final int ic_vip_year = 0x7f08024f;

  public static final int ic_wechat = 0x7f080250;

  public static final int ic_wechat_logo = 0x7f080251;

  public static final int ic_wechat_logo_black = 0x7f080252;

  public static final int ic_wechat_pay_right = 0x7f080253;

  public static final int ic_wx_circle_alpha = 0x7f080254;

  /**
   * ic_wx_friend_alpha closes the ic_ group at 0x7f080255, offset 597, decimal 2131231317.
   */
  public static final int ic_wx_friend_alpha = 0x7f080255;

  /**
   * The icon_ group is the largest run, 387 IDs from 0x7f080256 to 0x7f0803d8. The ratio digits in
   * icon_1_1, icon_2_3 and icon_3_2 are name parts only: the six entries simply count 0x256 to
   * 0x25b, with each _true one above its _false.
   */
  public static final int icon_1_1_false = 0x7f080256;

  public static final int icon_1_1_true = 0x7f080257;

  public static final int icon_2_3_false = 0x7f080258;

  public static final int icon_2_3_true = 0x7f080259;

  public static final int icon_3_2_false = 0x7f08025a;

  public static final int icon_3_2_true = 0x7f08025b;

  public static final int icon_5_red_package = 0x7f08025c;

  /**
   * icon__home_drawer_chat_true keeps the double underscore as it stands and holds 0x7f08025d. Its
   * false counterpart, icon_home_drawer_chat_false, is far away at 0x7f0802dc, so this pair has no
   * fixed offset.
   */
  public static final int icon__home_drawer_chat_true = 0x7f08025d;

  public static final int icon_add_photos_black = 0x7f08025e;

  public static final int icon_ai_cursor = 0x7f08025f;

  /**
   * The icon_ai_draw_img_quote entries, plain and with _all, _role and _style, take 0x7f080260 to
   * 0x7f080263. The icon_dialog_ai_draw_img_quote_ entries further down use 0x2b5 to 0x2b7
   * instead.
   */
  public static final int icon_ai_draw_img_quote = 0x7f080260;

  public static final int icon_ai_draw_img_quote_all = 0x7f080261;

  public static final int icon_ai_draw_img_quote_role = 0x7f080262;

  public static final int icon_ai_draw_img_quote_style = 0x7f080263;

  public static final int icon_ai_music_btn = 0x7f080264;

  public static final int icon_ai_video_exchange = 0x7f080265;

  public static final int icon_ai_video_prompt = 0x7f080266;

  public static final int icon_ai_video_prompt_tip = 0x7f080267;

  public static final int icon_aichat_a_edit_tip = 0x7f080268;

  public static final int icon_aichat_q_edit_tip = 0x7f080269;

  public static final int icon_aidraw_history = 0x7f08026a;

  public static final int icon_alert_close = 0x7f08026b;

  public static final int icon_alert_close_grey = 0x7f08026c;

  public static final int icon_algorithm_filing = 0x7f08026d;

  public static final int icon_app = 0x7f08026e;

  public static final int icon_arrow_down = 0x7f08026f;

  public static final int icon_arrow_right_black = 0x7f080270;

  public static final int icon_arrow_right_black2 = 0x7f080271;

  public static final int icon_arrow_up = 0x7f080272;

  public static final int icon_arrow_up_app_main = 0x7f080273;

  public static final int icon_assistant_default = 0x7f080274;

  public static final int icon_back = 0x7f080275;

  public static final int icon_back_black = 0x7f080276;

  public static final int icon_back_white_alpha = 0x7f080277;

  public static final int icon_btn_back = 0x7f080278;

  public static final int icon_btn_get_life_free = 0x7f080279;

  public static final int icon_btn_guide_praise = 0x7f08027a;

  public static final int icon_buy_vip_tip_btn = 0x7f08027b;

  public static final int icon_bxt_left_arrow = 0x7f08027c;

  public static final int icon_change_soft = 0x7f08027d;

  public static final int icon_change_strong = 0x7f08027e;

  /**
   * The icon_chat_ entries run from 0x7f08027f to 0x7f08029d, 31 IDs. As a lookup, decimal
   * 2131231359 minus 2131230720 is 639, which is 0x27f, icon_chat_add_file.
   */
  public static final int icon_chat_add_file = 0x7f08027f;

  public static final int icon_chat_copy = 0x7f080280;

  public static final int icon_chat_creative = 0x7f080281;

  public static final int icon_chat_del = 0x7f080282;

  public static final int icon_chat_del_white = 0x7f080283;

  public static final int icon_chat_delete = 0x7f080284;

  public static final int icon_chat_edit = 0x7f080285;

  public static final int icon_chat_edit_close = 0x7f080286;

  public static final int icon_chat_entry = 0x7f080287;

  public static final int icon_chat_file = 0x7f080288;

  public static final int icon_chat_head_default = 0x7f080289;

  public static final int icon_chat_history = 0x7f08028a;

  public static final int icon_chat_modify_name = 0x7f08028b;

  public static final int icon_chat_modify_white = 0x7f08028c;

  public static final int icon_chat_multiple = 0x7f08028d;

  /**
   * icon_chat_play and its advance, back and close variants take 0x7f08028e to 0x7f080291. Each is
   * a separate constant.
   */
  public static final int icon_chat_play = 0x7f08028e;

  public static final int icon_chat_play_advance = 0x7f08028f;

  public static final int icon_chat_play_back = 0x7f080290;

  public static final int icon_chat_play_close = 0x7f080291;

  public static final int icon_chat_re_create = 0x7f080292;

  public static final int icon_chat_search_false = 0x7f080293;

  public static final int icon_chat_search_true = 0x7f080294;

  public static final int icon_chat_search_true_with_search = 0x7f080295;

  public static final int icon_chat_select_text = 0x7f080296;

  public static final int icon_chat_share = 0x7f080297;

  /**
   * icon_chat_speak_0 through icon_chat_speak_2 hold 0x7f080298 to 0x7f08029a. icon_chat_speak_k
   * equals 0x7f080298 plus k for k in 0, 1, 2, so the digit suffix matches the offset from the
   * first.
   */
  public static final int icon_chat_speak_0 = 0x7f080298;

  public static final int icon_chat_speak_1 = 0x7f080299;

  public static final int icon_chat_speak_2 = 0x7f08029a;

  public static final int icon_chat_switch_model = 0x7f08029b;

  public static final int icon_chat_top_white = 0x7f08029c;

  public static final int icon_chat_wx = 0x7f08029d;

  /**
   * The icon_close entries span 0x7f08029e to 0x7f0802a8, eleven IDs. icon_close_grey, grey2 and
   * grey3 are 0x2a0, 0x2a1 and 0x2a2.
   */
  public static final int icon_close = 0x7f08029e;

  public static final int icon_close_down = 0x7f08029f;

  public static final int icon_close_grey = 0x7f0802a0;

  public static final int icon_close_grey2 = 0x7f0802a1;

  public static final int icon_close_grey3 = 0x7f0802a2;

  public static final int icon_close_grey_alpha = 0x7f0802a3;

  public static final int icon_close_small_black = 0x7f0802a4;

  public static final int icon_close_white_round = 0x7f0802a5;

  public static final int icon_close_white_round_new = 0x7f0802a6;

  public static final int icon_close_whitebg = 0x7f0802a7;

  public static final int icon_close_with_border = 0x7f0802a8;

  public static final int icon_comment_bg = 0x7f0802a9;

  public static final int icon_common_indicator = 0x7f0802aa;

  public static final int icon_confirm = 0x7f0802ab;

  public static final int icon_content_empty = 0x7f0802ac;

  public static final int icon_copy_white = 0x7f0802ad;

  /**
   * icon_create_music, _big and _small are 0x7f0802ae, 0x7f0802af and 0x7f0802b0. Size words in
   * names do not order the values by size.
   */
  public static final int icon_create_music = 0x7f0802ae;

  public static final int icon_create_music_big = 0x7f0802af;

  public static final int icon_create_music_small = 0x7f0802b0;

  public static final int icon_creator_default = 0x7f0802b1;

  public static final int icon_creator_item = 0x7f0802b2;

  public static final int icon_del_black = 0x7f0802b3;

  public static final int icon_del_custom = 0x7f0802b4;

  public static final int icon_dialog_ai_draw_img_quote_all = 0x7f0802b5;

  public static final int icon_dialog_ai_draw_img_quote_role = 0x7f0802b6;

  public static final int icon_dialog_ai_draw_img_quote_style = 0x7f0802b7;

  public static final int icon_draw_entry = 0x7f0802b8;

  public static final int icon_drawer_buy = 0x7f0802b9;

  public static final int icon_drawer_promotion = 0x7f0802ba;

  public static final int icon_free_gift = 0x7f0802bb;

  public static final int icon_full_icon = 0x7f0802bc;

  public static final int icon_full_tip_icon = 0x7f0802bd;

  public static final int icon_go_buy_desc = 0x7f0802be;

  public static final int icon_go_buy_desc_appreview = 0x7f0802bf;

  public static final int icon_go_buy_top_desc = 0x7f0802c0;

  public static final int icon_green_bar = 0x7f0802c1;

  /**
   * icon_guide6_content1 through content5 hold 0x7f0802c2 to 0x7f0802c6, so contentK is 0x7f0802c1
   * plus K. For example content3 gives 0x2c4.
   */
  public static final int icon_guide6_content1 = 0x7f0802c2;

  public static final int icon_guide6_content2 = 0x7f0802c3;

  public static final int icon_guide6_content3 = 0x7f0802c4;

  public static final int icon_guide6_content4 = 0x7f0802c5;

  public static final int icon_guide6_content5 = 0x7f0802c6;

  /**
   * icon_guide6_top_title1 through title5 hold 0x7f0802c7 to 0x7f0802cb, so titleK is 0x7f0802c6
   * plus K. For example title5 gives 0x2cb.
   */
  public static final int icon_guide6_top_title1 = 0x7f0802c7;

  public static final int icon_guide6_top_title2 = 0x7f0802c8;

  public static final int icon_guide6_top_title3 = 0x7f0802c9;

  public static final int icon_guide6_top_title4 = 0x7f0802ca;

  public static final int icon_guide6_top_title5 = 0x7f0802cb;

  public static final int icon_guide_first_chat = 0x7f0802cc;

  public static final int icon_guide_first_chat_text = 0x7f0802cd;

  public static final int icon_guide_first_draw_model = 0x7f0802ce;

  public static final int icon_guide_first_speech = 0x7f0802cf;

  public static final int icon_guide_first_speech_text = 0x7f0802d0;

  public static final int icon_guide_music_first_ok = 0x7f0802d1;

  public static final int icon_hand_point_right = 0x7f0802d2;

  public static final int icon_help_white = 0x7f0802d3;

  public static final int icon_holder = 0x7f0802d4;

  /**
   * The four icon_home_ai_*_entry fields take 0x7f0802d5 to 0x7f0802d8, in chat, draw, music and
   * video order.
   */
  public static final int icon_home_ai_chat_entry = 0x7f0802d5;

  public static final int icon_home_ai_draw_entry = 0x7f0802d6;

  public static final int icon_home_ai_music_entry = 0x7f0802d7;

  public static final int icon_home_ai_video_entry = 0x7f0802d8;

  public static final int icon_home_class_title = 0x7f0802d9;

  public static final int icon_home_complain = 0x7f0802da;

  public static final int icon_home_drawer = 0x7f0802db;

  public static final int icon_home_drawer_chat_false = 0x7f0802dc;

  public static final int icon_home_drawer_draw_false = 0x7f0802dd;

  public static final int icon_home_drawer_draw_true = 0x7f0802de;

  public static final int icon_home_entry_chat3 = 0x7f0802df;

  public static final int icon_home_me = 0x7f0802e0;

  public static final int icon_home_me_grey = 0x7f0802e1;

  public static final int icon_home_me_white_bg = 0x7f0802e2;

  public static final int icon_home_top_gpt = 0x7f0802e3;

  public static final int icon_home_top_title_chat_false = 0x7f0802e4;

  public static final int icon_home_top_title_draw_false = 0x7f0802e5;

  public static final int icon_home_top_title_home_true = 0x7f0802e6;

  public static final int icon_image_selected = 0x7f0802e7;

  public static final int icon_input_close = 0x7f0802e8;

  public static final int icon_input_zoom = 0x7f0802e9;

  public static final int icon_interrupt = 0x7f0802ea;

  public static final int icon_jihe_main = 0x7f0802eb;

  public static final int icon_jihe_main_top = 0x7f0802ec;

  public static final int icon_lable_video_prompt = 0x7f0802ed;

  public static final int icon_launcher_bottom_desc = 0x7f0802ee;

  public static final int icon_launcher_bottom_logo = 0x7f0802ef;

  /**
   * icon_learning_center holds 0x7f0802f0. As a worked lookup, decimal 2131231472 minus 2131230720
   * is 752, which is 0x2f0, this field.
   */
  public static final int icon_learning_center = 0x7f0802f0;

  public static final int icon_left_back_alpha = 0x7f0802f1;

  public static final int icon_left_back_black_round = 0x7f0802f2;

  public static final int icon_lifevip_single_logo = 0x7f0802f3;

  public static final int icon_line_app_main = 0x7f0802f4;

  public static final int icon_line_red_v = 0x7f0802f5;

  public static final int icon_lingli = 0x7f0802f6;

  public static final int icon_lingli_small = 0x7f0802f7;

  public static final int icon_link = 0x7f0802f8;

  public static final int icon_loading = 0x7f0802f9;

  public static final int icon_loading_app_main = 0x7f0802fa;

  public static final int icon_loading_white = 0x7f0802fb;

  public static final int icon_lock = 0x7f0802fc;

  public static final int icon_logo_alpha_bg = 0x7f0802fd;

  public static final int icon_logo_big = 0x7f0802fe;

  public static final int icon_logo_m = 0x7f0802ff;

  public static final int icon_logo_m_with_calnovio = 0x7f080300;

  public static final int icon_logo_round = 0x7f080301;

  public static final int icon_logo_white = 0x7f080302;

  /**
   * The icon_me_ entries run 0x7f080303 to 0x7f080310, fourteen IDs. icon_me_vip_service and
   * icon_me_vip_service_big are the last two.
   */
  public static final int icon_me_add_teacher_contents = 0x7f080303;

  public static final int icon_me_business_cooperation = 0x7f080304;

  public static final int icon_me_buy_vip_code = 0x7f080305;

  public static final int icon_me_complain = 0x7f080306;

  public static final int icon_me_customer_service = 0x7f080307;

  public static final int icon_me_exchange_vip_code = 0x7f080308;

  public static final int icon_me_favorite = 0x7f080309;

  public static final int icon_me_guide_praise = 0x7f08030a;

  public static final int icon_me_photos = 0x7f08030b;

  public static final int icon_me_settings = 0x7f08030c;

  public static final int icon_me_video = 0x7f08030d;

  public static final int icon_me_vip_code_list = 0x7f08030e;

  public static final int icon_me_vip_service = 0x7f08030f;

  public static final int icon_me_vip_service_big = 0x7f080310;

  public static final int icon_menu_home = 0x7f080311;

  public static final int icon_menu_home_new = 0x7f080312;

  /**
   * icon_calnovio and icon_calnovio_black sit at 0x7f080313 and 0x7f080314, between
   * icon_menu_home_new and icon_money. The values follow declaration position, not any sorting of
   * names.
   */
  public static final int icon_calnovio = 0x7f080313;

  public static final int icon_calnovio_black = 0x7f080314;

  public static final int icon_money = 0x7f080315;

  public static final int icon_more_black = 0x7f080316;

  public static final int icon_more_select_green = 0x7f080317;

  public static final int icon_more_white = 0x7f080318;

  public static final int icon_msg_error = 0x7f080319;

  /**
   * The icon_music_ entries span 0x7f08031a to 0x7f08034c, 51 IDs. The pause and play button
   * entries come in four styles each, at 0x31a–0x31d and 0x31e–0x321, so a style's play value is
   * its pause value plus four.
   */
  public static final int icon_music_btn_pause = 0x7f08031a;

  public static final int icon_music_btn_pause_black = 0x7f08031b;

  public static final int icon_music_btn_pause_round = 0x7f08031c;

  public static final int icon_music_btn_pause_white = 0x7f08031d;

  public static final int icon_music_btn_play = 0x7f08031e;

  public static final int icon_music_btn_play_black = 0x7f08031f;

  public static final int icon_music_btn_play_round = 0x7f080320;

  public static final int icon_music_btn_play_white = 0x7f080321;

  public static final int icon_music_btn_re_play_white = 0x7f080322;

  public static final int icon_music_create_btn = 0x7f080323;

  public static final int icon_music_create_random = 0x7f080324;

  public static final int icon_music_default_img = 0x7f080325;

  public static final int icon_music_del_app_main = 0x7f080326;

  public static final int icon_music_detail_more = 0x7f080327;

  public static final int icon_music_detail_share_round = 0x7f080328;

  public static final int icon_music_download = 0x7f080329;

  public static final int icon_music_download_pop = 0x7f08032a;

  public static final int icon_music_fail_img = 0x7f08032b;

  public static final int icon_music_fullmusic_pop = 0x7f08032c;

  public static final int icon_music_guide_create = 0x7f08032d;

  public static final int icon_music_like = 0x7f08032e;

  public static final int icon_music_like_app_main_big = 0x7f08032f;

  public static final int icon_music_like_main = 0x7f080330;

  public static final int icon_music_like_main2 = 0x7f080331;

  /**
   * The icon_music_more_ entries run 0x7f080332 to 0x7f08033d, twelve IDs, with icon_music_more
   * first at 0x332.
   */
  public static final int icon_music_more = 0x7f080332;

  public static final int icon_music_more_close = 0x7f080333;

  public static final int icon_music_more_del = 0x7f080334;

  public static final int icon_music_more_extend = 0x7f080335;

  public static final int icon_music_more_merge = 0x7f080336;

  public static final int icon_music_more_mp3 = 0x7f080337;

  public static final int icon_music_more_mp4 = 0x7f080338;

  public static final int icon_music_more_public = 0x7f080339;

  public static final int icon_music_more_rename = 0x7f08033a;

  public static final int icon_music_more_same = 0x7f08033b;

  public static final int icon_music_more_same_style = 0x7f08033c;

  public static final int icon_music_more_share = 0x7f08033d;

  public static final int icon_music_play_num = 0x7f08033e;

  public static final int icon_music_play_num2 = 0x7f08033f;

  public static final int icon_music_play_num_gray = 0x7f080340;

  public static final int icon_music_record_re = 0x7f080341;

  public static final int icon_music_share = 0x7f080342;

  public static final int icon_music_share_gray = 0x7f080343;

  public static final int icon_music_small = 0x7f080344;

  public static final int icon_music_un_like = 0x7f080345;

  public static final int icon_music_un_like_gray = 0x7f080346;

  public static final int icon_music_un_like_white = 0x7f080347;

  public static final int icon_music_un_like_white_big = 0x7f080348;

  public static final int icon_music_voice_record = 0x7f080349;

  public static final int icon_music_voice_record_tip = 0x7f08034a;

  public static final int icon_music_voice_tip = 0x7f08034b;

  public static final int icon_music_voice_upload_local = 0x7f08034c;

  public static final int icon_new_chat = 0x7f08034d;

  public static final int icon_notification = 0x7f08034e;

  public static final int icon_params_false = 0x7f08034f;

  public static final int icon_params_true = 0x7f080350;

  public static final int icon_pause_voice = 0x7f080351;

  /**
   * The icon_pay_ entries span 0x7f080352 to 0x7f08035b, ten IDs. Each wallet's icons occupy
   * separate values; for example icon_pay_alipay and icon_pay_alipay_new are 0x353 and 0x354.
   */
  public static final int icon_pay_ali_white_small = 0x7f080352;

  public static final int icon_pay_alipay = 0x7f080353;

  public static final int icon_pay_alipay_new = 0x7f080354;

  public static final int icon_pay_first_ok = 0x7f080355;

  public static final int icon_pay_first_top_line = 0x7f080356;

  public static final int icon_pay_intercept_reduce = 0x7f080357;

  public static final int icon_pay_loudspeaker = 0x7f080358;

  public static final int icon_pay_wx_white_small = 0x7f080359;

  public static final int icon_pay_wxpay = 0x7f08035a;

  public static final int icon_pay_wxpay_new = 0x7f08035b;

  public static final int icon_photos_false = 0x7f08035c;

  public static final int icon_photos_true = 0x7f08035d;

  public static final int icon_play_btn_black = 0x7f08035e;

  public static final int icon_play_btn_smallll = 0x7f08035f;

  public static final int icon_play_ssssmall = 0x7f080360;

  public static final int icon_play_voice = 0x7f080361;

  public static final int icon_pop_copy = 0x7f080362;

  public static final int icon_pop_img = 0x7f080363;

  public static final int icon_pop_play = 0x7f080364;

  public static final int icon_pop_re_create = 0x7f080365;

  public static final int icon_pop_switch_model = 0x7f080366;

  public static final int icon_post_success = 0x7f080367;

  public static final int icon_preview_num = 0x7f080368;

  public static final int icon_prompt_false = 0x7f080369;

  public static final int icon_prompt_refresh = 0x7f08036a;

  public static final int icon_prompt_refresh_black = 0x7f08036b;

  public static final int icon_prompt_true = 0x7f08036c;

  public static final int icon_record_default = 0x7f08036d;

  public static final int icon_red_package_lab = 0x7f08036e;

  public static final int icon_red_packet_bottom = 0x7f08036f;

  public static final int icon_red_packet_default = 0x7f080370;

  public static final int icon_red_packet_open = 0x7f080371;

  public static final int icon_report_black = 0x7f080372;

  public static final int icon_report_gray = 0x7f080373;

  public static final int icon_right_arrow_grey = 0x7f080374;

  public static final int icon_right_arrow_grey_small = 0x7f080375;

  public static final int icon_right_arrow_white = 0x7f080376;

  public static final int icon_round_black_alpha45 = 0x7f080377;

  public static final int icon_scroll_bottom = 0x7f080378;

  public static final int icon_search = 0x7f080379;

  public static final int icon_search_black = 0x7f08037a;

  public static final int icon_search_gray = 0x7f08037b;

  public static final int icon_select_round_point_false = 0x7f08037c;

  public static final int icon_select_round_point_true = 0x7f08037d;

  public static final int icon_selected = 0x7f08037e;

  /**
   * icon_send_msg_false, _true and _true_with_search are 0x7f08037f, 0x7f080380 and 0x7f080381.
   * The search variant is a third constant, not a flag combined with true.
   */
  public static final int icon_send_msg_false = 0x7f08037f;

  public static final int icon_send_msg_true = 0x7f080380;

  public static final int icon_send_msg_true_with_search = 0x7f080381;

  /**
   * The icon_setting_ entries run 0x7f080382 to 0x7f08038e, thirteen IDs. As a lookup, decimal
   * 2131231618 minus 2131230720 is 898, which is 0x382, icon_setting_about.
   */
  public static final int icon_setting_about = 0x7f080382;

  public static final int icon_setting_children_policy = 0x7f080383;

  public static final int icon_setting_logoff = 0x7f080384;

  public static final int icon_setting_person_policy = 0x7f080385;

  public static final int icon_setting_privacy_policy = 0x7f080386;

  public static final int icon_setting_privacy_policy_back = 0x7f080387;

  public static final int icon_setting_recommend = 0x7f080388;

  public static final int icon_setting_third_policy = 0x7f080389;

  public static final int icon_setting_user_agreement = 0x7f08038a;

  public static final int icon_setting_user_info = 0x7f08038b;

  public static final int icon_setting_vip_service = 0x7f08038c;

  public static final int icon_setting_voice = 0x7f08038d;

  public static final int icon_setting_wx_share = 0x7f08038e;

  public static final int icon_share_black = 0x7f08038f;

  public static final int icon_share_download = 0x7f080390;

  public static final int icon_share_link = 0x7f080391;

  public static final int icon_share_wx_circle = 0x7f080392;

  public static final int icon_share_wx_friend = 0x7f080393;

  public static final int icon_speech = 0x7f080394;

  public static final int icon_stop_btn_smallll = 0x7f080395;

  public static final int icon_stop_receive_msg = 0x7f080396;

  public static final int icon_stop_receive_msg_with_search = 0x7f080397;

  public static final int icon_subscribe_entry = 0x7f080398;

  public static final int icon_subscription_arc = 0x7f080399;

  public static final int icon_subscription_slogan_text = 0x7f08039a;

  public static final int icon_tab_indicator = 0x7f08039b;

  /**
   * The icon_tabbar_ entries fill 0x7f08039c to 0x7f0803b0, 21 IDs. Their state suffixes vary
   * between _h, _n and _s, and icon_tabbar_chat has none. The step from one state to the other is
   * one within each pair, but the pair order differs: _h comes before _n, while _n comes before
   * _s.
   */
  public static final int icon_tabbar_assistant_h = 0x7f08039c;

  public static final int icon_tabbar_assistant_n = 0x7f08039d;

  public static final int icon_tabbar_chat = 0x7f08039e;

  public static final int icon_tabbar_creation_n = 0x7f08039f;

  public static final int icon_tabbar_creation_s = 0x7f0803a0;

  public static final int icon_tabbar_draw_h = 0x7f0803a1;

  public static final int icon_tabbar_draw_n = 0x7f0803a2;

  public static final int icon_tabbar_inspiration_n = 0x7f0803a3;

  public static final int icon_tabbar_inspiration_s = 0x7f0803a4;

  public static final int icon_tabbar_learning_n = 0x7f0803a5;

  public static final int icon_tabbar_learning_s = 0x7f0803a6;

  public static final int icon_tabbar_plaza_n = 0x7f0803a7;

  public static final int icon_tabbar_plaza_s = 0x7f0803a8;

  public static final int icon_tabbar_promotion_h = 0x7f0803a9;

  public static final int icon_tabbar_promotion_n = 0x7f0803aa;

  public static final int icon_tabbar_subscribe_h = 0x7f0803ab;

  public static final int icon_tabbar_subscribe_n = 0x7f0803ac;

  public static final int icon_tabbar_topic_h = 0x7f0803ad;

  public static final int icon_tabbar_topic_n = 0x7f0803ae;

  public static final int icon_tabbar_user_center_n = 0x7f0803af;

  public static final int icon_tabbar_user_center_s = 0x7f0803b0;

  public static final int icon_test1 = 0x7f0803b1;

  public static final int icon_tip_gray = 0x7f0803b2;

  public static final int icon_tips_failed = 0x7f0803b3;

  public static final int icon_tips_success = 0x7f0803b4;

  public static final int icon_triangle_up = 0x7f0803b5;

  public static final int icon_unlock_vip_content = 0x7f0803b6;

  public static final int icon_user_center_vip_extend = 0x7f0803b7;

  public static final int icon_video_empty = 0x7f0803b8;

  public static final int icon_video_fail = 0x7f0803b9;

  public static final int icon_video_small_black = 0x7f0803ba;

  public static final int icon_vip_buy_top_contents = 0x7f0803bb;

  public static final int icon_vip_comment_new = 0x7f0803bc;

  public static final int icon_vip_comment_star = 0x7f0803bd;

  public static final int icon_vip_comment_title = 0x7f0803be;

  public static final int icon_vip_contents = 0x7f0803bf;

  public static final int icon_vip_contents_title = 0x7f0803c0;

  public static final int icon_vip_pay_reduce_title = 0x7f0803c1;

  public static final int icon_vip_reduce_code_desc = 0x7f0803c2;

  public static final int icon_vip_right_drawable = 0x7f0803c3;

  public static final int icon_vip_tab_tip = 0x7f0803c4;

  public static final int icon_vip_top_sub_title = 0x7f0803c5;

  public static final int icon_vip_top_title = 0x7f0803c6;

  public static final int icon_vip_top_title_extend_vip = 0x7f0803c7;

  /**
   * The five icon_vip_type_ entries, halfyear, infinite, month, season and year, take 0x7f0803c8
   * to 0x7f0803cc. The ID order follows the declarations, not the length of the period.
   */
  public static final int icon_vip_type_halfyear = 0x7f0803c8;

  public static final int icon_vip_type_infinite = 0x7f0803c9;

  public static final int icon_vip_type_month = 0x7f0803ca;

  public static final int icon_vip_type_season = 0x7f0803cb;

  public static final int icon_vip_type_year = 0x7f0803cc;

  public static final int icon_voice_cancel = 0x7f0803cd;

  public static final int icon_voice_chat = 0x7f0803ce;

  public static final int icon_voice_keyboard = 0x7f0803cf;

  public static final int icon_voice_ok = 0x7f0803d0;

  public static final int icon_voice_play_false = 0x7f0803d1;

  public static final int icon_voice_play_true = 0x7f0803d2;

  public static final int icon_voice_record = 0x7f0803d3;

  public static final int icon_voice_selected = 0x7f0803d4;

  public static final int icon_voice_switch = 0x7f0803d5;

  public static final int icon_voice_voice = 0x7f0803d6;

  public static final int icon_voice_voice_close = 0x7f0803d7;

  /**
   * icon_wx_group closes the icon_ group at 0x7f0803d8, offset 984, decimal 2131231704.
   */
  public static final int icon_wx_group = 0x7f0803d8;

  /**
   * image_checkbox_round (0x7f0803d9), img (0x3da) and the four img_ entries (0x3db to 0x3de) sit
   * between the icon_ and js_ runs.
   */
  public static final int image_checkbox_round = 0x7f0803d9;

  public static final int img = 0x7f0803da;

  public static final int img_add_photo = 0x7f0803db;

  public static final int img_chat_input_bg = 0x7f0803dc;

  public static final int img_chat_subscribe_button_bg = 0x7f0803dd;

  public static final int img_chat_subscribe_button_bg2 = 0x7f0803de;

  /**
   * js_bg_dialog_confirm holds 0x7f0803df. The seven jsbridge_ entries that follow fill 0x3e0 to
   * 0x3e6.
   */
  public static final int js_bg_dialog_confirm = 0x7f0803df;

  public static final int jsbridge_dialog_select_bg = 0x7f0803e0;

  public static final int jsbridge_ic_back = 0x7f0803e1;

  public static final int jsbridge_ic_back_new = 0x7f0803e2;

  public static final int jsbridge_ic_close = 0x7f0803e3;

  public static final int jsbridge_ic_phone = 0x7f0803e4;

  public static final int jsbridge_ic_share = 0x7f0803e5;

  public static final int jsbridge_shape_loading_bg = 0x7f0803e6;

  /**
   * The ksad_ group starts here and is the third largest, 205 IDs from 0x7f0803e7 to 0x7f0804b3.
   * Its first value is decimal 2131231719, offset 999.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f0803e7;

  public static final int ksad_ad_dislike_gray = 0x7f0803e8;

  public static final int ksad_ad_dislike_white = 0x7f0803e9;

  public static final int ksad_ad_hand = 0x7f0803ea;

  public static final int ksad_ad_live_end = 0x7f0803eb;

  public static final int ksad_api_default_app_icon = 0x7f0803ec;

  public static final int ksad_arrow_left = 0x7f0803ed;

  public static final int ksad_author_icon_bg = 0x7f0803ee;

  public static final int ksad_click_wave_bg = 0x7f0803ef;

  public static final int ksad_compliance_view_bg = 0x7f0803f0;

  public static final int ksad_compliance_white_bg = 0x7f0803f1;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0803f2;

  public static final int ksad_coupon_dialog_bg = 0x7f0803f3;

  public static final int ksad_default_app_icon = 0x7f0803f4;

  public static final int ksad_download_progress_mask_bg = 0x7f0803f5;

  public static final int ksad_draw_bottom_bg = 0x7f0803f6;

  public static final int ksad_draw_card_close = 0x7f0803f7;

  public static final int ksad_draw_card_white_bg = 0x7f0803f8;

  public static final int ksad_draw_concert_light_bg = 0x7f0803f9;

  public static final int ksad_draw_convert_light_press = 0x7f0803fa;

  public static final int ksad_draw_convert_light_unpress = 0x7f0803fb;

  public static final int ksad_draw_convert_normal_bg = 0x7f0803fc;

  public static final int ksad_draw_download_progress = 0x7f0803fd;

  public static final int ksad_feed_app_download_before_bg = 0x7f0803fe;

  public static final int ksad_feed_download_progress = 0x7f0803ff;

  public static final int ksad_feed_immerse_image_bg = 0x7f080400;

  public static final int ksad_feed_immerse_video_bg = 0x7f080401;

  public static final int ksad_feed_shake_bg = 0x7f080402;

  public static final int ksad_feed_webview_bg = 0x7f080403;

  public static final int ksad_ic_arrow_right = 0x7f080404;

  public static final int ksad_ic_arrow_right_main_color = 0x7f080405;

  public static final int ksad_ic_clock = 0x7f080406;

  public static final int ksad_ic_clock_grey = 0x7f080407;

  public static final int ksad_ic_default_user_avatar = 0x7f080408;

  public static final int ksad_ic_fire = 0x7f080409;

  public static final int ksad_ic_reflux_recommend = 0x7f08040a;

  public static final int ksad_ic_rotate_line = 0x7f08040b;

  public static final int ksad_ic_rotate_phone = 0x7f08040c;

  public static final int ksad_ic_shake_hand = 0x7f08040d;

  public static final int ksad_ic_shake_phone = 0x7f08040e;

  public static final int ksad_icon_auto_close = 0x7f08040f;

  public static final int ksad_image_player_sweep1 = 0x7f080410;

  public static final int ksad_image_player_sweep2 = 0x7f080411;

  public static final int ksad_install_dialog_bg = 0x7f080412;

  public static final int ksad_install_tips_bg = 0x7f080413;

  public static final int ksad_install_tips_bottom_bg = 0x7f080414;

  public static final int ksad_install_tips_btn_install_bg = 0x7f080415;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f080416;

  public static final int ksad_install_tips_ic_close = 0x7f080417;

  /**
   * The ksad_interstitial_ entries span 0x7f080418 to 0x7f080427, sixteen IDs.
   * ksad_interstitial_mute and _unmute are 0x420 and 0x426, six apart, so they do not form an
   * adjacent pair.
   */
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f080418;

  public static final int ksad_interstitial_btn_bg = 0x7f080419;

  public static final int ksad_interstitial_btn_voice = 0x7f08041a;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f08041b;

  public static final int ksad_interstitial_close = 0x7f08041c;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f08041d;

  public static final int ksad_interstitial_left_arrow = 0x7f08041e;

  public static final int ksad_interstitial_left_slide_bg = 0x7f08041f;

  public static final int ksad_interstitial_mute = 0x7f080420;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f080421;

  public static final int ksad_interstitial_right_arrow = 0x7f080422;

  public static final int ksad_interstitial_right_slide_bg = 0x7f080423;

  public static final int ksad_interstitial_toast_bg = 0x7f080424;

  public static final int ksad_interstitial_toast_logo = 0x7f080425;

  public static final int ksad_interstitial_unmute = 0x7f080426;

  public static final int ksad_interstitial_video_play = 0x7f080427;

  public static final int ksad_jinniu_light_sweep = 0x7f080428;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080429;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f08042a;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f08042b;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f08042c;

  public static final int ksad_live_top_back = 0x7f08042d;

  public static final int ksad_logo_bg_big_radius = 0x7f08042e;

  public static final int ksad_logo_gray = 0x7f08042f;

  public static final int ksad_logo_white = 0x7f080430;

  public static final int ksad_main_color_card_bg = 0x7f080431;

  public static final int ksad_message_toast_2_bg = 0x7f080432;

  public static final int ksad_message_toast_bg = 0x7f080433;

  public static final int ksad_native_video_duration_bg = 0x7f080434;

  public static final int ksad_navi_back_selector = 0x7f080435;

  public static final int ksad_navi_close_selector = 0x7f080436;

  /**
   * ksad_navigation_back, back_pressed, close and close_pressed are 0x7f080437 to 0x7f08043a. Each
   * pressed form is its base value plus one.
   */
  public static final int ksad_navigation_back = 0x7f080437;

  public static final int ksad_navigation_back_pressed = 0x7f080438;

  public static final int ksad_navigation_close = 0x7f080439;

  public static final int ksad_navigation_close_pressed = 0x7f08043a;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f08043b;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08043c;

  public static final int ksad_notification_default_icon = 0x7f08043d;

  public static final int ksad_notification_install_bg = 0x7f08043e;

  public static final int ksad_notification_progress = 0x7f08043f;

  public static final int ksad_notification_small_icon = 0x7f080440;

  public static final int ksad_page_close = 0x7f080441;

  /**
   * ksad_photo_video_play_icon_2 holds 0x7f080442, offset 1090. The trailing 2 is a name part, not
   * an offset.
   */
  public static final int ksad_photo_video_play_icon_2 = 0x7f080442;

  public static final int ksad_play_again_dialog_img = 0x7f080443;

  public static final int ksad_play_again_dialog_img_bg = 0x7f080444;

  public static final int ksad_playable_pre_tips_bg = 0x7f080445;

  public static final int ksad_reward_apk_stars_divider = 0x7f080446;

  public static final int ksad_reward_apk_tags_divider = 0x7f080447;

  /**
   * The ksad_reward_ entries span 0x7f080448 to 0x7f080468, 33 IDs. As a lookup, decimal
   * 2131231816 minus 2131230720 is 1096, which is 0x448, ksad_reward_call_bg.
   */
  public static final int ksad_reward_call_bg = 0x7f080448;

  public static final int ksad_reward_card_bg = 0x7f080449;

  public static final int ksad_reward_card_close = 0x7f08044a;

  public static final int ksad_reward_card_tag_bg = 0x7f08044b;

  public static final int ksad_reward_card_tag_white_bg = 0x7f08044c;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f08044d;

  public static final int ksad_reward_deep_task_view_bg = 0x7f08044e;

  public static final int ksad_reward_follow_add = 0x7f08044f;

  public static final int ksad_reward_follow_arrow_down = 0x7f080450;

  public static final int ksad_reward_gift = 0x7f080451;

  public static final int ksad_reward_install_btn_bg = 0x7f080452;

  public static final int ksad_reward_jinniu_close = 0x7f080453;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f080454;

  public static final int ksad_reward_live_app_download_bg = 0x7f080455;

  public static final int ksad_reward_live_download_progress = 0x7f080456;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080457;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f080458;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080459;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f08045a;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f08045b;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f08045c;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f08045d;

  public static final int ksad_reward_preview_bottom_bg = 0x7f08045e;

  public static final int ksad_reward_preview_close = 0x7f08045f;

  public static final int ksad_reward_preview_top_gift = 0x7f080460;

  public static final int ksad_reward_preview_topbar_progress = 0x7f080461;

  public static final int ksad_reward_red_right_arrow = 0x7f080462;

  public static final int ksad_reward_reflux_recommand = 0x7f080463;

  public static final int ksad_reward_reflux_title_close = 0x7f080464;

  public static final int ksad_reward_step_big_icon_forground = 0x7f080465;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080466;

  public static final int ksad_reward_step_icon_checked = 0x7f080467;

  public static final int ksad_reward_task_dialog_bg = 0x7f080468;

  public static final int ksad_sdk_logo = 0x7f080469;

  public static final int ksad_seconed_confirm_bg = 0x7f08046a;

  public static final int ksad_seekbar_btn_slider = 0x7f08046b;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f08046c;

  public static final int ksad_shake_center_bg = 0x7f08046d;

  public static final int ksad_shake_layout_bg = 0x7f08046e;

  public static final int ksad_shake_tips_bg = 0x7f08046f;

  public static final int ksad_shake_tips_icon_bg = 0x7f080470;

  public static final int ksad_skip_view_bg = 0x7f080471;

  public static final int ksad_slide_hand = 0x7f080472;

  public static final int ksad_slide_hand_bg = 0x7f080473;

  public static final int ksad_splash_actionbar_bg = 0x7f080474;

  public static final int ksad_splash_bg_slide = 0x7f080475;

  public static final int ksad_splash_default_bgimg = 0x7f080476;

  public static final int ksad_splash_default_icon = 0x7f080477;

  public static final int ksad_splash_endcard_btn_bg = 0x7f080478;

  public static final int ksad_splash_endcard_close = 0x7f080479;

  public static final int ksad_splash_endcard_close_bg = 0x7f08047a;

  public static final int ksad_splash_endcard_giftbox = 0x7f08047b;

  public static final int ksad_splash_endcard_title = 0x7f08047c;

  public static final int ksad_splash_float_white_bg = 0x7f08047d;

  /**
   * ksad_splash_hand and its lb, lt, rb and rt variants take 0x7f08047e to 0x7f080482. Each corner
   * suffix has its own value and none is derived from the others.
   */
  public static final int ksad_splash_hand = 0x7f08047e;

  public static final int ksad_splash_hand_lb = 0x7f08047f;

  public static final int ksad_splash_hand_lt = 0x7f080480;

  public static final int ksad_splash_hand_rb = 0x7f080481;

  public static final int ksad_splash_hand_rt = 0x7f080482;

  public static final int ksad_splash_logo = 0x7f080483;

  public static final int ksad_splash_logo_bg = 0x7f080484;

  /**
   * ksad_splash_mute, mute_pressed, unmute and unmute_pressed are 0x7f080485, 0x486, 0x489 and
   * 0x48a. ksad_splash_side_bg and ksad_splash_sound_selector sit between the two pairs.
   */
  public static final int ksad_splash_mute = 0x7f080485;

  public static final int ksad_splash_mute_pressed = 0x7f080486;

  public static final int ksad_splash_side_bg = 0x7f080487;

  public static final int ksad_splash_sound_selector = 0x7f080488;

  public static final int ksad_splash_unmute = 0x7f080489;

  public static final int ksad_splash_unmute_pressed = 0x7f08048a;

  public static final int ksad_splash_vplus_close = 0x7f08048b;

  public static final int ksad_split_mini_video_close_btn = 0x7f08048c;

  public static final int ksad_star_checked = 0x7f08048d;

  public static final int ksad_star_half = 0x7f08048e;

  public static final int ksad_star_unchecked = 0x7f08048f;

  public static final int ksad_tips_card_bg = 0x7f080490;

  public static final int ksad_toast_corner_bg = 0x7f080491;

  public static final int ksad_toast_text = 0x7f080492;

  public static final int ksad_video_actionbar_app_progress = 0x7f080493;

  public static final int ksad_video_actionbar_cover_bg = 0x7f080494;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080495;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080496;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080497;

  /**
   * ksad_video_app_12_bg, _16_bg and _20_bg are 0x7f080498, 0x499 and 0x49a. The sizes in the
   * names step by four, but the IDs step by one.
   */
  public static final int ksad_video_app_12_bg = 0x7f080498;

  public static final int ksad_video_app_16_bg = 0x7f080499;

  public static final int ksad_video_app_20_bg = 0x7f08049a;

  public static final int ksad_video_btn_bg = 0x7f08049b;

  public static final int ksad_video_closedialog_bg = 0x7f08049c;

  public static final int ksad_video_install_bg = 0x7f08049d;

  /**
   * ksad_video_play_165 and ksad_video_play_176 are 0x7f08049e and 0x7f08049f. The numbers in
   * their names have no relation to these values.
   */
  public static final int ksad_video_play_165 = 0x7f08049e;

  public static final int ksad_video_play_176 = 0x7f08049f;

  public static final int ksad_video_player_back_btn = 0x7f0804a0;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0804a1;

  public static final int ksad_video_player_fullscreen_btn = 0x7f0804a2;

  public static final int ksad_video_player_pause_btn = 0x7f0804a3;

  public static final int ksad_video_player_pause_center = 0x7f0804a4;

  public static final int ksad_video_player_play_btn = 0x7f0804a5;

  public static final int ksad_video_progress = 0x7f0804a6;

  public static final int ksad_video_progress_normal = 0x7f0804a7;

  public static final int ksad_video_reward_deep_task_icon = 0x7f0804a8;

  public static final int ksad_video_reward_icon = 0x7f0804a9;

  public static final int ksad_video_skip_icon = 0x7f0804aa;

  public static final int ksad_video_sound_close = 0x7f0804ab;

  public static final int ksad_video_sound_open = 0x7f0804ac;

  public static final int ksad_video_sound_selector = 0x7f0804ad;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0804ae;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0804af;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0804b0;

  public static final int ksad_web_reward_task_img = 0x7f0804b1;

  public static final int ksad_web_reward_task_text_bg = 0x7f0804b2;

  /**
   * ksad_web_tip_bar_close_button closes the ksad_ group at 0x7f0804b3, offset 1203, decimal
   * 2131231923.
   */
  public static final int ksad_web_tip_bar_close_button = 0x7f0804b3;

  /**
   * ksw_md_thumb holds 0x7f0804b4. The switch_btn_ksw_md_ entries further down are different
   * constants at 0x53b and 0x53c.
   */
  public static final int ksw_md_thumb = 0x7f0804b4;

  /**
   * layer_downloading_progress and layer_web_progress are 0x7f0804b5 and 0x7f0804b6. They are
   * followed by line_1dp_9ca2a0 at 0x4b7, link at 0x4b8 and the two live_loading_ entries at 0x4b9
   * and 0x4ba.
   */
  public static final int layer_downloading_progress = 0x7f0804b5;

  public static final int layer_web_progress = 0x7f0804b6;

  public static final int line_1dp_9ca2a0 = 0x7f0804b7;

  public static final int link = 0x7f0804b8;

  public static final int live_loading_anim = 0x7f0804b9;

  public static final int live_loading_background = 0x7f0804ba;

  /**
   * The material_ group holds ten IDs, 0x7f0804bb to 0x7f0804c4, and the mtrl_ group after it
   * holds another ten, 0x4c5 to 0x4ce.
   */
  public static final int material_cursor_drawable = 0x7f0804bb;

  public static final int material_ic_calendar_black_24dp = 0x7f0804bc;

  public static final int material_ic_clear_black_24dp = 0x7f0804bd;

  public static final int material_ic_edit_black_24dp = 0x7f0804be;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804bf;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804c0;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804c1;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804c2;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804c3;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804c4;

  public static final int mtrl_dialog_background = 0x7f0804c5;

  public static final int mtrl_dropdown_arrow = 0x7f0804c6;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0804c7;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0804c8;

  public static final int mtrl_ic_cancel = 0x7f0804c9;

  public static final int mtrl_ic_error = 0x7f0804ca;

  public static final int mtrl_navigation_bar_item_background = 0x7f0804cb;

  public static final int mtrl_popupmenu_background = 0x7f0804cc;

  public static final int mtrl_popupmenu_background_dark = 0x7f0804cd;

  public static final int mtrl_tabs_default_indicator = 0x7f0804ce;

  public static final int navigation_empty_icon = 0x7f0804cf;

  /**
   * The notification_ entries fill 0x7f0804d0 to 0x7f0804da, eleven IDs, and
   * notify_panel_notification_icon_bg follows at 0x4db.
   */
  public static final int notification_action_background = 0x7f0804d0;

  public static final int notification_bg = 0x7f0804d1;

  public static final int notification_bg_low = 0x7f0804d2;

  public static final int notification_bg_low_normal = 0x7f0804d3;

  public static final int notification_bg_low_pressed = 0x7f0804d4;

  public static final int notification_bg_normal = 0x7f0804d5;

  public static final int notification_bg_normal_pressed = 0x7f0804d6;

  public static final int notification_icon_background = 0x7f0804d7;

  public static final int notification_template_icon_bg = 0x7f0804d8;

  public static final int notification_template_icon_low_bg = 0x7f0804d9;

  public static final int notification_tile_bg = 0x7f0804da;

  public static final int notify_panel_notification_icon_bg = 0x7f0804db;

  public static final int permission_shape_wait_background = 0x7f0804dc;

  public static final int pre_boxing_btn_solid = 0x7f0804dd;

  public static final int preference_list_divider_material = 0x7f0804de;

  /**
   * progress, progress_rotate_anim and progressbar are three different constants, 0x7f0804df,
   * 0x4e0 and 0x4e1. A name that is a prefix of another does not share its value.
   */
  public static final int progress = 0x7f0804df;

  public static final int progress_rotate_anim = 0x7f0804e0;

  public static final int progressbar = 0x7f0804e1;

  public static final int push_pure_close = 0x7f0804e2;

  /**
   * The qmui_ group spans 33 IDs, 0x7f0804e3 to 0x7f080503. As a lookup, decimal 2131231971 minus
   * 2131230720 is 1251, which is 0x4e3, qmui_divider.
   */
  public static final int qmui_divider = 0x7f0804e3;

  public static final int qmui_divider_bottom_bitmap = 0x7f0804e4;

  public static final int qmui_divider_top_bitmap = 0x7f0804e5;

  public static final int qmui_icon_checkbox_checked = 0x7f0804e6;

  public static final int qmui_icon_checkbox_normal = 0x7f0804e7;

  public static final int qmui_icon_checkmark = 0x7f0804e8;

  public static final int qmui_icon_chevron = 0x7f0804e9;

  public static final int qmui_icon_notify_done = 0x7f0804ea;

  public static final int qmui_icon_notify_error = 0x7f0804eb;

  public static final int qmui_icon_notify_info = 0x7f0804ec;

  public static final int qmui_icon_popup_close = 0x7f0804ed;

  public static final int qmui_icon_popup_close_with_bg = 0x7f0804ee;

  public static final int qmui_icon_pull_down = 0x7f0804ef;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f0804f0;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f0804f1;

  public static final int qmui_icon_scroll_bar = 0x7f0804f2;

  public static final int qmui_icon_switch_checked = 0x7f0804f3;

  public static final int qmui_icon_switch_normal = 0x7f0804f4;

  public static final int qmui_icon_tip_new = 0x7f0804f5;

  public static final int qmui_icon_topbar_back = 0x7f0804f6;

  public static final int qmui_popup_arrow_down = 0x7f0804f7;

  public static final int qmui_popup_bg = 0x7f0804f8;

  public static final int qmui_s_checkbox = 0x7f0804f9;

  public static final int qmui_s_icon_switch = 0x7f0804fa;

  public static final int qmui_s_list_item_bg_1 = 0x7f0804fb;

  public static final int qmui_s_list_item_bg_2 = 0x7f0804fc;

  public static final int qmui_s_switch_thumb = 0x7f0804fd;

  public static final int qmui_s_switch_track = 0x7f0804fe;

  /**
   * qmui_switch_thumb, thumb_checked, track and track_checked are 0x7f0804ff to 0x7f080502, each
   * checked form one above its base. The qmui_s_switch_ entries at 0x4fd and 0x4fe are separate.
   */
  public static final int qmui_switch_thumb = 0x7f0804ff;

  public static final int qmui_switch_thumb_checked = 0x7f080500;

  public static final int qmui_switch_track = 0x7f080501;

  public static final int qmui_switch_track_checked = 0x7f080502;

  public static final int qmui_tips_point = 0x7f080503;

  public static final int rounded_video_background = 0x7f080504;

  /**
   * sel_rect_primary_round18 and sel_selectable_item_white_bg are 0x7f080505 and 0x7f080506, just
   * before the selector_ run.
   */
  public static final int sel_rect_primary_round18 = 0x7f080505;

  public static final int sel_selectable_item_white_bg = 0x7f080506;

  /**
   * The selector_ group holds nineteen IDs, 0x7f080507 to 0x7f080519. Within it, the ten
   * selector_icon_tab_ entries fill 0x50d to 0x516.
   */
  public static final int selector_boxing_btn_solid = 0x7f080507;

  public static final int selector_btn_enable = 0x7f080508;

  public static final int selector_checkbox = 0x7f080509;

  public static final int selector_checkbox_round = 0x7f08050a;

  public static final int selector_checkbox_round2 = 0x7f08050b;

  public static final int selector_checkbox_round_black = 0x7f08050c;

  public static final int selector_icon_tab_assistant = 0x7f08050d;

  public static final int selector_icon_tab_creation = 0x7f08050e;

  public static final int selector_icon_tab_draw = 0x7f08050f;

  public static final int selector_icon_tab_home = 0x7f080510;

  public static final int selector_icon_tab_inspiration = 0x7f080511;

  public static final int selector_icon_tab_learning = 0x7f080512;

  public static final int selector_icon_tab_promotion = 0x7f080513;

  public static final int selector_icon_tab_subscribe = 0x7f080514;

  public static final int selector_icon_tab_topic = 0x7f080515;

  public static final int selector_icon_tab_user_center = 0x7f080516;

  public static final int selector_play_button = 0x7f080517;

  public static final int selector_prompt = 0x7f080518;

  public static final int selector_video_full_screen_button = 0x7f080519;

  /**
   * The shape_ group spans 31 IDs, 0x7f08051a to 0x7f080538. As a lookup, decimal 2131232026 minus
   * 2131230720 is 1306, which is 0x51a, shape_bg_ai_chat_config.
   */
  public static final int shape_bg_ai_chat_config = 0x7f08051a;

  public static final int shape_bg_ai_chat_recive = 0x7f08051b;

  public static final int shape_bg_ai_chat_send = 0x7f08051c;

  public static final int shape_bg_cs_chat_recive = 0x7f08051d;

  public static final int shape_bg_cs_chat_send = 0x7f08051e;

  public static final int shape_bg_slogan = 0x7f08051f;

  public static final int shape_boxing_checked = 0x7f080520;

  public static final int shape_boxing_popup_background = 0x7f080521;

  public static final int shape_boxing_unchecked = 0x7f080522;

  public static final int shape_color_292b30_radius_8 = 0x7f080523;

  public static final int shape_color_4e4e4e_radius_6 = 0x7f080524;

  public static final int shape_cursor_input_blue = 0x7f080525;

  public static final int shape_cursor_input_main = 0x7f080526;

  /**
   * The seven shape_point_ entries take 0x7f080527 to 0x7f08052d. Their _false and _true forms are
   * not adjacent: shape_point_false is 0x527 while shape_point_true is 0x52c.
   */
  public static final int shape_point_false = 0x7f080527;

  public static final int shape_point_false2 = 0x7f080528;

  public static final int shape_point_round_false = 0x7f080529;

  public static final int shape_point_round_red = 0x7f08052a;

  public static final int shape_point_round_true = 0x7f08052b;

  public static final int shape_point_true = 0x7f08052c;

  public static final int shape_point_white_18dp = 0x7f08052d;

  public static final int shape_radius_16_white = 0x7f08052e;

  public static final int shape_radius_8_292b30 = 0x7f08052f;

  public static final int shape_rect_black_top_round40 = 0x7f080530;

  public static final int shape_rect_grey1_round12 = 0x7f080531;

  public static final int shape_rect_round8_cef9db = 0x7f080532;

  public static final int shape_rect_white_round10 = 0x7f080533;

  public static final int shape_rect_white_round18 = 0x7f080534;

  public static final int shape_template_cover = 0x7f080535;

  public static final int shape_template_default = 0x7f080536;

  public static final int shape_template_selected = 0x7f080537;

  public static final int shape_translate = 0x7f080538;

  /**
   * splash_laylist (0x7f080539) and stat_sys_third_app_notify (0x53a) precede the six switch_
   * entries at 0x53b to 0x540.
   */
  public static final int splash_laylist = 0x7f080539;

  public static final int stat_sys_third_app_notify = 0x7f08053a;

  public static final int switch_btn_ksw_md_back_color = 0x7f08053b;

  public static final int switch_btn_ksw_md_thumb = 0x7f08053c;

  public static final int switch_thumb = 0x7f08053d;

  public static final int switch_track_off = 0x7f08053e;

  public static final int switch_track_on = 0x7f08053f;

  public static final int switch_track_selector = 0x7f080540;

  /**
   * test_custom_background, toast_progress and the two tooltip_frame_ entries take 0x7f080541 to
   * 0x7f080544.
   */
  public static final int test_custom_background = 0x7f080541;

  public static final int toast_progress = 0x7f080542;

  public static final int tooltip_frame_dark = 0x7f080543;

  public static final int tooltip_frame_light = 0x7f080544;

  /**
   * tt_appdownloader_ holds seven IDs at 0x7f080545 to 0x7f08054b. The separate ttdownloader_
   * prefix that follows holds eleven, 0x54c to 0x556. The two prefixes do not interleave.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080545;

  public static final int tt_appdownloader_action_new_bg = 0x7f080546;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080547;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080548;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080549;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08054a;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08054b;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f08054c;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f08054d;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f08054e;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f08054f;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080550;

  public static final int ttdownloader_bg_transparent = 0x7f080551;

  public static final int ttdownloader_bg_white_corner = 0x7f080552;

  public static final int ttdownloader_dash_line = 0x7f080553;

  public static final int ttdownloader_icon_back_arrow = 0x7f080554;

  public static final int ttdownloader_icon_download = 0x7f080555;

  public static final int ttdownloader_icon_yes = 0x7f080556;

  /**
   * The ucrop_ group holds nineteen IDs, 0x7f080557 to 0x7f080569. The ucrop_ic_ tools come in
   * selected and _unselected pairs one apart, such as ucrop_ic_rotate at 0x55f and
   * ucrop_ic_rotate_unselected at 0x560.
   */
  public static final int ucrop_crop = 0x7f080557;

  public static final int ucrop_ic_angle = 0x7f080558;

  public static final int ucrop_ic_crop = 0x7f080559;

  public static final int ucrop_ic_crop_unselected = 0x7f08055a;

  public static final int ucrop_ic_cross = 0x7f08055b;

  public static final int ucrop_ic_done = 0x7f08055c;

  public static final int ucrop_ic_next = 0x7f08055d;

  public static final int ucrop_ic_reset = 0x7f08055e;

  public static final int ucrop_ic_rotate = 0x7f08055f;

  public static final int ucrop_ic_rotate_unselected = 0x7f080560;

  public static final int ucrop_ic_scale = 0x7f080561;

  public static final int ucrop_ic_scale_unselected = 0x7f080562;

  public static final int ucrop_rotate = 0x7f080563;

  public static final int ucrop_scale = 0x7f080564;

  public static final int ucrop_shadow_upside = 0x7f080565;

  public static final int ucrop_vector_ic_crop = 0x7f080566;

  public static final int ucrop_vector_loader = 0x7f080567;

  public static final int ucrop_vector_loader_animated = 0x7f080568;

  public static final int ucrop_wrapper_controls_shape = 0x7f080569;

  /**
   * The umeng_ group spans 26 IDs, 0x7f08056a to 0x7f080583. As a lookup, decimal 2131232106 minus
   * 2131230720 is 1386, which is 0x56a, umeng_btn_blue.
   */
  public static final int umeng_btn_blue = 0x7f08056a;

  public static final int umeng_dl_bg_shape = 0x7f08056b;

  public static final int umeng_dl_btn_bg = 0x7f08056c;

  public static final int umeng_ntf_pb = 0x7f08056d;

  public static final int umeng_pb = 0x7f08056e;

  public static final int umeng_splash_skip = 0x7f08056f;

  public static final int umeng_union_close = 0x7f080570;

  public static final int umeng_union_close2 = 0x7f080571;

  public static final int umeng_union_dl_done = 0x7f080572;

  public static final int umeng_union_dl_down_arrow = 0x7f080573;

  public static final int umeng_union_dl_icon = 0x7f080574;

  public static final int umeng_union_dl_pause = 0x7f080575;

  public static final int umeng_union_dl_refresh = 0x7f080576;

  public static final int umeng_union_dl_resume = 0x7f080577;

  public static final int umeng_union_error = 0x7f080578;

  public static final int umeng_union_fi_close = 0x7f080579;

  public static final int umeng_union_fi_mark = 0x7f08057a;

  public static final int umeng_union_lp_back = 0x7f08057b;

  public static final int umeng_union_lp_close = 0x7f08057c;

  public static final int umeng_union_mark = 0x7f08057d;

  public static final int umeng_union_mark2 = 0x7f08057e;

  public static final int umeng_union_mark3 = 0x7f08057f;

  public static final int umeng_union_sound_off = 0x7f080580;

  public static final int umeng_union_sound_on = 0x7f080581;

  public static final int umeng_union_splash_action = 0x7f080582;

  public static final int umeng_union_splash_shake = 0x7f080583;

  /**
   * utils_toast_bg (0x7f080584) and vip_service_retain (0x585) sit between the umeng_ and vpi__
   * runs.
   */
  public static final int utils_toast_bg = 0x7f080584;

  public static final int vip_service_retain = 0x7f080585;

  /**
   * The vpi__ entries, with the double underscore as it stands, fill seven IDs from 0x7f080586 to
   * 0x7f08058c.
   */
  public static final int vpi__tab_indicator = 0x7f080586;

  public static final int vpi__tab_selected_focused_holo = 0x7f080587;

  public static final int vpi__tab_selected_holo = 0x7f080588;

  public static final int vpi__tab_selected_pressed_holo = 0x7f080589;

  public static final int vpi__tab_unselected_focused_holo = 0x7f08058a;

  public static final int vpi__tab_unselected_holo = 0x7f08058b;

  public static final int vpi__tab_unselected_pressed_holo = 0x7f08058c;

  public static final int wheel_bg = 0x7f08058d;

  /**
   * wheel_val holds the highest value in the table, 0x7f08058e, offset 1422, decimal 2131232142.
   * Any int below 0x7f080007 or above this one, including 0, matches no field in this class.
   */
  public static final int wheel_val = 0x7f08058e;

  /**
   * The constructor is private and nothing in the class calls it, so no instance of this class can
   * be created. Code reads every ID as a static field.
   */
  private R$drawable() {}
}
