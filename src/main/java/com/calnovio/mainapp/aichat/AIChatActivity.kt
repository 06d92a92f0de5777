/*
 * Hosts an AI chat screen whose content is attached into containerChat through the injected
 * navigator. onCreate reads an AIChatBundleData from the launching intent and, for codes accepted
 * by isValidCode, replaces its temperature with the cached config default before the base onCreate
 * runs. initView then fills the navigation bar, picks a default model, starts the first-use guides
 * and registers ChatLiveBus observers for mask, background and title events. bundleData, fromType
 * and temperature are shared by these stages and by later dialog and popup callbacks. Model,
 * creativity and mask-hide changes go back out as ChatLiveBus posts, and back-press may be
 * intercepted to show a community QR-code guide.
 */
package com.calnovio.mainapp.aichat

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.NavigationBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.router.RouterManager
import com.app.base.utils.CommonConfigUtil
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.i.ChatLiveBus
import com.calnovio.mainapp.aichat.presentation.AIChatViewModel
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatCreativeDialog
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatMorePop
import com.calnovio.mainapp.aichat.presentation.dialog.CreativenessDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.data.showQRCodeDialog
import com.calnovio.mainapp.data.showSubscriptConfirmDialog
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.home.presentation.dialog.isValidCode
import com.calnovio.mainapp.home.presentation.dialog.showMultiModelDialog
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Route(path = "/app_main/ai_chat")
@AndroidEntryPoint
class AIChatActivity : Hilt_AIChatActivity() {

    /**
     * Used to open agent pages and new chats and to attach the chat content; it is only used from
     * initView onward, never in onCreate before super.onCreate.
     */
    @Inject
    lateinit var mMainNavigator: AppNavigator

    private val viewModel: AIChatViewModel by viewModels()

    private var morePopup: AIChatMorePop? = null

    /**
     * Replaced in onCreate by the "ai_chat_data" intent extra, or a default instance when that
     * extra is missing. fromSessionId, fromModelID and fromTemperature are then changed in place,
     * so the object holds the live session state that the rename, delete and model dialogs read.
     */
    var bundleData = AIChatBundleData()

    /**
     * Copied from bundleData.fromTy in onCreate, so the initial 1 is overwritten before initView
     * checks it with isValidCode.
     */
    private var fromType: Int = 1

    /**
     * Creativeness value: set in onCreate, changed by CreativenessDialog, and formatted into the
     * more-popup label each time setMorePop runs.
     */
    private var temperature: Float = 0f

    //是否开始输出服务端的标题
    private var serverTitleStarted = false

    /**
     * Non-null while a community guide opened by this activity has not cleared it; onBackPressed
     * reads this to avoid opening a second guide.
     */
    private var qrCodeDialog: Dialog? = null

