/*
 * Assigns every entry a public static final int and has no methods or mutable state. Each value
 * has the form 0x7f0a followed by a 16-bit entry index. The fields run in ASCII order of name, and
 * the index rises by exactly one per field, from 0x0802 at the first field to 0x09c2 at the last,
 * so the 449 ids form one unbroken block. Each field is a compile-time constant, so a class
 * compiled against this one keeps its own copy of the number and does not read the field at run
 * time.
 */
package com.calnovio.mainapp;

// View id constants of the R.id resource class, one per resource name.
public final class R$id {
  /**
   * In the Android resource id layout 0xPPTTEEEE, 0x7f is the application package byte, 0x0a is
   * the type byte shared by every field here, and 0x0802 (2050) is this entry's index. In decimal
   * the whole value is 2131363842, which is below Integer.MAX_VALUE (2147483647). Because the
   * package byte is 0x7f, every id in this class is positive.
   */
  public static final int maskInput = 0x7f0a0802;

  /**
   * A field's value equals 0x7f0a0802 plus its zero-based position in the list. maskMen is at
   * position 1, so its index is 0x0802 + 1 = 0x0803.
   */
  public static final int maskMen = 0x7f0a0803;

  /**
   * javac inlines a constant like this at each place it is used. Editing the number here therefore
   * changes nothing in callers that are already compiled until they are rebuilt against the new
   * value.
   */
  public static final int maskNext = 0x7f0a0804;

  public static final int maskTopArea = 0x7f0a0805;

  public static final int maskWomen = 0x7f0a0806;

  /**
   * Names sort by raw character code, which puts uppercase before lowercase. maskWomen ('W', 0x57)
   * comes before masked ('e', 0x65), so masked is at position 5 with value 0x0807.
   */
  public static final int masked = 0x7f0a0807;

  /**
   * match_constraint and match_parent share the prefix "match_" and split on 'c' before 'p', which
   * gives them the adjacent values 0x0808 and 0x0809.
   */
  public static final int match_constraint = 0x7f0a0808;

  public static final int match_parent = 0x7f0a0809;

  /**
   * The values are hexadecimal, so the step after 0x0809 is 0x080a, not 0x0810.
   * material_clock_display sits at position 8.
   */
  public static final int material_clock_display = 0x7f0a080a;

  public static final int material_clock_face = 0x7f0a080b;

  public static final int material_clock_hand = 0x7f0a080c;

  public static final int material_clock_period_am_button = 0x7f0a080d;

  public static final int material_clock_period_pm_button = 0x7f0a080e;

  public static final int material_clock_period_toggle = 0x7f0a080f;

  /**
   * Here the index carries into the next hex digit. material_clock_period_toggle holds 0x080f and
   * this field holds 0x0810, which is still a step of one (2063 to 2064).
   */
  public static final int material_hour_text_input = 0x7f0a0810;

  public static final int material_hour_tv = 0x7f0a0811;

  public static final int material_label = 0x7f0a0812;

  public static final int material_minute_text_input = 0x7f0a0813;

  public static final int material_minute_tv = 0x7f0a0814;

  public static final int material_textinput_timepicker = 0x7f0a0815;

  public static final int material_timepicker_cancel_button = 0x7f0a0816;

  public static final int material_timepicker_container = 0x7f0a0817;

  public static final int material_timepicker_edit_text = 0x7f0a0818;

  public static final int material_timepicker_mode_button = 0x7f0a0819;

  public static final int material_timepicker_ok_button = 0x7f0a081a;

  public static final int material_timepicker_view = 0x7f0a081b;

  public static final int material_value_index = 0x7f0a081c;

  /**
   * The "media_" names follow the whole "material_" run because their second letters compare 'a'
   * before 'e'. This value, 0x081d, is index 2077 at position 27.
   */
  public static final int media_actions = 0x7f0a081d;

  public static final int media_item = 0x7f0a081e;

  public static final int media_item_check = 0x7f0a081f;

  public static final int media_item_check_txt = 0x7f0a0820;

  public static final int media_layout = 0x7f0a0821;

  public static final int media_recycleview = 0x7f0a0822;

