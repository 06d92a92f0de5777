/*
 * Shows a list of articles in a RecyclerView, each row giving the title, the character count with
 * the creation time, the content and an optional delete checkbox. Selection lives in each
 * ArticleData's selected flag. The row checkbox, toggleSelectAll and setShowDelete write that
 * flag, and getSelectedIds and removeSelected read it back. Taps on a row's content or checkbox go
 * to the registered OnArticleActionListener. setCallback must run before anything else because it
 * creates the backing list.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.utils.TimeUtils
import com.calnovio.mainapp.home.presentation.creator.data.ArticleData
import com.calnovio.mainapp.main.R
import java.util.Date

class ArticleAdapter(context: Context) : RecyclerAdapter<ArticleData, KtViewHolder>(context) {

    private var callback: OnArticleActionListener? = null
    private var showDelete = false// 控制删除勾选框是否显示
    private var allSelected = false// 控制全选状态

    /**
     * The count comes from articleList, so reading it before setCallback has initialized the
     * lateinit list throws.
     */
    override fun getItemCount(): Int = articleList.size
    interface OnArticleActionListener {
        /**
         * isSelectedToggle is false for a content tap and true for a checkbox tap, which is
         * reported after the item's flag has already flipped.
         */
        fun onArticleAction(article: ArticleData, position: Int, isSelectedToggle: Boolean)
    }

    private lateinit var articleList: ArrayList<ArticleData>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(
                R.layout.item_article_list,
                parent,
                false
            )
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        val article = articleList[position]

        viewHolder.itemView.findViewById<TextView>(R.id.tvArticleTitle).text = article.title
        val wordCount = article.content.length
        // ct is passed to Date(Long), so it is treated as epoch milliseconds.
        val time = TimeUtils.formatDate(Date(article.ct), "yyyy-MM-dd HH:mm:ss")
        // The number is the character length of content, so 120 characters show as "120字  "
        // followed by the time.
        viewHolder.itemView.findViewById<TextView>(R.id.tvCreateTime).text = "$wordCount" + "字  " + time
        viewHolder.itemView.findViewById<TextView>(R.id.tvArticleContent).text = article.content
        viewHolder.itemView.findViewById<CheckBox>(R.id.delCheckbox).setVisibleOrGone(showDelete)
        viewHolder.itemView.findViewById<TextView>(R.id.tvArticleContent).onDebouncedClick {
            callback?.onArticleAction(article, position, false)
        }

        // The checkbox is restored from the model on each bind, so a recycled row does not keep
        // the previous item's check.
        viewHolder.itemView.findViewById<CheckBox>(R.id.delCheckbox).isChecked = article.selected
        viewHolder.itemView.findViewById<CheckBox>(R.id.delCheckbox).onDebouncedClick {
            article.selected = !article.selected
            // With 3 items, checking the third when two are already checked gives 3 == 3, so
            // allSelected becomes true.
            allSelected =
                getSelectedIds().size == getDataList().size // Update allSelected based on all items being selected
            callback?.onArticleAction(article, position, true)
            // Rebinding redraws the checkbox from the flag that was just flipped.
            notifyItemChanged(position)
        }
    }

    override fun getDataList(): MutableList<ArticleData> {
        return articleList
    }

    /**
     * A refresh replaces the list, and otherwise new articles are appended to the end.
     */
    fun addArticles(articles: List<ArticleData>, isRefresh: Boolean) {
        if (isRefresh) {
            articleList.clear()
        }
        articleList.addAll(articles)
        notifyDataSetChanged()
    }

    fun removeSelected() {
        val remove = arrayListOf<ArticleData>()
        for (articleData in articleList) {
            if (articleData.selected) {
                remove.add(articleData)
            }
        }

        // Selected items are collected first and removed in one call, so the list is not changed
        // while it is being iterated.
        articleList.removeAll(remove)
        notifyDataSetChanged()
    }

    fun getSelectedIds(): ArrayList<String> {
        val selectedIds = arrayListOf<String>()
        articleList.forEach {
            if (it.selected) {
                selectedIds.add(it.id)
            }
        }

        return selectedIds
    }

    fun isAllSelected(): Boolean {
        return allSelected
    }

    fun setCallback(callback: OnArticleActionListener) {
        this.callback = callback
        // This is the only place articleList is created, so calling setCallback again discards any
        // loaded articles.
        articleList = arrayListOf()
    }

    fun toggleSelectAll() {
        // The flip starts from the stored flag, so after every item was checked by hand, toggling
        // clears all of them.
        allSelected = !allSelected
        articleList.forEachIndexed { index, item ->
            item.selected = allSelected
        }
        notifyDataSetChanged()
    }

    /**
     * Entering or leaving delete mode always starts with no item selected.
     */
    fun setShowDelete(showDelete: Boolean) {
        this.showDelete = showDelete
        if (allSelected) {
            allSelected = false
        }
        articleList.forEach { item ->
            item.selected = false
        }
        notifyDataSetChanged()
    }
}
