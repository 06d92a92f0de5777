package com.calnovio.mainapp.home.presentation.inspiration.chat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationChatListFragment: InspirationChatBaseListFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_inspriation_chat_list

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // A missing argument falls back to a default tab item.
        val currentTab = arguments?.getParcelable<InspirationTabItemData>("InspirationChatListData")
            ?: InspirationTabItemData()
        // The category key is set before refresh setup and the first load.
        setTag(currentTab.category_key)
        onRefreshSetup(true)
        loadData(true)
    }

    override fun onRefreshSetup(refreshEnable: Boolean) {
        setRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvInspirationChatList))
        setEmptyView(requireView().findViewById<ContentEmptyView>(R.id.emptyViewInspirationChatList))
        setScrollTopView(requireView().findViewById<ImageView>(R.id.ivScrollTopChatList))
        // The list, empty and scroll-top views are handed over before the base setup runs.
        super.onRefreshSetup(refreshEnable)
    }

}
