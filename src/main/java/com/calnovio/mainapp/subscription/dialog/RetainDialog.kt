/*
 * Full-screen retention dialog driven by a ConfirmDialogBuilder. Close, buy-later and back all
 * stop the two animations and run builder.cancel, while buy-now stops them and runs
 * builder.confirm without dismissing. Images and company text come from the "common_config" entity
 * in stable storage. The benefit and insurance images load only when the "show_account_login" flag
 * is false.
 */
package com.calnovio.mainapp.subscription.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.ConfirmDialogBuilder
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.AnimationUtils2
import kotlinx.android.synthetic.main.dialog_retain.*

class RetainDialog(
   private val builder: ConfirmDialogBuilder,
) : BaseDialog(builder.context, true, R.style.CustomDialogStyle) {
    // Both are built near the end of init and are stopped together by cancelAnimations.
    private var savePriceAnimator: ObjectAnimator? = null
    private var buyNowAnimatorSet: AnimatorSet? = null


    init {
        setContentView(R.layout.dialog_retain)
        setWidthRatio(1f)
        setHeightRatio(1f)

        // Close and buy-later act the same way: they stop the animations, dismiss, then report
        // cancel.
        tvClose.onDebouncedClick {
            cancelAnimations()
            dismiss()
            builder.cancel?.invoke()
        }
        tvBuyLater.onDebouncedClick {
            cancelAnimations()
            dismiss()
            builder.cancel?.invoke()
        }
        // The dialog stays open here, so closing it after confirm is left to the confirm handler.
        buyNow.onDebouncedClick {
            cancelAnimations()
            builder.confirm?.invoke()
        }

        buyNow.setBoldStyle()

        // This is null when nothing is stored under "common_config"; then no images load and
        // visibility keeps the layout defaults.
        val configData: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", ConfigDataTokenTheta().type)

        configData?.let { config ->
            val isAccountLoggedIn = AppContext.storageManager().stableStorage()
                .getBoolean("show_account_login", false)
            // Empty URLs skip loading rather than clearing the image.
            if (!isAccountLoggedIn) {
                if (config.subscribe.vipServiceRetain.isNotEmpty()) {
                    ImageLoader.getInstance().display(clBenefitsContainer, config.subscribe.vipServiceRetain)
                }

                if (config.subscribe.vipServiceInsurance.isNotEmpty()) {
                    ImageLoader.getInstance().display(ivInsurance, config.subscribe.vipServiceInsurance)
                }

            }
            // The insurance image and its divider show only when both conditions hold; for
            // example, a URL with the flag true gives GONE.
            ivInsurance.setVisibleOrGone(
                config.subscribe.vipServiceInsurance.isNotEmpty() && !isAccountLoggedIn
            )
            midLineInsuranceDialog.setVisibleOrGone(
                config.subscribe.vipServiceInsurance.isNotEmpty() && !isAccountLoggedIn
            )

            // The investment image does not depend on the login flag.
            if (config.subscribe.vipServiceInvestment.isNotEmpty()) {
                ImageLoader.getInstance().display(ivInvestment, config.subscribe.vipServiceInvestment)
            }
        }

        // Inside init, this local builder hides the constructor's builder.
        val builder = SpannableStringBuilder()
        builder.append("推荐你开通")
        val blackCardStext = SpannableString("终身会员")
        // The range 0 to 4 covers the whole four-character segment, so all of it is coloured.
        blackCardStext.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFC400")),
            0,
            4,
            0
        )
        builder.append(blackCardStext)
        tvRetainTitle.text = builder
        tvSavePrice.setBoldStyle()


        savePriceAnimator = AnimationUtils2.createAnimator(tvSavePrice)
        buyNowAnimatorSet = AnimationUtils2.createAnimatorSet(buyNow)

        // The config is read a second time for the company text, which keeps the layout default
        // when absent.
        val config: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", ConfigDataTokenEta().type)
        if (config != null) {
            tvDialogCompanyInformation.text = config.subscribe.companyInformation
        }
    }

    // Runs the default back handling first, then stops the animations and reports cancel.
    override fun onBackPressed() {
        super.onBackPressed()
        cancelAnimations()
        builder.cancel?.invoke()
    }


    private fun cancelAnimations() {
        savePriceAnimator?.cancel()
        buyNowAnimatorSet?.cancel()
    }

    fun updateDescription(totalSubscribers: Int, alreadySubscribed: Int) {
        // post defers the text change to the view's queue, so callers need not be on the main
        // thread; for example, (100, 37) shows 100 then 37.
        tvDescription?.post {
            tvDescription.text = "共有${totalSubscribers}名额，已有${alreadySubscribed}人开通"
        }
    }
}
