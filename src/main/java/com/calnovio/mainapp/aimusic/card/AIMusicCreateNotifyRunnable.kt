package com.calnovio.mainapp.aimusic.card

/**
 * 调用 AI 音乐生成卡片监听器回调的可运行任务。
 *
 * @param card 当前创建卡片实例，用于取得其监听器
 */
class AIMusicCreateNotifyRunnable(private val card: AIMusicCreateCard) : Runnable {

    override fun run() {
        // Does nothing when the card has no listener set.
        card.listener?.onLoadStart()
    }
}
