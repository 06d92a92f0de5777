/*
 * Card that inflates the card_params layout when created and calls BaseCard's onBind before it
 * checks the type of the bound data.
 */
package com.calnovio.mainapp.aidraw.card

import android.content.Context
import android.util.AttributeSet
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.DrawParamsDataOfType
import com.calnovio.mainapp.main.R

class AIDrawParamsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_params, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)

        val titles = listOf("基础参数", "高级参数")
        if (data is DrawParamsDataOfType) {

        }
    }
}
