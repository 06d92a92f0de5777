/*
 * Runs the VIP purchase page shared by its subclasses. onViewPrepared wires the nav bar, the
 * pay-channel toggles and the buy button, observes WeChat and Alipay results and starts the
 * plan-list timer. loadData hands each plan response to PlanDataHandler and, while the user hasn't
 * picked a plan, rebuilds the pricing view around a default non-life plan; onPlanSelected keeps
 * selectedPlan, price and the buy text in step. Paying runs payAfterIntercept, which creates the
 * order, then startPay, then onPayResult, which polls that order by outTradeNo. The retain ladder
 * and the count timers share countTimer and numCountTimer, and onDestroyView ends every timer and
 * dialog.
 */
package com.calnovio.mainapp.subscription

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.app.fragment.BaseFragment
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayChannelResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.ConfirmDialogBuilder
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.data.model.PlanLevel
import com.calnovio.mainapp.data.model.WxPayInfo
import com.calnovio.mainapp.data.showVipServiceQRCodeDialog
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.card.PricingViewV3
import com.calnovio.mainapp.subscription.dialog.AIAIPayFirstTipDialogBuilder
import com.calnovio.mainapp.subscription.dialog.AIPayFirstTipDialog
import com.calnovio.mainapp.subscription.dialog.AIPayInterceptBaseDialog
import com.calnovio.mainapp.subscription.dialog.AIPayInterceptDialog1
import com.calnovio.mainapp.subscription.dialog.AIPayInterceptDialog2
import com.calnovio.mainapp.subscription.dialog.AIPayInterceptDialog3
import com.calnovio.mainapp.subscription.dialog.PlanDialogParams
import com.calnovio.mainapp.subscription.dialog.RetainDialog
import com.calnovio.mainapp.widget.DanMuView
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Base of the VIP purchase page (SubscriptionFragment): loads the plans, keeps the selected plan,
 * the discount code and the pay channel, pays through WeChat or Alipay and polls the order. A back
 * press walks the retain ladder: RetainDialog, then intercept dialogs 1, 2 and 3, each offering the
 * next discount plan, before the page closes.
 * Arguments (see AppNavigator.openSubscriptionPage): from_position, pay_model_id,
 * subscribe_first_start, subscribe_extend_vip.
 */
abstract class PayBaseFragment : BaseFragment() {

    /**
     * Set by field injection; reading it before injection throws.
     */
    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * Fragment-scoped view model through which planList, pay, queryOrder and the page-show report
     * go.
     */
    val mainViewModel by viewModels<MainViewModel>()
    private val subscriptionViewModel by viewModels<SubscriptionViewModel>()

    /**
     * Each argument is read once on first access; without an arguments bundle they fall back to an
     * empty string, 0 or false.
     */
    private val fromPosition: String by lazy { arguments?.getString("from_position") ?: "" }
    private val payModelId: Int by lazy { arguments?.getInt("pay_model_id", 0) ?: 0 }
    private val isFirstPayShow: Boolean by lazy { arguments?.getBoolean("subscribe_first_start", false) ?: false }
    private val autoPlan: Boolean by lazy { arguments?.getBoolean("subscribe_extend_vip", false) ?: false }

    /** Plan levels of plan/list/v3 (displayed_plans). */
    var planLevels: List<PlanLevel> = emptyList()
    /** The discount plans offered by the retain and intercept dialogs, in ladder order. */
    var plans: List<Plan> = emptyList()
    /** The plans of the shown level, as listed in the pricing view. */
    var plans2: List<Plan> = emptyList()

    /** Set once plans arrived; the back press shows the retain ladder only then. */
    var isRetainEnabled = false
    /** True until the user picks a plan; a reload of the plan list re-applies the default only then. */
    var isDefaultSelected = true
    /** True while a WeChat or Alipay payment started here awaits its result. */
    var isWxPayStarted = false
    /**
     * Subtracted from every plan price in onPlanSelected and updateBuyText; e.g. plan price "198"
     * with discountAmount 30 charges and shows 168.
     */
    var discountAmount = 0

    /**
     * Each start method hands the current timer to SubscriptionViewModel and stores the returned
     * one in its place; dismissDialogsAndTimers cancels all four.
     */
    var countTimer: Timer? = null
    var numCountTimer: Timer? = null
    var priceListTimer: Timer? = null
    var invokeTimer: Timer? = null

