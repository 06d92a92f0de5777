/*
 * Shows a single AI music list as its own screen, with a transparent navigation bar, a back button
 * and a title. The tab arrives in the arguments under AIMusicListNewData. Its name becomes the
 * title and its category key becomes the list keyword. Unlike AIMusicListFragment, it always runs
 * in only-mine mode and always delays the first load.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIMusicNewListFragment : Hilt_AIMusicNewListFragment() {

    override fun getLayoutId(): Any {
        return R.layout.fragment_ai_music_list_new
    }

    override fun setUpListView(refreshEnable: Boolean) {
        (this as AIMusicBaseListFragment).setRecyclerView(requireView().findViewById(R.id.rvAIMusicListNew))
        (this as AIMusicBaseListFragment).setEmptyView(requireView().findViewById(R.id.emptyViewAIMusicListNew))
        (this as AIMusicBaseListFragment).setLoadingView(requireView().findViewById(R.id.ivScrollTopAIMusicListNew))
        super.setUpListView(refreshEnable)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val navigationBar = requireView().findViewById<AppNavigationBar>(R.id.NbMusicList)
        navigationBar.setLeftVisible(true)
        navigationBar.setBarBackgroundColor(Color.TRANSPARENT)
        // Clicks on the left button go to AIMusicNewListClickListener, which is given this
        // fragment.
        navigationBar.setLeftClickListener(AIMusicNewListClickListener(this))

        // Without that argument, a default-constructed tab is used, so the title and the keyword
        // come from its defaults.
        val listData = arguments?.getParcelable<AIMusicTabItemData>("AIMusicListNewData") ?: AIMusicTabItemData()
        requireView().findViewById<TextView>(R.id.ivMusicListTitle).text = listData.category_name

        (this as AIMusicBaseListFragment).setKeyword(listData.category_key)
        setOnlyMine(true)
        setUpListView()
        // The 300 ms wait runs in lifecycleScope, so the load is dropped if the fragment is
        // destroyed before the wait ends.
        lifecycleScope.launch {
            delay(300)
            loadData(true, true)
        }
        getViewModel().initBottomWaitTip()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