    /**
     * 显示文生语音首次使用的蒙层引导
     */
    private fun isShowSpeechGuide() {
        // The stored flag defaults to true, so the guide shows once per install. The flag is
        // cleared before the overlay appears, so leaving without tapping still counts as shown.
        if (AppContext.accessor.storageManager.stableStorage()
                .getBoolean("is_guide_first_use_speech_chat", true)) {

            AppContext.accessor.storageManager.stableStorage()
                .putBoolean("is_guide_first_use_speech_chat", false)

            findViewById<ConstraintLayout>(R.id.containerGuideSecond).setVisible()
            // Tapping either ivDesc2 or ivModel2 undoes the dimming below: white container
            // background, bar background 0, overlay hidden.
            findViewById<ImageView>(R.id.ivDesc2).onDebouncedClick({
                findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbChat).setBarBackgroundColor(0)
                findViewById<ConstraintLayout>(R.id.containerGuideSecond).setGone()
            })
            findViewById<ImageView>(R.id.ivModel2).onDebouncedClick({
                findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbChat).setBarBackgroundColor(0)
                findViewById<ConstraintLayout>(R.id.containerGuideSecond).setGone()
            })
            // While the overlay is up, the container is dimmed and the bar background is set to
            // -1; every dismiss path restores 0.
            findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.black30alpha)
            findViewById<AppNavigationBar>(R.id.NbChat).setBarBackgroundColor(-1)
        }

    }

    /**
     * 显示文本编辑引导
     */
    fun isShowEditGuide() {
        // Same once-only pattern as isShowSpeechGuide, with its own storage key and a darker
        // black50alpha dim.
        if (AppContext.accessor.storageManager.stableStorage()
                .getBoolean("is_guide_first_use_chat_suc", true)) {
            AppContext.accessor.storageManager.stableStorage()
                .putBoolean("is_guide_first_use_chat_suc", false)
            findViewById<ConstraintLayout>(R.id.containerAIChatGuideEdit).setVisible()
            findViewById<TextView>(R.id.tvAIChatGuideEditOK).onDebouncedClick({
                findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbChat).setBarBackgroundColor(0)
                findViewById<ConstraintLayout>(R.id.containerAIChatGuideEdit).setGone()
            })

            findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.black50alpha)
            findViewById<AppNavigationBar>(R.id.NbChat).setBarBackgroundColor(-1)
        }
    }

    /**
     * Keeps only the first non-empty id. For example, "" is ignored, "a1" is stored, and a later
     * "b2" is dropped because fromSessionId is already set. The rename and delete actions send
     * this id.
     */
    fun saveSessionId(sessionId: String) {
        if (sessionId.isEmpty()) return
        if (bundleData?.fromSessionId.isNullOrEmpty())
            bundleData?.fromSessionId = sessionId
    }

    /**
     * Runs at most once per activity instance, because serverTitleStarted is set before the
     * coroutine starts. Later titles are ignored even if the first animation was cut short.
     */
    fun setServerTitle(title: String) {
        if (title.isEmpty()) return
        if (serverTitleStarted) return
        serverTitleStarted = true
        var streamTitle = ""
        // Typewriter effect on the main thread: one character is appended every 80 ms. Once the
        // text passes 10 characters, "..." is added and the loop stops. For a 15-character title,
        // 1 to 10 characters show in turn, then the first 11 characters plus "...".
        lifecycleScope.launch(Dispatchers.Main) {
            title.forEachIndexed { _, char ->
                if (isActive) {
                    streamTitle += char.toString()
                    delay(80)
                    findViewById<AppNavigationBar>(R.id.NbChat)?.setNewTitle(streamTitle)

                    if (streamTitle.length > 10) {
                        findViewById<AppNavigationBar>(R.id.NbChat)?.setNewTitle("$streamTitle...")
                        return@launch
                    }
                }
            }
        }
    }

    //显示新用户首次进AI聊天时的引导
    fun showFirstGuide() {
        // The guides are chained. The first guide shows once, and tapping ivGuideOK hides it and
        // moves on to the speech guide. If the first guide was already shown, control goes
        // straight to isShowSpeechGuide, which checks its own flag. Called from initView and again
        // when the model dialog is dismissed.
        if (AppContext.accessor.storageManager.stableStorage()
                .getBoolean("is_guide_first_use_chat", true)) {
            AppContext.accessor.storageManager.stableStorage()
                .putBoolean("is_guide_first_use_chat", false)

            findViewById<ConstraintLayout>(R.id.containerGuideFirst).setVisible()
            findViewById<ImageView>(R.id.ivGuideOK).onDebouncedClick({
                findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbChat).setBarBackgroundColor(0)
                findViewById<ConstraintLayout>(R.id.containerGuideFirst).setGone()
                isShowSpeechGuide()
            })

            findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.black30alpha)
            findViewById<AppNavigationBar>(R.id.NbChat).setBarBackgroundColor(-1)
        } else {
            isShowSpeechGuide()
        }
    }

    fun showLingli() {
        // The balance view shows only when hasPaidAccess() returns true; its text is the current
        // user's integral balance.
        findViewById<TextView>(R.id.tvChatLingli).setVisibleOrGone(hasPaidAccess())
        findViewById<TextView>(R.id.tvChatLingli).text = AppContext.accessor.appDataSource.user().integral.balance.toString()

        findViewById<TextView>(R.id.tvChatLingli).onDebouncedClick({
            // The "common_config" entry is read with the type from AIChatConfigCacheC and cast
            // nullably. If nothing is cached, config is null and the tap does nothing.
            val config =
                AppContext.accessor.storageManager.stableStorage().getObject("common_config", AIChatConfigCacheC().type) as ConfigData?

            config?.let {
                // The agent page opens with the profile's buyLingilUrl; key and contentType are
                // set to empty text.
                val agent = AgentLingliData().apply {
                    url = it.profile.buyLingilUrl
                    action = true
                    key = ""
                    contentType = ""
                    isWarn = false
                }
                mMainNavigator.openAgent(AgentData(7, "", agent))
            }
        })
    }

    /**
     * Hides the soft keyboard first so it does not cover the dialog.
     */
    fun showMultiModelDlg(modelData: ArrayList<Model>?) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
        showMultiModelDialog(this) {
            selectedIndex = bundleData.fromModelID
            // The dialog stays open after a pick, so the user can switch models several times.
            // Each pick updates the subtitle and bundleData.fromModelID, and posts the Model on
            // "receiver_ai_chat_model_change".
            dismissOnSelect = false
            onSelect = { model ->
                findViewById<AppNavigationBar>(R.id.NbChat).setSubTitle(model.modelName)
                bundleData?.fromModelID = model.modelId
                ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_model_change").postValue(model)
            }
            // models is assigned only for a non-null, non-empty list; otherwise this block leaves
            // it unset.
            modelData?.let {
                if (it.isNotEmpty()) {
                    models = it
                }
            }
        }.setOnDismissListener {
            // Dismissing the model dialog runs the guide chain, so the first-use guides can follow
            // the model choice.
            showFirstGuide()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every ACTION_DOWN anywhere in the window posts true on "receiver_select_pop_dismiss".
        // The event is still dispatched normally, so nothing is consumed.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            LiveBusHolder.EventChannelBus.channel("receiver_select_pop_dismiss").postValue(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId(): Any = R.layout.activity_ai_chat

    /**
     * Reads bundleData as prepared in onCreate; fromTitle must be non-null or the !! calls throw.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        NavigationBarUtils.setup(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        findViewById<AppNavigationBar>(R.id.NbChat).apply {
            this.setBarBackgroundColor(0)
            // Titles longer than 10 characters are cut to 10 plus "..."; for example, a
            // 14-character title shows its first 10 characters and "...".
            this.setNewTitle(
                if (bundleData?.fromTitle!!.length > 10) {
                    bundleData?.fromTitle!!.substring(0, 10) + "..."
                } else {
                    bundleData?.fromTitle!!
                }
            )
            // The arrow shows only when a model name was passed in; the valid-code branch below
            // turns it on regardless.
            this.setArrowVisible(bundleData.fromModelName.isNotEmpty())
            this.setSubTitle(bundleData.fromModelName)
            this.setLeftVisible(true)
            // The same listener class is told which area was tapped: 0 for the left button, 1 for
            // the title.
            this.setLeftClickListener(AIChatClickListener(0, this@AIChatActivity))
            this.setNewTitleClickListener(AIChatClickListener(1, this@AIChatActivity))
        }

        // Opens a fresh chat with AIChatBundleData(1) and finishes this one, so a new chat
        // replaces this screen.
        findViewById<ImageView>(R.id.btnChatNewChat)?.onDebouncedClick({
            mMainNavigator.openAiChat(AIChatBundleData(1))
            finish()
        })

        // The popup is built once, but setMorePop runs on every tap so its creativeness label
        // shows the current temperature.
        findViewById<ImageView>(R.id.btnChatMore)?.onDebouncedClick({
            setMorePop()
            morePopup?.showAtAnchor(it)
        })
        // Tapping the mask hides the keyboard and posts true on the behavior-hide key.
        findViewById<View>(R.id.bgBehaviorMask)?.onDebouncedClick({
            KeyboardUtils.hideSoftInput(this)
            ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_behavior_HIDE").postValue(true)
        })
        // 文本生图或者文件分析时不需要展示引导页
        if (bundleData?.chatType != "ChatImg" && bundleData?.chatType != "ChatFile" && bundleData?.chatType != "ChatThink") {
            showFirstGuide()
        }

        //AI对话模型默认选择：优先选择配置中的默认模型，没有则选择第一个模型
        if (isValidCode(fromType)) {
            findViewById<AppNavigationBar>(R.id.NbChat).setArrowVisible(true)
            val config =
                AppContext.accessor.storageManager.stableStorage().getObject("common_config", AIChatConfigCacheB().type) as ConfigData?
            if (config != null) {
                // A model is picked only when fromModelID is 1 or less; a larger id from the
                // intent is kept. With text models [A, B(default)], B is chosen; with no default,
                // A is; with an empty list, nothing changes.
                if (bundleData!!.fromModelID!! <= 1) {
                    if (config.models.text.isNotEmpty()) {
                        val modelData = config.models.text.firstOrNull { it.isDefault } ?: config.models.text[0]
                        bundleData?.fromModelID = modelData.modelId; findViewById<AppNavigationBar>(R.id.NbChat).setSubTitle(modelData.modelName)
                    }
                }
            }
        }


        // Attached after the model id and temperature in bundleData have been settled above and in
        // onCreate.
        mMainNavigator.attachAiChat(R.id.containerChat, bundleData)

        // The observers are registered with this activity as the owner and are each given the
        // activity, so they can change its views.
        ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_behavior_state_bg_mask")
            .observe(this@AIChatActivity, AIChatMaskBgObserver(this@AIChatActivity))
        ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_activity_bg")
            .observe(this, AIChatBgObserver(this@AIChatActivity))
        ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_title")
            .observe(this, AIChatTitleObserver(this@AIChatActivity))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, after the base handling, is also passed to RouterManager along with this
        // activity's fragment manager.
        RouterManager.dispatchActivityResult(
            supportFragmentManager,
            requestCode,
            resultCode,
            data
        )
    }

    override fun onBackPressed() {
        //是否展示过社群引导弹窗
        val haveShowDialog =
            AppContext.accessor.storageManager.stableStorage()
                .getBoolean("chat_is_community_guide_dialog_show", false)

        // 需要引导且弹窗未打开过、且还未弹过（历史）才弹引导
        if (CommonConfigUtil.isShowCommunityGuide &&
            !haveShowDialog &&
            qrCodeDialog == null
        ) {
            // The guide takes the place of leaving. Because finish defaults to true, a non-dismiss
            // close of the guide then closes the page.
            showCommunityGuide()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are filled before super.onCreate, so any setup the base class runs already
        // sees the intent's values.
        bundleData = intent.getParcelableExtra<AIChatBundleData>("ai_chat_data") ?: AIChatBundleData()

        // fromTy and fromTemperature must be non-null, or the !! calls throw.
        fromType = bundleData?.fromTy!!
        this.temperature = bundleData?.fromTemperature!!

        if (isValidCode(fromType)) {
            val config =
                AppContext.accessor.storageManager.stableStorage().getObject("common_config", AIChatConfigCacheA().type) as ConfigData?
            if (config != null) {
                // The config default wins only when both the cached config and chatCreative exist.
                // It is written back into bundleData so the attached chat receives it; otherwise
                // the intent's temperature stays.
                config.chat.chatCreative?.let {
                    this.temperature = it.defaultValue
                    bundleData.fromTemperature = this.temperature
                }
            }
        } else {
            this.temperature = bundleData?.fromTemperature!!
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The item listener is attached only when the popup is first created; the label block at the
     * end runs on every call.
     */
    private fun setMorePop() {
        if (morePopup == null) {
            morePopup = AIChatMorePop(baseContext)
            morePopup?.setOnItemClickListener(object : AIChatMorePop.MoreItemListener {
                override fun onModifyName() {
                    l.J0(this@AIChatActivity) {
                        text = bundleData.fromTitle
                        // The rename prompt starts with the current title. The session id, or ""
                        // when none is saved, is sent with the new name; loading is dismissed on
                        // any response, and the bar title changes only when response.succeed.
                        onConfirm = { name ->
                            showLoading()
                            viewModel.modifyChatName(
                                bundleData.fromSessionId ?: "",
                                name
                            ) { response ->
                                dismissLoading()
                                if (response.succeed) {
                                    findViewById<AppNavigationBar>(R.id.NbChat)?.setNewTitle(name)
                                }
                            }
                        }
                    }
                }

                override fun onDelete() {
                    l.I0(this@AIChatActivity) {
                        // After confirmation, the session is deleted. On success a fresh chat
                        // opens and this screen finishes; on failure the user stays here.
                        onConfirm = {
                            showLoading()
                            viewModel.chatDel(bundleData.fromSessionId ?: "") {
                                dismissLoading()
                                if (it.succeed) {
                                    mMainNavigator.openAiChat(AIChatBundleData(1))
                                    finish()
                                }
                            }
                        }
                    }
                }

                override fun onShare() {
                    ToastUtil.showToast("分享")
                }

                override fun onCreativeness() {
                    // The dialog starts at the current temperature. Each change updates the field,
                    // rewrites the tvCreativeness text and posts the new value on
                    // "receiver_ai_chat_creative_changed".
                    CreativenessDialog(this@AIChatActivity).apply {
                        this.creativeness = temperature
                        this.onValueChanged = {
                            temperature = it
                            findViewById<TextView>(R.id.tvCreativeness).apply {
                                text = "创造性: ${if (temperature == 1f || temperature == 0f) temperature.toInt().toString() else temperature.toString()}"
                            }
                            ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_creative_changed").postValue(it)
                        }
                    }.also {
                        // The configured CreativenessDialog is wrapped and shown; a back press or
                        // a tap outside closes it.
                        AIChatCreativeDialog(it).apply {
                            setCanceledOnTouchOutside(true)
                            setCancelable(true)
                        }.show()
                    }
                }

                override fun onCommunityGuide() {
                    // Opened from the popup, so a plain close keeps the page open and no bottom
                    // tips are shown. Because fromPayOnce is false, closing clears qrCodeDialog
                    // again.
                    showCommunityGuide(finish = false, fromPayOnce = false, showTips = false)
                }

            })
        }

        morePopup?.let {
            // 0f and 1f are shown as whole numbers ("0", "1"); any other value, such as 0.5f, is
            // shown as the float text "0.5".
            val tempature = this.temperature
            it.contentView.findViewById<TextView>(R.id.tvCreativeness)
                ?.apply {
                    setVisible()
                    text =
                        "创造性：${if (tempature == 1f || tempature == 0f) tempature.toInt().toString() else tempature}"
                }
        }
    }

    /**
     * 显示社群版引导
     */
    fun showCommunityGuide(
        finish: Boolean = true,
        fromPayOnce: Boolean = false,
        showTips: Boolean = true,
        oriPrefix: String = "chat_"
    ) {
        // Closing clears qrCodeDialog unless fromPayOnce is set. In that case back-press will not
        // reopen the guide in this activity. A dismiss-style close asks for confirmation before
        // closeCurrentPage. Any other close exits only when finish is true, which is the default used by
        // back-press.
        qrCodeDialog =
            showQRCodeDialog(this) {
                onClose = {isDismiss ->
                    if (!fromPayOnce) qrCodeDialog = null
                    if (isDismiss) {
                        showSubscriptConfirmDialog(this@AIChatActivity
                        ) {
                            confirm = {
                                closeCurrentPage()
                            }
                        }
                    } else if (finish) closeCurrentPage()
                }
                // showTips is true by default, as used by back-press, and false from the more
                // popup; the prefix defaults to "chat_".
                showBottomTips = showTips
                prefix = oriPrefix
            }
    }

    companion object {
        const val defaultSource: Int = 0
    }
}
