/*
 * Holds a fixed table of public int constants keyed by name, with no behaviour beyond supplying
 * those values to code that reads the fields. Every field but one is given a constant expression
 * in its declaration, so its value is fixed when the code using it is compiled. The exception,
 * link, is a blank final set by the static initializer at the end of the class, so its value
 * exists only once this class has been initialised. The class cannot be instantiated or
 * subclassed, so the fields are its whole interface. All values begin with 0x7f08 and rise in the
 * same order as the field names sort alphabetically.
 */
package com.android.base;

/**
 * Declared final with a private constructor, so nothing can extend it or create an instance.
 * Reading a constant field does not initialise a class in Java, so in practice this class is
 * initialised only when something reads link.
 */
public final class R$drawable
{

    /**
     * Nothing in this class calls it; being private, it replaces the implicit public constructor,
     * so new R$drawable() does not compile in any other class.
     */
    private R$drawable()
    {
    }

    /**
     * A constant variable: Java copies 0x7f080007 into each class that names this field when that
     * class is compiled, so changing the number here does not reach already compiled callers until
     * they are recompiled as well. Being a constant, it may also appear as a switch case label or
     * an annotation element value. The same holds for every other field below that is initialised
     * in its declaration.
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
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * The values are not contiguous: the field above holds 0x7f08005c and this one 0x7f080091, a
     * jump of 0x35 (53), so no field sits at a fixed offset from another and callers must use the
     * names rather than arithmetic on the values.
     */
    public static final int avd_hide_password = 0x7f080091;
    public static final int avd_show_password = 0x7f080092;
    public static final int base_img_error = 0x7f080095;
    public static final int base_img_no_network = 0x7f080096;
    public static final int bg_pop_white = 0x7f08011f;
    public static final int btn_checkbox_checked_mtrl = 0x7f08017a;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08017b;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08017c;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08017d;
    public static final int btn_radio_off_mtrl = 0x7f08017f;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080180;
    public static final int btn_radio_on_mtrl = 0x7f080181;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080182;
    public static final int design_fab_background = 0x7f0801b4;
    public static final int design_ic_visibility = 0x7f0801b5;
    public static final int design_ic_visibility_off = 0x7f0801b6;
    public static final int design_password_eye = 0x7f0801b7;
    public static final int design_snackbar_background = 0x7f0801b8;
    public static final int ic_arrow = 0x7f0801f8;
    public static final int ic_arrow_down_24dp = 0x7f0801f9;
    public static final int ic_clock_black_24dp = 0x7f080206;
    public static final int ic_keyboard_black_24dp = 0x7f080221;
    /**
     * The eleven ic_msg_ entries form an unbroken run from 0x7f080226 to 0x7f080230 (0x230 - 0x226
     * + 1 = 11), but nothing in the class depends on that run.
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
    public static final int ic_mtrl_checked_circle = 0x7f080231;
    public static final int ic_mtrl_chip_checked_black = 0x7f080232;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080233;
    public static final int ic_mtrl_chip_close_circle = 0x7f080234;
    public static final int icon_money = 0x7f080315;
    /**
     * icon_pop_copy is 0x7f080362 and icon_pop_play is 0x7f080364, so no field here holds
     * 0x7f080363; mapping a number back to a name has holes like this one.
     */
    public static final int icon_pop_copy = 0x7f080362;
    public static final int icon_pop_play = 0x7f080364;
    public static final int icon_pop_re_create = 0x7f080365;
    public static final int icon_pop_switch_model = 0x7f080366;
    /**
     * js_bg_dialog_confirm sorts ahead of the jsbridge_ names because '_' (0x5F) comes before 'b'
     * (0x62), and its value 0x7f0803df is correspondingly one below jsbridge_dialog_select_bg at
     * 0x7f0803e0.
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
     * Blank final: it has no initializer, so Java requires the static block below to assign it
     * exactly once, and a second assignment or none at all would not compile. Because it is not a
     * constant variable, callers read it from this class at run time instead of getting a copy, it
     * cannot serve as a switch case label, and the first read initialises the class. Its value
     * 0x7f0804b8 still fits the alphabetical order, lying between jsbridge_shape_loading_bg at
     * 0x7f0803e6 and material_cursor_drawable at 0x7f0804bb.
     */
    public static final int link;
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
    public static final int permission_shape_wait_background = 0x7f0804dc;
    /**
     * 0x7f0804dd is skipped between permission_shape_wait_background at 0x7f0804dc and this field,
     * another hole in the sequence like the ones further up.
     */
    public static final int preference_list_divider_material = 0x7f0804de;
    public static final int shape_color_4e4e4e_radius_6 = 0x7f080524;
    public static final int test_custom_background = 0x7f080541;
    public static final int tooltip_frame_dark = 0x7f080543;
    public static final int tooltip_frame_light = 0x7f080544;
    /**
     * Last field and highest value; the lowest is abc_ab_share_pack_mtrl_alpha at 0x7f080007, and
     * since the values strictly ascend from there to 0x7f080584, no two fields declared with a
     * constant share a value.
     */
    public static final int utils_toast_bg = 0x7f080584;

    // Assigned at class init, so it is not a compile-time constant
    static
    {
        // Runs once, when the class is initialised, and is the only write to link; because reading
        // link forces that initialisation first, callers outside the class see 0x7f0804b8.
        link = 0x7f0804b8;
    }
}
