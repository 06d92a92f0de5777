/*
 * Infers soft-keyboard visibility from how far the view's height shrinks, and switches the input
 * area between the placeholder and the edit field. The fragment's pendingIndex holds the baseline
 * height. Zero means unset, so the first callback only records it, and later the baseline is
 * refreshed only while the keyboard counts as hidden. The recommend card, the network-search icons
 * and the placeholder all follow that decision.
 */
package com.calnovio.mainapp.aichat.presentation

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.aichat.presentation.card.AIChatRecommendCard
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIChatFragmentSetInputLayoutListener(
    private val fragment: AIChatFragment
) : android.view.View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: android.view.View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The first layout only captures the baseline and changes nothing. A zero height leaves
        // the baseline unset.
        if(fragment.pendingIndex==0){
            fragment.pendingIndex = v.height
            return
        }
        // The result is positive when the view is shorter than the baseline. For example, a
        // baseline of 1800 and a height of 1100 give 700, which counts as visible, while 1800 to
        // 1650 gives 150, which counts as hidden.
        val changedSize = fragment.pendingIndex - v.height
        // 高度缩小超过200视为软键盘弹出
        val visible = changedSize > 200
        // The recommend card shows only when the keyboard is hidden and the chat adapter is empty.
        fragment.view?.findViewById<AIChatRecommendCard>(R.id.chatRecommendCard)?.setVisibleOrGone(
            !visible && fragment.chatAdapter.isEmpty()
        )

        // The search icons switch only when network search is on. Otherwise both keep their
        // current visibility.
        if(fragment.isNetworkSearchOn()) {
            fragment.requireView().findViewById<ImageView>(R.id.ivChatSearchTrue).setVisibleOrGone(!visible)
            fragment.requireView().findViewById<ImageView>(R.id.ivChatSearchTrueWithSearch).setVisibleOrGone(visible)
        }

        val et : EditText?= fragment.view?.findViewById<EditText>(R.id.etInputMsg)
        // Placeholder handling applies only when the field is empty and no files are selected.
        if(et?.text.isNullOrEmpty() && !fragment.chatViewModel.selectedFile.selectedList.isNotEmpty()) {
            fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.setVisibleOrGone(!visible)
            // After 100 ms, if the keyboard counted as hidden and the placeholder is still
            // showing, the edit field is hidden. The lookups are null-safe because the view may be
            // gone by then.
            fragment.lifecycleScope.launch {
                delay(100)
                if (!visible) {
                    if (fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.isVisible()==true){
                        fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setGone()
                    }
                }
            }
        }

        // An open keyboard always shows the edit field instead of the placeholder, even when the
        // field has text.
        if (visible){
            fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setVisible()
            fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.setGone()
        }

        // The baseline is kept while the keyboard is up, so later measurements stay relative to
        // the full height.
        if (!visible) fragment.pendingIndex=v.height
    }

}
