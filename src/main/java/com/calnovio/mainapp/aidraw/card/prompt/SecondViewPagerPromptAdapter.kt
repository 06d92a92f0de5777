/*
 * Supplies ViewPager2 with one SecondViewPagerPromptFragment per entry in tabData. Each page
 * receives its category as a parcelable under "SecondViewPagerPrompt", which the fragment reads
 * back in onViewPrepared.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.aidraw.data.DrawCategoryData

class SecondViewPagerPromptAdapter(fragment: Fragment, private val tabData: List<DrawCategoryData>):
        FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int
    = tabData.size

    override fun createFragment(position: Int): Fragment
    = SecondViewPagerPromptFragment()
            .apply {
                arguments = Bundle().apply {
                    // The position is used as a direct index, so it must be less than
                    // getItemCount.
                    val tabInfo = tabData[position]
                    putParcelable("SecondViewPagerPrompt", tabInfo)
                }
            }
}
