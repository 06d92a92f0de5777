/*
 * Holds the integer ids that the app's layouts and code use to name views and other id resources,
 * one public static final int per name. The class has no methods or state beyond these constants,
 * and code reads them directly, for example to look a view up by id or to compare a view's id
 * against a known one. The 450 values run without gaps from 0x7f0a0000 to 0x7f0a01c1. They are
 * assigned one by one in the order the names sort as plain character-code strings, so each value
 * is unique here and a name's position fixes its number.
 */
package com.calnovio.mainapp;

/**
 * Every field is a compile-time constant, so each reference elsewhere to R$id.X is copied into the
 * referencing class as a literal when that class is compiled. If a value here changes and those
 * classes are not recompiled, they keep the old number. Because the fields are constant
 * expressions, they can also serve as case labels in a switch statement.
 */
public final class R$id {
  /**
   * The first entry sets the base: 0x7f0a0000, which is 2131361792 in decimal, and each later
   * field adds one. The high byte 0x7f keeps the sign bit clear, so every value in this class is a
   * positive int and none equals 0 or -1.
   */
  public static final int ALT=0x7f0a0000;
  public static final int BLOCK=0x7f0a0001;
  public static final int BOTH=0x7f0a0002;
  public static final int BOTTOM=0x7f0a0003;
  public static final int BOTTOM_END=0x7f0a0004;
  public static final int BOTTOM_START=0x7f0a0005;
  public static final int CTRL=0x7f0a0006;
  public static final int FUNCTION=0x7f0a0007;
  /**
   * META closes the block of all-uppercase names at indices 0 to 8. Capital letters have lower
   * character codes than underscore and lower-case letters, which is why these names come first.
   */
  public static final int META=0x7f0a0008;

