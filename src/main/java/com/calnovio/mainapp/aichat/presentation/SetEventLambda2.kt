/*
 * Click handler that does nothing while skipQueueCheck is set. Otherwise it hides the keyboard,
 * shows the zoomed input container and expands its bottom sheet inside a main-thread coroutine.
 * Meanwhile, and before that coroutine resumes, it attaches an InputCardListener to the zoom card
 * and binds the card to the main input's current text.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aichat.presentation.card.AIChatInputZoomCard
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 打开放大输入框，并带入当前输入内容
 */
internal class SetEventLambda2(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!fragment.skipQueueCheck) {
            fragment.hideKeyboard()
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // 放大输入区域隐藏时先显示，稍候再展开底部弹窗
                val inputZoom = fragment.requireView().findViewById<FrameLayout>(R.id.containerInputZoom)
                // When the container was gone, the 50 ms pause lets it become visible before the
                // sheet expands.
                if (inputZoom.isGone()) {
                    fragment.requireView().findViewById<FrameLayout>(R.id.containerInputZoom).visible()
                    delay(50L)
                }
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            val card = fragment.view?.findViewById<AIChatInputZoomCard>(R.id.cardInputZoom)
            // If the card view is absent, no listener is set and nothing is bound.
            if (card != null) {
                card.setInputZoomCardClickListener(InputCardListener(fragment))
                val etInput = fragment.view?.findViewById<EditText>(R.id.etInputMsg)
                card.bind(etInput?.text.toString())
            }
        }
    }
}
