/*
 * Keeps a row of TextView tabs in step with a ViewPager through one shared index, currentTab.
 * setViewPager must be called after the pager's adapter is set. It hooks pageChangeListener and
 * calls notifyDataSetChanged, which builds one tab per title and copies the pager's current item.
 * A tap goes through onTabClick to the pager, and the pager's onPageSelected comes back through
 * updateSelection, which restyles the tabs and centres the chosen one. onDraw then paints the
 * indicator under the tab at currentTab.
 */
package com.calnovio.mainapp.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A scrollable row of text tabs bound to a [ViewPager]: one tab per page title of the pager's
 * adapter, the current tab in bold and dark with a short bar under it. Tapping a tab moves the
 * pager; swiping the pager moves the selection and scrolls the current tab into view.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** Selection callback with only the newly selected position. */
    interface TabSelectListener : OnTabSelectListener {
        fun onTabSelected(position: Int)
        override fun onTabSelect(position: Int) = onTabSelected(position)
        /**
         * This variant ignores taps on the tab that is already current.
         */
        override fun onTabReselect(position: Int) = Unit
    }

    private val tabsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null
    private var currentTab = 0

    private val textSelectColor = Color.parseColor("#222222")
    private val textUnselectColor = Color.parseColor("#999999")
    private val textSelectSize = 16f
    private val textUnselectSize = 14f
    private val tabPadding = dp(12f).toInt()
    private val indicatorWidth = dp(16f)
    private val indicatorHeight = dp(3f)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = textSelectColor }
    private val indicatorRect = RectF()

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            updateSelection(position)
        }
    }

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // A ViewGroup skips onDraw by default; without this call the indicator would never be
        // painted.
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Binds the tabs to viewPager (whose adapter must be set), selects currentIndex when it is a
     * valid position, and reports taps to listener.
     */
    fun setViewPager(viewPager: ViewPager, currentIndex: Int, listener: OnTabSelectListener?) {
        // Detaches from any previous pager first, so that pager's page changes no longer move this
        // row.
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        this.listener = listener
        viewPager.addOnPageChangeListener(pageChangeListener)
        notifyDataSetChanged()
        // Runs after notifyDataSetChanged, because setCurrentTab rejects indexes beyond the tabs
        // already built. A negative index keeps the pager's own current item.
        if (currentIndex >= 0) setCurrentTab(currentIndex)
    }

    /** Rebuilds the tabs from the pager adapter's current titles. */
    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i) ?: ""
                gravity = Gravity.CENTER
                setPadding(tabPadding, 0, tabPadding, 0)
                setOnClickListener { onTabClick(i) }
            }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        // The selection is taken from the pager, not from the previous currentTab.
        currentTab = viewPager?.currentItem ?: 0
        updateTabStyles()
    }

    /** Drops all tabs and the selection, before the tabs are bound again. */
    fun resetTabs() {
        tabsContainer.removeAllViews()
        currentTab = 0
        scrollTo(0, 0)
        invalidate()
    }

    fun setCurrentTab(index: Int) {
        val count = tabsContainer.childCount
        // Out-of-range indexes are ignored: with 3 tabs, index 3 or -1 changes nothing.
        if (index < 0 || index >= count) return
        currentTab = index
        viewPager?.currentItem = index
        // Called directly as well, because the pager reports no page change when index is already
        // its current item.
        updateSelection(index)
    }

    fun getCurrentTab(): Int = currentTab

    private fun onTabClick(index: Int) {
        // Compares with the pager's item, not with currentTab. For a new tab, the pager's
        // onPageSelected restyles the row, so here only the listener is told.
        if (viewPager?.currentItem != index) {
            viewPager?.currentItem = index
            listener?.onTabSelect(index)
        } else {
            listener?.onTabReselect(index)
        }
    }

    private fun updateSelection(index: Int) {
        currentTab = index
        updateTabStyles()
        // The scroll is posted so it runs after the restyled tabs are laid out again, and it
        // centres the tab. For example, a width of 1080 with a tab at left 900 and width 120
        // scrolls to 900 - (1080 - 120) / 2 = 420.
        tabsContainer.getChildAt(index)?.let { tab ->
            post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
        }
    }

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            // The cast holds because notifyDataSetChanged is the only place that adds children to
            // the private container.
            val tab = tabsContainer.getChildAt(i) as TextView
            val selected = i == currentTab
            tab.setTextColor(if (selected) textSelectColor else textUnselectColor)
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) textSelectSize else textUnselectSize)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No indicator is drawn while there are no tabs, since getChildAt then returns null.
        val tab: View = tabsContainer.getChildAt(currentTab) ?: return
        val center = tab.left + tab.width / 2f
        val bottom = height - paddingBottom.toFloat()
        // A bar 16dp wide and 3dp high, centred on the tab and resting on the bottom padding; a
        // corner radius of half its height rounds the ends.
        indicatorRect.set(center - indicatorWidth / 2, bottom - indicatorHeight, center + indicatorWidth / 2, bottom)
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2, indicatorPaint)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
