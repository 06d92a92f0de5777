/*
 * Draw settings: entry visible by default, no types, and default blend tip.
 */
package com.calnovio.mainapp.data.model

import com.calnovio.mainapp.aidraw.data.ButtonData

data class MJData(
    val show_draw_types_entry : Boolean = true,
    val draw_types: List<ButtonData> = emptyList(),
    val draw_type_blend_img_tip: String = "建议每张图片保持相同的尺寸"
)