  /**
   * Index 9 gives 0x7f0a0009, or 2131361801. NBCustomerService sorts before NONE because 'B'
   * precedes 'O', and both sort before the Nb names because capital letters come before lower-case
   * 'b'.
   */
  public static final int NBCustomerService=0x7f0a0009;
  public static final int NONE=0x7f0a000a;
  public static final int NORMAL=0x7f0a000b;
  /**
   * NO_DEBUG follows NORMAL rather than NONE. The names match up to "NO", and then underscore
   * (code 95) is compared with 'N' (78) and 'R' (82), so it sorts after both.
   */
  public static final int NO_DEBUG=0x7f0a000c;
  /**
   * The Nb entries come after every NB and NO name because lower-case 'b' sorts after all capitals
   * and after underscore. Within the block a shorter name that is a prefix of a longer one comes
   * first, so NbChatHistory precedes NbChatHistorySearch.
   */
  public static final int NbAIVideo=0x7f0a000d;
  public static final int NbChat=0x7f0a000e;
  public static final int NbChatHistory=0x7f0a000f;
  public static final int NbChatHistorySearch=0x7f0a0010;
  public static final int NbDraw=0x7f0a0011;
  public static final int NbDrawHistory=0x7f0a0012;
  public static final int NbDrawHistorySearch=0x7f0a0013;
  public static final int NbDrawMusic=0x7f0a0014;
  public static final int NbHolder=0x7f0a0015;
  public static final int NbLearningCenter=0x7f0a0016;
  public static final int NbLearningCenterClassImgList=0x7f0a0017;
  public static final int NbLearningCenterClassList=0x7f0a0018;
  public static final int NbLearningList=0x7f0a0019;
  public static final int NbLearningNewCenter=0x7f0a001a;
  public static final int NbMusicHome=0x7f0a001b;
  public static final int NbMusicHotMain=0x7f0a001c;
  public static final int NbMusicList=0x7f0a001d;
  public static final int NbMusicNew=0x7f0a001e;
  public static final int NbTitle=0x7f0a001f;
  public static final int ProgressDescTv=0x7f0a0020;
  public static final int ProgressIconView=0x7f0a0021;
  public static final int ProgressPercentTv=0x7f0a0022;
  public static final int ProgressRootView=0x7f0a0023;
  /**
   * View.findViewById returns null when no view in the searched hierarchy carries the requested
   * id, so a valid constant here does not guarantee a match in every layout.
   */
  public static final int ResultRootView=0x7f0a0024;
  public static final int SELECT=0x7f0a0025;
  public static final int SHIFT=0x7f0a0026;
  public static final int SHOW_ALL=0x7f0a0027;
  public static final int SHOW_PATH=0x7f0a0028;
  public static final int SHOW_PROGRESS=0x7f0a0029;
  public static final int SYM=0x7f0a002a;
  public static final int TOP=0x7f0a002b;
  public static final int TOP_END=0x7f0a002c;
  public static final int TOP_START=0x7f0a002d;
  public static final int TRIANGLE=0x7f0a002e;
  /**
   * This is the first lower-case name, at index 47 (0x2f), giving 0x7f0a002f, or 2131361839. Code
   * that needs this id should name the field rather than copy the number, since the field is the
   * single place where the pairing is declared.
   */
  public static final int aboutUs=0x7f0a002f;
  public static final int aboutUsNav=0x7f0a0030;
  public static final int accelerate=0x7f0a0031;
  public static final int accessibility_action_clickable_span=0x7f0a0032;
  /**
   * The thirty-two accessibility_custom_action entries, suffixes 0 to 31, fill 0x7f0a0033 through
   * 0x7f0a0052 in string order, not numeric order. _0 is 0x33 and _1 is 0x34, but then _10 is
   * 0x35. Computing an id as the value of _0 plus its suffix therefore picks the wrong field: for
   * suffix 2 that sum is 0x7f0a0035, which is _10.
   */
  public static final int accessibility_custom_action_0=0x7f0a0033;
  public static final int accessibility_custom_action_1=0x7f0a0034;
  public static final int accessibility_custom_action_10=0x7f0a0035;
  public static final int accessibility_custom_action_11=0x7f0a0036;
  public static final int accessibility_custom_action_12=0x7f0a0037;
  public static final int accessibility_custom_action_13=0x7f0a0038;
  public static final int accessibility_custom_action_14=0x7f0a0039;
  public static final int accessibility_custom_action_15=0x7f0a003a;
  public static final int accessibility_custom_action_16=0x7f0a003b;
  public static final int accessibility_custom_action_17=0x7f0a003c;
  public static final int accessibility_custom_action_18=0x7f0a003d;
  public static final int accessibility_custom_action_19=0x7f0a003e;
  /**
   * Suffix 2 lands at 0x3f, after all ten names from _10 through _19. That is an offset of 12 from
   * _0, not 2.
   */
  public static final int accessibility_custom_action_2=0x7f0a003f;
  public static final int accessibility_custom_action_20=0x7f0a0040;
  public static final int accessibility_custom_action_21=0x7f0a0041;
  public static final int accessibility_custom_action_22=0x7f0a0042;
  public static final int accessibility_custom_action_23=0x7f0a0043;
  public static final int accessibility_custom_action_24=0x7f0a0044;
  public static final int accessibility_custom_action_25=0x7f0a0045;
  public static final int accessibility_custom_action_26=0x7f0a0046;
  public static final int accessibility_custom_action_27=0x7f0a0047;
  public static final int accessibility_custom_action_28=0x7f0a0048;
  public static final int accessibility_custom_action_29=0x7f0a0049;
  /**
   * _3 at 0x4a follows _29 for the same reason. Only _30 and _31 sit between _3 and _4, so _4 is
   * at 0x4d.
   */
  public static final int accessibility_custom_action_3=0x7f0a004a;
  public static final int accessibility_custom_action_30=0x7f0a004b;
  public static final int accessibility_custom_action_31=0x7f0a004c;
  public static final int accessibility_custom_action_4=0x7f0a004d;
  public static final int accessibility_custom_action_5=0x7f0a004e;
  public static final int accessibility_custom_action_6=0x7f0a004f;
  public static final int accessibility_custom_action_7=0x7f0a0050;
  public static final int accessibility_custom_action_8=0x7f0a0051;
  public static final int accessibility_custom_action_9=0x7f0a0052;
  public static final int accountBindAtl=0x7f0a0053;
  public static final int accountCb=0x7f0a0054;
  public static final int accountReadDeclareTv=0x7f0a0055;
  public static final int accountWxTvDes1=0x7f0a0056;
  public static final int accountWxTvDes2=0x7f0a0057;
  public static final int accountWxTvDes3=0x7f0a0058;
  /**
   * action0 sorts before actionDown because the digit '0' has a lower character code than any
   * letter.
   */
  public static final int action0=0x7f0a0059;
  public static final int actionDown=0x7f0a005a;
  public static final int actionDownUp=0x7f0a005b;
  public static final int actionUp=0x7f0a005c;
  /**
   * action_bar and the other underscore names come after actionUp because, at the seventh
   * character, '_' (95) is greater than 'U' (85). They still sort before actions at 0x6e, since
   * 's' has a higher code than underscore.
   */
  public static final int action_bar=0x7f0a005d;
  public static final int action_bar_activity_content=0x7f0a005e;
  public static final int action_bar_container=0x7f0a005f;
  public static final int action_bar_root=0x7f0a0060;
  public static final int action_bar_spinner=0x7f0a0061;
  public static final int action_bar_subtitle=0x7f0a0062;
  public static final int action_bar_title=0x7f0a0063;
  public static final int action_container=0x7f0a0064;
  public static final int action_context_bar=0x7f0a0065;
  public static final int action_divider=0x7f0a0066;
  public static final int action_image=0x7f0a0067;
  public static final int action_menu_divider=0x7f0a0068;
  public static final int action_menu_presenter=0x7f0a0069;
  public static final int action_mode_bar=0x7f0a006a;
  public static final int action_mode_bar_stub=0x7f0a006b;
  public static final int action_mode_close_button=0x7f0a006c;
  public static final int action_text=0x7f0a006d;
  public static final int actions=0x7f0a006e;
  public static final int activity_chooser_view_content=0x7f0a006f;
  public static final int add=0x7f0a0070;
  public static final int adminFlBottom=0x7f0a0071;
  public static final int adminTvBottomAction=0x7f0a0072;
  public static final int adminTvCancel=0x7f0a0073;
  public static final int adminTvCustomize=0x7f0a0074;
  public static final int adminTvPublishImmediately=0x7f0a0075;
  public static final int adminTvPublishOneWeak=0x7f0a0076;
  public static final int adminTvPublishTwoWeak=0x7f0a0077;
  public static final int adminTvTitle=0x7f0a0078;
  public static final int aiClass=0x7f0a0079;
  public static final int aiClassCard=0x7f0a007a;
  public static final int aiDrawEmptyView=0x7f0a007b;
  public static final int aiSendFile=0x7f0a007c;
  public static final int album_checked=0x7f0a007d;
  public static final int album_layout=0x7f0a007e;
  public static final int album_name=0x7f0a007f;
  public static final int album_recycleview=0x7f0a0080;
  public static final int album_shadow=0x7f0a0081;
  public static final int album_size=0x7f0a0082;
  public static final int album_thumbnail=0x7f0a0083;
  public static final int alertTitle=0x7f0a0084;
  public static final int algorithmFiling=0x7f0a0085;
  public static final int aliLearningClassDetailMask=0x7f0a0086;
  public static final int aliMask=0x7f0a0087;
  public static final int aliMaskPayIntercept=0x7f0a0088;
  public static final int aligned=0x7f0a0089;
  public static final int all=0x7f0a008a;
  public static final int allStates=0x7f0a008b;
  public static final int always=0x7f0a008c;
  public static final int anbPlayer=0x7f0a008d;
  public static final int animateToEnd=0x7f0a008e;
  public static final int animateToStart=0x7f0a008f;
  public static final int antiClockwise=0x7f0a0090;
  public static final int anticipate=0x7f0a0091;
  public static final int appBarLayout=0x7f0a0092;
  public static final int appNavBar=0x7f0a0093;
  public static final int arc=0x7f0a0094;
  public static final int articleDetail=0x7f0a0095;
  public static final int articleEmptyView=0x7f0a0096;
  public static final int articleResult=0x7f0a0097;
  public static final int asConfigured=0x7f0a0098;
  public static final int async=0x7f0a0099;
  public static final int atlWebRulesTitle=0x7f0a009a;
  /**
   * authentication (0x9b) precedes authenticationNavBar because it is that name's prefix. Both
   * precede the authsdk_ names because, at the fifth character, 'e' sorts before 's'.
   */
  public static final int authentication=0x7f0a009b;
  public static final int authenticationNavBar=0x7f0a009c;
  public static final int authsdk_back_btn=0x7f0a009d;
  public static final int authsdk_checkbox_view=0x7f0a009e;
  public static final int authsdk_iv_loading=0x7f0a009f;
  public static final int authsdk_lly_loading=0x7f0a00a0;
  public static final int authsdk_login_view=0x7f0a00a1;
  public static final int authsdk_logorl_view=0x7f0a00a2;
  public static final int authsdk_nologobg_view=0x7f0a00a3;
  public static final int authsdk_number_view=0x7f0a00a4;
  public static final int authsdk_privacy_body_view=0x7f0a00a5;
  public static final int authsdk_privacy_protocol_view=0x7f0a00a6;
  public static final int authsdk_privacy_title_view=0x7f0a00a7;
  public static final int authsdk_progressBar=0x7f0a00a8;
  public static final int authsdk_protocol_view=0x7f0a00a9;
  public static final int authsdk_switch_view=0x7f0a00aa;
  public static final int authsdk_title_rl=0x7f0a00ab;
  public static final int authsdk_title_tv=0x7f0a00ac;
  public static final int authsdk_title_view=0x7f0a00ad;
  public static final int authsdk_webview=0x7f0a00ae;
  /**
   * auto comes before autoComplete, autoCompleteToEnd and automatic because it is a prefix of
   * each. autoComplete precedes automatic because capital 'C' sorts before lower-case 'm'.
   */
  public static final int auto=0x7f0a00af;
  public static final int autoComplete=0x7f0a00b0;
  public static final int autoCompleteToEnd=0x7f0a00b1;
  public static final int autoCompleteToStart=0x7f0a00b2;
  public static final int automatic=0x7f0a00b3;
  public static final int availablePlan=0x7f0a00b4;
  public static final int back=0x7f0a00b5;
  public static final int balanceTipsView=0x7f0a00b6;
  public static final int bannerView=0x7f0a00b7;
  public static final int bannerViewHomeAssemble=0x7f0a00b8;
  public static final int barrier=0x7f0a00b9;
  public static final int barrierLeft=0x7f0a00ba;
  public static final int barrierRight=0x7f0a00bb;
  public static final int baseBtnDebugOneKeySwitch=0x7f0a00bc;
  public static final int baseBtnDebugSwitch=0x7f0a00bd;
  public static final int baseLlDebugHostContent=0x7f0a00be;
  public static final int baseToolbarDebug=0x7f0a00bf;
  public static final int baseTvDebugHostName=0x7f0a00c0;
  public static final int baseTvDebugHostValue=0x7f0a00c1;
  public static final int baseTvDebugOneKeySwitch=0x7f0a00c2;
  /**
   * The base_ names sit after every baseTv name and before baseline, because underscore sorts
   * after capital 'T' but before lower-case 'l'. This ordering only decides the numbers and does
   * not group the entries by meaning.
   */
  public static final int base_item_tag_view_id=0x7f0a00c3;
  public static final int base_list_layout=0x7f0a00c4;
  public static final int base_refresh_layout=0x7f0a00c5;
  public static final int base_retry_btn=0x7f0a00c6;
  public static final int base_retry_icon=0x7f0a00c7;
  public static final int base_retry_tv=0x7f0a00c8;
  public static final int base_state_layout=0x7f0a00c9;
  public static final int base_status_view_id=0x7f0a00ca;
  public static final int base_tag_multi_state_view=0x7f0a00cb;
  public static final int base_widget_banner_vp=0x7f0a00cc;
  public static final int baseline=0x7f0a00cd;
  public static final int beginOnFirstDraw=0x7f0a00ce;
  public static final int beginning=0x7f0a00cf;
  public static final int bestChoice=0x7f0a00d0;
  public static final int bgBehaviorMask=0x7f0a00d1;
  public static final int bgGetLifeFree=0x7f0a00d2;
  public static final int bgGoBuy=0x7f0a00d3;
  public static final int bgLifeVipSingle=0x7f0a00d4;
  public static final int bgMain=0x7f0a00d5;
  public static final int bgMainVipService=0x7f0a00d6;
  public static final int bgMask=0x7f0a00d7;
  public static final int bgMusicItemLoadingImg=0x7f0a00d8;
  public static final int bgVipCodeExchangeInput=0x7f0a00d9;
  public static final int bigBoll=0x7f0a00da;
  public static final int bindPhoneConfirmTv=0x7f0a00db;
  public static final int bindTelephoneAtl=0x7f0a00dc;
  public static final int bindTelephoneTil=0x7f0a00dd;
  public static final int black=0x7f0a00de;
  public static final int blank=0x7f0a00df;
  public static final int blocking=0x7f0a00e0;
  public static final int bold=0x7f0a00e1;
  /**
   * bottom (0x7f0a00e2) and BOTTOM (0x7f0a0003) are separate fields with separate values, since
   * Java names are case-sensitive. Passing one where the other is meant targets a different id.
   */
  public static final int bottom=0x7f0a00e2;
  public static final int bottomLine=0x7f0a00e3;
  public static final int bottomPanel=0x7f0a00e4;
  public static final int bottom_container=0x7f0a00e5;
  public static final int bottom_container_bg=0x7f0a00e6;
  public static final int bottom_line=0x7f0a00e7;
  public static final int bottom_progress=0x7f0a00e8;
  public static final int bottom_sheet=0x7f0a00e9;
  public static final int bottom_to_top=0x7f0a00ea;
  public static final int bounce=0x7f0a00eb;
  public static final int bounceBoth=0x7f0a00ec;
  public static final int bounceEnd=0x7f0a00ed;
  public static final int bounceStart=0x7f0a00ee;
  public static final int boxDialogContentTv=0x7f0a00ef;
  public static final int boxDialogOkTv=0x7f0a00f0;
  public static final int boxing_left=0x7f0a00f1;
  public static final int boxing_right=0x7f0a00f2;
  public static final int boxing_tool_view=0x7f0a00f3;
  /**
   * Names with a digit right after the btn prefix sort ahead of btnAreaPromptSelected, because
   * digits precede letters. btn1_1, btn2_3 and btn3_2 therefore get 0xf4, 0xf5 and 0xf6 in the low
   * bytes.
   */
  public static final int btn1_1=0x7f0a00f4;
  public static final int btn2_3=0x7f0a00f5;
  public static final int btn3_2=0x7f0a00f6;
  public static final int btnAreaPromptSelected=0x7f0a00f7;
  public static final int btnCancel=0x7f0a00f8;
  public static final int btnChat=0x7f0a00f9;
  public static final int btnChatMore=0x7f0a00fa;
  public static final int btnChatNewChat=0x7f0a00fb;
  public static final int btnClose=0x7f0a00fc;
  public static final int btnComplain=0x7f0a00fd;
  public static final int btnComplete=0x7f0a00fe;
  public static final int btnDebug=0x7f0a00ff;
  public static final int btnDel=0x7f0a0100;
  public static final int btnDraw=0x7f0a0101;
  public static final int btnDrawLoading=0x7f0a0102;
  public static final int btnDrawMore=0x7f0a0103;
  public static final int btnHomeAIGCClose=0x7f0a0104;
  public static final int btnHomeBookClose=0x7f0a0105;
  public static final int btnHomeProfileClose=0x7f0a0106;
  public static final int btnInputDialogDraw=0x7f0a0107;
  public static final int btnLoadingVideoList=0x7f0a0108;
  public static final int btnMusicCreate=0x7f0a0109;
  public static final int btnNewDraw=0x7f0a010a;
  public static final int btnOK=0x7f0a010b;
  public static final int btnOKReduceCodeTipDialog=0x7f0a010c;
  public static final int btnOpenLeftDraw=0x7f0a010d;
  public static final int btnParams=0x7f0a010e;
  public static final int btnParamsVertical=0x7f0a010f;
  public static final int btnPhotos=0x7f0a0110;
  public static final int btnPhotosSelectedRight=0x7f0a0111;
  public static final int btnPrompt=0x7f0a0112;
  public static final int btnPromptVertical=0x7f0a0113;
  public static final int btnQuote=0x7f0a0114;
  public static final int btnReSet=0x7f0a0115;
  public static final int btnSendVideoList=0x7f0a0116;
  public static final int btnVoice=0x7f0a0117;
  public static final int businessCooperation=0x7f0a0118;
  /**
   * button is index 281 (0x119, decimal 2131362073), and buttonPanel below it is 282. The blank
   * line between them does not skip a value.
   */
  public static final int button=0x7f0a0119;

