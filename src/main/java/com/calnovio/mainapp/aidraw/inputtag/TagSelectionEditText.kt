/*
 * An EditText that reports every selection change to registered listeners. After a copy or cut, it
 * rewrites the clipboard text as a plain String, which drops any styling spans.
 */
package com.calnovio.mainapp.aidraw.inputtag

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.app.base.AppContext

/**
 * 输入框
 */
class TagSelectionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatEditText(context, attrs, 0)
{
    interface SelectionChangeListener {
        fun onSelectionMoved(selStart : Int, selEnd : Int)
    }

    private val clipboard = AppContext.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    private var selectionListeners: MutableList<SelectionChangeListener>? = null

    fun addSelectionChangeListener(onSelectionChangeListener: SelectionChangeListener) {
        // The list is created on first registration. The same listener added twice is kept twice
        // and notified twice.
        if (selectionListeners == null) selectionListeners = mutableListOf()
        selectionListeners?.apply {
            add(onSelectionChangeListener)
            return
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The safe call also covers selection changes that fire before any listener is registered,
        // when the list is still null.
        selectionListeners?.forEach {
            it.onSelectionMoved(selStart, selEnd)
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.copy || id == android.R.id.cut) {
            // 复制/剪切后将剪贴板内容替换为纯文本
            postDelayed({
                clipboard.text?.let {
                    clipboard.text = it.toString()
                }
            }, 100)
        }
        return super.onTextContextMenuItem(id)
    }
}
