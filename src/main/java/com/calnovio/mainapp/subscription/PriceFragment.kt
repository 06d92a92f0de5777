/*
 * Shows plan prices in a horizontal RecyclerView inside a fragment. onViewPrepared sets up the
 * list with a PriceItemAdapter and a click listener, then applies selectedPosition and plans in
 * that order. onViewReady subscribes to the "receive_select_plan" event channel and resets the
 * adapter's selection to each Plan it receives. scrollToItem brings a given position into view in
 * one of three ways, depending on where that position lies relative to the visible children.
 */
package com.calnovio.mainapp.subscription

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseFragment
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.home.util.LastItemDecoration
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.event.AppEventBus

class PriceFragment : BaseFragment() {
    private var plans = listOf<Plan>()
    /**
     * The adapter is created lazily, and requireContext throws if the adapter is first used while
     * the fragment is detached.
     */
    internal val adapter by lazy { PriceItemAdapter(requireContext()) }
    internal var selectedPosition = -1

    /**
     * The default callback ignores the Plan, so calling it before it is replaced has no effect.
     */
    internal var callback: (Plan) -> Unit = {

    }

    override fun getContentLayout(): Any = R.layout.fragment_price

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val rvPriceList = requireView().findViewById<RecyclerView>(R.id.rvPriceList)
        rvPriceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvPriceList.adapter = adapter
        rvPriceList.addItemDecoration(
            LastItemDecoration(
                                0, l.Q(12), 1)
        )
        adapter.setOnItemClickListener(PriceFragmentPlanListener(this))
        // The selection is set before the plans.
        adapter.setSelectedPosition(selectedPosition)

        adapter.setPlans(plans)
    }

    override fun onViewReady() {
        // The observer is bound to this fragment's lifecycle, and every payload on this channel
        // must be a Plan or the cast throws.
        AppEventBus.channel("receive_select_plan").observe(this) {
            adapter.resetSelection(it as Plan)
        }
    }

    fun scrollToItem(mRecyclerView: RecyclerView, position: Int) {
            val firstVisiblePosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
            val lastVisiblePosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
            // If the target is before the first visible item, the smooth scroll is posted 100 ms
            // later.
            if (position < firstVisiblePosition) {
                mRecyclerView.postDelayed({
                    mRecyclerView.smoothScrollToPosition(position)
                }, 100)
            } else if (position <= lastVisiblePosition) {
                // For example, with positions 3 to 6 on screen and a target of 5, i is 2, and
                // scrolling by that child's left offset moves the item to the list's left edge.
                val i = position - firstVisiblePosition
                if (i >= 0 && i < mRecyclerView.childCount) {
                    // 获取要移动的子View
                    val child = mRecyclerView.getChildAt(i)
                    // 偏移RecyclerView
                    mRecyclerView.smoothScrollBy(child.left, 0)
                }
            } else {
                // If the target is past the last visible item, the list jumps there without
                // animation.
                mRecyclerView.scrollToPosition(position)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
