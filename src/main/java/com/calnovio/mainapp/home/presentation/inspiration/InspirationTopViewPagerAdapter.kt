/*
 * Supplies the inspiration pager's pages, one per tag list. A single list always yields a draw
 * page; otherwise index 1 is the draw page and every other index is a chat page.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.base.utils.common.toArrayList
import com.calnovio.mainapp.home.presentation.inspiration.chat.InspirationChatFragment
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationDrawFragment

class InspirationTopViewPagerAdapter(
    fragment: Fragment,
    tabData: List<List<InspirationTabItemData>>
) : FragmentStateAdapter(fragment) {
    private val tabData: List<List<InspirationTabItemData>> = tabData

    override fun getItemCount(): Int {
        return tabData.size
    }

    override fun createFragment(position: Int): Fragment {
        // For [draw], position 0 builds a draw page. For [chat, draw], position 0 builds a chat
        // page from tabData[0] and position 1 builds a draw page from tabData[1].
        if (tabData.size == 1) {
            return InspirationDrawFragment.newInstance(tabData[position])
        }
        if (position == 1) {
            //画画
            return InspirationDrawFragment.newInstance(tabData[position])
        } else {
            // 聊天
            val inspirationChatFragment = InspirationChatFragment()
            val bundle = Bundle()
            val data: List<InspirationTabItemData> =  tabData[position]
            // The chat fragment must read its list back under this same key.
            bundle.putParcelableArrayList(
                "InspirationChatData",
                data.toArrayList()
            )
            inspirationChatFragment.arguments = bundle
            return inspirationChatFragment
        }
    }

}
