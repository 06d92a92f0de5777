/*
 * Maps each drawable resource name to the int identifier that Android calls such as
 * ImageView.setImageResource or Resources.getDrawable take in place of a file path. Callers read
 * these static constants directly and never hold an instance. Every value in this class shares the
 * high 16 bits 0x7F08, which is what separates these identifiers from those in R$integer, whose
 * values start at 0x7F0B; the low 16 bits count entries. Nothing here changes at run time, and the
 * class holds no state beyond these constants.
 */
package com.bribevan.mediaselector;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated; every constant is reached statically, as in R$drawable.ic_boxing_camera.
 */
public final class R$drawable {

    /**
     * Without this private constructor Java would add a public no-argument one; nothing in the
     * class calls it, so no R$drawable object ever exists.
     */
    private R$drawable() {
    }

    /**
     * Worked value: 2131230727 is 0x7F080007, so its high 16 bits are the class-wide 0x7F08 and
     * its entry part is 7. Treat the number as opaque and refer to it only by this name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * Name suffixes such as 000 and 015 are part of the name only: these two values are 2131230732
     * and 2131230733, one apart, so no code should read a number out of a field name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * Likewise 00001 and 00012 map to the consecutive values 2131230740 and 2131230741.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    /**
     * From abc_ab_share_pack_mtrl_alpha through abc_vector_test the values climb by exactly one,
     * 2131230727 to 2131230812, which covers 86 names.
     */
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The sequence breaks here: abc_vector_test is 2131230812 and avd_hide_password is 2131230865,
     * 53 higher, so an identifier must not be computed by adding an offset to its neighbour.
     */
    public static final int avd_hide_password = 2131230865;
    public static final int avd_show_password = 2131230866;
    public static final int base_img_error = 2131230869;
    public static final int base_img_no_network = 2131230870;
    public static final int base_ui_icon_clear = 2131230871;
    public static final int base_ui_icon_password_close = 2131230872;
    public static final int base_ui_icon_password_open = 2131230873;
    /**
     * All fields are plain int, so the compiler accepts a value from R$integer wherever one of
     * these is expected; only the number itself, here 2131231007 or 0x7F08011F, shows which class
     * it came from.
     */
    public static final int bg_pop_white = 2131231007;
    public static final int box_raw_back = 2131231076;
    public static final int box_shape_radius_8dp = 2131231077;
    public static final int btn_checkbox_checked_mtrl = 2131231098;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231099;
    public static final int btn_checkbox_unchecked_mtrl = 2131231100;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231101;
    public static final int btn_radio_off_mtrl = 2131231103;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231104;
    public static final int btn_radio_on_mtrl = 2131231105;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231106;

    /**
     * Each field is a static final int set from a literal, a constant expression, so Java copies
     * the number into every class that reads it; editing a value here reaches other classes only
     * once they are recompiled.
     */
    public static final int custom_progress_dialog_bg = 2131231155;
    public static final int design_fab_background = 2131231156;
    public static final int design_ic_visibility = 2131231157;
    public static final int design_ic_visibility_off = 2131231158;
    public static final int design_password_eye = 2131231159;
    public static final int design_snackbar_background = 2131231160;
    /**
     * Being constant expressions, these names are also legal as case labels in a switch over an
     * int; two labels with equal values would not compile, and every value in this class is
     * distinct because they strictly rise.
     */
    public static final int dialog_toast_rotate_anim = 2131231161;
    public static final int ic_arrow = 2131231224;
    public static final int ic_arrow_down_24dp = 2131231225;

    /**
     * The nine ic_boxing entries run contiguously from 2131231229 to 2131231237, four past
     * ic_arrow_down_24dp at 2131231225.
     */
    public static final int ic_boxing_arrow_down = 2131231229;
    public static final int ic_boxing_arrow_up = 2131231230;
    public static final int ic_boxing_black_close = 2131231231;
    public static final int ic_boxing_broken_image = 2131231232;
    public static final int ic_boxing_camera = 2131231233;
    public static final int ic_boxing_check_black = 2131231234;
    public static final int ic_boxing_checked = 2131231235;
    public static final int ic_boxing_unchecked = 2131231236;

    public static final int ic_boxing_white_close = 2131231237;
    public static final int ic_clock_black_24dp = 2131231238;

    /**
     * Another jump: ic_del_template is 2131231255, seventeen above ic_clock_black_24dp at
     * 2131231238, and ic_keyboard_black_24dp follows ten later at 2131231265.
     */
    public static final int ic_del_template = 2131231255;
    public static final int ic_keyboard_black_24dp = 2131231265;

    /**
     * The eleven ic_msg entries are consecutive, 2131231270 through 2131231280, and stay in name
     * order, for instance select_all before set_top because l sorts before t.
     */
    public static final int ic_msg_cancel_upload = 2131231270;
    public static final int ic_msg_collect = 2131231271;
    public static final int ic_msg_delete = 2131231272;
    public static final int ic_msg_forward = 2131231273;
    public static final int ic_msg_quote = 2131231274;
    public static final int ic_msg_resend = 2131231275;
    public static final int ic_msg_rollback = 2131231276;
    public static final int ic_msg_select = 2131231277;
    public static final int ic_msg_select_all = 2131231278;
    public static final int ic_msg_set_top = 2131231279;
    public static final int ic_msg_translate = 2131231280;