  public static final int buttonPanel=0x7f0a011a;
  public static final int button_pay=0x7f0a011b;
  public static final int buyNow=0x7f0a011c;
  public static final int cache_measures=0x7f0a011d;
  public static final int callMeasure=0x7f0a011e;
  public static final int camera_img=0x7f0a011f;
  public static final int camera_layout=0x7f0a0120;
  public static final int cancelPrivacyPolicy=0x7f0a0121;
  public static final int cancel_action=0x7f0a0122;
  public static final int cancel_button=0x7f0a0123;
  public static final int cancel_tv=0x7f0a0124;
  /**
   * card1 precedes card1_1, and card1_1 precedes card2. A name that is a prefix of another sorts
   * first, and the character after the shared part decides the rest.
   */
  public static final int card1=0x7f0a0125;
  public static final int card1_1=0x7f0a0126;
  public static final int card2=0x7f0a0127;
  public static final int card2_1=0x7f0a0128;
  public static final int card2_2=0x7f0a0129;
  public static final int card3=0x7f0a012a;
  public static final int card3_1=0x7f0a012b;
  public static final int card3_2=0x7f0a012c;
  public static final int card3_3=0x7f0a012d;
  public static final int card4=0x7f0a012e;
  public static final int card4_1=0x7f0a012f;
  public static final int card4_2=0x7f0a0130;
  public static final int card4_3=0x7f0a0131;
  public static final int card4_4=0x7f0a0132;
  public static final int card5_1=0x7f0a0133;
  public static final int card5_2=0x7f0a0134;
  public static final int card5_3=0x7f0a0135;
  public static final int card5_4=0x7f0a0136;
  public static final int card5_5=0x7f0a0137;
  /**
   * cardAIChatEntry and the other camel-case card names follow all the digit-suffixed card names,
   * because capital letters sort after digits.
   */
  public static final int cardAIChatEntry=0x7f0a0138;
  public static final int cardAIChatPlay=0x7f0a0139;
  public static final int cardAIDrawEntry=0x7f0a013a;
  public static final int cardAIMusicEntry=0x7f0a013b;
  public static final int cardAIMusicShare=0x7f0a013c;
  public static final int cardAIVideoEntry=0x7f0a013d;
  public static final int cardAIVideoShare=0x7f0a013e;
  public static final int cardAesthetics=0x7f0a013f;
  public static final int cardApply=0x7f0a0140;
  public static final int cardAssistant=0x7f0a0141;
  public static final int cardDefaultGuide=0x7f0a0142;
  public static final int cardEverUsed=0x7f0a0143;
  public static final int cardGenderSelect=0x7f0a0144;
  public static final int cardGlobalMusicNewPlayer=0x7f0a0145;
  public static final int cardGlobalMusicPlayer=0x7f0a0146;
  public static final int cardGuideCreate=0x7f0a0147;
  public static final int cardHomeDrawer=0x7f0a0148;
  public static final int cardHomeEntry=0x7f0a0149;
  public static final int cardHomeMainEntry=0x7f0a014a;
  public static final int cardImgSize=0x7f0a014b;
  public static final int cardImgSort=0x7f0a014c;
  public static final int cardInputNum=0x7f0a014d;
  public static final int cardInputText=0x7f0a014e;
  public static final int cardInputZoom=0x7f0a014f;
  public static final int cardLearningHomeTop=0x7f0a0150;
  public static final int cardModel=0x7f0a0151;
  public static final int cardModelChartlet=0x7f0a0152;
  public static final int cardModelEntry=0x7f0a0153;
  public static final int cardModelItem=0x7f0a0154;
  public static final int cardMore=0x7f0a0155;
  public static final int cardMusicCreate=0x7f0a0156;
  public static final int cardMusicCustomStyleSingle=0x7f0a0157;
  public static final int cardMusicDetail=0x7f0a0158;
  public static final int cardMusicExtend=0x7f0a0159;
  public static final int cardMusicHomeChoice=0x7f0a015a;
  public static final int cardMusicHomeHot=0x7f0a015b;
  public static final int cardMusicHomeNewest=0x7f0a015c;
  public static final int cardMusicHomeRecommend=0x7f0a015d;
  public static final int cardMusicSimpleStyleSingle=0x7f0a015e;
  public static final int cardMusicStyle=0x7f0a015f;
  public static final int cardMusicStyleSelected=0x7f0a0160;
  public static final int cardNoRegular=0x7f0a0161;
  public static final int cardNoRegularMusicStyle=0x7f0a0162;
  public static final int cardNoRegularPrompt=0x7f0a0163;
  public static final int cardOperateBntArea=0x7f0a0164;
  public static final int cardParams=0x7f0a0165;
  public static final int cardParamsNew=0x7f0a0166;
  public static final int cardPcLink=0x7f0a0167;
  public static final int cardPrompt=0x7f0a0168;
  public static final int cardPromptArea=0x7f0a0169;
  public static final int cardPromptImgList=0x7f0a016a;
  public static final int cardPromptSelected=0x7f0a016b;
  public static final int cardPromptTip=0x7f0a016c;
  public static final int cardPromptTipVideoList=0x7f0a016d;
  public static final int cardRegular=0x7f0a016e;
  public static final int cardSearchHot=0x7f0a016f;
  public static final int cardSearchRecord=0x7f0a0170;
  public static final int cardSelected=0x7f0a0171;
  public static final int cardSendImgList=0x7f0a0172;
  public static final int cardVersionItem=0x7f0a0173;
  public static final int cardVoice=0x7f0a0174;
  public static final int cardZoomInput=0x7f0a0175;
  public static final int carouselView=0x7f0a0176;
  public static final int carryVelocity=0x7f0a0177;
  public static final int cb=0x7f0a0178;
  public static final int cbAliPay=0x7f0a0179;
  public static final int cbAliPayPayIntercept=0x7f0a017a;
  public static final int cbBottomLearningClassDetailAliPay=0x7f0a017b;
  public static final int cbBottomLearningClassDetailWXPay=0x7f0a017c;
  public static final int cbConfirmDialogCheckBox=0x7f0a017d;
  public static final int cbHeightenPromptVideoExtend=0x7f0a017e;
  public static final int cbHeightenPromptVideoList=0x7f0a017f;
  public static final int cbLoopVideoExtend=0x7f0a0180;
  public static final int cbLoopVideoList=0x7f0a0181;
  public static final int cbQuoteAll=0x7f0a0182;
  public static final int cbQuoteRole=0x7f0a0183;
  public static final int cbQuoteStyle=0x7f0a0184;
  public static final int cbReceiveSelect=0x7f0a0185;
  public static final int cbSendSelect=0x7f0a0186;
  public static final int cbWXPay=0x7f0a0187;
  public static final int cbWXPayPayIntercept=0x7f0a0188;
  /**
   * center is 0x189 (decimal 2131362185). centerCrop and then center_container follow it: the
   * shorter name comes first, then capital 'C' sorts before underscore.
   */
  public static final int center=0x7f0a0189;
  public static final int centerCrop=0x7f0a018a;
  public static final int center_container=0x7f0a018b;
  public static final int center_horizontal=0x7f0a018c;
  public static final int center_vertical=0x7f0a018d;
  public static final int chain=0x7f0a018e;
  public static final int chain2=0x7f0a018f;
  public static final int chains=0x7f0a0190;
  public static final int changeVoice=0x7f0a0191;
  public static final int chatRecommendCard=0x7f0a0192;
  public static final int chatVoice=0x7f0a0193;
  public static final int checkbox=0x7f0a0194;
  public static final int checked=0x7f0a0195;
  public static final int chevron=0x7f0a0196;
  public static final int chip=0x7f0a0197;
  public static final int chip1=0x7f0a0198;
  public static final int chip2=0x7f0a0199;
  public static final int chip3=0x7f0a019a;
  public static final int chip_group=0x7f0a019b;
  public static final int choose_ok_btn=0x7f0a019c;
  public static final int choose_preview_btn=0x7f0a019d;
  public static final int chronometer=0x7f0a019e;
  public static final int circle_center=0x7f0a019f;
  /**
   * civBg at 0x1a0 follows circle_center because, at the third character, 'v' sorts after 'r'.
   * After civBg, every remaining name starts with cl.
   */
  public static final int civBg=0x7f0a01a0;
  public static final int clAccountLogin=0x7f0a01a1;
  public static final int clAgreement=0x7f0a01a2;
  public static final int clAvatar=0x7f0a01a3;
  public static final int clBenefitsContainer=0x7f0a01a4;
  public static final int clBottom=0x7f0a01a5;
  public static final int clBottomBg=0x7f0a01a6;
  public static final int clBottomContainer=0x7f0a01a7;
  public static final int clBottomCover=0x7f0a01a8;
  public static final int clBuyVip=0x7f0a01a9;
  public static final int clCancel=0x7f0a01aa;
  public static final int clCheckbox=0x7f0a01ab;
  public static final int clConfirm=0x7f0a01ac;
  /**
   * clContainer precedes clContent: both share "clCont", and then 'a' sorts before 'e'.
   */
  public static final int clContainer=0x7f0a01ad;
  public static final int clContent=0x7f0a01ae;
  public static final int clContentTop=0x7f0a01af;
  public static final int clContentTopParent=0x7f0a01b0;
  public static final int clCooperation=0x7f0a01b1;
  public static final int clDescBottom=0x7f0a01b2;
  public static final int clDialog=0x7f0a01b3;
  public static final int clFavorite=0x7f0a01b4;
  public static final int clGoDistribution=0x7f0a01b5;
  public static final int clHead=0x7f0a01b6;
  public static final int clHot=0x7f0a01b7;
  public static final int clInnerParent=0x7f0a01b8;
  public static final int clItemRoot=0x7f0a01b9;
  public static final int clKwContainer=0x7f0a01ba;
  public static final int clLeft=0x7f0a01bb;
  public static final int clLogout=0x7f0a01bc;
  public static final int clMainBg=0x7f0a01bd;
  public static final int clModelRoot=0x7f0a01be;
  public static final int clNavBar=0x7f0a01bf;
  public static final int clNavBottom=0x7f0a01c0;
  /**
   * This is the last constant: index 449, 0x7f0a01c1, decimal 2131362241, for 450 ids in all.
   * Because the values form one unbroken range, a value v belongs to this class exactly when
   * 0x7f0a0000 <= v <= 0x7f0a01c1, and v minus 0x7f0a0000 is its position in the list above.
   */
  public static final int clNewTitle=0x7f0a01c1;
}
