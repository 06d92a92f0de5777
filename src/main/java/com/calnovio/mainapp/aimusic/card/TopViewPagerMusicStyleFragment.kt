/*
 * Fragment for one first-level style page. It reads its subcategories from its arguments and fills
 * a nested pager with one page per subcategory. It then links a tab strip to that pager. After a
 * short delay it raises the pager's offscreen limit to the subcategory count. The arguments are
 * read before any setup, because the adapter and the tab configurator both receive the list.
 */
package com.calnovio.mainapp.aimusic.card

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aimusic.data.AIMusicStyleSubListData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.fragment_music_style_top_view_pager.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 第一级 Tab 对应的 Fragment（第二级 ViewPager2 + TabLayout 挂载点）
 *
 * 从 arguments 拿到第二级分类数据，初始化子 ViewPager/TabLayout。
 */
class TopViewPagerMusicStyleFragment : BaseFragment() {

    /** 二级分类数据 */
    private var subCategories: List<AIMusicStyleSubListData> = emptyList()

    override fun getContentLayout(): Any = R.layout.fragment_music_style_top_view_pager

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        
        // 从 arguments 获取二级分类数据
        subCategories = arguments?.getParcelableArrayList<com.calnovio.mainapp.aimusic.data.AIMusicStyleSubListData>("MusicStyleViewPagerData").orEmpty()
        
        // The adapter must be set before setupTabLayout, because TabLayoutMediator.attach throws
        // when the pager has no adapter.
        setupViewPager()
        setupTabLayout()
        preloadAdjacentPages()
    }

    /**
     * 初始化第二级 ViewPager2
     */
    private fun setupViewPager() {
        val viewPager = viewPagerMusicStyleSecond
        // 使用二级分类适配器
        viewPager.adapter = SecondViewPagerMusicStyleAdapter(this, subCategories)

    }

    /**
     * 初始化第二级 TabLayout
     */
    private fun setupTabLayout() {
        val tabLayout = tabLayoutMusicStyleSecond
        val viewPager = viewPagerMusicStyleSecond
        
        // 绑定 TabLayout 与 ViewPager
        val tabMediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            MusicStyleTabConfigurator(this, subCategories)
        )
        tabMediator.attach()

        // A null indicator drawable removes the default underline under the selected tab.
        tabLayout.setSelectedTabIndicator(null)

        tabLayout.addOnTabSelectedListener(SecondTabSelectedListener(this))
    }

    /**
     * 延迟把 ViewPager2 的离屏页数设为全部二级分类页数
     */
    private fun preloadAdjacentPages() {
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled with the
        // fragment. After 300 ms the pager keeps every subcategory page alive offscreen.
        lifecycleScope.launch {
            delay(300) // 300ms 后执行
            val viewPager = viewPagerMusicStyleSecond
            viewPager.offscreenPageLimit = subCategories.size
        }
    }
}
