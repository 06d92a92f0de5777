/*
 * Card view that inflates its layout once at construction. On each bind with PromptTipData, it
 * shows the first tip and routes refresh, prompt and entry taps to the listener given through
 * setListener.
 */
package com.calnovio.mainapp.aivideo.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.main.R

/**
 * 文生视频提示词卡片
 * */
class AIVideoPromptTipCard@JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : BaseCard(context, attributeSet, 0){

    init {
        ViewGroup.inflate(context, R.layout.card_ai_video_prompt_tip, this)
    }

    private var listener:PromptTipListener? = null


    /**
     * Returns without showing or wiring anything when the data is not PromptTipData, no listener
     * is set, or the list is empty. For this reason, setListener must be called before binding.
     */
    override fun onBind(cardData: Any) {
        super.onBind(cardData)

        if(cardData !is PromptTipData){
            return
        }

        if(listener==null){
            return
        }

        if(cardData.list.isEmpty()){
            return
        }

        setVisible()
        // Only the first tip is displayed; a list of three tips shows list[0] and ignores the
        // other two.
        findViewById<TextView>(R.id.tvAIVideoPrompt).text = cardData.list[0].content

        findViewById<ImageView>(R.id.ivAIVideoPromptRefresh)?.onDebouncedClick {
            listener?.onRefresh()
        }
        // The text is read back from the view at click time, so the prompt passed is whatever is
        // displayed then.
        findViewById<TextView>(R.id.tvAIVideoPrompt).onDebouncedClick {
            listener?.onPromptClick(findViewById<TextView>(R.id.tvAIVideoPrompt).text
                .toString())
        }
        findViewById<ImageView>(R.id.ivAIVideoPromptEntry).onDebouncedClick {
            listener?.onEntryClick()
        }
    }

    /**
     * 添加监听回调
     * */
    fun setListener(clickListener: PromptTipListener?):AIVideoPromptTipCard{
        // Returning this lets the call be chained right after construction.
        listener = clickListener
        return this
    }

}
