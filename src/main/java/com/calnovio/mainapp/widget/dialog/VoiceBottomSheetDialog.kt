/*
 * Bottom sheet offering two voice items and highlighting one of them from the stored "voice_role"
 * value. The constructor reads that value, sets the item labels from the builder, styles the two
 * items and sets their click handlers. onStart collapses the sheet, and show then sets the sheet
 * container's background from showBg.
 */
package com.calnovio.mainapp.widget.dialog

import android.view.View
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.data.VoiceItemDialogBuilder
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.dialog_bottom_sheet_voice.*

class VoiceBottomSheetDialog(
    private val showBg: Boolean,
    private val builder: VoiceItemDialogBuilder
) : BottomSheetDialog(builder.context) {

    init {
        setContentView(R.layout.dialog_bottom_sheet_voice)
        // Defaults to "xiaoyu" when nothing is stored, so the first branch below is the default
        // look.
        val voiceRole = AppContext.storageManager().stableStorage()
            .getString("voice_role", "xiaoyu")
        tvItem1.text = builder.item1Text
        tvItem2.text = builder.item2Text

        // For "xiaoyu", item2 gets the selected background and black text while item1 gets blue
        // text; any other value swaps the two looks.
        if (voiceRole == "xiaoyu") {
            tvItem1.setTextColor(ColorUtils.getColor(R.color.black))
            tvItem2.setTextColor(ColorUtils.getColor(R.color.common_blue))
            tvItem1.setBackgroundResource(R.drawable.common_btn_bg_radius_20)
            tvItem2.setBackgroundResource(R.drawable.bg_custom_tab_selected)
        } else {
            tvItem1.setTextColor(ColorUtils.getColor(R.color.common_blue))
            tvItem2.setTextColor(ColorUtils.getColor(R.color.black))
            tvItem1.setBackgroundResource(R.drawable.bg_custom_tab_selected)
            tvItem2.setBackgroundResource(R.drawable.common_btn_bg_radius_20)
        }

        // Only "xiaoyu" gets the first label; any other stored value, including unknown ones,
        // shows the second.
        tvCurrentVoice.text = if (voiceRole == "xiaoyu") {
            "男声"
        } else {
            "女声"
        }
        // The listener gets the item number, 1 or 2, before the sheet is dismissed; with no
        // listener the tap only dismisses.
        tvItem1.onDebouncedClick {
            builder.itemListener?.invoke(1)
            dismiss()
        }
        tvItem2.onDebouncedClick {
            builder.itemListener?.invoke(2)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (behavior != null) {
            // Forces the collapsed state each time the sheet starts.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        }
    }

    override fun show() {
        super.show()

        // The container is looked up after super.show() has run; if it is not found, the
        // background is left unchanged.
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            // Uses bg_3 when showBg is true, otherwise transparent, so the sheet's own layout
            // decides what shows behind it.
            setBackgroundResource(if (showBg) R.color.bg_3 else android.R.color.transparent)
        }
    }

}