    /**
     * Kept so dismissDialogsAndTimers can close whichever are still open, and so
     * getInterceptDialog can find the one showing.
     */
    var retainDialog: RetainDialog? = null
    var interceptDialog1: AIPayInterceptBaseDialog? = null
    var interceptDialog2: AIPayInterceptBaseDialog? = null
    private var interceptDialog3: AIPayInterceptBaseDialog? = null
    private var firstTipDialog: AIPayFirstTipDialog? = null

    /**
     * Null until a plan is chosen; payAfterIntercept refuses to pay without one.
     */
    private var selectedPlan: Plan? = null
    /**
     * The amount actually charged, as text: plan price minus discountAmount, sent as orderPrice
     * and used by trackPayEvents.
     */
    private var price: String = ""
    /**
     * Set through setFromSource and sent with the next order.
     */
    private var couponCode: String = ""
    private var payType = 0
    /**
     * True pays through WeChat, false through Alipay; setWxChecked keeps the two check boxes in
     * line with it.
     */
    private var wxChecked = true
    /**
     * Once true, the back press simply closes the page and dialogs 2 and 3 are not shown any more.
     */
    private var intercepted = false
    /**
     * Together with interceptShown these make the retain dialog and intercept dialog 1 appear at
     * most once per fragment instance.
     */
    private var retainShown = false
    private var interceptShown = false
    private var lifeVipSingleSelected = false
    /**
     * Order number of the latest order, reused to poll its result and for pay tracking.
     */
    private var outTradeNo = ""

