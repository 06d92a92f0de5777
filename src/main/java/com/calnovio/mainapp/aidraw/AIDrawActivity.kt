/*
 * Hosts the AI drawing screen. It reads an AIDrawBundleData from the intent and sets up the
 * navigation bar title and model subtitle. When there is no session yet, it picks a default model
 * from the cached config, then attaches the drawing content into containerDraw through
 * AppNavigator. Other code calls back in through setServerTitle, applySessionId and showLingli,
 * which change the shared bundleData and the bar. Back presses and the more-menu can open a QR
 * community-guide dialog, and its close handler may chain a confirmation dialog that closes the
 * page.
 */
package com.calnovio.mainapp.aidraw

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.router.RouterManager
import com.app.base.utils.CommonConfigUtil
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatMorePop
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.data.AIDrawBundleData
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.showQRCodeDialog
import com.calnovio.mainapp.data.showSubscriptConfirmDialog
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/app_main/ai_draw")
class AIDrawActivity : Hilt_AIDrawActivity() {

    val viewModel: AIDrawViewModel by viewModels()
    /**
     * Shared mutable state: the model selector and the callbacks below write fromModelID,
     * fromTitle and fromSessionId here, and the same instance is handed to attachAiDraw.
     */
    var bundleData: AIDrawBundleData = AIDrawBundleData()
    /**
     * Set by the first non-empty title passed to setServerTitle, so every later title is ignored.
     */
    private var titleSubmitted = false
    /**
     * Non-null while a community-guide dialog is treated as open; onBackPressed checks it so a
     * second dialog is not stacked on top.
     */
    private var qrDialog: Dialog? = null

    @Inject
    lateinit var mMainNavigator: AppNavigator

