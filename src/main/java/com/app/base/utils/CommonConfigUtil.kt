package com.app.base.utils

/**
 * Holds process-wide mutable switches and SDK settings in one singleton; they return to these
 * defaults whenever the process restarts.
 */
object CommonConfigUtil {
    //首页/发现切换
    var showHomeFirst = false

    //余额栏切换
    var showBalanceSwitch: Boolean = true

    //是否显示ai社区新手引导
    var isShowCommunityGuide = true

    //是否显示退出弹窗
    var isShowRetainDlg = false

    /**
     * AzureSDK的key
     */
    var AZURESDK_KEY = "YOUR_AZURE_SDK_KEY"

    /**
     * AzureSDK的Region
     */
    var AZURESDK_REGION = "eastasia"
}