    public static final int ic_mtrl_checked_circle = 2131231281;
    public static final int ic_mtrl_chip_checked_black = 2131231282;
    public static final int ic_mtrl_chip_checked_circle = 2131231283;
    public static final int ic_mtrl_chip_close_circle = 2131231284;
    /**
     * Names sort by character code, and underscore comes before lowercase letters, so every ic_
     * name precedes icon_money; its value 2131231509 is 225 above the last ic_mtrl entry at
     * 2131231284.
     */
    public static final int icon_money = 2131231509;


    /**
     * Adjacent lines need not hold adjacent values: icon_pop_copy is 2131231586 while
     * icon_pop_play is 2131231588, two apart, and from there the values run one by one to
     * icon_pop_switch_model at 2131231590.
     */
    public static final int icon_pop_copy = 2131231586;
    public static final int icon_pop_play = 2131231588;
    public static final int icon_pop_re_create = 2131231589;
    public static final int icon_pop_switch_model = 2131231590;

    /**
     * The same underscore rule places js_bg_dialog_confirm, 2131231711, just before the jsbridge_
     * names that follow at 2131231712 to 2131231718.
     */
    public static final int js_bg_dialog_confirm = 2131231711;
    public static final int jsbridge_dialog_select_bg = 2131231712;
    public static final int jsbridge_ic_back = 2131231713;
    public static final int jsbridge_ic_back_new = 2131231714;
    public static final int jsbridge_ic_close = 2131231715;
    public static final int jsbridge_ic_phone = 2131231716;
    public static final int jsbridge_ic_share = 2131231717;
    public static final int jsbridge_shape_loading_bg = 2131231718;


    /**
     * ksw_md_thumb at 2131231924 and link at 2131231928 sit four apart, after which
     * material_cursor_drawable starts a run at 2131231931.
     */
    public static final int ksw_md_thumb = 2131231924;
    public static final int link = 2131231928;
    public static final int material_cursor_drawable = 2131231931;
    public static final int material_ic_calendar_black_24dp = 2131231932;
    public static final int material_ic_clear_black_24dp = 2131231933;
    public static final int material_ic_edit_black_24dp = 2131231934;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231935;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231936;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231937;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231938;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231939;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231940;
    public static final int mtrl_dialog_background = 2131231941;
    public static final int mtrl_dropdown_arrow = 2131231942;
    public static final int mtrl_ic_arrow_drop_down = 2131231943;
    public static final int mtrl_ic_arrow_drop_up = 2131231944;
    public static final int mtrl_ic_cancel = 2131231945;
    public static final int mtrl_ic_error = 2131231946;
    public static final int mtrl_navigation_bar_item_background = 2131231947;
    public static final int mtrl_popupmenu_background = 2131231948;
    /**
     * mtrl_popupmenu_background_dark follows mtrl_popupmenu_background because a name that is a
     * prefix of another sorts first; their values are 2131231948 and 2131231949.
     */
    public static final int mtrl_popupmenu_background_dark = 2131231949;
    public static final int mtrl_tabs_default_indicator = 2131231950;
    public static final int navigation_empty_icon = 2131231951;
    /**
     * From material_cursor_drawable to preference_list_divider_material the values are unbroken,
     * 2131231931 to 2131231966, 36 names in all.
     */
    public static final int notification_action_background = 2131231952;
    public static final int notification_bg = 2131231953;
    public static final int notification_bg_low = 2131231954;
    public static final int notification_bg_low_normal = 2131231955;
    public static final int notification_bg_low_pressed = 2131231956;
    public static final int notification_bg_normal = 2131231957;
    public static final int notification_bg_normal_pressed = 2131231958;
    public static final int notification_icon_background = 2131231959;
    public static final int notification_template_icon_bg = 2131231960;
    public static final int notification_template_icon_low_bg = 2131231961;
    public static final int notification_tile_bg = 2131231962;
    public static final int notify_panel_notification_icon_bg = 2131231963;
    public static final int permission_shape_wait_background = 2131231964;
    /**
     * pre_boxing_btn_solid, 2131231965, comes before preference_list_divider_material, 2131231966,
     * because underscore sorts before f.
     */
    public static final int pre_boxing_btn_solid = 2131231965;
    public static final int preference_list_divider_material = 2131231966;


