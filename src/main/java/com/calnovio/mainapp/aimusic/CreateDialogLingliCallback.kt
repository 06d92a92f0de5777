/*
 * Reads the cached common config and, if it is present, opens the agent page with the profile's
 * purchase link through the owning dialog's activity navigator. No config means nothing happens.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData

/**
 * 读取缓存的通用配置，打开灵力购买页：
 * url：灵力购买链接
 * action：是否可点击
 * warn：是否显示警告样式
 */
internal class CreateDialogLingliCallback(
    private val outer: ShowCreateDialog1,
) : () -> Unit {

    override fun invoke() {
        val typeFourth = AIMusicConfigCacheFourth().type
        // The type from AIMusicConfigCacheFourth is passed with the "common_config" key. A null
        // result skips the navigation below.
        val configFourth = AppContext.appAccessor.getStorageManager()
            .stableStorage().get("common_config", typeFourth) as ConfigData?
        configFourth?.let {
            val agentLingli = AgentLingliData().apply {
                url = it.profile.buyLingilUrl
                // The link is always marked clickable, with an empty key and content type and no
                // warning style.
                action = true
                key = ""
                contentType = ""
                isWarn = false
            }
            val agentData: AgentData = AgentData(7, lingliData = agentLingli)
            outer.activity.mMainNavigator.openAgent(agentData)
        }
    }
}
