/*
 * Builds a notice dialog from a TitledMessageDialog: the title goes to the title view, and the
 * message is placed inside a fixed sentence as a clickable span handled by NoticeLinkSpan. The
 * close icon uses NoticeDismissClickListener, and both the span and the listener receive this
 * dialog.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.main.R

class CreatorNoticeDialog(builder: TitledMessageDialog) : BaseDialog(
    builder.context,
    true,
    builder.style,
) {
    init {
        setContentView(R.layout.dialog_creator_notice)
        setWidthRatio(1f)
        setHeightRatio(1f)
        val title: TextView = findViewById(R.id.tvTitle)!!
        title.text = builder.title
        var message: TextView = findViewById(R.id.tvDesc)!!
        val text = "您还未输入${builder.message}信息哦，请输入后点击开始AI生成"
        val clickText = builder.message
        // 5 is the length of the fixed text before the message, so the span covers exactly the
        // message; a 4-character message spans indices 5 to 9.
        val startIndex = 5
        val endIndex = startIndex + clickText.length
        val spannableString = SpannableString(text)
        spannableString.setSpan(NoticeLinkSpan(this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps on to the span.
        message.movementMethod = LinkMovementMethod.getInstance()

        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(
            NoticeDismissClickListener(this)
        )
    }
}
