/*
 * Runnable that sets the creation card's guide tip progress view to gone. It skips silently when
 * the view lookup returns null. It hides the same view as HideGuideProgressRunnable.
 */
package com.calnovio.mainapp.aimusic.card

import android.widget.FrameLayout
import com.android.base.utils.android.views.setGone
import com.calnovio.mainapp.aimusic.data.AIMusicStyleItemData
import com.calnovio.mainapp.main.R

/**
 * 隐藏加载状态的可运行任务。
 *
 * @param card 当前创建卡片实例
 */
class HideProgressBarRunnable(
    private val card: AIMusicCreateCard,
    params: AIMusicStyleItemData
) : Runnable {

    override fun run() {

        // 隐藏加载状态提示
        card.findViewById<FrameLayout>(R.id.progressBarGuideTip)?.apply {
            setGone()
        }
    }
}
