/*
 * Shows one category's page of inspiration chats. The category comes from a parcelable argument,
 * falling back to a default InspirationTabItemData when absent, and its category_key becomes
 * chatTag. The fragment then binds its list, empty and scroll-to-top views and calls the inherited
 * setup and loading.
 */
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
class InspirationChatListFragment: Hilt_InspirationChatListFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_inspriation_chat_list

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val currentTab = arguments?.getParcelable<InspirationTabItemData>("InspirationChatListData")
            ?: InspirationTabItemData()
        chatTag = currentTab.category_key
        // Setup runs before loading, and true is passed to both calls.
        setupRecyclerView(true)
        loadData(true)
    }

    /**
     * The list, empty-state and scroll-to-top views are assigned before the superclass version is
     * called, so they are already set when it runs.
     */
    override fun setupRecyclerView(refreshEnable: Boolean) {
        recyclerView = requireView().findViewById<RecyclerView>(R.id.rvInspirationChatList)
        emptyView = requireView().findViewById<ContentEmptyView>(R.id.emptyViewInspirationChatList)
        scrollTopView = requireView().findViewById<ImageView>(R.id.ivScrollTopChatList)
        super.setupRecyclerView(refreshEnable)
    }

}
