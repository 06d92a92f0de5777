/*
 * Hosts the AI video screen. onCreate reads the launching intent's AIVideoBundleData, and initView
 * sets up the bars and the balance label, then hands the bundle to AppNavigator to attach the
 * video content into containerVideo. The balance label is refreshed on each resume and opens a
 * purchase agent page when clicked, and activity results are passed on to fragments through
 * RouterManager.
 */
package com.calnovio.mainapp.aivideo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.router.RouterManager
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aivideo.data.AIVideoBundleData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/ai_video")
class AIVideoActivity : Hilt_AIVideoActivity() {

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * This default is used until onCreate replaces it with the intent extra, or with a fresh
     * default when the extra is missing.
     */
    private var bundleData: AIVideoBundleData = AIVideoBundleData()

    override fun getLayoutId(): Any = R.layout.activity_ai_video

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        StatusBarUtils.NavigationBarUtils.setUp(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)

        val nbAIVideo = findViewById<AppNavigationBar>(R.id.NbAIVideo)
        nbAIVideo.setBarBackgroundColor(Color.TRANSPARENT)
        nbAIVideo.setArrowVisible(false)
        nbAIVideo.setLeftVisible(true)
        nbAIVideo.setLeftClickListener(AIVideoBackClickListener(this@AIVideoActivity))

        // 点击灵粒余额，打开购买灵粒页面
        findViewById<TextView>(R.id.tvVideoLingli).onDebouncedClick {
            (AppContext.storageManager.stableStorage().getEntity("common_config", ConfigDataCache().type) as ConfigData?)
                ?.let { configData ->
                    val agentLingliData = AgentLingliData()
                    agentLingliData.url = configData.profile.buyLingilUrl
                    agentLingliData.action = true
                    agentLingliData.key = ""
                    agentLingliData.contentType = ""
                    agentLingliData.isWarn = false
                    val agentData = AgentData(7, lingliData = agentLingliData)
                    // Opens the agent page pointed at the configured purchase URL.
                    mainNavigator.openAgent(agentData)
                }
        }

        mainNavigator.attachAiVideo(R.id.containerVideo, bundleData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets fragments opened through the router receive results delivered to this activity.
        RouterManager.dispatchActivityResult(supportFragmentManager, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so that if the base class calls initView from onCreate,
        // attachAiVideo already sees the intent's data.
        bundleData = intent.getParcelableExtra<AIVideoBundleData>("ai_video_data") ?: AIVideoBundleData()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-reading on every resume shows the current balance after returning from another
        // screen, such as the purchase page.
        refreshBalance()
    }

    fun refreshBalance() {
        val tvVideoLingli: TextView = findViewById(R.id.tvVideoLingli)
        // Hidden unless hasPaidAccess() is true; the text is still updated either way.
        tvVideoLingli.setVisibleOrGone(hasPaidAccess())
        tvVideoLingli.text = AppContext.appDataSource
            .user().integral.balance.toString()
    }

}
