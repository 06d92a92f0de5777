/*
 * Maps 429 names to distinct int constants whose values run from 0x7f0a0372 to 0x7f0a051e without
 * a gap, each field exactly one above the field before it. The fields are listed in name order, so
 * name order and value order always agree. There are no methods and nothing is ever written after
 * class initialisation. Callers only read the values, so there is no shared mutable state and no
 * call order to respect. Because every field is a static final int with a literal initializer,
 * each is a compile-time constant.
 */
package com.calnovio.mainapp;

/**
 * Final, so no subclass can add or hide entries. No constructor is declared, so Java supplies a
 * public no-argument one, but every member is static and an instance carries nothing. Each field
 * is a constant variable, so classes compiled against this one embed the literal value instead of
 * reading the field at run time. If a value here changes, every class that uses it must be
 * recompiled, or it keeps the old number. The same property lets these names serve as case labels
 * in a switch.
 */
public final class R$id {
  /**
   * The lowest value in this listing. 0x7f0a0372 is 2131362674 in decimal, which is 0x7f0a0000
   * (2131361792) plus 0x372 (882). The top byte 0x7f is below 0x80, so the sign bit is clear and
   * this value and every later one are positive ints. The largest, 0x7f0a051e, is 2131363102,
   * comfortably under Integer.MAX_VALUE (2147483647).
   */
  public static final int emptyGuideIv = 0x7f0a0372;

  public static final int emptyImageView = 0x7f0a0373;

  public static final int emptyView = 0x7f0a0374;

  public static final int emptyViewAIMusicList = 0x7f0a0375;

  public static final int emptyViewAIMusicListNew = 0x7f0a0376;

  public static final int emptyViewAIVideoList = 0x7f0a0377;

  public static final int emptyViewClassList = 0x7f0a0378;

  public static final int emptyViewInspirationChatList = 0x7f0a0379;

  public static final int emptyViewInspirationDrawList = 0x7f0a037a;

  /**
   * Every emptyX camel-case name above sorts before this one because ordering is by character
   * code, not case-insensitive. For example, in emptyGuideIv against empty_txt, 'G' (0x47) comes
   * before '_' (0x5F). All uppercase letters are below '_', so the underscore names from here to
   * empty_view_title form one block after them. That block takes the next values, 0x7f0a037b to
   * 0x7f0a037f.
   */
  public static final int empty_txt = 0x7f0a037b;

  public static final int empty_view_button = 0x7f0a037c;

  public static final int empty_view_detail = 0x7f0a037d;

  public static final int empty_view_loading = 0x7f0a037e;

  public static final int empty_view_title = 0x7f0a037f;

  public static final int enable_service_text = 0x7f0a0380;

  public static final int enabled = 0x7f0a0381;

  /**
   * end, endToStart and end_padder show the same ordering rule. A name that is a prefix of another
   * comes first, and then 'T' (0x54) comes before '_' (0x5F). So their values rise 0x7f0a0382,
   * 0x7f0a0383, 0x7f0a0384.
   */
  public static final int end = 0x7f0a0382;

  public static final int endToStart = 0x7f0a0383;

  public static final int end_padder = 0x7f0a0384;

  public static final int enterAlways = 0x7f0a0385;

  public static final int enterAlwaysCollapsed = 0x7f0a0386;

  public static final int error = 0x7f0a0387;

  /**
   * The 27 et-prefixed fields from here to etVipCodeExchangeInput hold 0x7f0a0388 through
   * 0x7f0a03a2. The difference 0x3a2 minus 0x388 is 0x1a, or 26, and counting both ends gives 27.
   * To insert a name inside such a run and keep both name order and the one-step sequence, every
   * later field in the class would have to be renumbered by one.
   */
  public static final int etAccount = 0x7f0a0388;

  public static final int etBalanceNum = 0x7f0a0389;

  public static final int etBalancePhone = 0x7f0a038a;

  public static final int etContactInfo = 0x7f0a038b;

  public static final int etContent = 0x7f0a038c;

  public static final int etCustomMusicLyricInput = 0x7f0a038d;

  public static final int etCustomMusicNameInput = 0x7f0a038e;

  public static final int etCustomMusicStyleInput = 0x7f0a038f;

  public static final int etDesc = 0x7f0a0390;

  public static final int etIDCardNum = 0x7f0a0391;