    /**
     * The 33 qmui_ entries form one unbroken block, 2131231971 to 2131232003.
     */
    public static final int qmui_divider = 2131231971;
    public static final int qmui_divider_bottom_bitmap = 2131231972;
    public static final int qmui_divider_top_bitmap = 2131231973;
    public static final int qmui_icon_checkbox_checked = 2131231974;
    public static final int qmui_icon_checkbox_normal = 2131231975;
    public static final int qmui_icon_checkmark = 2131231976;
    public static final int qmui_icon_chevron = 2131231977;
    public static final int qmui_icon_notify_done = 2131231978;
    public static final int qmui_icon_notify_error = 2131231979;
    public static final int qmui_icon_notify_info = 2131231980;
    public static final int qmui_icon_popup_close = 2131231981;
    public static final int qmui_icon_popup_close_with_bg = 2131231982;
    public static final int qmui_icon_pull_down = 2131231983;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131231984;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131231985;
    public static final int qmui_icon_scroll_bar = 2131231986;
    public static final int qmui_icon_switch_checked = 2131231987;
    public static final int qmui_icon_switch_normal = 2131231988;
    public static final int qmui_icon_tip_new = 2131231989;
    public static final int qmui_icon_topbar_back = 2131231990;
    public static final int qmui_popup_arrow_down = 2131231991;
    public static final int qmui_popup_bg = 2131231992;
    /**
     * Within that block qmui_popup_ names precede qmui_s_ names, which precede qmui_switch_ names,
     * since p sorts before s and underscore before w.
     */
    public static final int qmui_s_checkbox = 2131231993;
    public static final int qmui_s_icon_switch = 2131231994;
    public static final int qmui_s_list_item_bg_1 = 2131231995;
    public static final int qmui_s_list_item_bg_2 = 2131231996;
    public static final int qmui_s_switch_thumb = 2131231997;
    public static final int qmui_s_switch_track = 2131231998;
    public static final int qmui_switch_thumb = 2131231999;
    public static final int qmui_switch_thumb_checked = 2131232000;
    public static final int qmui_switch_track = 2131232001;
    public static final int qmui_switch_track_checked = 2131232002;
    public static final int qmui_tips_point = 2131232003;


    /**
     * The two selector_ entries, 2131232007 and 2131232008, sit between the qmui_ block and the
     * shape_ entries that begin at 2131232032.
     */
    public static final int selector_boxing_btn_solid = 2131232007;
    public static final int selector_btn_enable = 2131232008;

    public static final int shape_boxing_checked = 2131232032;
    public static final int shape_boxing_popup_background = 2131232033;
    public static final int shape_boxing_unchecked = 2131232034;
    /**
     * shape_color_4e4e4e_radius_6 is 2131232036, two above shape_boxing_unchecked; its value is
     * not derived from anything in its name.
     */
    public static final int shape_color_4e4e4e_radius_6 = 2131232036;
    public static final int shape_template_cover = 2131232053;
    public static final int shape_template_default = 2131232054;
    public static final int shape_template_selected = 2131232055;
    /**
     * test_custom_background, toast_progress and the two tooltip_frame_ entries are consecutive,
     * 2131232065 to 2131232068.
     */
    public static final int test_custom_background = 2131232065;
    public static final int toast_progress = 2131232066;
    public static final int tooltip_frame_dark = 2131232067;
    public static final int tooltip_frame_light = 2131232068;

    /**
     * The 19 ucrop_ entries are contiguous, 2131232087 to 2131232105, and ordered by name, so
     * ucrop_crop precedes ucrop_ic_angle and ucrop_rotate follows all ucrop_ic_ names.
     */
    public static final int ucrop_crop = 2131232087;
    public static final int ucrop_ic_angle = 2131232088;
    public static final int ucrop_ic_crop = 2131232089;
    public static final int ucrop_ic_crop_unselected = 2131232090;
    public static final int ucrop_ic_cross = 2131232091;
    public static final int ucrop_ic_done = 2131232092;
    public static final int ucrop_ic_next = 2131232093;
    public static final int ucrop_ic_reset = 2131232094;
    public static final int ucrop_ic_rotate = 2131232095;
    public static final int ucrop_ic_rotate_unselected = 2131232096;
    public static final int ucrop_ic_scale = 2131232097;
    public static final int ucrop_ic_scale_unselected = 2131232098;
    public static final int ucrop_rotate = 2131232099;
    public static final int ucrop_scale = 2131232100;
    public static final int ucrop_shadow_upside = 2131232101;
    public static final int ucrop_vector_ic_crop = 2131232102;
    public static final int ucrop_vector_loader = 2131232103;
    public static final int ucrop_vector_loader_animated = 2131232104;
    public static final int ucrop_wrapper_controls_shape = 2131232105;


    /**
     * utils_toast_bg, 2131232132, is 27 above ucrop_wrapper_controls_shape.
     */
    public static final int utils_toast_bg = 2131232132;


    /**
     * The double underscore in the vpi__ names is part of each name as written; these seven
     * entries hold 2131232134 to 2131232140.
     */
    public static final int vpi__tab_indicator = 2131232134;
    public static final int vpi__tab_selected_focused_holo = 2131232135;
    public static final int vpi__tab_selected_holo = 2131232136;
    public static final int vpi__tab_selected_pressed_holo = 2131232137;
    public static final int vpi__tab_unselected_focused_holo = 2131232138;
    public static final int vpi__tab_unselected_holo = 2131232139;
    /**
     * This largest value, 2131232140, is 0x7F08058C: the entry part 0x058C, or 1420, is still
     * below 0xFFFF, so the shared 0x7F08 prefix holds for every field in the class.
     */
    public static final int vpi__tab_unselected_pressed_holo = 2131232140;

}
