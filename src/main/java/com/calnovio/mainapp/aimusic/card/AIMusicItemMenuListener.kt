package com.calnovio.mainapp.aimusic.card

import com.calnovio.mainapp.aimusic.data.AIMusicItemData

/**
 * AI 音乐 item 菜单操作监听
 */
interface AIMusicItemMenuListener {
    /**
     * 菜单选中状态变化
     *
     * @param selected 是否选中
     * @param item 当前 item
     */
    fun onItemSelected(selected: Boolean, item: AIMusicItemData)

    /**
     * 删除
     *
     * @param item 当前 item
     */
    fun onItemDelete(item: AIMusicItemData)

    /**
     * 分享
     *
     * @param item 当前 item
     */
    fun onItemShare(item: AIMusicItemData)

    /**
     * 菜单关闭回调
     */
    fun onDismiss()
}
