/*
 * Builds the top-level pages from groupedParams. Position 1 becomes an AdvancedViewPagerFragment
 * and every other position a BasicParamsViewPagerFragment, and each page receives its group as a
 * parcelable list.
 */
package com.calnovio.mainapp.aidraw.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.base.utils.common.toArrayList
import com.calnovio.mainapp.aidraw.data.ParamsData

class TopViewPagerAdapter protected constructor(
) : FragmentStateAdapter(
    (null as Fragment?)!!
) {

    private lateinit var groupedParams: List<List<ParamsData>>

    override fun getItemCount(): Int {
        return groupedParams.size
    }

    override fun createFragment(position: Int): Fragment {
        if (position == 1) {
            // Collects the depend_on params of group 0 so the advanced page can seed default
            // selections and evaluate preconditions before any tap. This needs at least two
            // groups.
            val dependOnList = mutableListOf<ParamsData>()
            groupedParams[0].forEach {
                if (it.depend_on) {
                    dependOnList.add(it)
                }
            }

            val advancedViewPagerData = groupedParams[position]

            return AdvancedViewPagerFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the strings the fragments read in onViewPrepared,
                    // including the mixed-case ADVANCED key.
                    putParcelableArrayList("AdvancedViewPagerData",advancedViewPagerData.toArrayList())
                    putParcelableArrayList("ADVANCEDViewPagerDependOnBasicParams",dependOnList.toArrayList())
                }
            }
        } else {
            val basicParamsViewPagerData = groupedParams[position]
            return BasicParamsViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("BasicParamsViewPagerData", basicParamsViewPagerData.toArrayList())
                }
            }
        }
    }
}
