/*
 * Maps view identifier names to fixed int values, one public static final field per name, so
 * layouts and code can refer to the same view by a shared number. Every value has the form 0x7f0a
 * followed by a 16-bit entry index. The top byte 0x7f and the next byte 0x0a are the same on every
 * line, so only the low half tells the entries apart. Names appear in character-code order, and
 * the entry index rises by exactly one per line, from 0x01c2 at clPhone to 0x0371 at
 * emptyContentTv. There is no mutable state and no call order; callers only read constants.
 */
package com.calnovio.mainapp;

/**
 * Every field is a constant variable in the Java sense, so javac copies its value into each class
 * that reads it, and reading one does not load R$id. A value changed here reaches only the callers
 * compiled again afterwards, while callers compiled earlier keep the number they were built with.
 */
public final class R$id {
    /**
     * Each value must equal the identifier the resource table assigns to the same name, because a
     * view given this name in a layout is found by this number. A lookup with a value that no
     * longer matches the table returns some other view or none. Here the low half 0x01c2 is entry
     * index 450. Printed as a decimal int, the whole value is 0x7f0a0000 (2131361792) plus 450,
     * which is 2131362242.
     */
    public static final int clPhone = 0x7f0a01c2;
    public static final int clPhotos = 0x7f0a01c3;
    public static final int clPlan = 0x7f0a01c4;
    public static final int clPromotion = 0x7f0a01c5;
    public static final int clRVRoot = 0x7f0a01c6;
    public static final int clRecommend = 0x7f0a01c7;
    public static final int clRedPacketCover = 0x7f0a01c8;
    /**
     * Entry indexes stay contiguous: clRootView at 0x01c9 is seven past clPhone at 0x01c2,
     * matching its seven-line distance. Adding a name between two existing ones without shifting
     * every later value would give two names the same number, and lookups by either name would
     * then reach the same view.
     */
    public static final int clRootView = 0x7f0a01c9;
    public static final int clService = 0x7f0a01ca;
    public static final int clSetting = 0x7f0a01cb;
    public static final int clSlogan = 0x7f0a01cc;
    public static final int clSloganTop = 0x7f0a01cd;
    public static final int clState = 0x7f0a01ce;
    public static final int clTagItemRoot = 0x7f0a01cf;
    public static final int clTips = 0x7f0a01d0;
    public static final int clTitle = 0x7f0a01d1;
    public static final int clTop = 0x7f0a01d2;
    /**
     * Order is by character code, not by word. The 'B' (0x42) after clTop puts clTopBuyVipCode at
     * 0x01d3, ahead of clTopContent with 'C' (0x43) at 0x01d4. Meanwhile clTopVipCode waits until
     * 0x01d6 behind clTopPart.
     */
    public static final int clTopBuyVipCode = 0x7f0a01d3;
    public static final int clTopContent = 0x7f0a01d4;
    public static final int clTopPart = 0x7f0a01d5;
    public static final int clTopVipCode = 0x7f0a01d6;
    public static final int clTopVipCodeList = 0x7f0a01d7;
    public static final int clTotal = 0x7f0a01d8;
    public static final int clUse = 0x7f0a01d9;
    public static final int clUserInfo = 0x7f0a01da;
    public static final int clVipType = 0x7f0a01db;
    public static final int clVoiceItemRoot = 0x7f0a01dc;
    public static final int clWechatLogin = 0x7f0a01dd;
    public static final int clWrapper = 0x7f0a01de;
    /**
     * Lowercase names follow uppercase ones sharing the same prefix. In clamp the third character
     * 'a' (0x61) is above the 'W' (0x57) of clWrapper, so clamp takes the next index, 0x01df,
     * after the whole run of capitalised cl names.
     */
    public static final int clamp = 0x7f0a01df;
    public static final int clear_text = 0x7f0a01e0;
    public static final int clip_horizontal = 0x7f0a01e1;
    public static final int clip_vertical = 0x7f0a01e2;
    public static final int clockwise = 0x7f0a01e3;
    public static final int close = 0x7f0a01e4;
    public static final int closest = 0x7f0a01e5;
    public static final int collapseActionView = 0x7f0a01e6;
    public static final int commonGalleryFlBackground = 0x7f0a01e7;
    public static final int commonGalleryToolbar = 0x7f0a01e8;
    /**
     * An underscore (0x5F) sorts after every uppercase letter and before every lowercase one, so
     * common_container_id follows commonGalleryToolbar, whose 'G' is 0x47. The three common_ names
     * then order among themselves by the character after the underscore: c, g, t.
     */
    public static final int common_container_id = 0x7f0a01e9;
    public static final int common_glide_item_tag_id = 0x7f0a01ea;
    public static final int common_toolbar = 0x7f0a01eb;
    /**
     * Every field is static, final and initialised with a literal, so there is no instance state
     * and no initialisation order to respect. Any thread may read any constant at any time and
     * always sees the same value.
     */
    public static final int common_wb_pb = 0x7f0a01ec;
    public static final int complainNavBar = 0x7f0a01ed;
    public static final int complete_container = 0x7f0a01ee;
    public static final int confirm_button = 0x7f0a01ef;
    public static final int confirm_tv = 0x7f0a01f0;
    public static final int constraint = 0x7f0a01f1;
    /**
     * The bare name container gets 0x01f2, entry 498. Digits sort before letters, so container0
     * through container4 take 499 to 503 in numeric order, and containerAIChatBackAdvance begins
     * at 504 (0x01f8).
     */
    public static final int container = 0x7f0a01f2;
    public static final int container0 = 0x7f0a01f3;
    public static final int container1 = 0x7f0a01f4;
    public static final int container2 = 0x7f0a01f5;
    public static final int container3 = 0x7f0a01f6;
    public static final int container4 = 0x7f0a01f7;
    /**
     * Comparison is per character and case-sensitive. The 'I' (0x49) of containerAIChatBackAdvance
     * is below the 'd' (0x64) of containerAd, so every containerAI name precedes containerAd,
     * which sits at 0x0201.
     */
    public static final int containerAIChatBackAdvance = 0x7f0a01f8;
    public static final int containerAIChatDefaultBackAdvance = 0x7f0a01f9;
    public static final int containerAIChatGuideEdit = 0x7f0a01fa;
    public static final int containerAIChatPlayPause = 0x7f0a01fb;
    public static final int containerAIDrawGuide = 0x7f0a01fc;
    public static final int containerAIMusicShareBottomOp = 0x7f0a01fd;
    public static final int containerAIMusicShareCard = 0x7f0a01fe;
    public static final int containerAIVideoShareBottomOp = 0x7f0a01ff;
    /**
     * Entry 0x01ff on the line above is followed by 0x0200 here. The step is an ordinary carry
     * within the low 16 bits, and the 0x7f0a prefix stays the same because the entry field has
     * room up to 0xffff.
     */
    public static final int containerAIVideoShareCard = 0x7f0a0200;
    public static final int containerAd = 0x7f0a0201;
    public static final int containerAddTeacher = 0x7f0a0202;
    public static final int containerAgent = 0x7f0a0203;
    public static final int containerAnimTextView = 0x7f0a0204;
    public static final int containerBaseMusic = 0x7f0a0205;
    public static final int containerBlendImgType = 0x7f0a0206;
    public static final int containerBottom = 0x7f0a0207;
    public static final int containerBottomArea = 0x7f0a0208;
    public static final int containerBottomHorizontalBtn = 0x7f0a0209;
    public static final int containerBottomInput = 0x7f0a020a;
    public static final int containerBottomInputVideoList = 0x7f0a020b;
    public static final int containerBottomLearningClassDetailPayCbAliPay = 0x7f0a020c;
    public static final int containerBottomLearningClassDetailPayCbWXPay = 0x7f0a020d;
    public static final int containerBottomLearningClassImgList = 0x7f0a020e;
    public static final int containerBottomLearningClassImgListPay = 0x7f0a020f;
    public static final int containerBottomMusicNew = 0x7f0a0210;
    public static final int containerBottomParamsArea = 0x7f0a0211;
    public static final int containerBottomPromptArea = 0x7f0a0212;
    public static final int containerBottomPromptSelectedArea = 0x7f0a0213;
    public static final int containerBottomSelect = 0x7f0a0214;
    public static final int containerBottomStyleSelected = 0x7f0a0215;
    public static final int containerBottomTitle = 0x7f0a0216;
    public static final int containerBottomVerticalBtn = 0x7f0a0217;
    public static final int containerBottomVipRights = 0x7f0a0218;
    public static final int containerBuy = 0x7f0a0219;
    public static final int containerCardPrompt = 0x7f0a021a;
    public static final int containerChartlet = 0x7f0a021b;
    public static final int containerChat = 0x7f0a021c;
    public static final int containerChatInputTopFast = 0x7f0a021d;
    public static final int containerComplain = 0x7f0a021e;
    public static final int containerConfigMsg = 0x7f0a021f;
    /**
     * containerContent sits at 0x0220, entry 544, which as an int is 2131361792 + 544 =
     * 2131362336. Every value in this class stays positive because the top byte 0x7f leaves the
     * sign bit clear, so no identifier here is negative or zero.
     */
    public static final int containerContent = 0x7f0a0220;
    public static final int containerConvertVoice = 0x7f0a0221;
    public static final int containerConverting = 0x7f0a0222;
    public static final int containerCustomContent = 0x7f0a0223;
    public static final int containerCutPrice = 0x7f0a0224;
    public static final int containerDanMu = 0x7f0a0225;
    public static final int containerDayGift = 0x7f0a0226;
    public static final int containerDefault = 0x7f0a0227;
    public static final int containerDefaultRecord = 0x7f0a0228;
    public static final int containerDefaultView = 0x7f0a0229;
    public static final int containerDesc = 0x7f0a022a;
    public static final int containerDialogVipRightsMain = 0x7f0a022b;
    public static final int containerDiscounts = 0x7f0a022c;
    public static final int containerDistributionOut = 0x7f0a022d;
    public static final int containerDraw = 0x7f0a022e;
    public static final int containerDrawFast = 0x7f0a022f;
    public static final int containerDrawOp = 0x7f0a0230;
    public static final int containerDrawerContent = 0x7f0a0231;
    public static final int containerEndFrameEntry = 0x7f0a0232;
    public static final int containerEntry = 0x7f0a0233;
    public static final int containerFile = 0x7f0a0234;
    public static final int containerFirstFrameEntry = 0x7f0a0235;
    public static final int containerFullMidContent = 0x7f0a0236;
    public static final int containerFullNoChatContent = 0x7f0a0237;
    public static final int containerGetClass = 0x7f0a0238;
    public static final int containerGiftVip = 0x7f0a0239;
    public static final int containerGlobalMusicPlayEnd = 0x7f0a023a;
    public static final int containerGoBuyMain = 0x7f0a023b;
    public static final int containerGuide = 0x7f0a023c;
    public static final int containerGuideChat = 0x7f0a023d;
    public static final int containerGuideDraw = 0x7f0a023e;
    public static final int containerGuideFirst = 0x7f0a023f;
    public static final int containerGuideHistory = 0x7f0a0240;
    public static final int containerGuideMusicFirst = 0x7f0a0241;
    public static final int containerGuidePraise = 0x7f0a0242;
    public static final int containerGuideSecond = 0x7f0a0243;
    public static final int containerHeader = 0x7f0a0244;
    public static final int containerHeightenPromptVideoExtend = 0x7f0a0245;
    public static final int containerHeightenPromptVideoList = 0x7f0a0246;
    public static final int containerHistoryEmpty = 0x7f0a0247;
    public static final int containerHistorySearchEmpty = 0x7f0a0248;
    /**
     * A name that is a prefix of another sorts first, so containerHomeAIChat takes 0x0249 and
     * containerHomeAIChatEntry takes the next value, 0x024a. The same rule places container before
     * container0 and content before contentPanel.
     */
    public static final int containerHomeAIChat = 0x7f0a0249;
    public static final int containerHomeAIChatEntry = 0x7f0a024a;
    public static final int containerHomeAIDraw = 0x7f0a024b;
    public static final int containerHomeAIDrawEntry = 0x7f0a024c;
    public static final int containerHomeAIMusic = 0x7f0a024d;
    public static final int containerHomeAIMusicEntry = 0x7f0a024e;
    public static final int containerHomeAIVideo = 0x7f0a024f;
    public static final int containerHomeAIVideoEntry = 0x7f0a0250;
    public static final int containerHomeDrawer = 0x7f0a0251;
    public static final int containerHomeFirstGuide = 0x7f0a0252;
    public static final int containerHomeGuideHistory = 0x7f0a0253;
    public static final int containerHomeGuideHistoryDesc = 0x7f0a0254;
    public static final int containerHomeMain = 0x7f0a0255;
    public static final int containerHomeTop = 0x7f0a0256;
    public static final int containerImage = 0x7f0a0257;
    public static final int containerImg = 0x7f0a0258;
    public static final int containerImgQuote = 0x7f0a0259;
    public static final int containerImgSelected = 0x7f0a025a;
    public static final int containerInfo = 0x7f0a025b;
    public static final int containerInputAreaVideoList = 0x7f0a025c;
    public static final int containerInputBottom = 0x7f0a025d;
    public static final int containerInputEdit = 0x7f0a025e;
    public static final int containerInputTop = 0x7f0a025f;
    public static final int containerInputTopAreaVideoList = 0x7f0a0260;
    public static final int containerInputTopFast = 0x7f0a0261;
    public static final int containerInputTopOPVideoList = 0x7f0a0262;
    public static final int containerInputVideoListFrameImg = 0x7f0a0263;
    public static final int containerInputZoom = 0x7f0a0264;
    public static final int containerInterceptPay = 0x7f0a0265;
    public static final int containerItem = 0x7f0a0266;
    public static final int containerLearningClassListBottomAddTeacher = 0x7f0a0267;
    public static final int containerLearningListBottomAddTeacher = 0x7f0a0268;
    public static final int containerLearningNewBottomAddTeacher = 0x7f0a0269;
    public static final int containerLearningNewClassPrice = 0x7f0a026a;
    public static final int containerLearningNewClassRight = 0x7f0a026b;
    public static final int containerLeft = 0x7f0a026c;
    public static final int containerLeftInputVideoList = 0x7f0a026d;
    public static final int containerLeftTop = 0x7f0a026e;
    public static final int containerLifeVipSingleArea = 0x7f0a026f;
    public static final int containerLingli = 0x7f0a0270;
    /**
     * The four loading-point constants hold consecutive values 0x0271 to 0x0274, yet each is a
     * separate identifier. Nothing in this class groups them into an array or range type; they are
     * four independent ints that merely happen to be adjacent.
     */
    public static final int containerLoadingPoint1 = 0x7f0a0271;
    public static final int containerLoadingPoint2 = 0x7f0a0272;
    public static final int containerLoadingPoint3 = 0x7f0a0273;
    public static final int containerLoadingPoint4 = 0x7f0a0274;
    public static final int containerLoopVideoExtend = 0x7f0a0275;
    public static final int containerLoopVideoList = 0x7f0a0276;
    public static final int containerMain = 0x7f0a0277;
    public static final int containerMainDrawerContent = 0x7f0a0278;
    public static final int containerMainReduceCodeTipDialog = 0x7f0a0279;
    public static final int containerMen = 0x7f0a027a;
    public static final int containerMidContent = 0x7f0a027b;
    public static final int containerModel = 0x7f0a027c;
    public static final int containerMusic = 0x7f0a027d;
    public static final int containerMusicCardHotItemLike = 0x7f0a027e;
    public static final int containerMusicCardLike = 0x7f0a027f;
    public static final int containerMusicCreate = 0x7f0a0280;
    public static final int containerMusicCreateBottomOP = 0x7f0a0281;
    public static final int containerMusicCreateRoot = 0x7f0a0282;
    public static final int containerMusicCustomSwitcher = 0x7f0a0283;
    public static final int containerMusicDetailLike = 0x7f0a0284;
    public static final int containerMusicDetailLyric = 0x7f0a0285;
    public static final int containerMusicExtendBottomPlay = 0x7f0a0286;
    public static final int containerMusicExtendContent = 0x7f0a0287;
    public static final int containerMusicExtendParentItemName = 0x7f0a0288;
    public static final int containerMusicExtendTop = 0x7f0a0289;
    public static final int containerMusicFast = 0x7f0a028a;
    public static final int containerMusicHistory = 0x7f0a028b;
    public static final int containerMusicHotItemName = 0x7f0a028c;
    public static final int containerMusicItemContent = 0x7f0a028d;
    public static final int containerMusicItemExtend = 0x7f0a028e;
    public static final int containerMusicItemLoadingContent = 0x7f0a028f;
    public static final int containerMusicLike = 0x7f0a0290;
    public static final int containerMusicLyric = 0x7f0a0291;
    public static final int containerMusicMore = 0x7f0a0292;
    public static final int containerMusicMoreDel = 0x7f0a0293;
    public static final int containerMusicMoreDownloadMP3 = 0x7f0a0294;
    public static final int containerMusicMoreDownloadMP4 = 0x7f0a0295;
    public static final int containerMusicMoreExtend = 0x7f0a0296;
    public static final int containerMusicMoreMerge = 0x7f0a0297;
    public static final int containerMusicMorePublic = 0x7f0a0298;
    public static final int containerMusicMoreReName = 0x7f0a0299;
    public static final int containerMusicMoreSame = 0x7f0a029a;
    public static final int containerMusicMoreSameStyle = 0x7f0a029b;
    public static final int containerMusicMoreShare = 0x7f0a029c;
    public static final int containerMusicName = 0x7f0a029d;
    public static final int containerMusicNewBottom = 0x7f0a029e;
    public static final int containerMusicOp = 0x7f0a029f;
    public static final int containerMusicStyle = 0x7f0a02a0;
    public static final int containerMusicStyleViewPagerSecond = 0x7f0a02a1;
    public static final int containerMusicUploadRecordTipContent = 0x7f0a02a2;
    public static final int containerMyVip = 0x7f0a02a3;
    public static final int containerNext = 0x7f0a02a4;
    public static final int containerPay = 0x7f0a02a5;
    public static final int containerPayFirstTop = 0x7f0a02a6;
    public static final int containerPayInterceptDescImg = 0x7f0a02a7;
    public static final int containerPayInterceptPrice = 0x7f0a02a8;
    public static final int containerPlayAudio = 0x7f0a02a9;
    public static final int containerPriceList = 0x7f0a02aa;
    public static final int containerPromptSelectedEntry = 0x7f0a02ab;
    public static final int containerPureMusicCustom = 0x7f0a02ac;
    public static final int containerPureMusicSimple = 0x7f0a02ad;
    public static final int containerQrCode = 0x7f0a02ae;
    public static final int containerQuoteAll = 0x7f0a02af;
    public static final int containerQuoteRole = 0x7f0a02b0;
    public static final int containerQuoteStyle = 0x7f0a02b1;
    public static final int containerReceiveDrawMsg = 0x7f0a02b2;
    public static final int containerReceiveMsg = 0x7f0a02b3;
    public static final int containerReceiveMsgThink = 0x7f0a02b4;
    public static final int containerReceiveTextThinkTitle = 0x7f0a02b5;
    public static final int containerRecordVoice = 0x7f0a02b6;
    public static final int containerRecordVoiceTip = 0x7f0a02b7;
    public static final int containerRedArrow = 0x7f0a02b8;
    public static final int containerReduceCode = 0x7f0a02b9;
    public static final int containerReduceView = 0x7f0a02ba;
    public static final int containerResult = 0x7f0a02bb;
    public static final int containerRight = 0x7f0a02bc;
    public static final int containerRightInputVideoList = 0x7f0a02bd;
    public static final int containerSearch = 0x7f0a02be;
    public static final int containerSend = 0x7f0a02bf;
    public static final int containerSendDrawMsg = 0x7f0a02c0;
    public static final int containerSendMsg = 0x7f0a02c1;
    public static final int containerSendStatus = 0x7f0a02c2;
    public static final int containerSimpleContent = 0x7f0a02c3;
    public static final int containerSingLoadingPoint = 0x7f0a02c4;
    public static final int containerSize = 0x7f0a02c5;
    public static final int containerSubscribeEntry = 0x7f0a02c6;
    public static final int containerSyncSquare = 0x7f0a02c7;
    public static final int containerTabLayout = 0x7f0a02c8;
    public static final int containerTitle = 0x7f0a02c9;
    /**
     * containerTop (0x02ca) heads eight entries ending at containerTopVipCodeArea (0x02d1). Each
     * longer name extends the shorter one, and the extensions then sort by their next character:
     * Entry, Logo, SubTitle, Tab, Text, Title, then VipCodeArea.
     */
    public static final int containerTop = 0x7f0a02ca;
    public static final int containerTopEntry = 0x7f0a02cb;
    public static final int containerTopLogo = 0x7f0a02cc;
    public static final int containerTopSubTitle = 0x7f0a02cd;
    public static final int containerTopTab = 0x7f0a02ce;
    public static final int containerTopText = 0x7f0a02cf;
    public static final int containerTopTitle = 0x7f0a02d0;
    public static final int containerTopVipCodeArea = 0x7f0a02d1;
    public static final int containerUnlockVipMidDesc = 0x7f0a02d2;
    public static final int containerUploadEndFrameFail = 0x7f0a02d3;
    public static final int containerUploadFail = 0x7f0a02d4;
    public static final int containerUploadFirstFrameFail = 0x7f0a02d5;
    public static final int containerUploadRecordStop = 0x7f0a02d6;
    public static final int containerUploadVoiceBottom = 0x7f0a02d7;
    public static final int containerUploadVoiceLocal = 0x7f0a02d8;
    public static final int containerUsed1 = 0x7f0a02d9;
    public static final int containerUsed2 = 0x7f0a02da;
    public static final int containerUsed3 = 0x7f0a02db;
    public static final int containerUsed4 = 0x7f0a02dc;
    public static final int containerUserInfo = 0x7f0a02dd;
    public static final int containerVideo = 0x7f0a02de;
    public static final int containerVideoExtendFast = 0x7f0a02df;
    public static final int containerVideoExtendPromptImg = 0x7f0a02e0;
    public static final int containerVideoHistory = 0x7f0a02e1;
    public static final int containerVideoInfo = 0x7f0a02e2;
    public static final int containerVideoItemContent = 0x7f0a02e3;
    public static final int containerVideoItemFail = 0x7f0a02e4;
    public static final int containerVideoItemFailOp = 0x7f0a02e5;
    public static final int containerVideoItemMaskContent = 0x7f0a02e6;
    public static final int containerVideoItemOp = 0x7f0a02e7;
    public static final int containerVideoMore = 0x7f0a02e8;
    public static final int containerVideoPlayerOp = 0x7f0a02e9;
    public static final int containerViewPagerSecond = 0x7f0a02ea;
    public static final int containerVip = 0x7f0a02eb;
    public static final int containerVipCode = 0x7f0a02ec;
    public static final int containerVipCodeExchangeMain = 0x7f0a02ed;
    public static final int containerVipService = 0x7f0a02ee;
    public static final int containerVipServiceTop = 0x7f0a02ef;
    public static final int containerVoice = 0x7f0a02f0;
    public static final int containerVoiceFast = 0x7f0a02f1;
    public static final int containerWomen = 0x7f0a02f2;
    /**
     * 'Z' (0x5A) sorts below '_' (0x5F), so containerZoomInputArea at 0x02f3 comes before
     * container_nav_bar_title_tv at 0x02f4. Both come before content because the fifth character
     * 'a' of container is below the 'e' of content.
     */
    public static final int containerZoomInputArea = 0x7f0a02f3;
    public static final int container_nav_bar_title_tv = 0x7f0a02f4;
    /**
     * content takes 0x02f5, entry 757. The two names that extend it, contentPanel and
     * content_layout, follow at 758 and 759, with the uppercase 'P' (0x50) ahead of the underscore
     * (0x5F).
     */
    public static final int content = 0x7f0a02f5;
    public static final int contentPanel = 0x7f0a02f6;
    public static final int content_layout = 0x7f0a02f7;
    public static final int contiguous = 0x7f0a02f8;
    public static final int continuousVelocity = 0x7f0a02f9;
    public static final int controls_shadow = 0x7f0a02fa;
    public static final int controls_wrapper = 0x7f0a02fb;
    public static final int coordinator = 0x7f0a02fc;
    public static final int cos = 0x7f0a02fd;
    public static final int countDown = 0x7f0a02fe;
    public static final int countDownPayFirst = 0x7f0a02ff;
    /**
     * countDownPayIntercept lands on 0x0300, entry 768, one past countDownPayFirst at 0x02ff. 'F'
     * precedes 'I' after the shared countDownPay prefix, and countDownPriceList follows at 0x0301
     * because 'a' precedes 'r'.
     */
    public static final int countDownPayIntercept = 0x7f0a0300;
    public static final int countDownPriceList = 0x7f0a0301;
    public static final int counterclockwise = 0x7f0a0302;
    public static final int curr_time = 0x7f0a0303;
    public static final int currentState = 0x7f0a0304;
    public static final int custom = 0x7f0a0305;
    public static final int customPanel = 0x7f0a0306;
    public static final int cut = 0x7f0a0307;
    public static final int cvContent = 0x7f0a0308;
    public static final int cvKeyWords = 0x7f0a0309;
    public static final int cvTitle = 0x7f0a030a;
    public static final int cyAlDrawHead = 0x7f0a030b;
    public static final int cyArticleHead = 0x7f0a030c;
    public static final int cyDetailHead = 0x7f0a030d;
    public static final int cyHead = 0x7f0a030e;
    public static final int cyRoot = 0x7f0a030f;
    public static final int danMuTipView = 0x7f0a0310;
    public static final int danMuTipViewMusicItem = 0x7f0a0311;
    public static final int danMuView = 0x7f0a0312;
    public static final int dash_line = 0x7f0a0313;
    public static final int dataBinding = 0x7f0a0314;
    public static final int date_picker_actions = 0x7f0a0315;
    public static final int dblDialogBottom = 0x7f0a0316;
    public static final int dblListDialogBottom = 0x7f0a0317;
    public static final int debugLoginModelBtn = 0x7f0a0318;
    public static final int debugSwtichModelBtn = 0x7f0a0319;
    public static final int decelerate = 0x7f0a031a;
    public static final int decelerateAndComplete = 0x7f0a031b;
    public static final int decor_content_parent = 0x7f0a031c;
    public static final int default_activity_button = 0x7f0a031d;
    public static final int delCheckbox = 0x7f0a031e;
    public static final int delImage = 0x7f0a031f;
    public static final int delete_tv = 0x7f0a0320;
    public static final int deltaRelative = 0x7f0a0321;
    /**
     * deltaRelative (0x0321) precedes dependency_ordering (0x0322) on the third character, where
     * 'l' (0x6C) is below 'p' (0x70). The underscore in the second name would only matter against
     * another name sharing the dependency prefix.
     */
    public static final int dependency_ordering = 0x7f0a0322;
    public static final int design_bottom_sheet = 0x7f0a0323;
    public static final int design_menu_item_action_area = 0x7f0a0324;
    public static final int design_menu_item_action_area_stub = 0x7f0a0325;
    public static final int design_menu_item_text = 0x7f0a0326;
    public static final int design_navigation_view = 0x7f0a0327;
    public static final int dialogBannelClose = 0x7f0a0328;
    public static final int dialogBannelIv = 0x7f0a0329;
    public static final int dialogBottomRvList = 0x7f0a032a;
    public static final int dialogBottomSheetTvBottomAction = 0x7f0a032b;
    public static final int dialogBottomSheetTvItem = 0x7f0a032c;
    public static final int dialogBottomSheetTvItemSelection = 0x7f0a032d;
    public static final int dialogBottomSheetTvTitle = 0x7f0a032e;
    public static final int dialogBottomSheetVDivider = 0x7f0a032f;
    public static final int dialogCommentRelRoot = 0x7f0a0330;
    public static final int dialogCommentTvMessage = 0x7f0a0331;
    public static final int dialogContent = 0x7f0a0332;
    public static final int dialogDesTvCancel = 0x7f0a0333;
    public static final int dialogDesTvDes = 0x7f0a0334;
    public static final int dialogDesTvOk = 0x7f0a0335;
    public static final int dialogDesTvTitle = 0x7f0a0336;
    public static final int dialogItemDivider1 = 0x7f0a0337;
    public static final int dialogItemDivider2 = 0x7f0a0338;
    public static final int dialogListItemCb = 0x7f0a0339;
    public static final int dialogListItemTv = 0x7f0a033a;
    public static final int dialogMoreItemTvBottomAction = 0x7f0a033b;
    public static final int dialogMoreItemTvContent = 0x7f0a033c;
    public static final int dialogMoreItemTvItem1 = 0x7f0a033d;
    public static final int dialogMoreItemTvItem2 = 0x7f0a033e;
    public static final int dialogMoreItemTvTitle = 0x7f0a033f;
    /**
     * dialogRoot at 0x0340 (832) and dlgRoot at 0x035b (859) are unrelated entries despite similar
     * names. Each resolves only to the view declared under exactly that spelling, so swapping one
     * for the other finds a different view or none.
     */
    public static final int dialogRoot = 0x7f0a0340;
    public static final int dialogTipsTvMessage = 0x7f0a0341;
    public static final int dialogTitle = 0x7f0a0342;
    public static final int dialogTvContent = 0x7f0a0343;
    public static final int dialogTvTitle = 0x7f0a0344;
    public static final int dialogUpgradePb = 0x7f0a0345;
    public static final int dialogUpgradeTv = 0x7f0a0346;
    /**
     * Underscore names again sort after the whole camel-case run sharing their prefix.
     * dialog_address_rv_content at 0x0347 follows dialogUpgradeTv at 0x0346 since '_' (0x5F) is
     * above 'U' (0x55).
     */
    public static final int dialog_address_rv_content = 0x7f0a0347;
    public static final int dialog_address_tbl_tab = 0x7f0a0348;
    public static final int dialog_address_tv_province = 0x7f0a0349;
    public static final int dialog_address_tv_title = 0x7f0a034a;
    public static final int dialog_button = 0x7f0a034b;
    public static final int dialog_iv_result = 0x7f0a034c;
    public static final int dialog_result_tv_des = 0x7f0a034d;
    public static final int dialog_toast_message = 0x7f0a034e;
    public static final int dimensions = 0x7f0a034f;
    public static final int direct = 0x7f0a0350;
    /**
     * disableHome through disableScroll take 0x0351 to 0x0355. The all-lowercase disabled follows
     * at 0x0356, because its 'd' (0x64) after the shared disable prefix is above the uppercase
     * 'H', 'I', 'P' and 'S' of the others.
     */
    public static final int disableHome = 0x7f0a0351;
    public static final int disableIntraAutoTransition = 0x7f0a0352;
    public static final int disablePlan = 0x7f0a0353;
    public static final int disablePostScroll = 0x7f0a0354;
    public static final int disableScroll = 0x7f0a0355;
    public static final int disabled = 0x7f0a0356;
    public static final int disjoint = 0x7f0a0357;
    public static final int disposable = 0x7f0a0358;
    public static final int distributionIntroduceNav = 0x7f0a0359;
    public static final int divider = 0x7f0a035a;
    public static final int dlgRoot = 0x7f0a035b;
    public static final int down = 0x7f0a035c;
    /**
     * down (0x035c) precedes the drag names starting here at 0x035d, because its second character
     * 'o' (0x6F) is below 'r' (0x72). Within the drag group, the letters after drag then set the
     * order from Anticlockwise to Up.
     */
    public static final int dragAnticlockwise = 0x7f0a035d;
    public static final int dragClockwise = 0x7f0a035e;
    public static final int dragDown = 0x7f0a035f;
    public static final int dragEnd = 0x7f0a0360;
    public static final int dragLeft = 0x7f0a0361;
    public static final int dragPager = 0x7f0a0362;
    public static final int dragRight = 0x7f0a0363;
    public static final int dragStart = 0x7f0a0364;
    public static final int dragUp = 0x7f0a0365;
    public static final int drawDetailNavBar = 0x7f0a0366;
    public static final int drawImageView = 0x7f0a0367;
    public static final int dropdown_menu = 0x7f0a0368;
    /**
     * easeIn (0x0369) is a prefix of easeInOut and so takes the lower value. easeInOut (0x036a)
     * then precedes easeOut (0x036b) because 'I' (0x49) is below 'O' (0x4F).
     */
    public static final int easeIn = 0x7f0a0369;
    public static final int easeInOut = 0x7f0a036a;
    public static final int easeOut = 0x7f0a036b;
    public static final int east = 0x7f0a036c;
    public static final int easy_alert_dialog_layout = 0x7f0a036d;
    public static final int edit_query = 0x7f0a036e;
    public static final int elastic = 0x7f0a036f;
    public static final int empty = 0x7f0a0370;
    /**
     * emptyContentTv closes the run at 0x0371, entry 881, giving 881 - 450 + 1 = 432 constants
     * from clPhone on, one per line. Its decimal value is 2131361792 + 881 = 2131362673.
     */
    public static final int emptyContentTv = 0x7f0a0371;
}
