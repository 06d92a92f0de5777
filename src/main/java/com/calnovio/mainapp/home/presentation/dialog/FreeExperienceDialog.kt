/*
 * Builds a dialog from a MessageDialogBuilder, loading the builder's text into the main image and
 * handing this dialog to separate listener objects for the close icon and the main image.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.widget.ImageView
import com.android.base.imageloader.ImageLoader
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.main.R

class FreeExperienceDialog(builder: MessageDialogBuilder) : BaseDialog(
    builder.context, true, builder.style
) {
    companion object{
        const val DEFAULT_FLAG = 0
    }

    init {
        setContentView(R.layout.dialog_free_experience)
        setWidthRatio(1f)
        setHeightRatio(1f)

        // Both lookups use !!, so a layout without btnClose or ivMain throws NullPointerException
        // here.
        findViewById<ImageView>(R.id.btnClose)!!.setOnClickListener(FreeExperienceDismissListener(this))
        findViewById<ImageView>(R.id.ivMain)!!.setOnClickListener(FreeExperienceConfirmListener(this, builder))
        ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivMain), builder.text)
    }
}
