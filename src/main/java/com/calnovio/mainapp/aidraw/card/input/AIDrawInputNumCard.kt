/*
 * Shows a numeric parameter card. It inflates card_input_num and, on each bind, points inputView
 * at etInputNum before the base bind. For AIDrawParamsNewParamsData, it sets the title to the
 * parameter name and makes it tappable to open an introduction dialog with the name, key and
 * description. It then calls setInput to connect typing to the parameter store.
 */
package com.calnovio.mainapp.aidraw.card.input

import android.content.Context
import android.util.AttributeSet
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.calnovio.mainapp.data.showIntroduceDialog
import com.calnovio.mainapp.main.R

/**
 * 数字输入卡片
 */
class AIDrawInputNumCard @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?) : AIDrawInputBaseCard(context, attr, 0) {
    init {
        inflate(context, R.layout.card_input_num, this)
    }

    override fun onBind(data: Any) {
        // Set before the type check, so inputView is assigned even when the data is not
        // AIDrawParamsNewParamsData.
        inputView = findViewById(R.id.etInputNum)

        super.onBind(data)

        if (data is AIDrawParamsNewParamsData) {
            findViewById<DashedUnderlineTextView>(R.id.tvTitle).apply {
                text = data.param_name
                onDebouncedClick {
                    showIntroduceDialog(context) {
                        title = "${data.param_name}（${data.param_key}）"
                        message = data.param_desc
                    }
                }
            }
            setInput(data)
        }
    }
}
