/*
 * Callback through which an input card reports each accepted text change, including blank text.
 */
package com.calnovio.mainapp.aidraw.card.input

/**
 * 输入监听回调
 */
interface InputListener {
    fun onInput(value:String)
}
