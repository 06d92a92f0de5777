/*
 * Builds a bottom-sheet payment prompt from a PlanDialogParams. The constructor inflates one
 * shared layout, fills in the plan name and prices, and swaps in configurable images from the
 * cached common config. It also wires the bottom buttons and the two pay-method rows, and every
 * user choice goes to the callbacks held in builder. Subclasses change the price and button areas
 * by overriding setPriceInfo and setBottomBtnArea; both run inside the base init, so an override
 * runs before any subclass property initializer. After construction, callers push live data
 * through setSubscriberCount and updateCountDown, and stop the animations started in
 * setBottomBtnArea with cancelAnimations.
 */
package com.calnovio.mainapp.subscription.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.log.Logger
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.AnimationUtils2
import com.calnovio.mainapp.widget.TimeCountDownViewV4

open class AIPayInterceptBaseDialog(val builder: PlanDialogParams) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    /**
     * Kept so that cancelAnimations can stop them; both stay null until setBottomBtnArea has run.
     */
    private var reducePriceAnimator: ObjectAnimator? = null
    private var buttonAnimator: AnimatorSet? = null

    init {
        //弹窗一样的布局放在根节点dialog_ai_pay_intercept.xml
        setContentView(R.layout.dialog_ai_pay_intercept)
        val planData = builder.planData
        val plan = builder.plan
        // autoRenew picks the default pay method below: true preselects WeChat Pay and false
        // preselects Alipay.
        val isVipUser = builder.autoRenew

        //会员权益
        val ivVipService = findViewById<ImageView>(R.id.ivPayInterceptVipService)!!
        val tvPayInterceptPlanName = findViewById<TextView>(R.id.tvPayInterceptPlanName)!!
        tvPayInterceptPlanName.text = planData.validityPeriod
        // setPriceInfo is open and called from the constructor; plan is passed as its lastPlanData
        // argument, which the base version ignores.
        setPriceInfo(planData , plan)
        // Reads the cached config under the key common_config; when that is null, the whole image
        // block below is skipped and the layout's own images stay.
        val commonConfig =
            AppContext.storageManager().stableStorage()
                .get<ConfigData>(
                    "common_config",
                    ConfigDataTokenGamma().type
                )
        val showAccountLogin =
            AppContext.storageManager().stableStorage()
                .getBoolean("show_account_login", false)
        // With show_account_login set, the remote images are bypassed and the local default
        // background and benefits images are used. Otherwise each remote image loads only if its
        // URL is non-empty, and the benefits image falls back to a local drawable.
        commonConfig?.run {
            //动态化的背景图和会员商品图和保险图
            if (!showAccountLogin) {
                if (subscribe.interceptBGWithLogo.isNotEmpty()) {
                    ImageLoader.getInstance()
                        .display(findViewById<ImageView>(R.id.ivManinBg), subscribe.interceptBGWithLogo)
                }
                if (commonConfig.subscribe.vipServiceInsurance.isNotEmpty()){
                    ImageLoader.getInstance().display(
                        findViewById<ImageView>(R.id.ivPayInterceptInsurance),
                        commonConfig.subscribe.vipServiceInsurance
                    )
                }
                if (commonConfig.subscribe.vipServiceRetainNew.isNotEmpty()){
                    ImageLoader.getInstance().display(
                        ivVipService,
                        subscribe.vipServiceRetainNew
                    )
                }else {
                    ivVipService.setImageResource(R.drawable.icon_vip_contents)
                }
            }else {
                ivVipService.setImageResource(R.drawable.icon_vip_contents)
                findViewById<ImageView>(R.id.ivManinBg)!!.setImageResource(R.drawable.bg_pay_intercept_default)
            }
            // The insurance image and its divider share one rule: they are shown only when the
            // insurance URL is non-empty and the account-login flag is off.
            findViewById<ImageView>(R.id.ivPayInterceptInsurance)!!
                .setVisibleOrGone(commonConfig.subscribe.vipServiceInsurance.isNotEmpty() && !showAccountLogin)
            findViewById<View>(R.id.midLinePayInterceptInsurance)!!
                .setVisibleOrGone(commonConfig.subscribe.vipServiceInsurance.isNotEmpty() && !showAccountLogin)
            // Unlike the other images, the investment image is loaded whatever the account-login
            // flag says.
            if (commonConfig.subscribe.vipServiceInvestment.isNotEmpty()){
                ImageLoader.getInstance().display(
                    findViewById<ImageView>(R.id.ivPayInterceptInvestment),
                    subscribe.vipServiceInvestment
                )
            }
        }
        // Open hook; the subclasses extend it to change the button and close texts.
        setBottomBtnArea(planData)


        //付费方式
        val cbWXPayPayIntercept = findViewById<CheckBox>(R.id.cbWXPayPayIntercept)!!
        cbWXPayPayIntercept.isChecked = isVipUser
        val cbAliPayPayIntercept = findViewById<CheckBox>(R.id.cbAliPayPayIntercept)!!
        cbAliPayPayIntercept.isChecked = !isVipUser
        // Each pay method has two tap targets, a mask view and a row. Both sync the checkboxes and
        // report the choice to switchCallback, with true meaning WeChat Pay.
        findViewById<View>(R.id.wxMaskPayIntercept)!!
            .onDebouncedClick {
                checkPayWay(this, true)
                builder.switchCallback?.invoke(true)
            }
        findViewById<LinearLayout>(R.id.llCbWXPayPayIntercept)!!
            .onDebouncedClick {
                checkPayWay(this, true)
                builder.switchCallback?.invoke(true)
            }
        findViewById<LinearLayout>(R.id.llCbAliPayPayIntercept)!!
            .onDebouncedClick {
                checkPayWay(this, false)
                builder.switchCallback?.invoke(false)
            }
        findViewById<View>(R.id.aliMaskPayIntercept)!!
            .onDebouncedClick {
                checkPayWay(this, false)
                builder.switchCallback?.invoke(false)
            }
    }

    // Checks the WeChat pay box and unchecks the Alipay box, or the other way round
    private fun checkPayWay(dialog: AIPayInterceptBaseDialog, isWechatPay: Boolean) {
        dialog.findViewById<CheckBox>(R.id.cbWXPayPayIntercept)!!.isChecked = isWechatPay
        dialog.findViewById<CheckBox>(R.id.cbAliPayPayIntercept)!!.isChecked = !isWechatPay
    }

    /**
     * Sets the savings label to savePrice truncated to Int minus builder.mode; for example,
     * savePrice 50.8 and mode 5 give 立省￥45. It then starts the button and label animations, sends
     * buy taps to confirmCallback and sends taps on both close controls to cancelCallback.
     */
    open fun setBottomBtnArea(data: Plan) {
        findViewById<TextView>(R.id.tvPayInterceptBtnReducePrice)?.setBoldStyle()
        findViewById<TextView>(R.id.tvPayInterceptBtnReducePrice)?.text =
            "立省￥${data.savePrice.toInt() - builder.mode}"
        buttonAnimator = AnimationUtils2.startButtonAnimator(findViewById<TextView>(R.id.tvPayInterceptBuy)!!)

        reducePriceAnimator = AnimationUtils2.startLabelAnimator(findViewById<TextView>(R.id.tvPayInterceptBtnReducePrice)!!)

        findViewById<TextView>(R.id.tvPayInterceptBuy)?.apply {
            onDebouncedClick {
                builder.confirmCallback?.invoke()
            }
        }
        findViewById<TextView>(R.id.tvPayInterceptClose)?.apply {
            onDebouncedClick {
                builder.cancelCallback?.invoke()
            }
        }
        findViewById<ImageView>(R.id.ivPayInterceptClose)?.apply {
            onDebouncedClick {
                builder.cancelCallback?.invoke()
            }
        }
    }

    /**
     * The price is shown as price truncated to Int minus builder.mode, so 68.9 with mode 10 shows
     * 58. The original price is shown unchanged after a ￥ sign.
     */
    open fun setPriceInfo(data: Plan, lastPlanData: Plan?) {
        findViewById<TextView>(R.id.tvPayInterceptPrice)!!.text = "${data.price.toInt() - builder.mode}"
        findViewById<TextView>(R.id.tvPayInterceptOriginPrice)!!.text = "￥${data.originalPrice}"
    }

    /**
     * Writes the quota line with the taken count in red bold. A random count at or above the
     * maximum is replaced by maxCount - 23: maxCount 100 with randomCount 120 shows 77, while
     * randomCount 40 shows 40.
     */
    fun setSubscriberCount(maxCount: Int, randomCount: Int) {
        val count = if (randomCount >= maxCount) maxCount - 23 else randomCount
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append("共有${maxCount}名额，已有")
        val spannableString = SpannableString("$count")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF413B")),
            0,
            spannableString.length,
            0
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.append(spannableString)
        spannableBuilder.append("人开通")
        // The text is applied later through a post on the view's UI-thread queue; if the view is
        // absent, nothing is set.
        findViewById<TextView>(R.id.ivPayInterceptDesc)?.apply {
            post {
                this@AIPayInterceptBaseDialog.findViewById<TextView>(R.id.ivPayInterceptDesc)!!.text = spannableBuilder
            }
        }
    }

    /**
     * Does nothing for an animator that was never started.
     */
    fun cancelAnimations() {
        buttonAnimator?.cancel()
        reducePriceAnimator?.cancel()
    }

    /**
     * Opens the sheet fully expanded and attaches an InterceptSheetCallback whenever the dialog
     * starts.
     */
    override fun onStart() {
        super.onStart()
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(InterceptSheetCallback(this))
        }
    }

    /**
     * Expects leftTime as colon-separated parts. The first part goes to hours, the second to
     * minutes, and every later part to seconds, so the last of those wins. A three-character
     * seconds part is cut to its first two characters: "02:15:079" shows 02, 15, 07. Any exception
     * is logged, and the remaining parts are skipped.
     */
    fun updateCountDown(leftTime: String) {
        findViewById<TimeCountDownViewV4>(R.id.countDownPayIntercept)?.let {
            try {
                val split = leftTime.split(":")
                for ((index, value) in split.withIndex()) {
                    when (index) {
                        0 -> {
                            it.findViewById<TextView>(R.id.tvHour).text = value
                        }

                        1 -> {
                            it.findViewById<TextView>(R.id.tvMinute).text = value
                        }

                        else -> {
                            val it1 = it.findViewById<TextView>(R.id.tvSecond)
                            if (value.length == 3) {
                                it1.text = value.subSequence(0, 2)
                            } else {
                                it1.text = value
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
    }

}
