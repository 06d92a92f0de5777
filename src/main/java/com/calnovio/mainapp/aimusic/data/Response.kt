/*
 * Shared marker, status and type constants, plus a converter regrouping a home card's items into
 * three-item hot rows.
 */
package com.calnovio.mainapp.aimusic.data

const val MUSIC_INSTRUMENTAL = "[Instrumental]"

const val AI_MUSIC_CREATE_STATUS_ING = 0
const val AI_MUSIC_CREATE_STATUS_SUC = 1
const val AI_MUSIC_CREATE_STATUS_FAIL = 4

const val AI_MUSIC_CREATE_TYPE_NOR = 1
const val AI_MUSIC_CREATE_TYPE_UPLOAD = 2
const val AI_MUSIC_CREATE_TYPE_FULL = 3

// Groups the card's items into rows of three; a trailing incomplete group is not added.
fun musicHomeCardDataToMusicHomeHotData(data: AIMusicHomeCardData): AIMusicHomeHotData {
    val homeHotDataList = mutableListOf<AIMusicHomeHotItemData>()
    val tmpList = mutableListOf<AIMusicItemData>()
    data.items.forEachIndexed { index, item ->
        if ((index + 1) % 3 == 1) {
            tmpList.clear()
        }
        tmpList.add(item)
        if (tmpList.size == 3) {
            // addAll copies the buffer's elements, so clearing tmpList later leaves this row
            // intact.
            homeHotDataList.add(AIMusicHomeHotItemData().apply {
                hotItems.addAll(tmpList)
            })
        }
    }
    return  AIMusicHomeHotData(homeHotDataList)
}
