/*
 * Sends a tap on one of the user's courses to a screen chosen by course_type, returning early if
 * the network check fails. Record courses open a chat or drawing screen chosen by course_id, and
 * live opens the detail page. The wx type opens the add-teacher page, using a fallback URL from
 * stored config, and play opens the video player. The wx and play cases must also pass
 * NavigationGuard first.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist

import android.view.View
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.learning.LearningCenterNew2Adapter
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.utils.NavigationGuard

class MyClassItemClickListener(private val fragment: LearningCenterMyClassListFragment) :
    LearningCenterNew2Adapter.OnItemClickListener {

    override fun onClick(data: ClassItemNewData, view: View) {

        // 0.应用上下文
        val appContext = AppContext.getAppContext()

        // 1.网络状态判断
        if (!appContext.checkNetwork(true)) return

        // 2.操作Item点击方法
        val defaultPosition = LearningCenterMyClassListFragment.DEFAULT_POSITION
        // Any course_type, or record course_id, not listed here matches no branch, so nothing
        // opens.
        when (data.course_type) {
            "record" -> {
                // AI_chat: 简单聊天界面
                // AI_draw: MJ 绘图界面
                // AI_draw_sd: SD 绘图界面
                when (data.course_id) {
                    "AI_chat" -> {
                        fragment.mainNavigator.openLearningChat(data.company_wxs.default.url)
                    }

                    "AI_draw" -> {
                        fragment.mainNavigator.openLearningDrawMJ(data.company_wxs.default.url)
                    }

                    "AI_draw_sd" -> {
                        fragment.mainNavigator.openLearningDrawSD(data.company_wxs.default.url)
                    }
                }
            }

            "live" -> { // 直播
                fragment.mainNavigator.openLearningDetail(data)
            }

            "wx" -> { // 微信跳转
                if (!NavigationGuard.canNavigate(fragment.mainNavigator)) return

                // 优先处理企业微信跳转
                // 获取配置文件
                val json = AppContext.getStorageManager()
                    .stableStorage()
                    .getEntity("common_config", ConfigDataTypeToken().type) as ConfigData?

                val aggUrl = if (json != null) {
                    // The config is read from stable storage under common_config. When the entry
                    // is missing the cast yields null, and the fallback URL becomes an empty
                    // string.
                    json.learning.home_bottom_btn_url
                } else {
                    ""
                }

                var itemUrl = data.company_wxs.default.url

                // The item's own URL wins unless it is empty. For example, an item URL of "" with
                // a config URL of "u" opens "u", and if both are empty an empty string is passed
                // on.
                itemUrl =
                    if (itemUrl.isEmpty()) aggUrl
                    else itemUrl

                fragment.mainNavigator.openAddTeacher(itemUrl)
            }

            "play" -> {
                // 视频播放

                if (!NavigationGuard.canNavigate(fragment.mainNavigator)) return

                // The cover, name and tapped view come from the item, while the video address is
                // the same fixed one for every item.
                fragment.mainNavigator.openVideoPlayer(
                    data.course_cover,
                    "https://media.example/class/draw/27_SD%E5%90%AF%E5%8A%A8%E5%99%A8%E6%9C%AC%E5%9C%B0%E9%AB%98%E6%95%88%E5%BF%AB%E9%80%9F%E9%83%A8%E7%BD%B2%EF%BC%88%E9%80%82%E5%90%88%E6%98%BE%E5%AD%98%E5%A4%A7%E4%BA%8E8G%E7%9A%84N%E5%8D%A1%E7%94%A8%E6%88%B7%EF%BC%89.mp4?e=1731932201\\u0026token=ACCESS_KEY_PLACEHOLDER:SIGNATURE_PLACEHOLDER",
                    data.course_name,
                    view
                )
            }
        }
    }
}