  public static final int media_result = 0x7f0a0823;

  public static final int menu_crop = 0x7f0a0824;

  public static final int menu_image_item_selected = 0x7f0a0825;

  public static final int menu_loader = 0x7f0a0826;

  public static final int message = 0x7f0a0827;

  public static final int message_tv = 0x7f0a0828;

  public static final int midLineInsurance = 0x7f0a0829;

  public static final int midLineInsuranceDialog = 0x7f0a082a;

  public static final int midLinePayInterceptInsurance = 0x7f0a082b;

  public static final int middle = 0x7f0a082c;

  public static final int mini = 0x7f0a082d;

  public static final int mini_content_protection = 0x7f0a082e;

  public static final int mirror = 0x7f0a082f;

  public static final int monospace = 0x7f0a0830;

  public static final int month_grid = 0x7f0a0831;

  public static final int month_navigation_bar = 0x7f0a0832;

  public static final int month_navigation_fragment_toggle = 0x7f0a0833;

  public static final int month_navigation_next = 0x7f0a0834;

  public static final int month_navigation_previous = 0x7f0a0835;

  public static final int month_title = 0x7f0a0836;

  public static final int motion_base = 0x7f0a0837;

  /**
   * The "mtrl_" names follow motion_base because 'o' sorts before 't'. mtrl_anchor_parent takes
   * 0x0838, which is position 54.
   */
  public static final int mtrl_anchor_parent = 0x7f0a0838;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0839;

  public static final int mtrl_calendar_days_of_week = 0x7f0a083a;

  public static final int mtrl_calendar_frame = 0x7f0a083b;

  public static final int mtrl_calendar_main_pane = 0x7f0a083c;

  public static final int mtrl_calendar_months = 0x7f0a083d;

  public static final int mtrl_calendar_selection_frame = 0x7f0a083e;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a083f;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0840;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0841;

  public static final int mtrl_child_content_container = 0x7f0a0842;

  /**
   * Like every id in this class, 0x7f0a0843 passes the check in View.setTag(int, Object), which
   * rejects any key whose top byte is below 0x02. This value's top byte is 0x7f.
   */
  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0843;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0844;

  public static final int mtrl_picker_fullscreen = 0x7f0a0845;

  public static final int mtrl_picker_header = 0x7f0a0846;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0847;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0848;

  public static final int mtrl_picker_header_toggle = 0x7f0a0849;

  public static final int mtrl_picker_text_input_date = 0x7f0a084a;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a084b;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a084c;

  public static final int mtrl_picker_title_text = 0x7f0a084d;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a084e;

  public static final int multi_picker_layout = 0x7f0a084f;

  /**
   * multiply follows multi_picker_layout because at the sixth character '_' (0x5f) sorts before
   * 'p' (0x70). Their values are 0x084f and 0x0850.
   */
  public static final int multiply = 0x7f0a0850;

  public static final int nav_bar_img = 0x7f0a0851;

  public static final int nav_bar_left_btn = 0x7f0a0852;

  public static final int nav_bar_left_tv = 0x7f0a0853;

  public static final int nav_bar_right_btn = 0x7f0a0854;

  public static final int nav_bar_right_help_tv = 0x7f0a0855;

  public static final int nav_bar_right_tv = 0x7f0a0856;

  public static final int nav_bar_root = 0x7f0a0857;

  public static final int nav_bar_title_tv = 0x7f0a0858;

  public static final int nav_top_bar = 0x7f0a0859;

  public static final int navigation_bar_item_icon_view = 0x7f0a085a;

  public static final int navigation_bar_item_labels_group = 0x7f0a085b;

  public static final int navigation_bar_item_large_label_view = 0x7f0a085c;

  public static final int navigation_bar_item_small_label_view = 0x7f0a085d;

  public static final int navigation_header_container = 0x7f0a085e;

  public static final int net_error = 0x7f0a085f;

  public static final int net_warning_layout = 0x7f0a0860;

  /**
   * A name that is a prefix of another sorts first. So never (0x0861) comes before
   * neverCompleteToEnd (0x0862) and neverCompleteToStart (0x0863), and those two then split on 'E'
   * before 'S'.
   */
  public static final int never = 0x7f0a0861;

