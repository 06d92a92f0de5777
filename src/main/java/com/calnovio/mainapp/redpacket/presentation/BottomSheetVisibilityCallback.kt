/*
 * Reacts to the bottom sheet settling into a new state by toggling three views in the fragment's
 * layout. When the sheet is expanded, the mask and the title bar show and the top slogan hides,
 * and any other state does the reverse.
 */
package com.calnovio.mainapp.redpacket.presentation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class BottomSheetVisibilityCallback internal constructor(private val fragment: RedPacketCoverListFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is ignored, so the views change only when the sheet reports a new state.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {

        // 切换mask遮罩和标题的状态
        val isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED

        // requireView throws if the fragment has no view, so this callback must only run while the
        // view exists.
        val bgMask = fragment.requireView().findViewById<View>(R.id.bgBehaviorMask)
        bgMask.setVisibleOrGone(isExpanded)

        // 上拉时切换标题
        val clSloganTop = fragment.requireView().findViewById<ConstraintLayout>(R.id.clSloganTop)
        clSloganTop.setVisibleOrGone(!isExpanded)

        // 标题
        val qmTitle = fragment.requireView().findViewById<QMUIRoundLinearLayout>(R.id.qmTitle)
        qmTitle.setVisibleOrGone(isExpanded)
    }
}
