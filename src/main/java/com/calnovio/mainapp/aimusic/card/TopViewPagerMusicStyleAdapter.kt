/*
 * Pager adapter for the first style level. Each page is a new fragment whose arguments carry that
 * category's subcategories.
 */
package com.calnovio.mainapp.aimusic.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.base.utils.common.toArrayList
import com.calnovio.mainapp.aimusic.data.AIMusicStyleListData

/**
 * 第一级 Tab 对应的 ViewPager2 适配器
 *
 * 每个页面（Fragment）再挂一个 ViewPager2 + TabLayout 作为第二级分类容器。
 */
class TopViewPagerMusicStyleAdapter(
    fragment: Fragment,
    private val tabData: List<AIMusicStyleListData>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // A null subcategory list becomes empty, so the page still gets a list under the
        // "MusicStyleViewPagerData" key, which the fragment reads back.
        val subCategories = tabData[position].sub_categorys.orEmpty()
        return TopViewPagerMusicStyleFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("MusicStyleViewPagerData", subCategories.toArrayList())
            }
        }
    }

    /**
     * There is one page per top category, so an empty list shows no pages.
     */
    override fun getItemCount(): Int = tabData.size
}
