/*
 * Supplies the two history pages. Position 0, and any unexpected position, get the fragment from
 * l.u0(0, 1), while position 1 gets an AIDrawFavoriteListFragment.
 */
package com.calnovio.mainapp.aidraw.presentation.history

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.belnoro.android.l
import com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawFavoriteListFragment

class ViewPagerListAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> l.u0(0, 1) // 图库
            1 -> AIDrawFavoriteListFragment().apply {// 收藏
                // The favourite list receives ai_draw_data_from_ty set to 2 as its only argument.
                arguments = bundleOf(
                    "ai_draw_data_from_ty" to 2
                )
            }
            else -> l.u0(0, 1)
        }
    }

    /**
     * The count is fixed at two, matching the two tab titles the fragment passes to
     * TabTitleConfigurator.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
