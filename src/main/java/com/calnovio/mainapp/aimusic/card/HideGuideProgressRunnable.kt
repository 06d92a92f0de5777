/*
 * Runnable that hides the guide tip progress view on the creation card; nothing happens if the
 * view is not found.
 */
package com.calnovio.mainapp.aimusic.card

import android.widget.FrameLayout
import com.android.base.utils.android.views.setGone
import com.calnovio.mainapp.main.R

/**
 * 隐藏引导语加载状态的可运行任务。
 */
class HideGuideProgressRunnable(private val card: AIMusicCreateCard) : Runnable {

    override fun run() {

        // 隐藏加载状态提示
        card.findViewById<FrameLayout>(R.id.progressBarGuideTip)?.apply {
            setGone()
        }
    }
}
