/*
 * Shows one red packet cover, found by the "cover_key" argument, and lets the user claim it or pay
 * for it. Cover data from RedPacketViewModel is drawn by initRedPacketCover, which also sets what
 * the claim button does. Claiming uses broughtCover and then reloads. Buying goes through pay,
 * then a WeChat payment, then doQueryOrder, which polls the order once a second. On success,
 * loadCoverDetail(true) polls the cover until it shows the purchase. Two fields carry state across
 * these callbacks: retryCount limits the cover polling, and wechatPaying links a WeChat result to
 * the payment this page started.
 */
package com.calnovio.mainapp.redpacket.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.data.Resource
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.visible
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.android.base.app.fragment.BaseFragment
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.dialog.isSubscriptionActive
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.redpacket.data.CoverInfo
import com.calnovio.mainapp.redpacket.dialog.RedPacketCoverBuilder
import com.calnovio.mainapp.redpacket.dialog.RedPacketCoverDialog
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.utils.NavigationGuard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BroughtRedPacketFragment : Hilt_BroughtRedPacketFragment() {

    private val mainViewModel: MainViewModel by viewModels()
    private val redPacketViewModel: RedPacketViewModel by viewModels()
    private var coverKey by FragmentArgumentProperty<String>("cover_key")

    /**
     * Each doQueryDetail call takes one from this count, and when it reaches zero the cover
     * polling stops with a toast. No shown method resets it, so the budget covers the whole life
     * of this fragment instance.
     */
    private var retryCount = 20

    @Inject
    lateinit var mMainNavigator: AppNavigator

    override fun getContentLayout(): Any = R.layout.fragment_brought_red_packet

    override fun getPageName(): String =
        javaClass.simpleName

    /**
     * A pay-success event starts the polling reload. Errors posted on this page's channel end the
     * loading state and are shown. A login event reloads the cover without polling.
     */
    override fun onViewReady() {
        AppEventBus.observePaySuccess().observe(this){
            loadCoverDetail(true)
        }
        LiveBusHolder.EventChannelBus.channel(getPageName()).observe(this){ res ->
            dismissLoading()
            Util.showErrorIfApi(res as Resource<Any>)
        }

        AppEventBus.observeUserLogin().observe(this) {
            loadCoverDetail()
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val navBar: LinearLayout = requireView().findViewById(R.id.clNavBar)
        applyStatusBarPadding(navBar)

        val ivBack: ImageView = requireView().findViewById(R.id.ivBack)
        ivBack.onDebouncedClick {
            l.V(this, false, 1)
        }
        val tvBrought: TextView = requireView().findViewById(R.id.tvBrought)
        tvBrought.setBoldStyle()
        val clBottom: ConstraintLayout = requireView().findViewById(R.id.clBottomBg)
        val clBottomLayoutParams: ConstraintLayout.LayoutParams = clBottom.layoutParams as ConstraintLayout.LayoutParams
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        // Sizes the bottom background to full width at a 375:455 ratio using integer math. For
        // example, a width of 1080 gives 1080*455/375 = 1310.
        val h = screenWidth * 455 / 375
        clBottomLayoutParams.width = screenWidth
        clBottomLayoutParams.height = h
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the subscribe screen or WeChat reloads
        // the cover. The 100 ms delay runs before the load.
        lifecycleScope.launchWhenCreated {
            delay(100)
            loadCoverDetail()
        }
    }

    /**
     * With loop set, this is the check after payment. While qrcode is empty and availableNum is at
     * most 0, the purchase is not yet visible, so it schedules another query. It still draws the
     * current state each time.
     */
    private fun loadCoverDetail(loop: Boolean = false) {
        redPacketViewModel.getCoverDetail(coverKey) { res ->
            lifecycleScope.launch {
                if (loop) {
                    if (res.qrcode.isEmpty() && res.availableNum <= 0){
                        doQueryDetail()
                        initRedPacketCover(res)
                    }else {
                        // The purchase is visible, so this ends the loading that the payment flow
                        // or doQueryDetail showed.
                        dismissLoading()
                        initRedPacketCover(res)
                    }
                }else {
                    initRedPacketCover(res)
                }
            }
        }
    }

    /**
     * Each call keeps loading shown and uses one retry. Starting from 20, calls 1 to 19 each
     * reload after 1 s, and call 20 shows the "not found" toast instead of reloading.
     */
    private fun doQueryDetail() {
        showLoading(true)
        retryCount -= 1
        if (retryCount == 0) {
            ToastUtil.show("未查询到支付结果，请尝试退出当前页面刷新重试")
        }else {
            lifecycleScope.launch {
                delay(1000)
                loadCoverDetail(true)
            }
        }


    }

    /**
     * This is called on every load, so each view's visibility and text is set again from this
     * coverInfo. It must not rely on what an earlier call left behind.
     */
    private fun initRedPacketCover(coverInfo: CoverInfo){

        if (coverInfo.isVideo) {
            val vpPlay: VideoView = requireView().findViewById(R.id.videoView)
            val coverImg: String = coverInfo.coverImg
            requireView().findViewById<ShapeableImageView>(R.id.ivRedPacketCover).gone()
            vpPlay.visible()
            // play the cover video muted
            vpPlay.setOnPreparedListener { mediaPlayer -> mediaPlayer.setVolume(0f, 0f) }
            vpPlay.clipToOutline = true
            // restart the cover video when it ends
            vpPlay.setOnCompletionListener { mediaPlayer -> mediaPlayer.start() }
            // Stopping first lets a redraw replace the current video instead of stacking playback
            // on it.
            vpPlay.stopPlayback()
            vpPlay.setVideoURI(Uri.parse(coverImg))
            vpPlay.start()
        } else {
            ImageLoader.getInstance().display(
                requireView().findViewById(R.id.ivRedPacketCover),
                coverInfo.coverImg,
                DisplayConfig.create().setErrorPlaceholder(com.app.base.R.drawable.bg_common_d8d8d8_16)
            )
        }

        // The amount is divided by 100 before it is shown in the price text ahead of 元.
        val androidAmount = coverInfo.androidAmount / 100

        val login = AppContext.appDataSource.userLogined()
        val tvBrought = requireView().findViewById<TextView>(R.id.tvBrought)
        // Resets the button text so a price from an earlier draw does not remain once the state
        // changes.
        tvBrought.text = "领取"
        if (login) {
            if (coverInfo.isAvailable) {
                val tvDesc = requireView().findViewById<TextView>(R.id.tvDescription)
                // Shows the description with the counts, for example "desc (3/10)" when useNum is
                // 3 and availableNum is 10.
                tvDesc.text = "${coverInfo.desc} (${coverInfo.useNum}/${coverInfo.availableNum})"
                requireView().findViewById<LinearLayout>(R.id.llBrought).visible()
                tvDesc.visible()
            }else {
                // The price text appears only for active subscribers. Others keep "领取", and their
                // click opens the buy dialog instead.
                if (isSubscriptionActive()){
                    val tvBrought = requireView().findViewById<TextView>(R.id.tvBrought)
                    tvBrought.text = "支付${androidAmount}元领取"
                }
                requireView().findViewById<TextView>(R.id.tvDescription).gone()
            }
        }else {
            requireView().findViewById<TextView>(R.id.tvBrought).text = "领取"
            requireView().findViewById<TextView>(R.id.tvDescription).gone()
        }
        // This runs after the login branch, so a bought cover always hides llBrought and shows its
        // QR code, whatever was set above.
        if (coverInfo.isBrought) {
            requireView().findViewById<LinearLayout>(R.id.llBrought).gone()
            requireView().findViewById<LinearLayout>(R.id.llQrCode).visible()
            ImageLoader.getInstance().display(
                requireView().findViewById<ShapeableImageView>(R.id.ivQrCode),
                coverInfo.qrcode
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.llBrought).visible()
            requireView().findViewById<LinearLayout>(R.id.llQrCode).gone()
        }

        // The listener is set again on each draw, so a click acts on the latest coverInfo.
        tvBrought.onDebouncedClick {
            if (NavigationGuard.checkLogined(mMainNavigator)) {
                if (coverInfo.isAvailable) {
                    // Claiming needs no payment. After it succeeds, the cover is reloaded once
                    // without polling.
                    redPacketViewModel.broughtCover(coverKey, getPageName() ) {
                        loadCoverDetail()
                    }
                } else {
                    if (isSubscriptionActive()) {
                        pay()
                    }else {
                        // Users without an active subscription choose here between subscribing,
                        // via the subscribe page with targetPage 1, and paying for this cover now.
                        val builder = RedPacketCoverBuilder(requireContext())
                        builder.setBuyVipListener {
                            mMainNavigator.openSubscribe(SubscribeBundleData(targetPage = 1, fromPosition = "红包封面", firstStart = false))
                        }
                        builder.setBuyNowListener {
                            pay()
                        }

                        RedPacketCoverDialog(builder).apply {
                            setCanceledOnTouchOutside(true)
                        }.show()
                    }
                }
            }
        }
    }





    /**
     * Set only when a WeChat payment is started here, and cleared by the first result that
     * follows. Results that arrive while it is false are ignored.
     */
    private var wechatPaying = false

    private fun pay() {
        mainViewModel.pay(
            pageName = getPageName(),
            type = 3,
            coverKey = coverKey
        ) { res ->
            if (AppContext.appContext.checkNetwork(true)){
                // Copies the order fields from the server reply into the form WeChatManager.pay
                // takes, in constructor order.
                val payInfo = PayInfo(
                    res.appId, res.partnerId, res.prepayId,
                    res.packageVal, res.noncestr, res.timestamp,
                    res.sign, res.outTradeNo
                )
                doWechatPay(payInfo)
            }

        }

    }

    private fun doWechatPay(payInfo: PayInfo) {

        if (AppContext.appContext.checkNetwork(true)) {
            if (WeChatManager.getInstance().isInstalled()) {
                wechatPaying = true
                WeChatManager.getInstance().pay(payInfo)
            } else {
                showMessage("请安装微信")
            }
            // The observer uses this fragment as its lifecycle owner. It acts only while
            // wechatPaying is true, so only the result of this page's payment starts an order
            // query.
            WeChatManager.getInstance().wxPayResultData.observe(this) { result ->
                if (wechatPaying) {
                    wechatPaying = false
                    if (result.isSuccess()) {
                        // Loading stays shown through doQueryOrder and the cover polling. Each
                        // branch there ends it.
                        showLoadingWithMessage("", true, true)
                        val content = result.result
                        // The result is used as the trade number only when it is a String. Any
                        // other value starts no query.
                        if (content is String) {
                            doQueryOrder(content)
                        }
                    }
                }
            }
        }
    }

    /**
     * Polls the order state. SUCCESS stores any new subscriptions and starts cover polling. NOTPAY
     * asks again after 1 s with no limit on the count. Any other state ends loading with an error
     * toast.
     */
    private fun doQueryOrder(outTradeNo: String) {
        mainViewModel.queryOrder(getPageName(), outTradeNo) { result ->
            when (result.tradeState) {
                "SUCCESS" -> {
                    dismissLoading()
                    ToastUtil.show("支付成功")
                    if (result.subscriptions != null) {
                        val user = AppContext.appDataSource.user().apply {
                            // The null check just above makes this non-null assertion hold. The
                            // updated user is saved so isSubscriptionActive sees the new
                            // subscriptions.
                            subscriptions = result.subscriptions!!
                        }
                        AppContext.appDataSource.saveUser(user)
                    }
                    // The server may not show the cover as bought yet, so this reload polls.
                    loadCoverDetail(true)
                }

                "NOTPAY" -> {
                    lifecycleScope.launch {
                        delay(1000)
                        doQueryOrder(outTradeNo)
                    }
                }

                else -> {
                    dismissLoading()
                    ToastUtil.show("支付异常")
                }
            }
        }
    }


}
