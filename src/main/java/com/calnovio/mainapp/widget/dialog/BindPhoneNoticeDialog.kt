/*
 * Builds a phone-binding prompt from an ActionDialog, reading its context, style, title, hint,
 * keep-open mode, lifecycle owner and message in the constructor. The keep-open flag chooses
 * between a single forced bind button and a two-button row with a close icon. Each button gets a
 * DialogButtonListener with an index from 0 to 3, paired with either the dialog or the builder.
 * The dialog closes itself when receiver_bind_success delivers true.
 */
package com.calnovio.mainapp.widget.dialog

import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.hideViews
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.showViews
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.lib.collect.CollectManager
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import cn.belnoro.android.l
import de.hdodenhof.circleimageview.CircleImageView
import java.util.HashMap

class BindPhoneNoticeDialog(dialogBuilder: ActionDialog) :
    BaseDialog(dialogBuilder.context, true, dialogBuilder.style) {
    init {
        setContentView(R.layout.dialog_bind_phone_notice)
        setWidthRatio(0.8f)
        // An empty or null title or hint keeps the layout's own text.
        if (!TextUtils.isEmpty(dialogBuilder.getTitle())) {
            findViewById<TextView>(R.id.tvTitle)!!.text = dialogBuilder.getTitle()
        }
        if (!TextUtils.isEmpty(dialogBuilder.getHint())) {
            findViewById<TextView>(R.id.tvSubTitle)!!.text = dialogBuilder.getHint()
        }
        // A dialog kept open (a forced bind) shows only the single tvToBindOne button. Otherwise
        // the two-button row and the close icon are shown instead.
        if (dialogBuilder.isKeepOpen()) {
            hideViews(
                findViewById<TextView>(R.id.tvLater)!!,
                findViewById<TextView>(R.id.tvToBind)!!,
                findViewById<CircleImageView>(R.id.civBg)!!,
                findViewById<CircleImageView>(R.id.ivClose)!!
            )

            findViewById<TextView>(R.id.tvToBindOne)!!.setVisible()
        } else {
            showViews(
                findViewById<TextView>(R.id.tvLater)!!,
                findViewById<TextView>(R.id.tvToBind)!!,
                findViewById<CircleImageView>(R.id.civBg)!!,
                findViewById<CircleImageView>(R.id.ivClose)!!
            )

            findViewById<TextView>(R.id.tvToBindOne)!!.setGone()
        }
        // A click listener makes the content consume taps, so only taps outside the card reach the
        // root's DismissClickListener.
        findViewById<QMUIConstraintLayout>(R.id.dialogContent)!!.setOnClickListener(NoOpClickListener)
        findViewById<ConstraintLayout>(R.id.dialogRoot)!!
            .setOnClickListener(DismissClickListener(this, dialogBuilder))
        // Later (0) and close (3) are paired with the dialog itself, while the two bind buttons (1
        // and 2) are paired with the builder.
        findViewById<TextView>(R.id.tvLater)!!.setOnClickListener(
            DialogButtonListener(
                0,
                this@BindPhoneNoticeDialog
            )
        )
        findViewById<TextView>(R.id.tvToBind)!!.setOnClickListener(
            DialogButtonListener(
                1,
                dialogBuilder
            )
        )
        findViewById<TextView>(R.id.tvToBindOne)!!.setOnClickListener(
            DialogButtonListener(
                2,
                dialogBuilder
            )
        )
        findViewById<CircleImageView>(R.id.ivClose)!!.setOnClickListener(
            DialogButtonListener(
                3,
                this@BindPhoneNoticeDialog
            )
        )

        // Without a lifecycle owner no observer is registered, so a successful bind does not close
        // the dialog. With an owner, the observation follows that owner's lifecycle.
        dialogBuilder.getLifecycleOwner()?.let {
            LiveBusHolder.EventChannelBus.channel("receiver_bind_success")
                .observe(it, Observer<Boolean> { aBoolean ->
                    if (aBoolean) {
                        dismiss()
                    }
                })
        }
        findViewById<QMUIConstraintLayout>(R.id.dialogContent)!!.setRadius(l.Q(16))
        // Event parameters for the bind-phone button
        val fromPage = dialogBuilder.getMessage()
        val params = HashMap<String, String>()
        // The page value comes from the builder's message.
        params["page"] = fromPage
        params["type"] = "button"
        params["name"] = "binding_phone"
        val mode = CollectManager.DEFAULT_INDEX
    }
}
