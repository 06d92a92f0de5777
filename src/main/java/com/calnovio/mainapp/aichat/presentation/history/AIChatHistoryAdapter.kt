/*
 * Binds AIChatHistory items into chat history rows and reports taps and long presses to an
 * ItemActionListener. Each bind fills the header, title and content views, then attaches a
 * debounced click and a new ItemLongClickListener to the content container. Both handlers read the
 * listener only when pressed. When enabled, headers group rows by category.
 */
package com.calnovio.mainapp.aichat.presentation.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.log.Logger
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.aichat.data.AIChatHistory
import com.calnovio.mainapp.main.R
import javax.inject.Inject

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER")
class AIChatHistoryAdapter @Inject constructor(host: Fragment) :
    RecyclerAdapter<Any, RecyclerView.ViewHolder>(host.requireContext()) {

    /**
     * Set only through setOnItemActionListener; because it is read at press time, a listener set
     * after binding is still used.
     */
    var itemActionListener: ItemActionListener? = null
        private set
    /**
     * When false, binding leaves the header view untouched, so a recycled row keeps whatever
     * header state it had.
     */
    private var showHeader = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        holder as KtViewHolder
        val v = holder.itemView
        v.tag = index
        val position = index
        // Items must be AIChatHistory; this cast sits outside the try, so another type throws out
        // of the bind.
        val item = getItem(position) as AIChatHistory
        try {
            if (showHeader) {

                v.findViewById<TextView>(R.id.tvHeader)?.let {
                    // The header is shown for the first item and wherever the category changes
                    val showHeader = if (position == 0) {
                        true
                    } else {
                        // E.g. categories A, A, B show a header on rows 0 and 2 and hide it on row
                        // 1; one category forms a single group only when its rows are adjacent.
                        position > 0 && (getItem(position - 1) as AIChatHistory).category != item.category
                    }

                    it.setVisibleOrGone(showHeader)
                    it.text = item.category
                }
            }
            val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = item.title

            val tvContent = v.findViewById<TextView>(R.id.tvContent)
            // One specific marker string is shown as empty text; other content has its leading
            // whitespace removed.
            tvContent.text = if (item.content == "[停止搜索]") "" else (item.content as CharSequence).trimStart().toString()
            v.findViewById<View>(R.id.containerContent).onDebouncedClick {
                itemActionListener?.onItemClick(item)
            }

            // This is the same container as the click target, so a tap and a long press both land
            // on one view.
            val deleteContainer = v.findViewById<ConstraintLayout>(R.id.containerContent)
            deleteContainer.setOnLongClickListener(ItemLongClickListener(holder, this, position, item))

        } catch (e: Exception) {
            Logger.log("error: ${e}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_ai_chat_history, parent, false)
        return KtViewHolder(view)
    }

    fun setOnItemActionListener(onClick: ItemActionListener) {
        itemActionListener = onClick
    }

    fun setShowHeader(isShow: Boolean) {
        showHeader = isShow
    }

    interface ItemActionListener {

        fun onItemLongClick(position: Int, item: AIChatHistory, view: View)
        fun onItemClick(item: AIChatHistory)

    }

}
