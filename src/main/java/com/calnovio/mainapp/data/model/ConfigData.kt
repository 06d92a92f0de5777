package com.calnovio.mainapp.data.model

import com.app.base.data.models.User
import com.google.gson.annotations.SerializedName

/**
 * <p>
 * 配置接口返回
 * </p>
 */
data class ConfigData(
    val user: User? = null,

    @SerializedName("app_upgrade")
    var appUpgrade: UpgradeData? = null,
    val sk: SerialKey? = null,

    val tags: List<CreatorTag> = emptyList(),

    @SerializedName("assistant_tags")
    val assistantTags: List<CreatorTag> = emptyList(),

    /**
     * 在线、离线开关
     */
    @SerializedName("chat_switch")
    val chatSwitch: String = "",

    /**
     * 仅1个
     */
    @SerializedName("app_view")
    val appView: AppView? = null,
    @SerializedName("start_page")
    val startPage: StartPage? = null,

    //vip说明
    @SerializedName("vip_explain")
    val vipExplain: VipExplain = VipExplain(),
    //流式对话配置
    @SerializedName("chat_stream")
    var chatStreamConfig: ChatStreamConfig = ChatStreamConfig(),

    // 显示专业版的次数
    @SerializedName("model_show_tip")
    var modelShowTip: ModelShowTip = ModelShowTip(),

    //自定义AI助手
    @SerializedName("assistant_custom_v1")
    val assistantCustom: AssistantCustom = AssistantCustom(),

    //社区指南
    @SerializedName("community_guide")
    val communityGuide: CommunityGuide = CommunityGuide(),
    //客服入口
    @SerializedName("customer_service")
    val customerService: CustomerService = CustomerService(),
    //免责声明
    val cooperation: Cooperation = Cooperation(),
    // 商务合作页地址
    val cooperation_push: String? = null,

    // AI模型
    var models: ModelListData = ModelListData(),
    //渠道配置
    @SerializedName("channel_config")
    val channelConfig: ChannelConfigData = ChannelConfigData(),

    //app投诉建议反馈配置
    @SerializedName("app_custom")
    val feedback: ReportData = ReportData(),
    val complain: ReportData = ReportData(),

    //仅1个
    @SerializedName("chat_entry_image")
    val imageEntry: ImageEntryData? = null,

    @SerializedName("permission_tips")
    val permissionTips: PerMissionTips = PerMissionTips(),

    //绘图模块
    val draw: DrawData = DrawData(),

    val music: MusicData = MusicData(),
    val video: VideoData = VideoData(),
    //零售助手
    val retail: Retail = Retail(),

    //控制app是否可以连接网络
    @SerializedName("connect_network")
    val connectNetwork: ConnectNetwork? = null,
    //对话配置信息
    val chat: ChatData = ChatData(),
    // 订阅项目配置
    @SerializedName("subscribe_entry")
    val subscribe: SubscribeConfig = SubscribeConfig(),
    // 任务配置
    @SerializedName("task_config")
    val taskConfig: TaskConfigData = TaskConfigData(),

    val isError: Boolean = false,
    //首页轮播图
    val home: HomeConfigData = HomeConfigData(),
    //tab标题
    val home_config: HomeConfigData2 = HomeConfigData2(),
    //新手引导
    val guide: GuidData = GuidData(),
    //设置
    val setting: Setting = Setting(),
    //学习
    val learning: LearningData = LearningData(),
    //个人中心
    val profile: Profile = Profile(),
    //搜索
    val search: SearchData = SearchData(),
    //oss上传配置
    val oss: UploadOSSData = UploadOSSData(),
    //广告sdk
    @SerializedName("gromore")
    val ad: ADData = ADData(),
    //语音配置
    val speech: Speech = Speech(),
)