  public static final int etInputDialogMsg = 0x7f0a0392;

  public static final int etInputMsg = 0x7f0a0393;

  public static final int etInputMsgVideoExtend = 0x7f0a0394;

  public static final int etInputMsgVideoList = 0x7f0a0395;

  public static final int etInputNum = 0x7f0a0396;

  public static final int etInputText = 0x7f0a0397;

  public static final int etMusicExtendTime = 0x7f0a0398;

  public static final int etMusicReName = 0x7f0a0399;

  public static final int etName = 0x7f0a039a;

  public static final int etPhone = 0x7f0a039b;

  public static final int etPlan = 0x7f0a039c;

  public static final int etPwd = 0x7f0a039d;

  public static final int etResult = 0x7f0a039e;

  public static final int etSearch = 0x7f0a039f;

  public static final int etSimpleInput = 0x7f0a03a0;

  public static final int etTitle = 0x7f0a03a1;

  public static final int etVipCodeExchangeInput = 0x7f0a03a2;

  public static final int exitUntilCollapsed = 0x7f0a03a3;

  public static final int expand_activities_button = 0x7f0a03a4;

  public static final int expanded_menu = 0x7f0a03a5;

  public static final int fade = 0x7f0a03a6;

  public static final int feedEmptyView = 0x7f0a03a7;

  public static final int fileSelected = 0x7f0a03a8;

  /**
   * fill, fill_horizontal, fill_vertical and filled run in that order. '_' (0x5F) is below the
   * lowercase 'e' (0x65), so filled comes last at 0x7f0a03ac. Together with the empty_ names, this
   * places '_' between uppercase and lowercase letters in the ordering.
   */
  public static final int fill = 0x7f0a03a9;

  public static final int fill_horizontal = 0x7f0a03aa;

  public static final int fill_vertical = 0x7f0a03ab;

  public static final int filled = 0x7f0a03ac;

  public static final int finish_txt = 0x7f0a03ad;

  public static final int fitCenter = 0x7f0a03ae;

  public static final int fitToContents = 0x7f0a03af;

  public static final int fitXY = 0x7f0a03b0;

  public static final int fixed = 0x7f0a03b1;

  public static final int flChatContainer = 0x7f0a03b2;

  public static final int flHistoryList = 0x7f0a03b3;

  public static final int flLevelDialogFunctionsRoot = 0x7f0a03b4;

  public static final int flMainContainer = 0x7f0a03b5;

  /**
   * Comes after flMainContainer (0x7f0a03b5) because lowercase 'b' (0x62) is above uppercase 'M'
   * (0x4D). A lowercase-led tail always lands after every uppercase-led sibling with the same
   * prefix.
   */
  public static final int flbottom = 0x7f0a03b6;

  public static final int flip = 0x7f0a03b7;

  public static final int floating = 0x7f0a03b8;

  public static final int forever = 0x7f0a03b9;

  public static final int fragment_container_view_tag = 0x7f0a03ba;

  public static final int frost = 0x7f0a03bb;

  public static final int fullscreen = 0x7f0a03bc;

  public static final int galleryImage = 0x7f0a03bd;

  public static final int galleryThubmImage = 0x7f0a03be;

  public static final int getVerificationCodeTv = 0x7f0a03bf;

  public static final int ghost_view = 0x7f0a03c0;

  public static final int ghost_view_holder = 0x7f0a03c1;

  public static final int gifUploadRecord = 0x7f0a03c2;

  public static final int glide_custom_view_target_tag = 0x7f0a03c3;

  public static final int gone = 0x7f0a03c4;

  public static final int graph = 0x7f0a03c5;

  public static final int graph_wrap = 0x7f0a03c6;

  /**
   * The six gravity_engine_tag_view_ fields occupy 0x7f0a03c7 through 0x7f0a03cc, differing only
   * in the last hex digit. Their shared prefix keeps them adjacent in name order, so they also
   * stay adjacent in value.
   */
  public static final int gravity_engine_tag_view_fragment_name = 0x7f0a03c7;

  public static final int gravity_engine_tag_view_id = 0x7f0a03c8;

  public static final int gravity_engine_tag_view_ignored = 0x7f0a03c9;

  public static final int gravity_engine_tag_view_onclick_timestamp = 0x7f0a03ca;

  public static final int gravity_engine_tag_view_properties = 0x7f0a03cb;

