/*
 * Supplies ViewPager2 with one TopViewPagerPromptFragment per category. Each page receives only
 * that category's sub_categorys, under "PromptViewPagerData".
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.base.utils.common.toArrayList
import com.calnovio.mainapp.aidraw.data.DrawCategoryData

class TopViewPagerPromptAdapter(fragment: Fragment, private val tabData: List<DrawCategoryData>):
        FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int
    = tabData.size

    override fun createFragment(position: Int): Fragment
    = TopViewPagerPromptFragment()
            .apply {
                val tabInfo = tabData[position]
                arguments = Bundle().apply {
                    // A null sub_categorys becomes an empty list, so the page always gets an
                    // ArrayList, which is the type putParcelableArrayList requires.
                    putParcelableArrayList("PromptViewPagerData", (tabInfo.sub_categorys ?: emptyList()).toArrayList())
                }
            }
}
