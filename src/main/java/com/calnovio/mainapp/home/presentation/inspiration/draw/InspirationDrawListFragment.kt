/*
 * Shows one category of the inspiration drawing list. It reads the tab entry stored in its
 * arguments under "InspirationDrawListData" and keeps that entry's category_key as drawTag. It
 * then sets up the list and loads the first page through inherited members.
 */
package com.calnovio.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import android.view.View
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationDrawListFragment : Hilt_InspirationDrawListFragment() {
    override fun getLayoutId(): Any = R.layout.fragment_inspriation_draw_list

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Missing arguments fall back to a default InspirationTabItemData, so drawTag takes that
        // default's category_key.
        val bundleData = arguments?.getParcelable<InspirationTabItemData>("InspirationDrawListData")
            ?: InspirationTabItemData()
        drawTag = bundleData.category_key
        initRecyclerView(true)
        _loadData(true)
    }

    override fun initRecyclerView(refreshEnable: Boolean) {
        // The three views are assigned before super.initRecyclerView runs, so they are already set
        // when the base method starts.
        _recyclerView = requireView().findViewById(R.id.rvInspirationDrawList)
        _emptyView = requireView().findViewById(R.id.emptyViewInspirationDrawList)
        _backToTopView = requireView().findViewById(R.id.ivScrollTop)
        super.initRecyclerView(refreshEnable)
    }

}