  public static final int gravity_engine_tag_view_value = 0x7f0a03cc;

  public static final int gridLoading = 0x7f0a03cd;

  /**
   * groupEntry (0x7f0a03ce) precedes group_divider (0x7f0a03cf) because 'E' sorts before '_'.
   * After the underscore names, grouping (0x7f0a03da) follows group_set_titleLy (0x7f0a03d9)
   * because '_' sorts before 'i'.
   */
  public static final int groupEntry = 0x7f0a03ce;

  public static final int group_divider = 0x7f0a03cf;

  /**
   * The eight group_list_item_ fields hold 0x7f0a03d0 to 0x7f0a03d7, a contiguous run of 8 values.
   * group_list_section_header_textView follows at 0x7f0a03d8 because 'i' of item comes before 's'
   * of section.
   */
  public static final int group_list_item_accessoryView = 0x7f0a03d0;

  public static final int group_list_item_detailTextView = 0x7f0a03d1;

  public static final int group_list_item_holder_after_title = 0x7f0a03d2;

  public static final int group_list_item_holder_before_accessory = 0x7f0a03d3;

  public static final int group_list_item_imageView = 0x7f0a03d4;

  public static final int group_list_item_textView = 0x7f0a03d5;

  public static final int group_list_item_tips_dot = 0x7f0a03d6;

  public static final int group_list_item_tips_new = 0x7f0a03d7;

  public static final int group_list_section_header_textView = 0x7f0a03d8;

  public static final int group_set_titleLy = 0x7f0a03d9;

  public static final int grouping = 0x7f0a03da;

  public static final int groups = 0x7f0a03db;

  public static final int guideline = 0x7f0a03dc;

  public static final int hardware = 0x7f0a03dd;

  public static final int header_title = 0x7f0a03de;

  public static final int hideable = 0x7f0a03df;

  public static final int historyEmpty = 0x7f0a03e0;

  public static final int holderBottomArea = 0x7f0a03e1;

  public static final int home = 0x7f0a03e2;

  public static final int homeAsUp = 0x7f0a03e3;

  public static final int homeBannerView = 0x7f0a03e4;

  public static final int homeDistributionEntryView = 0x7f0a03e5;

  public static final int honorRequest = 0x7f0a03e6;

  public static final int horizontal = 0x7f0a03e7;

  public static final int horizontal_only = 0x7f0a03e8;

  public static final int hotCard = 0x7f0a03e9;

  public static final int icMusicDetailClose = 0x7f0a03ea;

  public static final int icon = 0x7f0a03eb;

  public static final int icon_frame = 0x7f0a03ec;

  public static final int icon_group = 0x7f0a03ed;

  /**
   * idTil precedes the three id_view_ fields because 'T' sorts before '_'. Those three then follow
   * as other, position and tag, in plain alphabetical order, at 0x7f0a03ef to 0x7f0a03f1.
   */
  public static final int idTil = 0x7f0a03ee;

  public static final int id_view_other = 0x7f0a03ef;

  public static final int id_view_position = 0x7f0a03f0;

  public static final int id_view_tag = 0x7f0a03f1;

  public static final int ifRoom = 0x7f0a03f2;

  public static final int ifly_mnotice_image_container = 0x7f0a03f3;

  public static final int ignore = 0x7f0a03f4;

  public static final int ignoreRequest = 0x7f0a03f5;

  /**
   * The image-prefixed names run from here to image_view_state_scale (0x7f0a03fd). imgDetailNav
   * follows at 0x7f0a03fe because at the fourth character 'a' comes before 'g'.
   */
  public static final int image = 0x7f0a03f6;

  public static final int image_items_ok = 0x7f0a03f7;

  public static final int image_layout = 0x7f0a03f8;

  public static final int image_view_crop = 0x7f0a03f9;

  public static final int image_view_logo = 0x7f0a03fa;

  public static final int image_view_state_aspect_ratio = 0x7f0a03fb;

  public static final int image_view_state_rotate = 0x7f0a03fc;

  public static final int image_view_state_scale = 0x7f0a03fd;

  public static final int imgDetailNav = 0x7f0a03fe;

  public static final int immediateStop = 0x7f0a03ff;

