/*
 * Callback that, given an item's label, recolors the holder's item text view when the label
 * matches one of five keywords; other labels change nothing.
 */
package com.app.base.widget.dialog

import android.widget.TextView
import com.android.base.adapter.recycler.KtViewHolder
import com.app.base.R
import kotlin.jvm.internal.Lambda

internal class BottomSheetDialogAdapterOnBindViewHolder1(
    private val adapter: BottomSheetDialogAdapter,
    private val viewHolder: KtViewHolder) :
    Lambda<Unit>(1), Function1<CharSequence, Unit> {
    override fun invoke(item: CharSequence) {
        // The first keyword only counts in labels shorter than 8 characters.
        if(item.contains("删除") && item.length < 8
            || item.contains("移除")
            || item.contains("解除")
            || item.contains("举报")
            || item.contains("屏蔽")) {
            (viewHolder.findView(R.id.dialogBottomSheetTvItem) as TextView).setTextColor(
                adapter.context.resources.getColor(R.color.app_main_b0))
        }
    }
}