    private var morePopup: AIChatMorePop? = null
    /**
     * Builds the more-menu popup on first use and reuses it afterwards; the listener reads
     * bundleData only when an item is picked, so it sees the session ID and title current at that
     * moment.
     */
    private fun setMorePop() {
        if (morePopup == null) {
            morePopup = AIChatMorePop(baseContext).apply {
                itemListener = object : AIChatMorePop.MoreItemListener {
                    override fun onShare() {
                        ToastUtil.show("分享")
                    }

                    override fun onCommunityGuide() {
                        // Opened from the menu, closing the dialog neither finishes the page nor
                        // shows the bottom tips.
                        showCommunityGuide(finish = false, showTips = false)
                    }

                    override fun onModifyName() {
                        l.J0(this@AIDrawActivity) {
                            text = bundleData.fromTitle
                            onConfirm = { newTitle: String ->
                                this@AIDrawActivity.showLoading()
                                viewModel.modifyDrawName(bundleData.fromSessionId.orEmpty(), newTitle) {
                                    // Loading is dismissed whatever the response, including null,
                                    // but the bar title changes only when the response reports
                                    // succeed.
                                    this@AIDrawActivity.dismissLoading()
                                    if (it?.succeed == true) {
                                        findViewById<AppNavigationBar>(R.id.NbDraw)?.setTitle(newTitle)
                                    }
                                }
                            }
                        }
                    }

                    override fun onDelete() {
                        l.I0(this@AIDrawActivity) {
                            onConfirm = {
                                this@AIDrawActivity.showLoading()
                                viewModel.drawDel(bundleData.fromSessionId.orEmpty()) {
                                    this@AIDrawActivity.dismissLoading()
                                    if (it?.succeed == true) {
                                        // After a successful delete, a fresh empty draw screen
                                        // opens and this one finishes, so the removed session is
                                        // not left on screen.
                                        mMainNavigator.openAiDraw(AIDrawBundleData())
                                        this@AIDrawActivity.finish()
                                    }
                                }
                            }
                        }
                    }

                    override fun onCreativeness() {
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // bundleData is filled before super.onCreate, so anything run during super.onCreate sees
        // the intent's data rather than the empty default.
        bundleData = intent.getParcelableExtra("ai_draw_data") ?: AIDrawBundleData()
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_ai_draw
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Each touch-down posts on the select-pop dismiss channel before normal dispatch,
            // whichever view ends up handling the touch.
            LiveBusHolder.EventChannelBus.channel("receiver_select_pop_dismiss").postValue(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.NavigationBarUtils.applyImmersive(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        val nbDraw = findViewById<AppNavigationBar>(R.id.NbDraw)
        nbDraw.setBarBackgroundColor(Color.TRANSPARENT)
        // Titles longer than 10 characters are cut to the first 10 plus an ellipsis; a
        // 14-character title shows 10 characters and then "...".
        nbDraw.setTitle(
            if (bundleData.fromTitle.length > 10) bundleData.fromTitle.substring(0, 10) + "..." else bundleData.fromTitle
        )
        nbDraw.setArrowVisible(false)
        nbDraw.setSubTitle(bundleData.fromModelName)
        nbDraw.setLeftVisible(true)
        nbDraw.setLeftClickListener(AIDrawClickListener(0, this))
        nbDraw.setNewTitleClickListener(AIDrawClickListener(1, this))
        findViewById<ImageView>(R.id.btnNewDraw)?.onDebouncedClick {
            mMainNavigator.openAiDraw(AIDrawBundleData())
            finish()
        }
        findViewById<ImageView>(R.id.btnDrawMore)?.onDebouncedClick { view ->
            setMorePop()
            morePopup?.showAtAnchor(view)
        }
        findViewById<View>(R.id.bgBehaviorMask)?.onDebouncedClick {
            KeyboardUtils.hideSoftInput(this)
            AIDrawLiveBus.channel("receiver_ai_draw_behavior_HIDE").postValue(true)
        }
        val sp = com.app.base.AppContext.accessor.storageManager.stableStorage()
        // The flag defaults to true and is cleared at once, so the overlay appears only on the
        // first launch, even if the user leaves without tapping OK.
        if (sp.getBoolean("is_guide_first_use_draw", true)) {
            // 新手期引导
            sp.putBoolean("is_guide_first_use_draw", false)
            val layout = findViewById<ConstraintLayout>(R.id.containerGuideFirst)
            layout.setVisible()
            findViewById<ImageView>(R.id.ivModel).setImageResource(R.drawable.icon_guide_first_draw_model)
            findViewById<ImageView>(R.id.ivGuideOK).onDebouncedClick {
                layout.setGone()
                findViewById<ConstraintLayout>(R.id.common_container_id)?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbDraw).setBarBackgroundColor(Color.TRANSPARENT)
            }
            // While the overlay shows, the container is dimmed and the bar turned white; tapping
            // OK restores a white container and a transparent bar.
            findViewById<ConstraintLayout>(R.id.common_container_id)?.setBackgroundResource(R.color.black30alpha)
            nbDraw.setBarBackgroundColor(Color.WHITE)
        }

        // models
        if (bundleData.fromSessionId.isNullOrEmpty()) {
            // Without a session, the arrow is shown and the model comes from the cached
            // common_config: the entry flagged isDefault, otherwise the first one; a missing or
            // empty list keeps the intent's model ID and subtitle.
            nbDraw.setArrowVisible(true)
            val cache: ConfigData? = com.app.base.AppContext.accessor.storageManager.stableStorage()
                .getObject("common_config", DrawConfigCache().type)
            cache?.models?.draw?.let {
                if (it.isNotEmpty()) {
                    val deDs = it.firstOrNull { it.isDefault } ?: it[0]
                    bundleData.fromModelID = deDs.modelId
                    nbDraw.setSubTitle(deDs.modelName)
                }
            }
        }
        // Runs after the default model is resolved, so the attached content receives the final
        // fromModelID.
        mMainNavigator.attachAiDraw(R.id.containerDraw, bundleData)

        AIDrawLiveBus.channel("receiver_ai_draw_behavior_state_bg_mask")
            .observe(this, AIDrawBackgroundObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the fragments through RouterManager, in addition to the normal
        // activity handling.
        RouterManager.dispatchActivityResult(this.supportFragmentManager, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val isShow =
            com.app.base.AppContext.accessor.storageManager.stableStorage()
                .getBoolean("chat_is_community_guide_dialog_show", false)
        // The guide is offered instead of leaving only when the config enables it, the stored flag
        // is still false and no guide dialog is currently held.
        if (CommonConfigUtil.isShowCommunityGuide
            && !isShow && qrDialog == null
        ) {
            showCommunityGuide()
        } else {
            super.onBackPressed()
        }
    }

    fun setServerTitle(title: String) {
        if (title.isEmpty()) return
        if (titleSubmitted) return
        titleSubmitted = true
        bundleData.fromTitle = title
        // Reveals the title one character every 150 ms on the main thread and stops if the
        // lifecycle scope is cancelled.
        this@AIDrawActivity.lifecycleScope.launch(Dispatchers.Main) {
            var text = ""
            title.forEach {
                if (isActive) {
                    text += it.toString()
                    delay(150)
                    findViewById<AppNavigationBar>(R.id.NbDraw)?.setTitle(text)
                    // A 15-character title stops after its 11th character and shows those 11 plus
                    // "..."; titles of 10 characters or fewer are shown in full.
                    if (text.length > 10) {
                        findViewById<AppNavigationBar>(R.id.NbDraw)?.setTitle(text + "...")
                        return@launch
                    }
                }
            }
        }
    }

    fun applySessionId(sessionId: String) {
        if (sessionId.isEmpty()) return
        bundleData.fromSessionId = sessionId
        // Hides the arrow and removes the title click listener set in initView, which matches the
        // bar state initView sets when a session ID is already present.
        findViewById<AppNavigationBar>(R.id.NbDraw).setArrowVisible(false)
        findViewById<AppNavigationBar>(R.id.NbDraw).setNewTitleClickListener(null)
    }

    /**
     * 展示社群引导弹窗
     * 弹窗出现二次对话框
     */
    fun showCommunityGuide(
        finish: Boolean = true,
        fromPayOnce: Boolean = false,
        showTips: Boolean = true,
        oriPrefix: String = "chat_"
    ) {
        qrDialog = showQRCodeDialog(this) {
            // With fromPayOnce, qrDialog stays set after closing, so later back presses skip the
            // guide. If showCon is true, the confirm dialog follows; otherwise the page closes
            // only when finish is true.
            onClose = { showCon: Boolean ->
                if (!fromPayOnce) qrDialog = null
                if (showCon) {
                    showGuideTipsDialog()
                } else if (finish) {
                    closeCurrentPage()
                }
            }
            showBottomTips = showTips
            prefix = oriPrefix
        }
    }

    private fun showGuideTipsDialog() {
        // Only the confirm action is wired, and it closes the current page.
        showSubscriptConfirmDialog(this) {
            confirm = {
                closeCurrentPage()
            }
        }
    }

    fun showLingli() {
        findViewById<TextView>(R.id.tvDrawLingli).apply {
            setVisible()
            // The balance is read once when this runs and is not refreshed while the view stays
            // visible.
            text = com.app.base.AppContext.accessor.appDataSource.user().integral.balance.toString()
            onDebouncedClick {
                val config: ConfigData? = com.app.base.AppContext.accessor.storageManager.stableStorage()
                    .getObject(
                        "common_config",
                        DrawSettingsCache().type
                    )
                // If the cached config is missing, the click does nothing; otherwise the agent
                // screen opens with the purchase URL from the config profile.
                config?.let {
                    val lingliData = AgentLingliData()
                    lingliData.url = it.profile.buyLingilUrl
                    lingliData.action = true
                    lingliData.key = ""
                    lingliData.contentType = ""
                    lingliData.isWarn = false
                    mMainNavigator.openAgent(
                        AgentData(
                            7,
                            lingliData = lingliData
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val NONE = 0
    }

}