  /**
   * The low half-word carries from 0x03ff, held by immediateStop, to 0x0400 here (1024 in
   * decimal). This is ordinary +1 arithmetic: the upper bytes 0x7f0a stay the same and the
   * sequence has no gap.
   */
  public static final int included = 0x7f0a0400;

  public static final int incompressible = 0x7f0a0401;

  public static final int indicator = 0x7f0a0402;

  public static final int info = 0x7f0a0403;

  public static final int invisible = 0x7f0a0404;

  public static final int inward = 0x7f0a0405;

  public static final int italic = 0x7f0a0406;

  /**
   * itemPhoneRegionLineView, NumberTv and TitleTv sort before item_choose_layout because 'P' comes
   * before '_'. Within the three, Line, Number and Title are in plain alphabetical order.
   */
  public static final int itemPhoneRegionLineView = 0x7f0a0407;

  public static final int itemPhoneRegionNumberTv = 0x7f0a0408;

  public static final int itemPhoneRegionTitleTv = 0x7f0a0409;

  public static final int item_choose_layout = 0x7f0a040a;

  public static final int item_touch_helper_previous_elevation = 0x7f0a040b;

  /**
   * Starts the iv-prefixed block of 275 fields, ending at ivVideoItemImg. 0x51e minus 0x40c is
   * 0x112, or 274, and counting both ends gives 275. ivAI names come before ivAddFile because at
   * the fourth character 'I' (0x49) sorts before 'd' (0x64).
   */
  public static final int ivAIChatAdvance = 0x7f0a040c;

  public static final int ivAIChatBack = 0x7f0a040d;

  public static final int ivAIChatImage = 0x7f0a040e;

  public static final int ivAIChatPlay = 0x7f0a040f;

  public static final int ivAIChatPlayClose = 0x7f0a0410;

  public static final int ivAIDrawSelectedImg = 0x7f0a0411;

  public static final int ivAIDrawSendImg = 0x7f0a0412;

  public static final int ivAIMusicCreateClose = 0x7f0a0413;

  public static final int ivAIMusicExtendParentClose = 0x7f0a0414;

  public static final int ivAIMusicMoreClose = 0x7f0a0415;

  public static final int ivAIMusicMoreImg = 0x7f0a0416;

  public static final int ivAIMusicShareMain = 0x7f0a0417;

  public static final int ivAIMusicShareUserAvatar = 0x7f0a0418;

  public static final int ivAIVideoPromptEntry = 0x7f0a0419;

  public static final int ivAIVideoPromptRefresh = 0x7f0a041a;

  public static final int ivAIVideoShareImg = 0x7f0a041b;

  public static final int ivAIVideoShareUserAvatar = 0x7f0a041c;

  public static final int ivAddFile = 0x7f0a041d;

  public static final int ivAddTeacherContent = 0x7f0a041e;

  /**
   * ivAnimVoice1 and ivAnimVoice2 take 0x7f0a041f and 0x7f0a0420. Digits sort in character order,
   * so suffix 1 precedes suffix 2.
   */
  public static final int ivAnimVoice1 = 0x7f0a041f;

  public static final int ivAnimVoice2 = 0x7f0a0420;

  public static final int ivArrow = 0x7f0a0421;

  public static final int ivAssistant = 0x7f0a0422;

  public static final int ivAssistantMore = 0x7f0a0423;

  public static final int ivAvatar = 0x7f0a0424;

  public static final int ivBack = 0x7f0a0425;

  public static final int ivBannerImg = 0x7f0a0426;

  public static final int ivChatEditClose = 0x7f0a0427;

  public static final int ivChatEditLeft = 0x7f0a0428;

  public static final int ivChatSearchFalse = 0x7f0a0429;

  public static final int ivChatSearchTrue = 0x7f0a042a;

  public static final int ivChatSearchTrueWithSearch = 0x7f0a042b;

  public static final int ivCircle = 0x7f0a042c;

  public static final int ivClass = 0x7f0a042d;

  public static final int ivClassCover = 0x7f0a042e;

  public static final int ivClassCoverHolder = 0x7f0a042f;

  public static final int ivClassOutline = 0x7f0a0430;

  public static final int ivClean = 0x7f0a0431;

  public static final int ivClear = 0x7f0a0432;

  public static final int ivClose = 0x7f0a0433;

  public static final int ivCloseSubscribeEntry = 0x7f0a0434;

  public static final int ivComments = 0x7f0a0435;

