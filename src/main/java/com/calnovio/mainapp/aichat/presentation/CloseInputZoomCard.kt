/*
 * After a 100 ms delay, sets the bottom sheet state to 5; when bottomSheetBehavior is null,
 * nothing happens.
 */
package com.calnovio.mainapp.aichat.presentation

import kotlinx.coroutines.delay

/** 延迟后隐藏输入放大卡片的 BottomSheet */
internal suspend fun closeInputZoomCard(fragment: AIChatFragment) {
    delay(100)
    val behavior = fragment.bottomSheetBehavior
    behavior?.state = 5
}
