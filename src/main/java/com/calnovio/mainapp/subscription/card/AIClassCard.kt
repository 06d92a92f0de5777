/*
 * Card that lists AI classes in a horizontal RecyclerView. onBind builds a fresh adapter around
 * the current callback and fills it. scrollToNextClass advances the list step by step with
 * wrap-around, and findCachedView memoizes view lookups by id. setCallback must run before onBind
 * for the adapter to receive it.
 */
package com.calnovio.mainapp.subscription.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.AIClassData

/** AI分类列表卡片，点击事件通过callback传递 */
class AIClassCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    private var adapter: AIClassesAdapter? = null
    private var classCount = 0
    /**
     * Index last scrolled to by scrollToNextClass; reset to 0 once it passes classCount - 1.
     */
    private var currentPosition = 0

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * No-op default; each adapter keeps the function that was set when onBind created it.
     */
    private var callback : (List<String>)->Unit = {  }

    init {
        inflate(context, R.layout.card_ai_class, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Data of any other type is ignored, leaving the previous adapter and classCount in place.
        if (data is AIClassData) {
            val rvClasses = findCachedView(R.id.rvClass) as RecyclerView
            adapter = AIClassesAdapter(rvClasses.context, callback = callback)
            rvClasses.layoutManager = LinearLayoutManager(rvClasses.context, LinearLayoutManager.HORIZONTAL, false)
            rvClasses.adapter =  adapter
            adapter?.setData(data.classes)
            classCount = data.classes.size
        }
    }

    fun scrollToNextClass() {
        // 列表静止时才滚动
        if ((findCachedView(R.id.rvClass) as RecyclerView).scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取第一个显示的位置
            val firstVisiblePosition = (findCachedView(R.id.rvClass) as RecyclerView)
                .getChildLayoutPosition((findCachedView(R.id.rvClass) as RecyclerView).getChildAt(0));
            //获取最后一个显示的位置
            val lastVisiblePosition = (findCachedView(R.id.rvClass) as RecyclerView)
                .getChildLayoutPosition((findCachedView(R.id.rvClass) as RecyclerView).getChildAt(
                    (findCachedView(R.id.rvClass) as RecyclerView).childCount - 1
                ));
            // With 5 classes and rows 0 to 2 visible, currentPosition 0 jumps to 2. Later calls
            // give 3, then 4, then 5, which exceeds 4 and wraps to 0.
            if (currentPosition < lastVisiblePosition) currentPosition = lastVisiblePosition
            else currentPosition += 1
            // With no classes the limit is -1, so the position always resets to 0.
            if (currentPosition > classCount -1 ) currentPosition = 0
            (findCachedView(R.id.rvClass) as RecyclerView).smoothScrollToPosition(currentPosition)
        }
    }

    fun setCallback(callback: (List<String>) -> Unit): AIClassCard {
        this.callback = callback
        return this
    }

    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var cachedView = cache[id]
        // A null result is stored but still looked up again on each call, because this check
        // cannot tell a missing entry from a cached null.
        if (cachedView == null) {
            cachedView = findViewById<View>(id)
            cache[id] = cachedView
        }
        return cachedView
    }
}
