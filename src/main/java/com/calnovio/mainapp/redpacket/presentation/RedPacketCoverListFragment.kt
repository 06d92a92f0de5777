/*
 * Shows a list of red packet covers under a header padded for the status bar, with a draggable
 * bottom sheet below it. When the view is prepared, the header areas are sized from the screen
 * width and the sheet is set up. After a short delay the fragment asks the view model for the
 * cover list and binds it to the card. The card's videos pause in onPause and play again in
 * onResume, but only after a pause has been recorded in pausedAt.
 */
package com.calnovio.mainapp.redpacket.presentation

import com.android.base.app.fragment.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.android.base.utils.android.screen.NavigationBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.redpacket.widget.RedPacketCoverListCard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RedPacketCoverListFragment : Hilt_RedPacketCoverListFragment() {

    private val viewModel: RedPacketViewModel by viewModels()

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var peekHeight: Int = 0

    @Inject
    lateinit var navigator: AppNavigator


    // 上次onPause的时间戳
    private var pausedAt: Long = DEFAULT_VALUE.toLong()


    companion object {
        // This is the starting value of pausedAt and the value onResume compares against, so it
        // means a pause has never happened.
        const val DEFAULT_VALUE = 0
    }

    override fun getContentLayout(): Any = R.layout.fragment_red_packet_cover

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val clNavBar = view.findViewById<ConstraintLayout>(R.id.clNavBar)

        //状态栏填充
        applyStatusBarPadding(clNavBar)

        //返回
        view.findViewById<ImageView>(R.id.ivBack).onDebouncedClick {
            l.V(this, false, 1)
        }

        // 设置 Slogan 区域宽度为屏幕宽度，高度为屏幕宽度 * 822 / 1125
        val clSloganTop = view.findViewById<ConstraintLayout>(R.id.clSloganTop)
        val lpSlogan = clSloganTop.layoutParams as ConstraintLayout.LayoutParams
        val screenWidth = ScreenUtils.getScreenWidth()
        lpSlogan.width = screenWidth
        // This uses integer math: a 1080 px wide screen gives 1080 * 822 / 1125 = 789 px after
        // truncation.
        lpSlogan.height = screenWidth * 822 / 1125
        lpSlogan.topMargin = NavigationBarUtils.getStatusBarHeight(requireContext())

        // 设置顶部背景图高度为屏幕宽度 * 398 / 1128
        val ivCoverTop = view.findViewById<ConstraintLayout>(R.id.ivCoverTop)
        val lpCover = ivCoverTop.layoutParams
        lpCover.width = screenWidth
        // A 1080 px wide screen gives 1080 * 398 / 1128 = 381 px after truncation.
        lpCover.height = screenWidth * 398 / 1128

        //底部区域
        bottomSheetBehavior = BottomSheetBehavior.from<View>(view.findViewById<FrameLayout>(R.id.containerBottomArea))

        bottomSheetBehavior?.let {
            it.addBottomSheetCallback(BottomSheetVisibilityCallback(this))

            // Waits 100 ms so holderBottomArea has been laid out before its height is read; an
            // unmeasured view reports 0 as its height.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(100L)
                val holderBottomArea = requireView().findViewById<View>(R.id.holderBottomArea)
                peekHeight = holderBottomArea.height
                bottomSheetBehavior?.peekHeight = peekHeight
                delay(100L)
            }
        }

        //全屏点击遮罩
        view.findViewById<View>(R.id.bgBehaviorMask)?.onDebouncedClick {
            // Tapping the mask returns the sheet to its collapsed peek height.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The 200 ms delay puts loading after the 100 ms peek-height step above.
        lifecycleScope.launch {
            delay(200L)
            loadData()
        }
    }


    /**
     * The view model callback hides the loader, makes the two header areas visible, and attaches
     * the select listener before binding the list.
     */
    private fun loadData() {
        showLoading(true)

        viewModel.coverPageList { list ->
            dismissLoading()

            requireView().findViewById<ConstraintLayout>(R.id.clSloganTop).setVisible()
            requireView().findViewById<ConstraintLayout>(R.id.ivCoverTop).setVisible()

            val view = requireView().findViewById<RedPacketCoverListCard>(R.id.redPacketCard)

            view.setItemClickListener(CoverSelectListener(this))
            view.bind(list)
        }
    }



    /**
     * Fragment 暂停时调用
     */
    override fun onPause() {
        super.onPause()
        // onResume only checks whether this is above DEFAULT_VALUE.
        pausedAt = System.currentTimeMillis()
        val view = getView()?.findViewById<RedPacketCoverListCard>(R.id.redPacketCard)
        view?.pauseVideos()
    }


    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        val paused = pausedAt
        // This is true on every resume after the first onPause, because pausedAt is never reset.
        if (paused > DEFAULT_VALUE) {
            val view = getView()?.findViewById<RedPacketCoverListCard>(R.id.redPacketCard)
            view?.playVideos()
        }
    }



}
