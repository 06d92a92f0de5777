/*
 * Forwards an item click at an index to the adapter listener as a content long-click for the bound
 * message; does nothing when no listener is set.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.widget.ItemClickListener

class ShowFilesItemListener internal constructor(
    private val adapter: AIChatAdapter,
    private val item: Message
) : ItemClickListener {
    override fun onItemClick(index:Int) {
        adapter.listener?.onContentLongClick(item,index)
    }
}
