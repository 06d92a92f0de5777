/*
 * Callbacks fired when a pull-down to close starts and when it ends.
 */
package com.calnovio.sysapp.gallery

/**
 * [DragViewPager] 下拉关闭的过程：开始拖动与松手关闭，positionOffset 为拖动进度（0..1）
 */
interface IAnimClose {
    fun closeBegin(positionOffset: Float)

    fun closeEnd(positionOffset: Float)
}
