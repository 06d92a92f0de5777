/*
 * Opens a target screen chosen by the fromType of the AgentData passed in the "ai_agent_data"
 * extra, using the injected AppNavigator. The data is read into agentData before super.onCreate,
 * and then the when block dispatches on it. Most known types open a screen with back-stack flags,
 * types 7 and 8 use the nested lingliData, and any other value finishes the activity.
 */
package com.calnovio.mainapp.home

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.openAiDialogDefault
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/agent")
class AgentActivity : Hilt_AgentActivity() {

    /**
     * Hilt fills this during super.onCreate, so it is only used after that call.
     */
    @Inject
    lateinit var mMainNavigator: AppNavigator

    private var agentData = AgentData()

    override fun getLayoutId() = R.layout.activity_agent

    override fun setupWindow(savedInstanceState: Bundle?) {
        super.setupWindow(savedInstanceState)
        StatusBarUtils.NavigationBarUtils.setTranslucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val agentData = intent.getParcelableExtra<AgentData>("ai_agent_data");
        // A missing extra yields null, so a fresh AgentData is used instead.
        this.agentData = agentData ?: AgentData();
        // The intent data is read before the base class is created
        super.onCreate(savedInstanceState)
        when (this.agentData.fromType) {
            1 -> {
                mMainNavigator.openUserCenter(addToBackStack = true);
            }
            2 -> {
                mMainNavigator.openAiChatHistorySearch(withStack = true);
            }
            3 -> {
                // 3 is the draw search (AGENT_FROM_TYPE_DRAW_SEARCH, sent by the draw history list).
                mMainNavigator.openAiDrawHistorySearch(withStack = true);
            }
            4 -> {
                mMainNavigator.openPlaza(this.agentData.fromData, true);
            }
            6 -> {
                mMainNavigator.openRedPacketCovers(withStack = true);
            }
            7 -> {
                // Types 7 and 8 take their url and options from lingliData rather than fromData.
                val data = this.agentData.lingliData;
                mMainNavigator.openAiDialogDefault(
                    url = data.url
                    ,login = data.action
                    ,key = data.key
                    ,contentType = data.contentType
                    ,from = data.isWarn
                    , withStack = true
                );
            }
            8 ->{
                val lingliData = this.agentData.lingliData;
                mMainNavigator.openWebFragment(lingliData.url, withStack = true);
            }
            else -> {
                // Any unmatched fromType, such as 5 or 0, closes the activity without navigating.
                finish();
            }
        }
    }
}
