/*
 * Switches the common container's background from a Boolean value: white when true, bg_main when
 * false.
 */
package com.calnovio.mainapp.aichat

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.calnovio.mainapp.main.R

/**
 * 根据状态切换容器背景.
 */
internal class AIChatBgObserver(private val activity: AIChatActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Any value that is not a Boolean throws ClassCastException here.
        value as Boolean
        activity.findViewById<ConstraintLayout?>(R.id.common_container_id)?.setBackgroundResource(if (value) R.color.white else R.color.bg_main)
    }
}
