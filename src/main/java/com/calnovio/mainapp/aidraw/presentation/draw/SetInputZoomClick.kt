/*
 * Opens the enlarged input sheet and links it to the main input field. The click shows the zoom
 * area if it is gone, waits 50 ms, then expands zoomSheet. It also sets the card's callbacks and
 * binds a copy of the current input. Both callbacks write the card text back and hide the sheet
 * after 100 ms, and onSpannableRemoved also sends.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aidraw.card.AIDrawInputZoomCard
import com.calnovio.mainapp.aidraw.card.SpannableCallback
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 点击打开展开按钮点击事件
 */
class SetInputZoomClick(private val fragment: AIDrawBaseFragment): Function1<View, Unit> {
    override fun invoke(view: View) {
        // The launched work is dispatched, so the callback setup and bind below run before the
        // sheet expands.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if(fragment.requireView().findViewById<QMUIFrameLayout>(R.id.containerZoomInputArea).isGone()) {
                fragment.requireView().findViewById<QMUIFrameLayout>(R.id.containerZoomInputArea).setVisible()
                delay(50) //显示后稍作延迟再展开
            }
            fragment.zoomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        fragment.requireView().findViewById<AIDrawInputZoomCard>(R.id.cardZoomInput).apply {
            //放大输入卡片的关闭与发送回调
            this.setInputZoomCardClickListener(object: SpannableCallback {
                override fun onSpannableAdded(inputContent: SpannableStringBuilder) {
                    // Only writes the text back and closes the sheet, without sending.
                    fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setText(inputContent)
                    //延迟后隐藏放大输入框
                    fragment.lifecycleScope.launch {
                        delay(100)
                        fragment.zoomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                    }

                }

                override fun onSpannableRemoved(inputContent: SpannableStringBuilder) {
                    fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setText(inputContent)
                    // The text is written back before onSendClick is called.
                    fragment.onSendClick()
                    //延迟后隐藏放大输入框
                    fragment.lifecycleScope.launch {
                        delay(100)
                        fragment.zoomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }

            })
            // Binds a copy, so edits in the card reach the field only through these callbacks.
            this.bind(SpannableStringBuilder(fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).text))
        }
    }
}
