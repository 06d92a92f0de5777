/*
 * Builds an article-writing request from a server-supplied form and passes the resulting prompt to
 * the AI chat flow. During setup, the route extras choose the title and which creation config to
 * load. That config's lines become CreatorContentView rows, kept in contentViews. Cached common
 * config chooses the default text model and the temperature. On create, checkInput validates every
 * row and asks AIChatViewModel for a prompt. Depending on configFrom, it then either posts the
 * chat bundle on the music live bus and closes, or opens the AI chat screen.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import com.calnovio.mainapp.utils.ConfigDataTypeToken
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnoro.android.l0
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.data.ItemsData
import com.calnovio.mainapp.aichat.presentation.AIChatViewModel
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.calnovio.mainapp.home.presentation.creator.data.ArticleConfigData
import com.calnovio.mainapp.home.util.showBalance
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.NavigationGuard
import com.calnovio.mainapp.widget.BalanceTipsView
import com.calnovio.mainapp.widget.CreatorContentView
import com.calnovio.mainapp.widget.dialog.ModelSelectionState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Route(path = "/app_main/creator/my_article")
@AndroidEntryPoint
class CreateArticleActivity : Hilt_CreateArticleActivity() {
    @Autowired(name = "creator_config_key")
    @JvmField
    var cardData: CardData? = null

    /**
     * A value of 1 means the screen returns a lyric prompt to the music flow: the back arrow is
     * hidden and the result goes out on the live bus. Any other value opens chat instead.
     */
    @Autowired(name = "creator_config_from")
    @JvmField
    var configFrom = 0

    private val creatorViewModel: AICreatorViewModel by viewModels()

    private val chatViewModel: AIChatViewModel by viewModels()

    /**
     * Holds one row view per config line, in config order; checkInput reads these rows and the
     * default-fill button writes them by row key.
     */
    private val contentViews = arrayListOf<CreatorContentView>()

    private var articleConfig: ArticleConfigData? = null

    /**
     * Starts at 1 and is replaced by the default or first text model from cached config, or by a
     * dialog selection; it feeds the balance banner and the chat bundle.
     */
    private var modelId = 1
    private var modelName = ""

    /**
     * Sent with the chat bundle; stays 0 unless cached chat config supplies a default.
     */
    private var temperature = 0f

    override fun getLayoutId() = R.layout.activity_article

    /**
     * Runs from the getCreationByKey callback and appends rows to typeContainer and contentViews
     * without clearing earlier ones.
     */
    private fun setupCreationViews() {
        articleConfig?.let {
            it.lines?.forEach { item ->
                val contentView = CreatorContentView(this).apply {
                    setData(item)
                }
                findViewById<LinearLayout>(R.id.typeContainer).addView(contentView)
                contentViews += contentView
            }
        }
        articleConfig?.let { article ->
            article.tips?.let { tip ->
                findViewById<TextView>(R.id.tvTips).text = tip.name
                findViewById<TextView>(R.id.tvDefaultConfig).text = tip.label
                // The tips bar shows only when the tips carry at least one default value.
                findViewById<ConstraintLayout>(R.id.clTips).setVisibleOrGone(
                    !(tip.values == null || tip.values!!.isEmpty())
                )
                findViewById<TextView>(R.id.tvDefaultConfig).onDebouncedClick() {
                    // Fill each row with the default value that the tips give for its row key
                    articleConfig?.tips?.values?.forEach {
                        // Matches by row key; for example, a tip value whose rowKey is "topic" is
                        // written into the first row whose getRowKey() returns "topic".
                        contentViews.filter { item -> item.getRowKey() == it.rowKey }[0].setValue(it.value)
                    }
                }
            }
        }
    }

    /**
     * Redraws the balance banner for the current modelId; its callback opens the subscribe or plan
     * page for that same model.
     */
    fun showBottomView() {
        showBalance(
            findViewById<BalanceTipsView>(R.id.tipsView),
            type = modelId,
            isPicture = false
        ) {
            mainNavigator.openSubscribeOrPlan(
                it,
                modelId,
                "创作者"
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setStatusLightStatusBar(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        findViewById<AppNavigationBar>(R.id.appNavBar).also {
            it.setBarBackgroundColor(Color.WHITE)
            l0(cardData?.title) { title -> it.setNewTitle(title) }
            // When opened from the music flow, the title is not tappable; otherwise tapping it
            // returns to the lyric type list and closes this screen.
            if (configFrom == 1) {
                it.setArrowVisible(false)
            } else {
                it.setArrowVisible(true)
                it.setNewTitleClickListener {
                    mainNavigator.openAIMusicLyricTypes()
                    finish()
                }
            }
            it.setLeftVisible(true)
            it.setLeftClickListener {
                finish()
            }
        }
        findViewById<TextView>(R.id.tvCreate).onDebouncedClick {
            checkInput()
        }
        findViewById<TextView>(R.id.tvCreate).setBoldStyle()
        cardData?.let {
            // The config arrives asynchronously, so until this callback fires contentViews is
            // empty and checkInput sends an empty input list.
            creatorViewModel.getCreationByKey(getPageName(), it.ty.toString()) {
                setArticleConfig(it)
                setupCreationViews()
            }
        }
        // The flag is cleared before the guide is shown, so the overlay appears only on the first
        // visit; the root stays dimmed until the OK tap restores white.
        if (AppContext.accessor.storageManager.stableStorage()
                .getBoolean("is_guide_first_use_apply", true)
        ) {
            AppContext.accessor.storageManager.stableStorage()
                .putBoolean("is_guide_first_use_apply", false)
            findViewById<ConstraintLayout>(R.id.containerGuideFirst).setVisible()
            findViewById<ImageView>(R.id.ivGuideOK).onDebouncedClick {
                findViewById<ConstraintLayout>(R.id.common_container_id)?.setBackgroundResource(R.color.white)
                findViewById<ConstraintLayout>(R.id.containerGuideFirst).setGone()
            }
            findViewById<ConstraintLayout>(R.id.common_container_id)?.setBackgroundResource(R.color.black30alpha)
        }
        AppContext.accessor.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", ConfigDataTypeToken().type)?.also {
            temperature = it.chat.chatCreative?.defaultValue ?: temperature
            // Returning here leaves modelId at 1 and skips the subtitle and banner; onResume still
            // draws the banner.
            if (it.models.text.isEmpty()) return
            // Prefers the model flagged as default, else the first one; for example, [A,
            // B(default)] picks B, while [A, B] picks A.
            val model = it.models.text.firstOrNull { m -> m.isDefault }
                ?: it.models.text[0]
            modelId = model.modelId
            modelName = model.modelName
            findViewById<AppNavigationBar>(R.id.appNavBar).setSubTitle(modelName)
            showBottomView()
        }
    }

    fun setArticleConfig(it: ArticleConfigData?) {
        articleConfig = it
    }

    /**
     * Unverified rows add their result text to one hint joined by "、", and verified rows become
     * ItemsData entries. Any hint blocks the request and is shown in a dialog that does not close
     * on an outside touch.
     */
    private fun checkInput() {
        var inputHint = ""
        val lyricInput = arrayListOf<ItemsData>()
        if (contentViews.isNotEmpty()) {
            contentViews.forEach {
                val tagResult = it.getTagResult()
                if (!tagResult.verified) {
                    inputHint += (if (inputHint.isNotEmpty()) "、" else "") + tagResult.result
                } else {
                    lyricInput += ItemsData(tagResult.rowKey, tagResult.label ?: "", tagResult.result)
                }
            }
        }
        if (inputHint.isNotEmpty()) {
            CreatorNoticeDialog(TitledMessageDialog(this).apply {
                title = "温馨提示"
                message = inputHint
            }).apply {
                setCanceledOnTouchOutside(false)
            }.show()
        } else {
            // When the guard refuses, no loading indicator appears and no prompt is requested.
            if (NavigationGuard.canProceed(mainNavigator)) {
                showLoading()
                cardData?.also { card ->
                    chatViewModel.getPrompt(card.ty, lyricInput) {
                        dismissLoading()
                        // Loading is dismissed before either outcome; a nonzero errorCode only
                        // shows its message.
                        if (it.errorCode != 0) {
                            ToastUtil.show(it.errorMsg)
                        } else {
                            val chatData = AIChatBundleData(
                                fromTy = card.ty,
                                fromTitle = card.title,
                                prompt = it.prompt,
                                fromModelID = modelId,
                                fromModelName = modelName,
                                fromTemperature = temperature
                            )
                            if (configFrom == 1) {
                                AIMusicLiveBus.channel("receiver_ai_music_ai_lyric")
                                    .postValue(chatData)
                                finish()
                            } else {
                                mainNavigator.openAiChat(chatData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws the banner each time the screen returns, for example after visiting the subscribe
     * page opened from it.
     */
    override fun onResume() {
        super.onResume()
        showBottomView()
    }

    override fun getPageName() = "AICreatePage"

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Sets up a model selection state: it uses the current modelId as the selected index, keeps
     * the dialog open after a pick, and installs a handler bound to this activity.
     */
    private class ShowMultiModelDlgAction(
        val activity: CreateArticleActivity
    ) : (ModelSelectionState) -> Unit {

        override fun invoke(selectionState: ModelSelectionState) {
            val selection = ShowMultiModelDlgSelection(this)
            val selectIndex = activity.modelId
            selectionState.selectedIndex = selectIndex
            selectionState.dismissOnSelect = false
            selectionState.onSelect = selection
        }

    }

    /**
     * Applies a picked model to the host activity by storing its id and name, updating the
     * subtitle and redrawing the banner, the same steps initView takes for the default model.
     */
    private class ShowMultiModelDlgSelection(
        private val host: ShowMultiModelDlgAction
    ) : (Model) -> Unit {

        override fun invoke(it: Model) {
            with(host.activity) {
                modelId = it.modelId
                modelName = it.modelName
                findViewById<AppNavigationBar>(R.id.appNavBar).setSubTitle(it.modelName)
                showBottomView()
            }
        }

    }

}
