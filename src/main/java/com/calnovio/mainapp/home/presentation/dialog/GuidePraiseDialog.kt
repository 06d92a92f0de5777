/*
 * Shows a dialog with an animated confirm image, a close icon and an optional opt-out text. The
 * opt-out stores show_guide_praise as false before dismissing. The animator started in init is
 * kept so that dismiss can cancel it.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.animation.AnimatorSet
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.AnimationUtils2

class GuidePraiseDialog(builder: GuidePraiseDialogBuilder) : BaseDialog(
    builder.context, false, builder.style
) {

    /**
     * Kept so the animation started on ivGoPraise can be cancelled in dismiss.
     */
    private var praiseAnimator: AnimatorSet? = null

    init {
        setContentView(R.layout.dialog_guide_praise)
        setWidthRatio(1f)
        setHeightRatio(1f)

        praiseAnimator = AnimationUtils2.startAnimation(findViewById(R.id.ivGoPraise)!!)
        // The opt-out view stays hidden unless the builder sets showNotTip.
        findViewById<TextView>(R.id.ivNotTip)!!.setVisibleOrGone(builder.showNotTip)

        findViewById<TextView>(R.id.ivNotTip)!!.onDebouncedClick {
            AppContext.appAccessor.storageManager.stableStorage().putBoolean("show_guide_praise", false)
            dismiss()
        }
        findViewById<ImageView>(R.id.btnClose)!!.onDebouncedClick {
            dismiss()
        }
        // onConfirm runs before dismiss, so the callback runs while the dialog is still showing.
        findViewById<ImageView>(R.id.ivGoPraise)!!.onDebouncedClick {
            builder.onConfirm()
            dismiss()
        }
        // With a config, a non-empty appreview image is loaded and an empty one falls back to
        // bg_guide_praise; with no config, the layout's image stays.
        val data  = AppContext.appAccessor.storageManager.stableStorage().getEntity("common_config",DialogConfigStore().type) as ConfigData?
        if(data != null){
            if(data.home.appreview.dialog_img.isNotEmpty()) ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivMain),data.home.appreview.dialog_img)
            else findViewById<ImageView>(R.id.ivMain)!!.setImageResource(R.drawable.bg_guide_praise)
        }

    }

    /**
     * All three click handlers in init close through here, so the animation is cancelled before
     * the base dismiss.
     */
    override fun dismiss() {
        praiseAnimator?.cancel()
        super.dismiss()
    }
}
