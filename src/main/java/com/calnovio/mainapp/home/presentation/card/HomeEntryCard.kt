/*
 * Renders a home card that holds a horizontal list of entries and a bottom scroll bar. Each bind
 * of HomeData rebuilds the list's adapter and layout manager, fills the list with entry_types, and
 * sizes the scroll bar from that list's count.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.card.BaseCard
import com.calnovio.mainapp.home.data.HomeData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_entry.view.*
import kotlin.jvm.JvmOverloads

class HomeEntryCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs) {

    private var adapter: HomeEntryCardAdapter? = null

    init {
        ViewGroup.inflate(context, R.layout.card_home_entry, this)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Any other data type leaves the card's views untouched.
        if (data is HomeData) {
            adapter =
                HomeEntryCardAdapter(rvHomeEntry.context, null)
            rvHomeEntry.layoutManager =
                LinearLayoutManager(rvHomeEntry.context, LinearLayoutManager.HORIZONTAL, false)
            rvHomeEntry.adapter = adapter
            adapter?.replaceAll(data.entry_types)

            // Runs after the list is filled: passes 4 and the entry count to scrollBarBottom, then
            // attaches it to rvHomeEntry.
            scrollBarBottom?.setProgress(4, data.entry_types.size)
            scrollBarBottom?.setRecyclerView(rvHomeEntry)
        }
    }

}
