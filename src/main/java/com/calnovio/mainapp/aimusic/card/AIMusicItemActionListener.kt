package com.calnovio.mainapp.aimusic.card

import com.calnovio.mainapp.aimusic.data.AIMusicItemData

/**
 * AI 音乐 item 内部操作监听（播放/收藏/状态变更）
 */
interface AIMusicItemActionListener {
    /**
     * 选中状态变化
     *
     * @param selected 是否选中
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     * @param item 当前 item
     */
    fun onItemStateChanged(
        selected: Boolean,
        groupPosition: Int,
        childPosition: Int,
        item: AIMusicItemData
    )

    /**
     * item 播放
     *
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     * @param item 当前 item
     */
    fun onItemPlay(groupPosition: Int, childPosition: Int, item: AIMusicItemData)

    /**
     * item 收藏
     *
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     * @param item 当前 item
     */
    fun onItemFavorite(groupPosition: Int, childPosition: Int, item: AIMusicItemData)

    /**
     * 刷新数据
     */
    fun onRefresh()
}
