/*
 * Shows a text description card in the same way as the numeric card, using card_input_text and
 * etInputText. For AIDrawParamsNewParamsData it sets the title and its introduction dialog. It
 * also applies the parameter's placeholder as the hint when the placeholder is non-empty. It then
 * calls setInput so typed text reaches the parameter store and the listener.
 */
package com.calnovio.mainapp.aidraw.card.input

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.calnovio.mainapp.data.showIntroduceDialog
import com.calnovio.mainapp.main.R

/**
 * 内容描述卡片
 */
class AIDrawInputTextCard @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?) : AIDrawInputBaseCard(context, attr, 0) {
    init {
        inflate(context, R.layout.card_input_text, this)
    }

    override fun onBind(data: Any) {
        inputView = findViewById(R.id.etInputText)

        super.onBind(data)

        if (data is AIDrawParamsNewParamsData) {
            val title = findViewById<DashedUnderlineTextView>(R.id.tvTitle)
            title.apply {
                text = data.param_name
                onDebouncedClick {
                    showIntroduceDialog(context) {
                        this.title = "${data.param_name}（${data.param_key}）"
                        this.message = data.param_desc
                    }
                }
            }

            // When the placeholder is empty, the hint from the layout stays unchanged.
            if (data.input_placeholder.isNotEmpty()) {
                findViewById<EditText>(R.id.etInputText)?.let {
                    it.hint = data.input_placeholder
                }
            }
            setInput(data)
        }
    }
}
