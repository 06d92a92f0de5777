/*
 * On a long press, reports a list item's bound position and data to the adapter's optional
 * listener, and always returns true to consume the press.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.view.View
import com.calnovio.mainapp.aimusic.data.AIMusicItemData

/** 长按音乐列表项的监听器 */
internal class AIMusicViewModelListLongClickListener(
    private val adapter: AIMusicViewModelListAdapter,
    private val data: AIMusicItemData,
    private val position: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        adapter.listener?.onItemLongClick(position, data)
        return true
    }
}
