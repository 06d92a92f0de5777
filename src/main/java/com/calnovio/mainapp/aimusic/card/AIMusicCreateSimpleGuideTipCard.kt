/*
 * Card that inflates the simple-tip layout into itself when it is constructed. Binding forwards
 * the data to BaseCard's onBind.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.main.R

class AIMusicCreateSimpleGuideTipCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_aimusic_create_simple_tip, this)
    }


    override fun onBind(data: Any) {
        super.onBind(data)

        if (data is PromptTipData) {

        }
    }
}