  public static final int neverCompleteToEnd = 0x7f0a0862;

  public static final int neverCompleteToStart = 0x7f0a0863;

  public static final int nickTil = 0x7f0a0864;

  public static final int noScroll = 0x7f0a0865;

  public static final int noState = 0x7f0a0866;

  public static final int none = 0x7f0a0867;

  public static final int normal = 0x7f0a0868;

  public static final int north = 0x7f0a0869;

  public static final int notification_background = 0x7f0a086a;

  public static final int notification_large_icon = 0x7f0a086b;

  public static final int notification_logo = 0x7f0a086c;

  public static final int notification_main_column = 0x7f0a086d;

  public static final int notification_main_column_container = 0x7f0a086e;

  public static final int notification_small_icon = 0x7f0a086f;

  public static final int notification_text = 0x7f0a0870;

  public static final int notification_title = 0x7f0a0871;

  /**
   * off and on differ at their second character, 'f' before 'n', so they take 0x0872 and 0x0873.
   */
  public static final int off = 0x7f0a0872;

  public static final int on = 0x7f0a0873;

  public static final int onAttachStateChangeListener = 0x7f0a0874;

  public static final int onDateChanged = 0x7f0a0875;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a0876;

  public static final int oneKeyBindAtl = 0x7f0a0877;

  public static final int outline = 0x7f0a0878;

  public static final int outward = 0x7f0a0879;

  public static final int overshoot = 0x7f0a087a;

  public static final int packed = 0x7f0a087b;

  public static final int pager = 0x7f0a087c;

  public static final int parallax = 0x7f0a087d;

  public static final int paramsView = 0x7f0a087e;

  public static final int parent = 0x7f0a087f;

  public static final int parentPanel = 0x7f0a0880;

  public static final int parentRelative = 0x7f0a0881;

  public static final int parent_matrix = 0x7f0a0882;

  public static final int password_toggle = 0x7f0a0883;

  public static final int path = 0x7f0a0884;

  public static final int pathRelative = 0x7f0a0885;

  /**
   * pb is a prefix of pbAIChatPlay, so pb takes 0x0886 (index 2182) and the longer name takes the
   * next value, 0x0887.
   */
  public static final int pb = 0x7f0a0886;

  public static final int pbAIChatPlay = 0x7f0a0887;

  public static final int peekHeight = 0x7f0a0888;

  public static final int percent = 0x7f0a0889;

  public static final int permission_list = 0x7f0a088a;

  public static final int phone = 0x7f0a088b;

  public static final int phoneManualPhoneInputRl = 0x7f0a088c;

  public static final int phoneNumberCleanIv = 0x7f0a088d;

  public static final int phoneNumberET = 0x7f0a088e;

  public static final int phoneOnekeyPhoneAgreementTv = 0x7f0a088f;

  public static final int phoneOnekeyPhoneAuthenticationTv = 0x7f0a0890;

  public static final int phoneRegionRrv = 0x7f0a0891;

  public static final int phoneVerificationCodeLl = 0x7f0a0892;

  /**
   * The underscore (0x5f) sorts after every uppercase letter. The snake_case "phone_" names
   * therefore start only after the last camelCase "phone" name, phoneVerificationCodeLl at 0x0892,
   * and this one gets 0x0893.
   */
  public static final int phone_manual_upper_limit_tv = 0x7f0a0893;

  public static final int phone_onekey_phone_agreement_ll = 0x7f0a0894;

  public static final int phone_onekey_phone_commit_tv = 0x7f0a0895;

  public static final int phone_onekey_phone_number_tv = 0x7f0a0896;

  public static final int phone_onekey_phone_other_tv = 0x7f0a0897;

  public static final int phone_onekey_phone_source_tv = 0x7f0a0898;

  public static final int phone_onekey_privacy_tv = 0x7f0a0899;

  public static final int phone_onekey_title_sub_tv = 0x7f0a089a;

  public static final int phone_onekey_user_tv = 0x7f0a089b;

  public static final int phone_region_title_cl = 0x7f0a089c;

