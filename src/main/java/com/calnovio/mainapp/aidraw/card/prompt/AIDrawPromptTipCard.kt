/*
 * Card that shows a PromptTipData list in a horizontal RecyclerView through a new
 * AIDrawPromptTipAdapter on each bind. A refresh label calls onPromptReset, and it is shown only
 * when the list has entries. setListener must be called before onBind, because the adapter needs
 * the listener.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.main.R

class AIDrawPromptTipCard@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseCard(context, attrs, 0) {
    private var adapter: AIDrawPromptTipAdapter? = null
    private var listener: PromptActionListener? = null

    init {
        inflate(context, R.layout.card_prompt_tip, this)
    }

    override fun onBind(dataValue: Any) {
        super.onBind(dataValue)
        if (dataValue is PromptTipData) {
            // Without a listener, the bind returns before setVisible, so the card is left as it
            // was.
            val listener = listener ?: return
            setVisible()
            // Each bind creates a new adapter, so the previous adapter and its data are dropped.
            adapter = AIDrawPromptTipAdapter(context, listener)
            findViewById<RecyclerView>(R.id.rvPrompt).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The qualified this is needed because, inside apply, adapter refers to the
                // RecyclerView's own property.
                adapter = this@AIDrawPromptTipCard.adapter
            }
            this.adapter?.setData(dataValue.list)
            if (dataValue.list.isNotEmpty()) {
                findViewById<TextView>(R.id.tvPromptRefresh)?.apply {
                    setVisible()
                    onDebouncedClick {
                        // The field is read when the tap happens, so a later setListener call
                        // changes who receives the reset.
                        this@AIDrawPromptTipCard.listener?.onPromptReset()
                    }
                }
            }else{
                // The safe call skips layouts that have no tvPromptRefresh view.
                findViewById<TextView>(R.id.tvPromptRefresh)?.setGone()
            }
        }
    }

    /**
     * Returns this so that callers can chain it.
     */
    fun setListener(onClick: PromptActionListener?): AIDrawPromptTipCard {
        this.listener = onClick
        return this
    }
}
