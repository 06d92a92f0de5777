package com.calnovio.mainapp.aidraw.card

import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgCardItemData

/**
 * 选择图片区域item事件回调
 *
 */
interface AIDrawSelectedImgListener {
    /**
     * item自身点击回调
     */
    fun onItemClick(itemData: AIDrawSelectedImgCardItemData, position: Int)

    /**
     * item移除图片按钮回调
     */
    fun onItemRemove(itemData: AIDrawSelectedImgCardItemData, position: Int)

    /**
     * item选中回调
     */
    fun onItemSelect(itemData: AIDrawSelectedImgCardItemData, position: Int)
}
