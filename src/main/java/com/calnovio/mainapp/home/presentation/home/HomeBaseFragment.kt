/*
 * Runs the home screen: a looping typewriter animation of tip text, the top-bar and entry clicks,
 * and reactions to login and draw-parameter events. onViewPrepared swaps in stored config strings
 * for the animation, wires the click handlers, calls onUserStateChanged and starts showAnimTip(0).
 * Each tip cycle types its text, pauses, erases it and then calls the next index, wrapping to 0.
 * onViewReady subscribes to the draw-params and login-success buses. onResume enforces the
 * forced-login flag, stretches several views to screen width and refreshes the avatar. Subclasses
 * override onUserStateChanged to react to login changes.
 */
package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.utils.ConfigDataTypeToken
import com.calnovio.mainapp.openLoginDefault
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.presentation.AIChatViewModel
import com.calnovio.mainapp.aichat.presentation.CenteredImageSpan
import com.calnovio.mainapp.aidraw.data.AIDrawBundleData
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.login.receiver.LoginSucBus
import com.calnovio.mainapp.main.R
import com.to.aboomy.banner.Banner
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class HomeBaseFragment : BaseFragment() {

    @Inject
    lateinit var mainNavigator: AppNavigator

    val mainViewModel by viewModels<MainViewModel>()
    val homeViewModel by viewModels<HomeViewModel>()
    internal val aiDrawViewModel by viewModels<AIDrawViewModel>()
    val aiChatViewModel by viewModels<AIChatViewModel>()

    /**
     * Tip texts typed out one at a time; replaced in onViewPrepared when the stored config lists
     * any.
     */
    private var animContents = arrayOf(
        "一起创造",
        "一起头脑风暴",
        "一起来吧",
        "Calnovio",
        "一起探索",
        "一起合作",
        "一起发明",
        "Calnovio",
        "一起设计",
        "一起聊天",
        "一起发现",
        "Calnovio"
    )
    private var animTitles = arrayOf<String>()
    /**
     * Indexed with inx % 4 in showAnimTip and only read while showAccountLogin is false.
     */
    private var animTopImages = arrayOf<String>()

    /**
     * Chosen with inx % 4 just before erasing, so the new color shows during the erase and the
     * next typing; tipColor starts as the last entry.
     */
    private val tipColors = arrayOf("#9655F6", "#05B379", "#FF8B00", "#333333")
    private var tipColor = Color.parseColor("#333333")

    private val showAccountLogin: Boolean

    /**
     * Read once when the fragment is constructed, defaulting to false; when true the top image is
     * never changed by the animation.
     */
    init {
        showAccountLogin =
            AppContext.accessor.storageManager.stableStorage().getBoolean("show_account_login", false)
    }

    /**
     * Builds the displayed text plus a cursor: " |" is appended and the final "|" is covered by a
     * dot drawable tinted col. For "ab" the result is "ab |" with the image span over index 3..4.
     * Empty text gets no cursor, and if the drawable is missing the plain "|" shows.
     */
    private fun createTipSpan(tip: String, col: Int): SpannableString {
        if (tip.isEmpty()) return SpannableString(tip)
        val res = SpannableString(tip + " |")
        val icEmojis = ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_white_18dp)

        icEmojis?.let {
            it.setTint(col)
            it.setBounds(0, 0, icEmojis.minimumWidth, icEmojis.minimumHeight)
            res.setSpan(CenteredImageSpan(it), res.length - 1, res.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return  res
    }

    /**
     * Shows tip inx: sets the top image and title right away, then a coroutine waits 500 ms, types
     * the content, holds it 2 s, erases it and starts the next tip.
     */
    private fun showAnimTip(inx: Int) {
        val nextInx = inx + 1

        if (!showAccountLogin) {
            if (animTopImages.isNotEmpty()) {
                val topImage = animTopImages[inx % 4]
                ImageLoader.getInstance().display(
                    ivHomeTopTitle,
                    topImage
                )
            }
        }

        // animTitles is indexed with the same inx as animContents; a missing title shows as empty.
        val title = animTitles.getOrElse(inx) { "" }
        tvAnimTipTitle?.text = title

        val animContent = animContents[inx]
        var animText = ""
        // lifecycleScope is cancelled when the fragment is destroyed, which ends the otherwise
        // endless loop; view calls use ?. because the synthetic views can be null.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500L)
            ivMidPoint?.setGone()
            // 打字效果
            animContent.forEach {
                // One character every 30 ms, so a 4-character tip takes about 120 ms to type after
                // the 500 ms pause.
                animText += it

                tvAnimTipContent?.run {
                    val span = createTipSpan(animText, tipColor)
                    setText(span)
                }

                delay(30L)
            }

            if (animText != animContent) return@launch

            delay(2000L)

            // 清除效果
            tipColor = Color.parseColor(tipColors[inx % 4])
            tvAnimTipContent?.setTextColor(tipColor)
            ivMidPoint?.setBackgroundColor(tipColor)

            // Erases one character per 30 ms, redrawing the cursor each step, until the text is
            // empty.
            for (i in 0 until animContent.length) {
                animText = animText.dropLast(1)
                tvAnimTipContent?.run {
                    val span = createTipSpan(animText, tipColor)
                    setText(span)
                }

                delay(30L)
            }

            if (animText.isEmpty()) {
                // Wraps past the last entry: with the 12 defaults, inx 11 gives nextInx 12 and
                // restarts at 0.
                val index = if (nextInx >= animContents.size) {
                    0
                } else {
                    nextInx
                }

                ivMidPoint?.setVisible()
                // Each call launches a fresh coroutine, so only one cycle runs at a time as long
                // as showAnimTip(0) is started once.
                showAnimTip(index)
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        view.findViewById<AppNavigationBar>(R.id.NbHolder).setBarBackgroundColor(Color.TRANSPARENT)

        // The stored config replaces the built-in contents when it lists any. Without them,
        // animContents keeps its defaults and animTitles and animTopImages stay empty.
        AppContext.accessor.storageManager.stableStorage().getObject<ConfigData>(
            "common_config",
            ConfigDataTypeToken().type
        )?.let {
            it.home.anim_content_new.takeIf { anim -> anim.anim_content.isNotEmpty() }?.run {
                animTitles = this.anim_title.toTypedArray()
                animContents = this.anim_content.toTypedArray()
                animTopImages = this.anim_top_img.toTypedArray()
            }
        }

        // The empty listener makes the container clickable, so taps on it are consumed there.
        containerHomeTop.onDebouncedClick {
            // do nothing
        }

        // Logged-in users get the drawer, but only when the host is a HomeActivity; everyone else
        // is sent to login.
        btnOpenLeftDraw.onDebouncedClick {
            if (AppContext.accessor.appDataSource.userLogined()) {
                if (activity == null || activity !is HomeActivity) return@onDebouncedClick
                (activity as HomeActivity).openDrawer()
            } else {
                mainNavigator.openLoginDefault()
            }
        }

        ivMe.onDebouncedClick {
            mainNavigator.openAgent(AgentData(1))
        }

        cardHomeMainEntry.run {
            // The listener gets this fragment so card actions can call back into it; the card is
            // bound with an empty string.
            setClickListener(HomeBaseCardListener(this@HomeBaseFragment))
            bind("")
        }

        // Runs once at setup so subclasses render the current login state before any login event
        // arrives.
        onUserStateChanged()

        showAnimTip(0)
    }

    override fun getContentLayout(): Any? = R.layout.fragment_home

    /**
     * The draw params are still being fetched (checkDrawParams returned false): the loading dialog
     * stays up until receiver_ai_draw_params_check arrives, which then opens the draw page.
     */
    internal fun openDrawParamsPage() {
        showLoading()
    }

    override fun onViewReady() {
        // The loading dialog is dismissed on either result; only a successful check opens the draw
        // page.
        AIDrawLiveBus.mutableLiveData<Boolean>("receiver_ai_draw_params_check")
            .observe(this) { isSuc ->
                dismissLoading()
                if (isSuc) {
                    mainNavigator.openAiDraw(AIDrawBundleData())
                }
            }

        // Every login success re-runs the subclass hook.
        LoginSucBus.instance.loginSucLiveData().observe(this@HomeBaseFragment) {
            onUserStateChanged()
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag defaults to false; when set, each resume without a logged-in user opens the
        // login page again.
        if (AppContext.accessor.storageManager.stableStorage().getBoolean("force_login", false) &&
                !AppContext.accessor.appDataSource.userLogined()) {
            mainNavigator.openLoginDefault()
        }

        // Widths are reassigned to the full screen width on every resume.
        ivHomeTopTitle.layoutParams.width = ScreenUtils.getScreenWidth()
        containerTitle.layoutParams.width = ScreenUtils.getScreenWidth()
        containerAnimTextView.layoutParams.width = ScreenUtils.getScreenWidth()
        tvAnimTipTitle.layoutParams.width = ScreenUtils.getScreenWidth()
        tvAnimTipContent.layoutParams.width = ScreenUtils.getScreenWidth()
        homeBannerView.layoutParams.width = ScreenUtils.getScreenWidth()
        homeBannerView.findViewById<Banner>(R.id.bannerView)?.layoutParams?.width = ScreenUtils.getScreenWidth()
        homeDistributionEntryView.layoutParams.width = ScreenUtils.getScreenWidth()
        containerTopEntry.layoutParams.width = ScreenUtils.getScreenWidth()

        // The avatar uses the cached user's hurl when logged in, else the grey placeholder.
        mainViewModel.getUser()
        if (AppContext.accessor.appDataSource.userLogined()) {
            val imageUrl = AppContext.accessor.appDataSource.user().hurl
            ImageLoader.getInstance().display(
                ivMe,
                imageUrl
            )
        } else {
            ivMe.setImageResource(R.drawable.icon_home_me_grey)
        }
    }

    override fun getPageName(): String  = "AIStartPage"

    /**
     * Called from onViewPrepared and after each login success; the base version does nothing.
     */
    open fun onUserStateChanged() {
        // do nothing
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
