/*
 * Shows or hides the behavior mask from a Boolean value and sets the container background to
 * match: black30alpha with the mask shown, white without it.
 */
package com.calnovio.mainapp.aichat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.main.R

/**
 * 根据状态切换遮罩的显示和容器背景.
 */
internal class AIChatMaskBgObserver(private val activity: AIChatActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        value as Boolean
        activity.findViewById<View?>(R.id.bgBehaviorMask)?.setVisibleOrGone(value)
        // Either lookup may return null, and that view is then left unchanged.
        activity.findViewById<ConstraintLayout?>(R.id.common_container_id)?.setBackgroundResource(if (value) R.color.black30alpha else R.color.white)
    }
}