  public static final int photo_view = 0x7f0a089d;

  public static final int pick_album_txt = 0x7f0a089e;

  /**
   * picker_Tv_ok comes after pick_album_txt because at the fifth character '_' sorts before 'e'.
   * Its value is 0x089f, which is position 157.
   */
  public static final int picker_Tv_ok = 0x7f0a089f;

  public static final int pin = 0x7f0a08a0;

  public static final int placeHolderBottomOperateArea = 0x7f0a08a1;

  public static final int placeHolderBottomPromptArea = 0x7f0a08a2;

  public static final int planNavi = 0x7f0a08a3;

  public static final int player_container = 0x7f0a08a4;

  public static final int player_detail_other_root = 0x7f0a08a5;

  public static final int player_detail_prepare_view = 0x7f0a08a6;

  public static final int pns_nav_return = 0x7f0a08a7;

  public static final int pns_nav_title = 0x7f0a08a8;

  public static final int pns_optional_layer_container = 0x7f0a08a9;

  public static final int pns_protocol_checkbox = 0x7f0a08aa;

  public static final int pns_protocol_textview = 0x7f0a08ab;

  public static final int position = 0x7f0a08ac;

  public static final int postLayout = 0x7f0a08ad;

  public static final int priceViewpager = 0x7f0a08ae;

  public static final int pricingViewV3 = 0x7f0a08af;

  public static final int privacyChildren = 0x7f0a08b0;

  public static final int privacyPerson = 0x7f0a08b1;

  public static final int privacyPolicy = 0x7f0a08b2;

  public static final int privacyThird = 0x7f0a08b3;

  public static final int privacy_webview = 0x7f0a08b4;

  public static final int pro_percent = 0x7f0a08b5;

  public static final int progressBar = 0x7f0a08b6;

  public static final int progressBarGuideTip = 0x7f0a08b7;

  public static final int progressLoadMore = 0x7f0a08b8;

  public static final int progressMusic = 0x7f0a08b9;

  public static final int progressMusicRecord = 0x7f0a08ba;

  /**
   * progress_bar (0x08bb) is a different id from progressBar (0x08b6). View ids compare as plain
   * ints, so a lookup by one value never matches a view declared with the other.
   */
  public static final int progress_bar = 0x7f0a08bb;

  public static final int progress_circular = 0x7f0a08bc;

  public static final int progress_horizontal = 0x7f0a08bd;

  public static final int progress_view = 0x7f0a08be;

  public static final int push_big_bigtext_defaultView = 0x7f0a08bf;

  public static final int push_big_bigview_defaultView = 0x7f0a08c0;

  public static final int push_big_defaultView = 0x7f0a08c1;

  public static final int push_big_notification = 0x7f0a08c2;

  public static final int push_big_notification_content = 0x7f0a08c3;

  public static final int push_big_notification_date = 0x7f0a08c4;

  public static final int push_big_notification_icon = 0x7f0a08c5;

  /**
   * push_big_notification_icon2 directly follows push_big_notification_icon because the shorter
   * name is its prefix, giving 0x08c5 and then 0x08c6.
   */
  public static final int push_big_notification_icon2 = 0x7f0a08c6;

  public static final int push_big_notification_title = 0x7f0a08c7;

  public static final int push_big_pic_default_Content = 0x7f0a08c8;

  public static final int push_big_text_notification_area = 0x7f0a08c9;

  public static final int push_pure_bigview_banner = 0x7f0a08ca;

  public static final int push_pure_bigview_expanded = 0x7f0a08cb;

  public static final int push_pure_close = 0x7f0a08cc;

  public static final int qmBottom = 0x7f0a08cd;

  public static final int qmDistribution = 0x7f0a08ce;

  public static final int qmMiddleMenu = 0x7f0a08cf;

  public static final int qmTitle = 0x7f0a08d0;

  /**
   * The lowercase "qmui_" run follows the camelCase "qm" names such as qmTitle because 'u' (0x75)
   * is above 'T' (0x54). This first one is 0x08d1, index 2257.
   */
  public static final int qmui_bottom_sheet_cancel = 0x7f0a08d1;

