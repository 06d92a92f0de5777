/*
 * Hosts a tab strip over a two-page ViewPager2 of history fragments, plus music and video history
 * buttons whose clicks go to a HomeDrawerClickListener. setFragment must be called before onBind,
 * because the pager adapter is built from that fragment under a non-null assertion. setListener
 * can be called at any time, since the clicks read the field only when they fire. Both setters
 * return the card so calls can be chained.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.belnoro.android.AppContextHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.main.R

class HomeDrawerCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs) {

    private var listener: HomeDrawerClickListener? = null
    private var fragment: Fragment? = null

    init {
        // 设置加载的布局文件
        inflate(context, R.layout.card_home_drawer, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Tab labels and icons are paired by index, and each list holds two entries to match the
        // two pages of HomeDrawerViewPagerAdapter.
        val cards = listOf("对话", "绘画")
        val cardIcons = listOf(
            R.drawable.icon_home_drawer_chat_false,
            R.drawable.icon_home_drawer_draw_false
        )
        findViewById<ViewPager2>(R.id.viewPagerDrawerContent).adapter =
            HomeDrawerViewPagerAdapter(fragment!!)
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayoutDrawerTitle),
            findViewById<ViewPager2>(R.id.viewPagerDrawerContent),
                DrawerTabConfigurator(this, cards, cardIcons),
        )
            .attach()
        // Each onBind builds a new adapter and mediator and adds one more tab-selected listener to
        // the same TabLayout.
        findViewById<TabLayout>(R.id.tabLayoutDrawerTitle).setSelectedTabIndicator(null)
        findViewById<TabLayout>(R.id.tabLayoutDrawerTitle).addOnTabSelectedListener(
            DrawerTabSelectedListener(
                this
            )
        )
        // When the show_music_entry flag is absent or false, the tab strip is fixed at 210dp wide
        // and the music history button is hidden.
        val enabled = AppContext.getStorageManager().stableStorage().getBoolean("show_music_entry", false)
        if (!enabled) {
            findViewById<TabLayout>(R.id.tabLayoutDrawerTitle).layoutParams.width = AppContextHolder.dpToPx(210)
        }
        findViewById<LinearLayout>(R.id.containerMusicHistory).setVisibleOrGone(enabled)
        findViewById<LinearLayout>(R.id.containerMusicHistory).onDebouncedClick {
            listener?.onMusicHistoryClick()
        }
        findViewById<LinearLayout>(R.id.containerVideoHistory).onDebouncedClick {
            listener?.onVideoHistoryClick()
        }
    }

    fun setListener(listener: HomeDrawerClickListener): HomeDrawerCard {
        this.listener = listener
        return this
    }

    fun setFragment(fragment: Fragment): HomeDrawerCard {
        this.fragment = fragment
        return this
    }

    fun getListener(): HomeDrawerClickListener? {
        return listener;
    }
}