    override fun provideLayout(): Any = R.layout.fragment_pay_base

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        applyStatusBarPadding(view.findViewById(R.id.appNavBar))
        view.findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setLeftVisible(true)
            setLeftClickListener(PayBaseClickListener(this@PayBaseFragment))
        }
        // WeChat is preselected when the page was opened to extend VIP or WeChat is installed;
        // otherwise Alipay is.
        wxChecked = autoPlan || WeChatManager.getInstance().isInstalled()
        setWxChecked(wxChecked)
        view.findViewById<View>(R.id.llCbWXPayPayIntercept)?.onDebouncedClick { onWxCheckClick(this, it) }
        view.findViewById<View>(R.id.wxMaskPayIntercept)?.onDebouncedClick { onWxCheckAltClick(this, it) }
        view.findViewById<View>(R.id.llCbAliPayPayIntercept)?.onDebouncedClick { onWxUncheckClick(this, it) }
        view.findViewById<View>(R.id.aliMaskPayIntercept)?.onDebouncedClick { onWxUncheckAltClick(this, it) }
        view.findViewById<View>(R.id.tvBuyNow)?.onDebouncedClick { onSubscribeClick(this, it) }

        // 支付结果
        WeChatManager.getInstance().wxPayResultData.observe(viewLifecycleOwner, ChannelPayObserver1(this))
        // Both pay-result observers are bound to viewLifecycleOwner, so they stop with this page's
        // view.
        AliPayManager.getInstance().payResultData.observe(viewLifecycleOwner, ChannelPayObserver2(this))

        mainViewModel.reportSubscribePageShowEvent(fromPosition)
        // The view model receives the previous timer and returns the one to keep, which
        // dismissDialogsAndTimers later cancels.
        priceListTimer = subscriptionViewModel.startPriceListTimer(priceListTimer, PriceListCallback(this))
        // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch { setUpListViewDelayed() }
    }

    /**
     * Exposes the private view model to Java and the helper classes under the JVM name
     * subscriptionViewModelOf.
     */
    @JvmName("subscriptionViewModelOf")
    fun getSubscriptionViewModel(): SubscriptionViewModel = subscriptionViewModel

    // ================================================================
    // 套餐
    // ================================================================

    fun loadData() {
        // The response can arrive after the view is gone: the data still reaches PlanDataHandler,
        // but all view work below is skipped.
        mainViewModel.planList(payModelId) { data ->
            PlanDataHandler(this).invoke(data)
            if (view == null) return@planList
            // Only in default mode is the pricing view rebuilt and a plan preselected; once the
            // user picked a plan, a reload leaves both alone.
            if (isDefaultSelected) {
                // The level flagged isSelected, else the first one; with no levels plans2 becomes
                // empty and nothing is preselected.
                val level = planLevels.firstOrNull { it.isSelected } ?: planLevels.firstOrNull()
                plans2 = level?.plans ?: emptyList()
                val pricingView = requireView().findViewById<PricingViewV3>(R.id.pricingViewV3)
                // A pick in the pricing view ends default mode before selecting, so later reloads
                // keep that pick.
                pricingView.callback = { plan ->
                    isDefaultSelected = false
                    onPlanSelected(plan)
                }
                pricingView.setPlans(plans2)
                // Default is the first flagged non-life plan, else the first non-life plan; e.g.
                // [month, year flagged, life] picks year, while [month, life flagged] picks month.
                val defaultPlan = plans2.firstOrNull { it.isSelected && !it.validityPeriod.contains("终身") }
                    ?: plans2.firstOrNull { !it.validityPeriod.contains("终身") }
                defaultPlan?.let { onPlanSelected(it) }
                // Only when the shown level has a life plan does its single card get a click
                // handler and price; "198" shows as 198, while "198.5" fails toIntOrNull and shows
                // as written.
                getLifePlan()?.let { lifePlan ->
                    requireView().findViewById<View>(R.id.tvLifeVipSinglePrice)
                        .setOnClickListener { LifeVipSingleClickAction(this, lifePlan).invoke(it) }
                    requireView().findViewById<TextView>(R.id.tvLifeVipSinglePrice).text =
                        lifePlan.price.toIntOrNull()?.toString() ?: lifePlan.price
                }
            }
            // Runs for every response that still finds the view, default mode or not.
            lifecycleScope.launch { stopShimmer(this@PayBaseFragment) }
        }
    }

    /**
     * First plan of the shown level whose validityPeriod contains 终身; null when there is none.
     */
    private fun getLifePlan(): Plan? = plans2.firstOrNull { it.validityPeriod.contains("终身") }

    fun getSelectedPlan(): Plan? = selectedPlan

    /**
     * Returns 0 when nothing is selected.
     */
    fun getPlanId(): Int = selectedPlan?.planId ?: 0

    fun onPlanSelected(plan: Plan) {
        selectedPlan = plan
        // The discount code lowers every plan by the same amount.
        val planPrice = plan.price.toIntOrNull() ?: 0
        // A non-numeric price counts as 0; e.g. price "98" with discountAmount 10 stores "88".
        setPrice((planPrice - discountAmount).toString())
        // Choosing any non-life plan drops the life card's highlight so only one choice looks
        // selected.
        if (!plan.validityPeriod.contains("终身") && lifeVipSingleSelected) {
            updateLifeVipSingleStyle(false)
        }
        view?.findViewById<PricingViewV3>(R.id.pricingViewV3)?.showPlanDesc(plan)
        updateBuyText(plan)
    }

    /**
     * Treated as a user pick, so plan reloads keep it.
     */
    fun onLifePlanChanged(plan: Plan) {
        isDefaultSelected = false
        onPlanSelected(plan)
        lifecycleScope.launch { updateReducePrice(plan) }
    }

    fun getPrice(): String = price

    /**
     * Overwritten again by onPlanSelected on the next selection.
     */
    fun setPrice(price: String) {
        this.price = price
    }

    /**
     * Stores the given value as the couponCode sent with the next order.
     */
    fun setFromSource(source: String) {
        couponCode = source
    }

    /**
     * Passed to pay as payType; stays 0 until set.
     */
    fun setPayType(payType: Int) {
        this.payType = payType
    }

    fun updateBuyText(plan: Plan) {
        // Same arithmetic as onPlanSelected; e.g. price "68" with discountAmount 10 shows ￥58.
        val planPrice = (plan.price.toIntOrNull() ?: 0) - discountAmount
        view?.findViewById<TextView>(R.id.tvBuyNow)?.text = "￥$planPrice 立即开通"
    }

    fun showDanMuList() {
        val container = view?.findViewById<LinearLayout>(R.id.containerDanMu) ?: return
        // Reads the stored common_config entity; without it, or without members, the strip is left
        // as it was.
        val config: ConfigData? = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity("common_config", ExplainConfigTypeToken().type)
        val members = config?.vipExplain?.members ?: return
        // Cleared first so repeated calls don't stack the same members twice.
        container.removeAllViews()
        // A few recent members are enough for the strip above the plans.
        for (member in members.take(3)) {
            container.addView(DanMuView(requireContext()).apply { bind(member) })
        }
    }

    // ================================================================
    // 终身会员单卡
    // ================================================================

    fun showLifeVipSingle() {
        // Does nothing when the shown level has no life plan.
        val lifePlan = getLifePlan() ?: return
        // The highlight is set before selecting: onPlanSelected keeps it because the plan is a
        // life plan, and the pricing view's own selection is reset.
        updateLifeVipSingleStyle(true)
        onLifePlanChanged(lifePlan)
        lifecycleScope.launch { animateLifeVipSinglePrice(lifePlan) }
    }

    fun isLifeVipSingleSelected(): Boolean = lifeVipSingleSelected

    fun updateLifeVipSingleStyle(selected: Boolean) {
        lifeVipSingleSelected = selected
        view?.findViewById<View>(R.id.tvLifeVipSinglePrice)?.isSelected = selected
        view?.findViewById<View>(R.id.tvLifeVipSingleSavePrice)?.isSelected = selected
        if (selected) {
            // Clearing the pricing view's selection leaves the life card as the only selected
            // choice.
            view?.findViewById<PricingViewV3>(R.id.pricingViewV3)?.resetSelection()
        }
    }

    fun showPayFirstTipDialog() {
        // Shown once, and only when the page was opened as the first pay page.
        if (!isFirstPayShow || firstTipDialog != null || getSafeActivity() == null) return
        val builder = AIAIPayFirstTipDialogBuilder(requireContext())
        PayFirstTipDialogAction(this).invoke(builder)
        // Stored so a second call returns early and dismissDialogsAndTimers can stop its animator
        // and close it.
        firstTipDialog = AIPayFirstTipDialog(builder).apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun getFirstTipDialog(): AIPayFirstTipDialog? = firstTipDialog

    // ================================================================
    // 支付
    // ================================================================

    fun setWxChecked(checked: Boolean) {
        // The two boxes always end up opposite: WeChat checked means Alipay unchecked.
        wxChecked = checked
        view?.findViewById<CheckBox>(R.id.cbWXPayPayIntercept)?.isChecked = checked
        view?.findViewById<CheckBox>(R.id.cbAliPayPayIntercept)?.isChecked = !checked
    }

    fun payAfterIntercept() {
        // Copied to a local so the null check holds through the rest of the method.
        val plan = selectedPlan
        // A planId of 0 or below counts as no plan.
        if (plan == null || plan.planId <= 0) {
            ToastUtil.show("请选择一个计划")
            return
        }
        if (!AppContext.appContext.checkNetwork(true)) return
        showDefaultLoading()
        // The order carries this page's plan, price, channel and coupon; a non-numeric price is
        // sent as 0.
        mainViewModel.pay(
            pageName = getPageName(),
            type = plan.planId,
            modelId = payModelId,
            payType = payType,
            orderPrice = price.toIntOrNull() ?: 0,
            discountId = plan.discountId,
            payChannel = if (wxChecked) "wechat" else "alipay",
            couponCode = couponCode
        ) { info ->
            dismissLoading()
            startPay(info)
        }
    }

    private fun startPay(info: WxPayInfo) {
        // The order can come back after the activity is gone; then no payment starts.
        if (getSafeActivity() == null) return
        // Saved before paying so onPayResult and trackPayEvents refer to this order.
        outTradeNo = info.outTradeNo
        val payInfo = PayInfo(
            info.appId, info.partnerId, info.prepayId,
            info.packageVal, info.noncestr, info.timestamp,
            info.sign, info.outTradeNo
        )
        // The channel follows wxChecked; each branch stops with a message when its app is missing.
        if (wxChecked) {
            if (WeChatManager.getInstance().isInstalled()) {
                isWxPayStarted = true
                WeChatManager.getInstance().pay(payInfo)
            } else {
                showMessage("请安装微信")
            }
        } else {
            // For Alipay the order string comes in noncestr.
            if (info.noncestr.isEmpty()) {
                showMessage("支付数据异常，请退出重试")
            } else if (AliPayManager.getInstance().isInstalled(requireContext())) {
                // Set for either channel just before handing over, and cleared by onPayResult.
                isWxPayStarted = true
                AliPayManager.getInstance().pay(info.noncestr, info.outTradeNo, requireActivity())
            } else {
                showMessage("请安装支付宝")
            }
        }
    }

    fun onPayResult(result: PayChannelResult<*>) {
        // Cleared for any result; only a success starts the order query, other results leave the
        // page as it is.
        isWxPayStarted = false
        if (result.isSuccess()) {
            // 等待订单结果
            showLoadingWithMessage("", true, true)
            // Queries the order whose number startPay saved; OrderQueryCallback receives the same
            // number.
            mainViewModel.queryOrder(getPageName(), outTradeNo, OrderQueryCallback(this, outTradeNo))
        }
    }

    fun trackPayEvents() {
        // Nothing is tracked without a selected plan.
        val plan = selectedPlan ?: return
        val amount = price.toIntOrNull() ?: 0
        // payAmount is the charged price times 100, e.g. "68" becomes 6800; a non-numeric price
        // reports 0.
        GravityEngineSDKUtil.payEvent(
            payAmount = amount * 100,
            orderId = outTradeNo,
            payReason = plan.validityPeriod,
            payMethod = if (wxChecked) "微信" else "支付宝"
        )
        GravityEngineSDKUtil.trackUserSet(false, amount.toFloat())
    }

    /**
     * Cancels all four timers and closes every dialog this page may hold, stopping animations
     * first; null fields are skipped, so dialogs never shown cost nothing.
     */
    fun dismissDialogsAndTimers() {
        countTimer?.cancel()
        numCountTimer?.cancel()
        priceListTimer?.cancel()
        invokeTimer?.cancel()
        firstTipDialog?.stopAnimator()
        firstTipDialog?.dismiss()
        retainDialog?.dismiss()
        interceptDialog1?.cancelAnimations()
        interceptDialog1?.dismiss()
        interceptDialog2?.cancelAnimations()
        interceptDialog2?.dismiss()
        interceptDialog3?.cancelAnimations()
        interceptDialog3?.dismiss()
    }

    fun showVipServiceDialog() {
        // The wait runs in lifecycleScope and ends with the fragment.
        lifecycleScope.launch { showVipServiceDelay() }
    }

    fun afterVipServiceDelay() {
        // Checked again because the activity may be gone once the delay has passed.
        if (getSafeActivity() == null) return
        showVipServiceQRCodeDialog(requireContext(), VipServiceQRCodeAction(this))
    }

    // ================================================================
    // 返回挽留
    // ================================================================

    fun isIntercepted(): Boolean = intercepted

    fun setIntercepted(intercepted: Boolean) {
        this.intercepted = intercepted
    }

    /**
     * Always consumes the back press: it either finishes the activity or shows the next step of
     * the ladder.
     */
    public override fun interceptBackPress(): Boolean {
        // After a purchase, or before plans arrived, the page just closes.
        if (intercepted || !isRetainEnabled || plans.isEmpty()) {
            // finish() closes the whole hosting activity, not just this fragment.
            requireActivity().finish()
            return true
        }
        // The first press shows the retain dialog; every later press goes to
        // onBackPressedIntercept.
        if (!retainShown) {
            showRetainDialog()
        } else {
            onBackPressedIntercept()
        }
        return true
    }

    private fun showRetainDialog() {
        retainShown = true
        val builder = ConfirmDialogBuilder(requireContext())
        // Offers the first discount plan; plans is non-empty here, as interceptBackPress checked.
        ThisRetainDialogAction(this, plans.firstOrNull()).invoke(builder)
        retainDialog = RetainDialog(builder).apply {
            // However the retain dialog closes, its number count stops.
            setOnDismissListener { numCountTimer?.cancel() }
            show()
        }
        lifecycleScope.launch { startTimeCountAfterDelay() }
    }

    /** The next step of the ladder once the retain dialog was declined. */
    fun onBackPressedIntercept() {
        if (getSafeActivity() == null) return
        // Dialog 1 appears once; on a later call, or with no discount plans, the activity
        // finishes.
        if (!interceptShown && plans.isNotEmpty()) {
            interceptShown = true
            showInterceptDialog1()
        } else {
            requireActivity().finish()
        }
    }

    private fun showInterceptDialog1() {
        // plans[0] exists because onBackPressedIntercept checked that plans is not empty.
        val lifelongPlay = plans[0]
        // Dialog 1 sets the first discount plan against the plan currently selected on the page.
        val params = PlanDialogParams(requireContext(), lifelongPlay, selectedPlan, wxChecked)
        InterceptDialogConfig(this, lifelongPlay).invoke(params)
        interceptDialog1 = AIPayInterceptDialog1(params).apply {
            // Closing dialog 1 stops both counts and hands over to LaunchInterceptDelay, which
            // goes on only if the page remains and nothing was bought.
            setOnDismissListener {
                countTimer?.cancel()
                numCountTimer?.cancel()
                LaunchInterceptDelay(this@PayBaseFragment).invoke()
            }
            show()
        }
        lifecycleScope.launch { showInterceptDialog1Delayed() }
    }

    @JvmName("interceptDialog1Of")
    fun getInterceptDialog1(): AIPayInterceptBaseDialog? = interceptDialog1

    @JvmName("interceptDialog2Of")
    fun getInterceptDialog2(): AIPayInterceptBaseDialog? = interceptDialog2

    /** The intercept dialog now on screen, the latest one first. */
    fun getInterceptDialog(): AIPayInterceptBaseDialog? =
        listOf(interceptDialog3, interceptDialog2, interceptDialog1).firstOrNull { it?.isShowing == true }

    fun showInterceptDialog2() {
        // Checked again because this runs after a delay: the page may be gone or a purchase
        // already done.
        if (getSafeActivity() == null || intercepted || view == null) return
        // The second step offers the next discount plan; with only one, it offers that one again.
        val lifelongPlay = plans.getOrElse(1) { plans[0] }
        // The plan dialog 1 offered becomes the compared plan here.
        val params = PlanDialogParams(requireContext(), lifelongPlay, plans[0], wxChecked)
        InterceptDialogConfig(this, lifelongPlay).invoke(params)
        // Replaces the config's cancel callback so cancelling only closes this dialog; the dismiss
        // listener decides what follows.
        params.cancelCallback = { interceptDialog2?.dismiss() }
        interceptDialog2 = AIPayInterceptDialog2(params).apply {
            setOnDismissListener {
                countTimer?.cancel()
                numCountTimer?.cancel()
                LaunchDialog2Action(this@PayBaseFragment).invoke()
            }
            show()
        }
        lifecycleScope.launch { StartCountDelayAction(this@PayBaseFragment).run() }
    }

    fun showInterceptDialog3() {
        if (getSafeActivity() == null || intercepted || view == null) return
        // Third plan, or the last with fewer than three, compared with the second or the first;
        // e.g. with [A, B] it offers B against B.
        val lifelongPlay = plans.getOrElse(2) { plans.last() }
        val params = PlanDialogParams(requireContext(), lifelongPlay, plans.getOrElse(1) { plans[0] }, wxChecked)
        InterceptDialogConfig(this, lifelongPlay).invoke(params)
        params.cancelCallback = { interceptDialog3?.dismiss() }
        interceptDialog3 = AIPayInterceptDialog3(params).apply {
            setOnDismissListener {
                countTimer?.cancel()
                // Closing the last step stops its count and ends the ladder through
                // FinishActivityAction.
                FinishActivityAction(this@PayBaseFragment).invoke()
            }
            show()
        }
        // Dialog 3 starts its countdown at once, while dialogs 1 and 2 start theirs from a
        // coroutine.
        countTimer = subscriptionViewModel.startCount(countTimer, CountDownCallback(this))
    }

    /**
     * Like the start methods below, replaces countTimer with the timer the view model returns, so
     * cancelling that field stops the latest count.
     */
    fun startTimeCountDialog() {
        countTimer = subscriptionViewModel.startCount(countTimer, TimeCountDialogCallback(this))
    }

    fun startNumCountTimer() {
        numCountTimer = subscriptionViewModel.startNumCount(numCountTimer, NumCountListener(this))
    }

    fun startTimeCountInterceptDialog1() {
        countTimer = subscriptionViewModel.startCount(countTimer, TimeCountInterceptDialog1Callback(this))
    }

    fun startTimeCountInterceptDialog2() {
        countTimer = subscriptionViewModel.startCount(countTimer, TimeCountInterceptDialog2Callback(this))
    }

    fun startNumCountForDialog(dialog: AIPayInterceptBaseDialog) {
        numCountTimer = subscriptionViewModel.startNumCount(numCountTimer, NewNumCountListener(this, dialog))
    }

    override fun onDestroyView() {
        // Runs before the view goes so no dialog stays on screen and no timer keeps ticking
        // afterwards.
        dismissDialogsAndTimers()
        super.onDestroyView()
    }
}
