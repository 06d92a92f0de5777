/*
 * Supplies a generated Hilt base class with the creator tab's layout, the page name "applyPage",
 * initial mode 1, its tag ViewPager and an activity-scoped MainViewModel.
 */
package com.calnovio.mainapp.home.presentation.creator

import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager

import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.main.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreatorTabFragment : Hilt_CreatorTabFragment() {
    
    override fun getContentLayout(): Any? {
        return R.layout.fragment_creator_tab
    }
    
    private val viewModel: MainViewModel by activityViewModels()
    
    override val mainViewModel: MainViewModel
        get() = viewModel
    
    /**
     * The ViewPager is looked up on every access, and the !! throws whenever the view is absent,
     * so read it only while the view exists.
     */
    override val viewPager: ViewPager get() {
        return getView()?.findViewById<ViewPager>(R.id.tagViewPager)!!
    }
    
    override fun getPageName(): String {
        return "applyPage"
    }
    
    override fun getInitialMode(): Int {
        return 1
    }
}