  public static final int ivComplain = 0x7f0a0436;

  public static final int ivConfigIcon = 0x7f0a0437;

  public static final int ivContent = 0x7f0a0438;

  public static final int ivCopyPrompt = 0x7f0a0439;

  public static final int ivCover = 0x7f0a043a;

  public static final int ivCoverTop = 0x7f0a043b;

  public static final int ivCreateMusicBig = 0x7f0a043c;

  public static final int ivCreateMusicSmall = 0x7f0a043d;

  public static final int ivCreator = 0x7f0a043e;

  public static final int ivCutPrice = 0x7f0a043f;

  public static final int ivDelFile = 0x7f0a0440;

  public static final int ivDelSelectedImg = 0x7f0a0441;

  public static final int ivDelete = 0x7f0a0442;

  public static final int ivDesc = 0x7f0a0443;

  public static final int ivDesc2 = 0x7f0a0444;

  public static final int ivDistributionEntryImg = 0x7f0a0445;

  public static final int ivDownArrow = 0x7f0a0446;

  public static final int ivDownload = 0x7f0a0447;

  public static final int ivDrag = 0x7f0a0448;

  public static final int ivDrawImg = 0x7f0a0449;

  public static final int ivDrawTypeRightArrow = 0x7f0a044a;

  public static final int ivDrawerTab = 0x7f0a044b;

  public static final int ivEditImg = 0x7f0a044c;

  public static final int ivEndArrow = 0x7f0a044d;

  public static final int ivEndFrame = 0x7f0a044e;

  public static final int ivEndFrameDel = 0x7f0a044f;

  public static final int ivEntryIcon = 0x7f0a0450;

  public static final int ivErrorSwitchPlayerBg = 0x7f0a0451;

  public static final int ivExchangeImg = 0x7f0a0452;

  public static final int ivFail = 0x7f0a0453;

  public static final int ivFavorite = 0x7f0a0454;

  public static final int ivFavoriteIcon = 0x7f0a0455;

  public static final int ivFile = 0x7f0a0456;

  public static final int ivFirstFrame = 0x7f0a0457;

  public static final int ivFirstFrameDel = 0x7f0a0458;

  public static final int ivFriend = 0x7f0a0459;

  public static final int ivGallery = 0x7f0a045a;

  public static final int ivGet = 0x7f0a045b;

  public static final int ivGlobalMusicPlay = 0x7f0a045c;

  public static final int ivGlobalMusicPlayImg = 0x7f0a045d;

  public static final int ivGoBuyContent = 0x7f0a045e;

  public static final int ivGoPraise = 0x7f0a045f;

  public static final int ivGuideOK = 0x7f0a0460;

  public static final int ivHeadReceive = 0x7f0a0461;

  public static final int ivHeadReceiveDrawMsg = 0x7f0a0462;

  public static final int ivHeadSend = 0x7f0a0463;

  public static final int ivHomeAIGCAddTeacher = 0x7f0a0464;

  public static final int ivHomeAIGCMain = 0x7f0a0465;

  public static final int ivHomeApplyCardMore = 0x7f0a0466;

  public static final int ivHomeApplyImg = 0x7f0a0467;

  public static final int ivHomeAssembleClose = 0x7f0a0468;

  public static final int ivHomeAssembleManiImg = 0x7f0a0469;

  public static final int ivHomeAssistantImg = 0x7f0a046a;

  public static final int ivHomeBookAddTeacher = 0x7f0a046b;

  public static final int ivHomeBookMain = 0x7f0a046c;

  public static final int ivHomeBookNotTip = 0x7f0a046d;

  public static final int ivHomeBusinessEntryImg = 0x7f0a046e;

  public static final int ivHomeEntry = 0x7f0a046f;

  public static final int ivHomeGuideHistoryNext = 0x7f0a0470;

  public static final int ivHomeProfileAddTeacher = 0x7f0a0471;

  public static final int ivHomeProfileMain = 0x7f0a0472;

  public static final int ivHomeTopTitle = 0x7f0a0473;

  public static final int ivHot = 0x7f0a0474;

  public static final int ivIcon = 0x7f0a0475;

  public static final int ivImage = 0x7f0a0476;

  public static final int ivImageHolder = 0x7f0a0477;

  public static final int ivImageSize = 0x7f0a0478;

