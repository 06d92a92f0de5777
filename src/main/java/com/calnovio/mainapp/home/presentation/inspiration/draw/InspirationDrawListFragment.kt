package com.calnovio.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import android.view.View
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationDrawListFragment : InspirationDrawBaseListFragment() {
    override fun getLayoutId(): Any = R.layout.fragment_inspriation_draw_list

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The key must match the one InspirationDrawSecondViewPagerAdapter writes. Without
        // arguments, a default InspirationTabItemData is used instead of failing.
        val bundleData = arguments?.getParcelable<InspirationTabItemData>("InspirationDrawListData")
            ?: InspirationTabItemData()
        // This must be set before loadData so the first request uses this tab's category.
        categoryKey = bundleData.category_key
        initViews(true)
        loadData(true)
    }

    override fun initViews(refreshEnable: Boolean) {
        recyclerView = requireView().findViewById(R.id.rvInspirationDrawList)
        emptyView = requireView().findViewById(R.id.emptyViewInspirationDrawList)
        backToTopView = requireView().findViewById(R.id.ivScrollTop)
        super.initViews(refreshEnable)
    }

}
