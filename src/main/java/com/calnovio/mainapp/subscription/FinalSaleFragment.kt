/*
 * Shows a last discount offer built from two plans passed in as fragment arguments, along with
 * config-driven service images, a countdown and an animated buy button. onViewPrepared sets up the
 * layout, images and click listeners, then after a short delay fills the price texts with
 * updatePrices and starts the countdown with startCount. The countdown timer and the button
 * animator are kept in fields so that onDestroyView can cancel both. A tap on buy posts to an app
 * event channel and reports the click, while close and back presses both go through
 * interceptBackPress.
 */
package com.calnovio.mainapp.subscription

import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.utils.CommonConfigUtil
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.data.showQRCodeDialog
import com.calnovio.mainapp.data.showSubscriptConfirmDialog
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.utils.AnimationUtils2
import com.calnovio.mainapp.widget.TimeCountDownView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer

@AndroidEntryPoint
class FinalSaleFragment : Hilt_FinalSaleFragment() {

    /**
     * Scoped to this fragment, so it is the view model that startCount asks for the countdown
     * timer.
     */
    private val subscriptionViewModel by viewModels<SubscriptionViewModel>()
    val mainViewModel by viewModels<MainViewModel>()
    /**
     * Read from the arguments under the "discount_plan" key; updatePrices uses it for the left,
     * original and cut-price figures.
     */
    private val originPlan by FragmentArgumentProperty<Plan>("discount_plan")
    /**
     * Read from the "discount_plan2" key; it supplies the headline price, the saving and its own
     * original price.
     */
    private val finalPlan by FragmentArgumentProperty<Plan>("discount_plan2")

    /**
     * 倒计时
     */
    private var countTimer: Timer? = null