  public static final int ivImg = 0x7f0a0479;

  public static final int ivInfo = 0x7f0a047a;

  public static final int ivInformation = 0x7f0a047b;

  public static final int ivInputDialogClose = 0x7f0a047c;

  public static final int ivInputDialogSendMsg = 0x7f0a047d;

  public static final int ivInsurance = 0x7f0a047e;

  public static final int ivInterrupt = 0x7f0a047f;

  public static final int ivInvestment = 0x7f0a0480;

  public static final int ivLast = 0x7f0a0481;

  public static final int ivLearningClassImgList = 0x7f0a0482;

  public static final int ivLearningClassImgListBottomAddTeacherRed = 0x7f0a0483;

  public static final int ivLearningClassListBottomAddTeacherRed = 0x7f0a0484;

  public static final int ivLearningEntryImg = 0x7f0a0485;

  public static final int ivLearningHomeTopDesc = 0x7f0a0486;

  public static final int ivLearningHomeTopImg = 0x7f0a0487;

  public static final int ivLearningListBottomAddTeacherRed = 0x7f0a0488;

  public static final int ivLearningNewBottomAddTeacherRed = 0x7f0a0489;

  public static final int ivLearningNewClassCoverImg = 0x7f0a048a;

  public static final int ivLearningQrCode = 0x7f0a048b;

  public static final int ivLearningRed = 0x7f0a048c;

  public static final int ivLeft = 0x7f0a048d;

  public static final int ivLeftComplain = 0x7f0a048e;

  public static final int ivLeftExchangeLingli = 0x7f0a048f;

  public static final int ivLeftExchangeVipCode = 0x7f0a0490;

  public static final int ivLeftGiftBook = 0x7f0a0491;

  public static final int ivLeftGuidePraise = 0x7f0a0492;

  public static final int ivLeftSetting = 0x7f0a0493;

  public static final int ivLeftVipService = 0x7f0a0494;

  public static final int ivLoading = 0x7f0a0495;

  /**
   * ivLoadingPoint (0x7f0a0496) is a prefix of the names after it, so it sorts first.
   * ivLoadingPoint1 to ivLoadingPoint4 follow at 0x7f0a0497 to 0x7f0a049a because digits (0x31 to
   * 0x34) are below 'L' (0x4C). ivLoadingPointLyricInput and ivLoadingPointNameInput come last.
   */
  public static final int ivLoadingPoint = 0x7f0a0496;

  public static final int ivLoadingPoint1 = 0x7f0a0497;

  public static final int ivLoadingPoint2 = 0x7f0a0498;

  public static final int ivLoadingPoint3 = 0x7f0a0499;

  public static final int ivLoadingPoint4 = 0x7f0a049a;

  public static final int ivLoadingPointLyricInput = 0x7f0a049b;

  public static final int ivLoadingPointNameInput = 0x7f0a049c;

  public static final int ivLocked = 0x7f0a049d;

  public static final int ivLogo = 0x7f0a049e;

  public static final int ivMain = 0x7f0a049f;

  public static final int ivManinBg = 0x7f0a04a0;

  public static final int ivMe = 0x7f0a04a1;

  /**
   * Follows ivMe (0x7f0a04a1) at 0x7f0a04a2 because a name that is a prefix of another sorts
   * first. ivMenuHome follows at 0x7f0a04a3 because 'n' comes before 'u' in the next differing
   * position.
   */
  public static final int ivMen = 0x7f0a04a2;

  public static final int ivMenuHome = 0x7f0a04a3;

  public static final int ivMidPoint = 0x7f0a04a4;

  public static final int ivMode = 0x7f0a04a5;

  public static final int ivModel = 0x7f0a04a6;

  public static final int ivModel2 = 0x7f0a04a7;

  public static final int ivMusicCard = 0x7f0a04a8;

  public static final int ivMusicCardHotItem = 0x7f0a04a9;

  public static final int ivMusicCardHotItemLike = 0x7f0a04aa;

  public static final int ivMusicCardHotItemMusicName = 0x7f0a04ab;

  public static final int ivMusicCardItemLike = 0x7f0a04ac;

  public static final int ivMusicCardMusicName = 0x7f0a04ad;

  public static final int ivMusicCreate = 0x7f0a04ae;

  public static final int ivMusicDesc = 0x7f0a04af;

