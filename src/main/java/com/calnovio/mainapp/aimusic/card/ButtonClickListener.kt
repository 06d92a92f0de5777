/*
 * Contract for tag buttons; implementations receive the clicked ButtonData.
 */
package com.calnovio.mainapp.aimusic.card

import com.calnovio.mainapp.aidraw.data.ButtonData

/**
 * 作用：标签点击监听接口
 *
 */
interface ButtonClickListener {
    fun onButtonClick(button: ButtonData)
}