  public static final int qmui_bottom_sheet_title = 0x7f0a08d2;

  public static final int qmui_click_debounce_action = 0x7f0a08d3;

  /**
   * Each field is a constant expression, so it can serve as a case label in a switch. A switch
   * over two fields with the same value would not compile, and no two values in this class repeat.
   */
  public static final int qmui_click_timestamp = 0x7f0a08d4;

  public static final int qmui_dialog_content_id = 0x7f0a08d5;

  public static final int qmui_dialog_edit_input = 0x7f0a08d6;

  public static final int qmui_dialog_edit_right_icon = 0x7f0a08d7;

  public static final int qmui_dialog_operator_layout_id = 0x7f0a08d8;

  public static final int qmui_dialog_title_id = 0x7f0a08d9;

  public static final int qmui_do_not_intercept_keyboard_inset = 0x7f0a08da;

  public static final int qmui_popup_close_btn_id = 0x7f0a08db;

  public static final int qmui_skin_adapter = 0x7f0a08dc;

  public static final int qmui_skin_apply_listener = 0x7f0a08dd;

  public static final int qmui_skin_current = 0x7f0a08de;

  public static final int qmui_skin_default_attr_provider = 0x7f0a08df;

  public static final int qmui_skin_skip_for_maker = 0x7f0a08e0;

  public static final int qmui_skin_value = 0x7f0a08e1;

  public static final int qmui_tab_segment_item_id = 0x7f0a08e2;

  public static final int qmui_topbar_item_left_back = 0x7f0a08e3;

  public static final int qmui_view_can_not_cache_tag = 0x7f0a08e4;

  public static final int qmui_view_offset_helper = 0x7f0a08e5;

  public static final int qmui_window_inset_keyboard_area_consumer = 0x7f0a08e6;

  /**
   * qrCodeRoot at 0x08e7 comes before quNetworkState at 0x08e8 because 'r' sorts before 'u'.
   */
  public static final int qrCodeRoot = 0x7f0a08e7;

  public static final int quNetworkState = 0x7f0a08e8;

  public static final int quReCreate = 0x7f0a08e9;

  public static final int radial = 0x7f0a08ea;

  public static final int radio = 0x7f0a08eb;

  public static final int ratio = 0x7f0a08ec;

  public static final int recommendSetting = 0x7f0a08ed;

  public static final int rectangles = 0x7f0a08ee;

  public static final int recycler_view = 0x7f0a08ef;

  public static final int redPacketCard = 0x7f0a08f0;

  public static final int repeat = 0x7f0a08f1;

  public static final int repeatPlay = 0x7f0a08f2;

  public static final int replayLan = 0x7f0a08f3;

  public static final int requesting = 0x7f0a08f4;

  public static final int restart = 0x7f0a08f5;

  public static final int reverse = 0x7f0a08f6;

  public static final int reverseSawtooth = 0x7f0a08f7;

  /**
   * right heads a run ordered right, rightLine, rightToLeft, right_icon, right_side,
   * right_to_left. The uppercase continuations come first, then the '_' continuations, compared on
   * their next character 'i', 's', 't'. The run spans 0x08f8 through 0x08fd.
   */
  public static final int right = 0x7f0a08f8;

  public static final int rightLine = 0x7f0a08f9;

  public static final int rightToLeft = 0x7f0a08fa;

  public static final int right_icon = 0x7f0a08fb;

  public static final int right_side = 0x7f0a08fc;

  public static final int right_to_left = 0x7f0a08fd;

  public static final int rlRoot = 0x7f0a08fe;

  public static final int rlTitle = 0x7f0a08ff;

  /**
   * Between rlTitle at 0x08ff and this field at 0x0900 the index crosses a byte boundary with no
   * gap. This is index 2304 at position 254.
   */
  public static final int rl_left = 0x7f0a0900;

  public static final int rl_right3 = 0x7f0a0901;

  public static final int rl_right4 = 0x7f0a0902;

  public static final int rl_selector = 0x7f0a0903;

  /**
   * root at 0x0904 is a prefix of the names rootApply through rootVoice that follow it.
   * root_dialog comes only after all of them, at 0x0920, because '_' follows the uppercase
   * letters.
   */
  public static final int root = 0x7f0a0904;