  public static final int ivMusicDetailImg = 0x7f0a04b0;

  public static final int ivMusicDetailLike = 0x7f0a04b1;

  public static final int ivMusicDetailMore = 0x7f0a04b2;

  public static final int ivMusicDetailShare = 0x7f0a04b3;

  public static final int ivMusicExtendImg = 0x7f0a04b4;

  public static final int ivMusicExtendParentItemImg = 0x7f0a04b5;

  public static final int ivMusicExtendPlay = 0x7f0a04b6;

  public static final int ivMusicGuideOK = 0x7f0a04b7;

  public static final int ivMusicHotMainTitle = 0x7f0a04b8;

  public static final int ivMusicItemImg = 0x7f0a04b9;

  public static final int ivMusicItemLike = 0x7f0a04ba;

  public static final int ivMusicItemLoadingGif1 = 0x7f0a04bb;

  public static final int ivMusicItemLoadingGif2 = 0x7f0a04bc;

  public static final int ivMusicItemLoadingImg = 0x7f0a04bd;

  public static final int ivMusicItemMore = 0x7f0a04be;

  public static final int ivMusicItemShare = 0x7f0a04bf;

  public static final int ivMusicListTitle = 0x7f0a04c0;

  public static final int ivMusicPlay = 0x7f0a04c1;

  public static final int ivMusicRePlay = 0x7f0a04c2;

  public static final int ivMusicStyleClose = 0x7f0a04c3;

  public static final int ivMusicStyleSingleIcon = 0x7f0a04c4;

  public static final int ivNotTip = 0x7f0a04c5;

  public static final int ivPauseBg = 0x7f0a04c6;

  public static final int ivPayInterceptClose = 0x7f0a04c7;

  public static final int ivPayInterceptDesc = 0x7f0a04c8;

  public static final int ivPayInterceptInsurance = 0x7f0a04c9;

  public static final int ivPayInterceptInvestment = 0x7f0a04ca;

  public static final int ivPayInterceptVipService = 0x7f0a04cb;

  public static final int ivPayInterceptVipServiceTitle = 0x7f0a04cc;

  public static final int ivPayPromise = 0x7f0a04cd;

  public static final int ivPhoto = 0x7f0a04ce;

  public static final int ivPlayAudio = 0x7f0a04cf;

  public static final int ivPlayController = 0x7f0a04d0;

  public static final int ivPlayLoading = 0x7f0a04d1;

  public static final int ivPlayState = 0x7f0a04d2;

  public static final int ivPlayVoice = 0x7f0a04d3;

  public static final int ivPlayVoiceGif = 0x7f0a04d4;

  public static final int ivPoint = 0x7f0a04d5;

  public static final int ivPopIcon = 0x7f0a04d6;

  public static final int ivQrCode = 0x7f0a04d7;

  /**
   * The quote fields alternate base name and True variant, as ivQuoteAll and ivQuoteAllTrue. A
   * shorter name that is a prefix of a longer one comes first, so each pair stays adjacent, at
   * 0x7f0a04d8 to 0x7f0a04dd.
   */
  public static final int ivQuoteAll = 0x7f0a04d8;

  public static final int ivQuoteAllTrue = 0x7f0a04d9;

  public static final int ivQuoteRole = 0x7f0a04da;

  public static final int ivQuoteRoleTrue = 0x7f0a04db;

  public static final int ivQuoteStyle = 0x7f0a04dc;

  public static final int ivQuoteStyleTrue = 0x7f0a04dd;

  public static final int ivReceiveHead = 0x7f0a04de;

  public static final int ivReceiveLoading = 0x7f0a04df;

  public static final int ivReceiveTextThinkTitleArrow = 0x7f0a04e0;

  public static final int ivRecommend = 0x7f0a04e1;

  public static final int ivRecordVoice = 0x7f0a04e2;

  public static final int ivRedPacketCover = 0x7f0a04e3;

  public static final int ivReduceCodeTip = 0x7f0a04e4;

  public static final int ivRemove = 0x7f0a04e5;

  public static final int ivRetailBuySaleEntryImgEntry = 0x7f0a04e6;

  public static final int ivRetailBuySaleEntryImgEntryOut = 0x7f0a04e7;

  public static final int ivRightImage = 0x7f0a04e8;

  public static final int ivRipple = 0x7f0a04e9;

