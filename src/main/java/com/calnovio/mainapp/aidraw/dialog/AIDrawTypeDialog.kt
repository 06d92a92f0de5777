/*
 * Bottom sheet that lists the builder's draw type buttons in a two-column grid and highlights the
 * one that matches the current draw type. Item clicks go to a DrawTypeItemClickHandler built with
 * this dialog and the builder.
 */
package com.calnovio.mainapp.aidraw.dialog

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.main.R

/**
 * ai绘画的类型选择弹窗
 */
class AIDrawTypeDialog(builder: DrawTypeState) : BottomSheetDialog(builder.getContext(), R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_ai_draw_type)
        findViewById<TextView>(R.id.tvSelectTypeTitle)?.setBoldStyle()
        // Stays 0 when no button_key equals the draw type, and with duplicate keys the last match
        // wins; for example, keys [a, b, c] with type b gives 1.
        var selectIndex = 0
        builder.getButtons().list.withIndex().forEach { data ->
            if (data.value.button_key == builder.getDrawType()) {
                selectIndex = data.index
            }
        }
        val typeAdapter = AIDrawTypeItemAdapter(selectIndex, context)
        findViewById<RecyclerView>(R.id.rvDrawType)?.apply {
            // With no item animator, the two notifyItemChanged calls on reselection rebind without
            // the default change animation.
            itemAnimator = null
            layoutManager = GridLayoutManager(this@AIDrawTypeDialog.context, 2)
            adapter = typeAdapter
        }
        typeAdapter.replaceAll(builder.getButtons().list)
        typeAdapter.setOnItemClickListener(DrawTypeItemClickHandler(this, builder))
    }

    override fun onStart() {
        super.onStart()
        // Opens in the collapsed state each time, like the reference image sheet.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

}
