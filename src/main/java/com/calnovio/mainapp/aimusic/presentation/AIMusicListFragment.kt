/*
 * Shows one tab of the AI music list as a pager page, built through newInstance from that tab's
 * AIMusicTabItemData. When the view is ready, it hands its recycler, empty and loading views to
 * AIMusicBaseListFragment. It then applies the tab's category key and is_new_api flag and starts
 * the first load.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIMusicListFragment : Hilt_AIMusicListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: AIMusicTabItemData): AIMusicListFragment {
            val fragment = AIMusicListFragment()
            fragment.arguments = Bundle().apply {
                // onViewPrepared reads the tab back under this same key; if the key is not found
                // there, a default-constructed tab is used.
                putParcelable("AIMusicListData", data)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_ai_music_list
    }

    override fun setUpListView(refreshEnable: Boolean) {
        (this as AIMusicBaseListFragment).setRecyclerView(requireView().findViewById(R.id.rvAIMusicList))
        (this as AIMusicBaseListFragment).setEmptyView(requireView().findViewById(R.id.emptyViewAIMusicList))
        (this as AIMusicBaseListFragment).setLoadingView(requireView().findViewById(R.id.ivScrollTopAIMusicList))
        // The three views are registered first, then the base setup runs.
        super.setUpListView(refreshEnable)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val listData = arguments?.getParcelable<AIMusicTabItemData>("AIMusicListData") ?: AIMusicTabItemData()
        (this as AIMusicBaseListFragment).setKeyword(listData.category_key)
        setOnlyMine(listData.is_new_api)
        setUpListView()
        // With is_new_api set, the first load waits 300 ms in lifecycleScope, so it is dropped if
        // the fragment is destroyed first; otherwise it loads at once.
        if (isOnlyMine()) {
            lifecycleScope.launch {
                delay(300)
                loadData(true, true)
            }
        } else {
            loadData(true, true)
        }
        getViewModel().initBottomWaitTip()
        requireView().findViewById<ContentEmptyView>(R.id.emptyViewAIMusicList).setMessage("开始用Tunelab创作你点第一首歌曲吧")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
