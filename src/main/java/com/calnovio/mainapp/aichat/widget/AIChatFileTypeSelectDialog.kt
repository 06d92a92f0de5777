/*
 * Bottom-sheet dialog that lets the user pick an image or a file upload, reports the pick through
 * the holder's callback as "image_url" or "file_url", then dismisses itself. The holder's type
 * sets which options show: "all_url" shows both, "image_url" or "file_url" shows only that one,
 * and any other value hides both.
 */
package com.calnovio.mainapp.aichat.widget

import android.widget.LinearLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class AIChatFileTypeSelectDialog(builder: AIChatFileCallbackHolder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_ai_chat_upload_type)
        findViewById<QMUIRoundLinearLayout>(R.id.llImage)!!.onDebouncedClick {
            builder.callback?.invoke("image_url")
            dismiss()
        }
        findViewById<QMUIRoundLinearLayout>(R.id.llFile)!!.onDebouncedClick {
            builder.callback?.invoke("file_url")
            dismiss()
        }
        // Visibility is set after the click handlers, so a hidden option keeps its handler but
        // cannot be tapped.
        findViewById<LinearLayout>(R.id.containerImage)!!.setVisibleOrGone(builder.type == "image_url" || builder.type == "all_url")
        findViewById<LinearLayout>(R.id.containerFile)!!.setVisibleOrGone(builder.type == "file_url" || builder.type == "all_url")
    }

    override fun onStart() {
        super.onStart()
        // Every time the sheet starts, it opens in the collapsed state.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