  public static final int rootApply = 0x7f0a0905;

  public static final int rootAssistant = 0x7f0a0906;

  public static final int rootBXT = 0x7f0a0907;

  public static final int rootCard = 0x7f0a0908;

  public static final int rootCard2 = 0x7f0a0909;

  public static final int rootCard3 = 0x7f0a090a;

  public static final int rootCard4 = 0x7f0a090b;

  public static final int rootCard5 = 0x7f0a090c;

  public static final int rootCardView = 0x7f0a090d;

  public static final int rootChat = 0x7f0a090e;

  public static final int rootCreateCard = 0x7f0a090f;

  public static final int rootCreator = 0x7f0a0910;

  public static final int rootDistribution = 0x7f0a0911;

  public static final int rootDraw = 0x7f0a0912;

  public static final int rootDrawerTab = 0x7f0a0913;

  public static final int rootExtendVideo = 0x7f0a0914;

  public static final int rootGuide = 0x7f0a0915;

  public static final int rootHome = 0x7f0a0916;

  public static final int rootInspriation = 0x7f0a0917;

  public static final int rootLearningCenter = 0x7f0a0918;

  public static final int rootLogin = 0x7f0a0919;

  public static final int rootMusicDetail = 0x7f0a091a;

  public static final int rootTextSelector = 0x7f0a091b;

  public static final int rootUploadRecord = 0x7f0a091c;

  public static final int rootUploadVoice = 0x7f0a091d;

  public static final int rootViewVoice = 0x7f0a091e;

  public static final int rootVoice = 0x7f0a091f;

  public static final int root_dialog = 0x7f0a0920;

  public static final int rotate_scroll_wheel = 0x7f0a0921;

  public static final int rounded = 0x7f0a0922;

  public static final int row_index_key = 0x7f0a0923;

  /**
   * Within the "rv" block the "rvAI" names come first, because 'I' (0x49) is below the lowercase
   * 'r' of rvArticleList. rvAIMusicList is 0x0924.
   */
  public static final int rvAIMusicList = 0x7f0a0924;

  public static final int rvAIMusicListNew = 0x7f0a0925;

  public static final int rvAIVideoList = 0x7f0a0926;

  public static final int rvArticleList = 0x7f0a0927;

  public static final int rvAssistantList = 0x7f0a0928;

  public static final int rvAvailablePlan = 0x7f0a0929;

  public static final int rvBtnArea = 0x7f0a092a;

  public static final int rvChat = 0x7f0a092b;

  public static final int rvClass = 0x7f0a092c;

  public static final int rvComments = 0x7f0a092d;

  public static final int rvCreatorList = 0x7f0a092e;

  public static final int rvCreators = 0x7f0a092f;

  public static final int rvDialogListContent = 0x7f0a0930;

  public static final int rvDisablePlan = 0x7f0a0931;

  public static final int rvDraw = 0x7f0a0932;

  public static final int rvDrawHistory = 0x7f0a0933;

  public static final int rvDrawImages = 0x7f0a0934;

  public static final int rvDrawList = 0x7f0a0935;

  public static final int rvDrawType = 0x7f0a0936;

  public static final int rvExtendParent = 0x7f0a0937;

  public static final int rvFavoriteHistory = 0x7f0a0938;

  public static final int rvFeature = 0x7f0a0939;

  public static final int rvFeatures = 0x7f0a093a;

  public static final int rvGridPhotos = 0x7f0a093b;

  public static final int rvHistoryList = 0x7f0a093c;

  public static final int rvHistorySearchList = 0x7f0a093d;

  public static final int rvHomeAIChatEntry = 0x7f0a093e;

  public static final int rvHomeAIDrawEntry = 0x7f0a093f;

  public static final int rvHomeAIMusicEntry = 0x7f0a0940;

  public static final int rvHomeAIVideoEntry = 0x7f0a0941;

  public static final int rvHomeApplyCardApply = 0x7f0a0942;

  public static final int rvHomeAssemblePoints = 0x7f0a0943;

