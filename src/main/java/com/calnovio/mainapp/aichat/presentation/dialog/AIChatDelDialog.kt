/*
 * A delete-confirmation dialog that shows the builder's message as its title. Both buttons get a
 * DeleteDialogClickListener that holds this dialog and the builder. The cancel listener is tagged
 * 0 and the OK listener 1, so one listener class tells the two apart.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import android.widget.TextView
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.main.R

class AIChatDelDialog(builder: ConfirmDeleteDialog) :
    BaseDialog(builder.context, true, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_chat_del)
        setWidthRatio(1f)
        setHeightRatio(1f)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        tvTitle.text = builder.message
        val tvCancel = findViewById<TextView>(R.id.tvCancel)!!
        tvCancel.setOnClickListener(DeleteDialogClickListener(0, this, builder))
        val tvOK = findViewById<TextView>(R.id.tvOK)!!
        tvOK.setOnClickListener(DeleteDialogClickListener(1, this, builder))
    }
}