  public static final int ivScrollBottom = 0x7f0a04ea;

  public static final int ivScrollTop = 0x7f0a04eb;

  /**
   * The ivScrollTop names with suffixes follow plain ivScrollTop (0x7f0a04eb). The
   * uppercase-initial suffixes AIMusicList, AIMusicListNew, AIVideoList, ChatList, ChatSearch and
   * DrawSearch then order by character code, giving 0x7f0a04ec to 0x7f0a04f1.
   */
  public static final int ivScrollTopAIMusicList = 0x7f0a04ec;

  public static final int ivScrollTopAIMusicListNew = 0x7f0a04ed;

  public static final int ivScrollTopAIVideoList = 0x7f0a04ee;

  public static final int ivScrollTopChatList = 0x7f0a04ef;

  public static final int ivScrollTopChatSearch = 0x7f0a04f0;

  public static final int ivScrollTopDrawSearch = 0x7f0a04f1;

  public static final int ivSearch = 0x7f0a04f2;

  public static final int ivSearchRecordDel = 0x7f0a04f3;

  public static final int ivSearchState = 0x7f0a04f4;

  public static final int ivSelect = 0x7f0a04f5;

  public static final int ivSelectTextClose = 0x7f0a04f6;

  public static final int ivSelected = 0x7f0a04f7;

  public static final int ivSendError = 0x7f0a04f8;

  public static final int ivSendHead = 0x7f0a04f9;

  public static final int ivSendLoading = 0x7f0a04fa;

  public static final int ivSendMsg = 0x7f0a04fb;

  public static final int ivShareIcon = 0x7f0a04fc;

  public static final int ivSingImg = 0x7f0a04fd;

  public static final int ivSingLoadingPoint = 0x7f0a04fe;

  public static final int ivSpeech = 0x7f0a04ff;

  public static final int ivStop = 0x7f0a0500;

  public static final int ivStopConvertVoice = 0x7f0a0501;

  public static final int ivStopReceive = 0x7f0a0502;

  public static final int ivSubTitle = 0x7f0a0503;

  public static final int ivSubscribeEntry = 0x7f0a0504;

  public static final int ivThumb = 0x7f0a0505;

  public static final int ivTips = 0x7f0a0506;

  public static final int ivTitle = 0x7f0a0507;

  public static final int ivTop = 0x7f0a0508;

  public static final int ivTopLogo = 0x7f0a0509;

  public static final int ivTopSubTitle = 0x7f0a050a;

  public static final int ivTopTitle = 0x7f0a050b;

  public static final int ivType = 0x7f0a050c;

  public static final int ivUnlockVipService = 0x7f0a050d;

  public static final int ivUp = 0x7f0a050e;

  public static final int ivUploadLocalUploadFileImg = 0x7f0a050f;

  public static final int ivUploadRecordDel = 0x7f0a0510;

  public static final int ivUploadRecordReStart = 0x7f0a0511;

  public static final int ivUploadVoiceClose = 0x7f0a0512;

  public static final int ivUploadVoiceRecord = 0x7f0a0513;

  /**
   * ivUsed1 to ivUsed4 hold 0x7f0a0514 to 0x7f0a0517. ivUserAvatar follows at 0x7f0a0518 because
   * 'd' (0x64) sorts before 'r' (0x72) at the sixth character.
   */
  public static final int ivUsed1 = 0x7f0a0514;

  public static final int ivUsed2 = 0x7f0a0515;

  public static final int ivUsed3 = 0x7f0a0516;

  public static final int ivUsed4 = 0x7f0a0517;

  public static final int ivUserAvatar = 0x7f0a0518;

  public static final int ivUserVipExtend = 0x7f0a0519;

  public static final int ivUserVipType = 0x7f0a051a;

  public static final int ivVideoExtendImg = 0x7f0a051b;

  public static final int ivVideoExtendPromptEndImg = 0x7f0a051c;

  public static final int ivVideoExtendPromptStartImg = 0x7f0a051d;

  /**
   * The highest value here, 0x7f0a051e. It is 0x1ac, or 428, steps above emptyGuideIv's
   * 0x7f0a0372, and counting both ends gives the 429 fields. Because the values strictly increase,
   * no two fields share a number, so all of them can appear together as distinct case labels in
   * one switch.
   */
  public static final int ivVideoItemImg = 0x7f0a051e;
}