  public static final int rvHomeAssistant = 0x7f0a0944;

  public static final int rvHomeBusinessEntry = 0x7f0a0945;

  public static final int rvHomeEntry = 0x7f0a0946;

  public static final int rvHomeModelEntry = 0x7f0a0947;

  public static final int rvImageList = 0x7f0a0948;

  public static final int rvImages = 0x7f0a0949;

  public static final int rvInspirationChatList = 0x7f0a094a;

  public static final int rvInspirationChatSearch = 0x7f0a094b;

  public static final int rvInspirationDrawList = 0x7f0a094c;

  public static final int rvInspirationDrawSearch = 0x7f0a094d;

  public static final int rvLearningChatList = 0x7f0a094e;

  public static final int rvLearningList = 0x7f0a094f;

  public static final int rvLearningListClassImgList = 0x7f0a0950;

  public static final int rvLearningListClassList = 0x7f0a0951;

  public static final int rvLearningListNew = 0x7f0a0952;

  public static final int rvLearningMainList = 0x7f0a0953;

  public static final int rvList = 0x7f0a0954;

  public static final int rvModels = 0x7f0a0955;

  public static final int rvMusicCardHotItemList = 0x7f0a0956;

  public static final int rvMusicCardHotList = 0x7f0a0957;

  public static final int rvMusicCardList = 0x7f0a0958;

  public static final int rvMusicCardStyleSingle = 0x7f0a0959;

  public static final int rvMusicCreateSimpleTip = 0x7f0a095a;

  public static final int rvNoRegularBtnArea = 0x7f0a095b;

  public static final int rvPoints = 0x7f0a095c;

  public static final int rvPriceList = 0x7f0a095d;

  public static final int rvPrompt = 0x7f0a095e;

  public static final int rvRecommend = 0x7f0a095f;

  public static final int rvRedPacketCover = 0x7f0a0960;

  public static final int rvRoot = 0x7f0a0961;

  public static final int rvSelectedFile = 0x7f0a0962;

  public static final int rvSelectedImg = 0x7f0a0963;

  public static final int rvSendDrawMsgImg = 0x7f0a0964;

  public static final int rvSendFile = 0x7f0a0965;

  public static final int rvSendImg = 0x7f0a0966;

  public static final int rvTags = 0x7f0a0967;

  public static final int rvTypes = 0x7f0a0968;

  public static final int rvUserDemand = 0x7f0a0969;

  public static final int rvVoice = 0x7f0a096a;

  public static final int rvWorkHistory = 0x7f0a096b;

  /**
   * rv_content at 0x096c is the last "rv" name, placed after rvWorkHistory because '_' follows
   * every uppercase letter.
   */
  public static final int rv_content = 0x7f0a096c;

  public static final int sans = 0x7f0a096d;

  public static final int save_non_transition_alpha = 0x7f0a096e;

  public static final int save_overlay_view = 0x7f0a096f;

  public static final int sawtooth = 0x7f0a0970;

  public static final int scale = 0x7f0a0971;

  public static final int scale_scroll_wheel = 0x7f0a0972;

  public static final int screen = 0x7f0a0973;

  public static final int scroll = 0x7f0a0974;

  public static final int scrollBarBottom = 0x7f0a0975;

  public static final int scrollIndicatorDown = 0x7f0a0976;

  public static final int scrollIndicatorUp = 0x7f0a0977;

  public static final int scrollView = 0x7f0a0978;

  public static final int scrollable = 0x7f0a0979;

  public static final int searchEmptyDrawView = 0x7f0a097a;

  public static final int searchEmptyView = 0x7f0a097b;

  public static final int searchView = 0x7f0a097c;

  public static final int search_badge = 0x7f0a097d;

  public static final int search_bar = 0x7f0a097e;

  public static final int search_button = 0x7f0a097f;

  public static final int search_close_btn = 0x7f0a0980;

  public static final int search_edit_frame = 0x7f0a0981;

  public static final int search_go_btn = 0x7f0a0982;

  public static final int search_mag_icon = 0x7f0a0983;

  public static final int search_plate = 0x7f0a0984;

