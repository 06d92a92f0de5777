/*
 * Declares integer ids for drawable resources, one public static final int field per drawable
 * name, so code can pass a drawable by id rather than by its name. The fields are ordered by name,
 * and their values rise strictly in that same order, so no two fields share an id. Most fields are
 * compile-time constants that the Java compiler copies into every class that reads them. Three
 * base_ui_icon_* fields are instead declared blank and given their values in the static
 * initializer at the end. The class is final and has only a private constructor, so it is used
 * solely through its static fields.
 */
package com.android.sdk.ui;

/**
 * Final and non-instantiable, this type holds only static ids with no behavior or mutable state,
 * so loading it does no work beyond assigning the three blank finals in the static block.
 */
public final class R$drawable {
  /**
   * Every field given its value here is a constant variable, so a class that reads it keeps a copy
   * of the number in its own bytecode. Changing a value therefore only takes effect in callers
   * that are recompiled against this class; callers left uncompiled keep using the old id.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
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
  /**
   * Values are not tied to position by any arithmetic: abc_control_background_material is
   * 0x7f080019 only because it follows abc_cab_background_top_mtrl_alpha at 0x7f080018 in this
   * list. No id should be computed from a neighbor's id plus an offset.
   */
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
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
   * abc_vector_test at 0x7f08005c is followed by avd_hide_password at 0x7f080091, a jump of 0x35,
   * which shows the ids in this class are not a contiguous range. A loop from the first id to the
   * last would visit values that belong to no field here.
   */
  public static final int abc_vector_test = 0x7f08005c;
  public static final int avd_hide_password = 0x7f080091;
  public static final int avd_show_password = 0x7f080092;
  /**
   * These three fields have no initializer, so they are blank finals, and Java requires each to be
   * assigned exactly once in a static initializer. Deleting any assignment from the static block
   * below, or adding a second one, is a compile error. Because they are not constant expressions,
   * code cannot use them as switch case labels and must compare them with if statements instead.
   */
  public static final int base_ui_icon_clear;
  public static final int base_ui_icon_password_close;
  public static final int base_ui_icon_password_open;
  /**
   * The run jumps from 0x7f080099, the last value assigned in the static block, to 0x7f08017a
   * here, so values assigned in that block still fit the ascending order of the constant fields
   * around them.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08017a;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08017b;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08017c;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08017d;
  /**
   * Ids can skip a single value inside a run of similar names:
   * btn_checkbox_unchecked_to_checked_mtrl_animation is 0x7f08017d and btn_radio_off_mtrl is
   * 0x7f08017f, with 0x7f08017e assigned to no field in this class.
   */
  public static final int btn_radio_off_mtrl = 0x7f08017f;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080180;
  public static final int btn_radio_on_mtrl = 0x7f080181;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080182;
  /**
   * From here to the end of the class, every field is again a compile-time constant given inline,
   * so all of these are copied into the classes that read them.
   */
  public static final int custom_progress_dialog_bg = 0x7f0801b3;
  public static final int design_fab_background = 0x7f0801b4;
  public static final int design_ic_visibility = 0x7f0801b5;
  public static final int design_ic_visibility_off = 0x7f0801b6;
  public static final int design_password_eye = 0x7f0801b7;
  public static final int design_snackbar_background = 0x7f0801b8;
  public static final int dialog_toast_rotate_anim = 0x7f0801b9;
  /**
   * Gaps also grow large within one letter of the alphabet: ic_clock_black_24dp at 0x7f080206 and
   * ic_keyboard_black_24dp at 0x7f080221 are adjacent fields whose values differ by 0x1b.
   */
  public static final int ic_clock_black_24dp = 0x7f080206;
  public static final int ic_keyboard_black_24dp = 0x7f080221;
  public static final int ic_mtrl_checked_circle = 0x7f080231;
  public static final int ic_mtrl_chip_checked_black = 0x7f080232;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080233;
  public static final int ic_mtrl_chip_close_circle = 0x7f080234;
  /**
   * ksw_md_thumb at 0x7f0804b4 sits between ic_mtrl_chip_close_circle at 0x7f080234 and
   * material_cursor_drawable at 0x7f0804bb, and it keeps both the name order and the value order
   * of the list.
   */
  public static final int ksw_md_thumb = 0x7f0804b4;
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
  /**
   * The qmui_* fields form one unbroken run from 0x7f0804e3 to 0x7f080503, thirty-three
   * consecutive values with no gap. Inserting a field inside this run by hand would collide with
   * an id already in use.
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
  public static final int qmui_switch_thumb = 0x7f0804ff;
  public static final int qmui_switch_thumb_checked = 0x7f080500;
  public static final int qmui_switch_track = 0x7f080501;
  public static final int qmui_switch_track_checked = 0x7f080502;
  public static final int qmui_tips_point = 0x7f080503;
  /**
   * test_custom_background, toast_progress and the two tooltip_frame fields use four consecutive
   * values, 0x7f080541 through 0x7f080544.
   */
  public static final int test_custom_background = 0x7f080541;
  public static final int toast_progress = 0x7f080542;
  public static final int tooltip_frame_dark = 0x7f080543;
  public static final int tooltip_frame_light = 0x7f080544;
  /**
   * The vpi__* names carry a double underscore and are used exactly as written. Their seven
   * values, 0x7f080586 through 0x7f08058c, are the highest in the class, so the largest id
   * declared here is vpi__tab_unselected_pressed_holo.
   */
  public static final int vpi__tab_indicator = 0x7f080586;
  public static final int vpi__tab_selected_focused_holo = 0x7f080587;
  public static final int vpi__tab_selected_holo = 0x7f080588;
  public static final int vpi__tab_selected_pressed_holo = 0x7f080589;
  public static final int vpi__tab_unselected_focused_holo = 0x7f08058a;
  public static final int vpi__tab_unselected_holo = 0x7f08058b;
  public static final int vpi__tab_unselected_pressed_holo = 0x7f08058c;

  // Assigned at class initialization so these ids are not inlined as compile-time constants.
  static {
    // This block runs once, when the class is initialized, before any of the three fields can be
    // read from outside. Code that reads them gets the values given here at run time rather than a
    // copy made when it was compiled.
    base_ui_icon_clear = 0x7f080097;
    base_ui_icon_password_close = 0x7f080098;
    base_ui_icon_password_open = 0x7f080099;
  }

  /**
   * The private constructor keeps code outside this class from creating instances. Together with
   * the final modifier on the class, it leaves static access to the fields as the only way to use
   * this type.
   */
  private R$drawable() {}
}
