/*
 * Hosts a tab row over a ViewPager2 for inspiration chat categories, received as a parcelable list
 * argument. Only the first category is handed to both the page adapter and the tab configurator,
 * so one page and one tab are built. TabLayoutMediator keeps the tabs and pages in sync. The
 * selection indicator is removed and selection events go to ChatEntryConfigType.
 */
package com.calnovio.mainapp.home.presentation.inspiration.chat

import com.android.base.app.fragment.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationChatFragment : BaseFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_inspriation_chat

    private var tabData: List<InspirationTabItemData> = listOf()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // If the argument is absent, the list is empty.
        tabData = arguments?.getParcelableArrayList("InspirationChatData") ?: listOf()
        requireView().findViewById<ViewPager2>(R.id.viewPagerSecond).adapter = InspirationChatSecondViewPagerAdapter(
            this,
            listOf(tabData[0])
        )
        // The pager's adapter is set just before this, as TabLayoutMediator requires an adapter
        // when attach runs.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayoutSecond),
            requireView().findViewById<ViewPager2>(R.id.viewPagerSecond),
            InspirationChatTabConfigurator(this,listOf(tabData[0]))
        ).attach()

        requireView().findViewById<TabLayout>(R.id.tabLayoutSecond).apply {
            // Passing null removes the indicator drawable, so no underline marks the selected tab.
            setSelectedTabIndicator(null)
            addOnTabSelectedListener(ChatEntryConfigType(this@InspirationChatFragment))
        }
    }

}
