/*
 * Hosts the two-tab history screen. After the base setup it styles the navigation bar and binds
 * the ViewPager2 to a ViewPagerListAdapter. A TabLayoutMediator with TabTitleConfigurator links
 * the pager to the TabLayout. The screen can jump to a tab passed as a fragment argument, and the
 * search container opens the chat page for the current tab. Views are looked up by id each time
 * instead of being kept in fields.
 */
package com.calnovio.mainapp.aidraw.presentation.history

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.AppNavigationBar
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIDrawHistoryFragment : Hilt_AIDrawHistoryFragment(){

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * The starting tab comes from the fragment arguments, and when it is absent no jump is made,
     * so the pager stays on its first page.
     */
    private val selectIndexDelegate = FragmentArgumentProperty<Int>("ai_draw_data_history_select_index")
    val selectIndex: Int? by selectIndexDelegate

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // The mode is set on the host activity's window, so it applies to the whole activity, not
        // just this fragment.
        val activityWindow = requireActivity().window
        activityWindow.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        super.onViewPrepared(view, savedInstanceState)

        requireView().findViewById<AppNavigationBar>(R.id.NbDrawHistory).apply {
            setBarBackgroundColor(android.graphics.Color.TRANSPARENT)
            setTitle("")
            setLeftVisible(true)
            restoreBackIcon()
            setLeftClickListener(HistoryClickListener(this@AIDrawHistoryFragment))
        }

        // Titles are matched to pages by index, so this order must follow ViewPagerListAdapter's
        // positions.
        val tabs = listOf("图库", "收藏")
        requireView().findViewById<ViewPager2>(R.id.viewPagerList).apply {
            adapter = ViewPagerListAdapter(this@AIDrawHistoryFragment)
        }
        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayoutTitle),
            requireView().findViewById(R.id.viewPagerList),
            TabTitleConfigurator(tabs)
        ).attach()

        selectIndex?.also {

            // Give the pager a moment to lay out before jumping to the requested tab
            lifecycleScope.launch {
                delay(100)
                requireView().findViewById<ViewPager2>(R.id.viewPagerList).apply {
                    // Passing false jumps without animation, and ViewPager2 clamps an index
                    // outside the two pages to the nearest valid one.
                    setCurrentItem(selectIndex!!,false)
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.containerSearch).onDebouncedClick {
            mainNavigator.openChatPage(
                requireView().findViewById<ViewPager2>(R.id.viewPagerList).currentItem+1,
                false
            )
        }
    }

    override fun provideLayout(): Any? = R.layout.fragment_ai_draw_history

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
