/*
 * A full-screen dialog that renders markdown text and lets the user select and copy part of it.
 * SelectTextHelper drives selection on the rendered TextView. Its select listener records the
 * latest selection in selectedText, and the copy item sends that value to the clipboard. The close
 * icon and the root layout share one rule: a tap clears an open selection popup first, and only a
 * tap with no popup showing dismisses. dismiss resets the helper before closing, whichever path
 * triggers it.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.aichat.markdown.MarkdownParser
import com.calnovio.mainapp.main.R
import com.syy.selecttext.base.OnSelectListener
import com.syy.selecttext.base.SelectTextHelper
import com.syy.selecttext.event.SelectTextEvent

class AIChatSelectTextDialog(context: Context, private val text: String) :
    AppCompatDialog(context, R.style.SelectTextFragment) {
    /**
     * Built in onCreate, so it is null until the dialog is created; every use is null-safe.
     */
    private var selectTextHelper: SelectTextHelper? = null
    /**
     * Holds the last selection the helper reported; it starts empty, so copying before any
     * selection places an empty string on the clipboard.
     */
    private var selectedText = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_aichat_select_text)
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        findViewById<ImageView>(R.id.ivSelectTextClose)!!.onDebouncedClick {
            if (selectTextHelper?.isPopShowing == true) {
                selectTextHelper?.reset()
            } else {
                dismiss()
            }
        }

        findViewById<ConstraintLayout>(R.id.rootTextSelector)!!.onDebouncedClick {
            if (selectTextHelper?.isPopShowing == true) {
                selectTextHelper?.reset()
            } else {
                dismiss()
            }
        }
        
        // The text is rendered into tvTextContent before the helper is built on that same view.
        MarkdownParser.obtain().render(findViewById<TextView>(R.id.tvTextContent)!!, text, context, false)
        // Select-all is enabled and a single copy item is added; its click copies whatever
        // selectedText holds at that moment.
        selectTextHelper = SelectTextHelper.Builder(findViewById<TextView>(R.id.tvTextContent))
            .setCursorHandleSizeInDp(24f)
            .setSelectAll(true)
            .addItem(R.drawable.icon_pop_copy, R.string.copy, object : SelectTextHelper.Builder.onSeparateItemClickListener {
                override fun onClick() {
                    copyToClipboard(selectedText)
                }
            })
            .build()
        selectTextHelper?.setSelectListener(object : OnSelectListener {
            override fun onTextSelected(content: CharSequence) {
                selectedText = content.toString()
            }

            // When the helper reports a dismiss, the whole dialog closes.
            override fun onDismiss() {
                dismiss()
            }

        })
    }

    /**
     * Copies the text, resets the helper, then confirms with a short toast on the application
     * context.
     */
    private fun copyToClipboard(selectedText: String) {
        val type = SelectTextEvent().type
        //复制
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The selected text serves as both the clip label and its content.
        val clipData = ClipData.newPlainText(selectedText, selectedText)
        clipboard.setPrimaryClip(clipData)
        selectTextHelper?.reset()
        Toast.makeText(context.applicationContext, "已复制", Toast.LENGTH_SHORT).show()


    }

    /**
     * Resetting first keeps selection state from outliving the dialog.
     */
    override fun dismiss() {
        selectTextHelper?.reset()
        super.dismiss()
    }
}