    /**
     * 按钮动画
     */
    private var buttonAnimator: AnimatorSet? = null

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The navigation bar gets status-bar padding, and its back button is hidden, so the close
        // view shown below is the visible way out.
        applyStatusBarPadding(view.findViewById(R.id.appNavBar))
        view.findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setLeftVisible(false)
            setBarBackgroundColor(Color.TRANSPARENT)
            setLeftClickListener(FinalSaleClickListener(this@FinalSaleFragment))
        }
        view.findViewById<LinearLayout>(R.id.llClose).setVisible()

        val screenWidth = ScreenUtils.getScreenWidth()
        // 高度按宽度的 15/17 计算
        view.findViewById<ConstraintLayout>(R.id.llContent).layoutParams.apply {
            width = screenWidth
            height = (screenWidth * 0.88235295f).toInt()
        }

        // The common config is read from stable storage and may be absent, in which case none of
        // the service images are touched.
        AppContext.appAccessor.getStorageManager().stableStorage().getData<ConfigData>(
            "common_config", VipConfigTypeToken().type
        )?.let {
            // When this stored flag is true, the retain and insurance images are neither loaded
            // nor shown, but the investment image still loads.
            val hasLogByAccount = AppContext.appAccessor.getStorageManager().stableStorage()
                .getBoolean("show_account_login", false)
            if (!hasLogByAccount) {
                if (it.subscribe.vipServiceRetain.isNotEmpty()) {
                    ImageLoader.getInstance().display(
                        view.findViewById<ImageView>(R.id.ivVipService),
                        it.subscribe.vipServiceRetain
                    )
                }
                if (it.subscribe.vipServiceInsurance.isNotEmpty()) {
                    ImageLoader.getInstance().display(
                        view.findViewById<ImageView>(R.id.ivInsurance),
                        it.subscribe.vipServiceInsurance
                    )
                }
            }
            // The insurance image and its divider share one condition, so they are always shown or
            // hidden together.
            view.findViewById<ImageView>(R.id.ivInsurance).setVisibleOrGone(
                it.subscribe.vipServiceInsurance.isNotEmpty() && hasLogByAccount.not()
            )
            view.findViewById<View>(R.id.midLineInsurance).setVisibleOrGone(
                it.subscribe.vipServiceInsurance.isNotEmpty() && hasLogByAccount.not()
            )
            if (it.subscribe.vipServiceInvestment.isNotEmpty()) {
                ImageLoader.getInstance().display(
                    view.findViewById<ImageView>(R.id.ivInvestment),
                    it.subscribe.vipServiceInvestment
                )
            }
        }

        view.findViewById<TextView>(R.id.tvBuy).setBoldStyle()
        view.findViewById<TextView>(R.id.tvBuy).onDebouncedClick {
            // The buy tap posts 0 on this channel and reports the click under the same page label
            // used for the page-show event below.
            AppEventBus.channel("receive_buy_from_final_page").postValue(0)
            mainViewModel.reportSubscribeClick("挽留页面2")
        }

        view.findViewById<ImageView>(R.id.ivClose).onDebouncedClick {
            interceptBackPress()
        }

        // The returned animator is stored only so that onDestroyView can cancel it.
        buttonAnimator = AnimationUtils2.startAnimation(view.findViewById<TextView>(R.id.tvBuy))

        lifecycleScope.launch {
            // Prices and the countdown wait 300 ms after setup, and both run through requireView,
            // so they need the view to still exist.
            delay(300)
            updatePrices()
            startCount()
        }
        mainViewModel.reportSubscribePageShowEvent("挽留页面2")

        AppContext.appAccessor.getStorageManager().stableStorage().getData<ConfigData>(
            "common_config", PlanConfigTypeToken().type
        )?.let {
            view.findViewById<TextView>(R.id.tvCompanyInformation).text =
                it.subscribe.companyInformation
        }
    }

    /**
     * Sets all price texts from originPlan and finalPlan. Example: origin price 68 with
     * discountPrice 30 shows 98 as the original price, and a final price of 38 gives a cut of 68 −
     * 38 = 30.
     */
    private fun updatePrices() {
        requireView().findViewById<TextView>(R.id.tvFinalPrice).setBoldStyle()

        requireView().findViewById<TextView>(R.id.tvLeftPrice).text =
            "终身会员\n¥" + originPlan.price
        requireView().findViewById<TextView>(R.id.tvOriginPrice).text =
            "终身会员\n¥" + (originPlan.price.toInt() + originPlan.discountPrice).toString()
        requireView().findViewById<TextView>(R.id.tvCutPrice).text =
            (originPlan.price.toInt() - finalPlan.price.toInt()).toString()

        // Builds the prefix text plus a price span; the colour and the 30 dp size cover only the
        // price part, not the prefix.
        requireView().findViewById<TextView>(R.id.tvPrice).text = SpannableStringBuilder().apply {
            append("仅需")
            val mPrice = "¥${finalPlan.price}"
            val priceSpan = SpannableString(mPrice).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF6A00")),
                    0, mPrice.length,
                    0
                )
                setSpan(AbsoluteSizeSpan(30, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            append(priceSpan)
        }

        requireView().findViewById<TextView>(R.id.tvFinalPrice).text = SpannableStringBuilder().apply {
            append("最终为你节省")
            val mPrice = "¥${finalPlan.savePrice}"
            val priceSpan = SpannableString(mPrice).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF423B")),
                    0, mPrice.length,
                    0
                )
                setSpan(AbsoluteSizeSpan(18, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            append(priceSpan)
            // The original price is appended after the coloured span, so it keeps the TextView's
            // default style.
            append("，原价¥${finalPlan.originalPrice}")
        }
    }

    /**
     * Limits the community guide dialog to one showing for each fragment instance, even when the
     * stored flag never gets set.
     */
    private var communityGuideShown = false
    /**
     * Always returns true, so the press is handled here. If the config enables the guide and it
     * has not been shown before, a QR dialog opens first. On close, a true register result opens a
     * confirm dialog that finishes the activity only on confirm. Otherwise the activity finishes
     * right away.
     */
    public override fun interceptBackPress(): Boolean {
        val showCommunityGuide =
            AppContext.appAccessor.getStorageManager().stableStorage().getBoolean(
                "subscribe_is_community_guide_dialog_show",
                false
            )
        if (CommonConfigUtil.isShowCommunityGuide) {
            if (showCommunityGuide.not() && communityGuideShown.not()) {
                // Set before the dialog opens, so a second back press after a dismissed confirm
                // dialog falls through and finishes the activity.
                communityGuideShown = true
                showQRCodeDialog(requireActivity()) {
                    prefix = "subscribe_"
                    onClose = { register ->
                        if (register) {
                            showSubscriptConfirmDialog(requireContext()) {
                                confirm = {
                                    requireActivity().finish()
                                }
                            }
                        } else {
                            requireActivity().finish()
                        }
                    }
                }
                return true
            }
        }
        requireActivity().finish()
        return true
    }

    private fun startCount() {
        // The current timer is handed over and the returned one is stored, which is how a later
        // cancel reaches the timer that is actually running.
        countTimer = subscriptionViewModel.startCount(countTimer) {
            // An empty value ends the countdown by cancelling the timer; any other value is posted
            // to the view so that setTime runs on the UI thread.
            if (it.isEmpty()) {
                countTimer?.cancel()
            } else {
                // Going through view?. means ticks that arrive after the view is destroyed are
                // dropped instead of throwing.
                view?.findViewById<TimeCountDownView>(R.id.countDown)?.post {
                    view?.findViewById<TimeCountDownView>(R.id.countDown)?.setTime(it)
                }
            }
        }
    }

    override fun getContentLayout(): Any {
        return R.layout.fragment_final_sale
    }

    /**
     * Cancels the timer and the animator so neither keeps running against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countTimer?.cancel()
        buttonAnimator?.cancel()
    }
}