  public static final int search_src_text = 0x7f0a0985;

  public static final int search_voice_btn = 0x7f0a0986;

  /**
   * Three spellings appear here: seekBar (0x0987), seek_bar (0x0990) and seekbar (0x0991). They
   * are ordered 'B', then '_', then 'b', and each is a separate id that matches only its own
   * views.
   */
  public static final int seekBar = 0x7f0a0987;

  public static final int seekBar0 = 0x7f0a0988;

  public static final int seekBar1 = 0x7f0a0989;

  public static final int seekBar2 = 0x7f0a098a;

  public static final int seekBar3 = 0x7f0a098b;

  public static final int seekBar4 = 0x7f0a098c;

  public static final int seekBarImgSize = 0x7f0a098d;

  public static final int seekBarMusic = 0x7f0a098e;

  public static final int seekBarMusicExtend = 0x7f0a098f;

  public static final int seek_bar = 0x7f0a0990;

  public static final int seekbar = 0x7f0a0991;

  /**
   * seekbar_value extends seekbar, so it takes the next value, 0x0992.
   */
  public static final int seekbar_value = 0x7f0a0992;

  public static final int select_dialog_listview = 0x7f0a0993;

  public static final int selected = 0x7f0a0994;

  public static final int selection_type = 0x7f0a0995;

  public static final int serif = 0x7f0a0996;

  public static final int server_error = 0x7f0a0997;

  public static final int sharedValueSet = 0x7f0a0998;

  public static final int sharedValueUnset = 0x7f0a0999;

  public static final int shortcut = 0x7f0a099a;

  public static final int showCustom = 0x7f0a099b;

  public static final int showHome = 0x7f0a099c;

  public static final int showTitle = 0x7f0a099d;

  public static final int sin = 0x7f0a099e;

  public static final int singLoading = 0x7f0a099f;

  public static final int skipCollapsed = 0x7f0a09a0;

  public static final int skipped = 0x7f0a09a1;

  public static final int slide = 0x7f0a09a2;

  public static final int snackbar_action = 0x7f0a09a3;

  public static final int snackbar_text = 0x7f0a09a4;

  public static final int snap = 0x7f0a09a5;

  public static final int snapMargins = 0x7f0a09a6;

  public static final int software = 0x7f0a09a7;

  public static final int south = 0x7f0a09a8;

  public static final int spacer = 0x7f0a09a9;

  public static final int speechContent = 0x7f0a09aa;

  public static final int spinner = 0x7f0a09ab;

  public static final int splash_end_card_view = 0x7f0a09ac;

  public static final int splash_full_tk_play_card_view = 0x7f0a09ad;

  public static final int splash_play_card_view = 0x7f0a09ae;

  public static final int splash_tk_play_card_view = 0x7f0a09af;

  public static final int spline = 0x7f0a09b0;

  public static final int split_action_bar = 0x7f0a09b1;

  public static final int spread = 0x7f0a09b2;

  public static final int spread_inside = 0x7f0a09b3;

  public static final int spring = 0x7f0a09b4;

  public static final int square = 0x7f0a09b5;

  /**
   * src_atop, src_in and src_over take 0x09b6 to 0x09b8, ordered on the letter after "src_": 'a',
   * 'i', 'o'.
   */
  public static final int src_atop = 0x7f0a09b6;

  public static final int src_in = 0x7f0a09b7;

  public static final int src_over = 0x7f0a09b8;

  public static final int standard = 0x7f0a09b9;

  public static final int start = 0x7f0a09ba;

  public static final int startHorizontal = 0x7f0a09bb;

  public static final int startLine = 0x7f0a09bc;

  public static final int startToEnd = 0x7f0a09bd;

  public static final int startVertical = 0x7f0a09be;

  public static final int start_play = 0x7f0a09bf;

  public static final int state_aspect_ratio = 0x7f0a09c0;

  public static final int state_rotate = 0x7f0a09c1;

  /**
   * state_scale is the last field, with value 0x7f0a09c2 (2131364290 in decimal), index 2498 and
   * position 448, which makes 449 fields in all.
   */
  public static final int state_scale = 0x7f0a09c2;

}
