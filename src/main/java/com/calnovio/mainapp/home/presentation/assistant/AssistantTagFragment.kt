/*
 * Hilt-injected fragment that gives its generated base class the tab layout, the tagViewPager from
 * that layout, starting mode 0, the page name and a MainViewModel.
 */
package com.calnovio.mainapp.home.presentation.assistant

import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_assistant_tab.*

@AndroidEntryPoint
class AssistantTagFragment : Hilt_AssistantTagFragment() {

    override fun getContentLayout(): Any {
        return R.layout.fragment_assistant_tab
    }

    override val viewPager: ViewPager get() = tagViewPager

    override fun getInitialMode(): Int = 0

    override fun getPageName(): String = "assistantPage"
    
    // Scoped to the host activity, so fragments in the same activity share this instance.
    private val activityViewModel: MainViewModel by activityViewModels()
    
    override val mainViewModel: MainViewModel get() = activityViewModel
}
