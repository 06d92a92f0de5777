/*
 * Handles article list item actions. A selected action only refreshes the select-all label from
 * the adapter. Any other action opens the article's detail through mainComponent.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.widget.TextView
import com.calnovio.mainapp.home.presentation.creator.data.ArticleData
import com.calnovio.mainapp.main.R

/** Article list item action adapter. */
class ArticleItemClickListener internal constructor(
    private val fragment: ArticleListFragment,
) : ArticleAdapter.OnArticleActionListener {
    override fun onArticleAction(item: ArticleData, position: Int, isSelected: Boolean) {
        if (isSelected) {
            fragment.adapter.isAllSelected()
            // The label reads 取消全选 only when the adapter reports every article selected; otherwise
            // it reads 全选.
            val isAllSelected = fragment.adapter.isAllSelected()
            fragment.requireView().findViewById<TextView>(R.id.tvAll).text = if (isAllSelected) "取消全选" else "全选"
            return
        }

        fragment.mainComponent.openArticleDetail(item)
    }
}
