/*
 * Shows the business entries of a HomeData as a five-column grid. Each onBind builds a fresh
 * HomeBusinessEntryCardAdapter with a null click listener, so taps on entries reach no handler,
 * and fills it from new_year_entries. Data of any other type leaves the grid as it was.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.calnovio.mainapp.home.data.HomeData
import com.calnovio.mainapp.main.R

class HomeBusinessEntryCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs) {
    private var adapter: HomeBusinessEntryCardAdapter? = null

    init {
        // 设置加载的布局文件
        inflate(context, R.layout.card_home_business_entry, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data is HomeData) {
            val recycleView = findViewById<RecyclerView>(R.id.rvHomeBusinessEntry)
            adapter = HomeBusinessEntryCardAdapter(recycleView.context, null)
            recycleView.layoutManager = HackyGridLayoutManager(recycleView.context, 5)
            recycleView.adapter = adapter
            adapter?.setData(data.new_year_entries)
        }
    }
}
