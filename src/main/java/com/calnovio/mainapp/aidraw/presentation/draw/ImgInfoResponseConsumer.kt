/*
 * Casts each emission to d.e.a.a.a.a.a<AIDrawImgInfoData> and passes its f result, given a new
 * default AIDrawImgInfoData, to the callback.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.AIDrawImgInfoData
import io.reactivex.functions.Consumer

internal class ImgInfoResponseConsumer<T>(
    val callback: (response: AIDrawImgInfoData) -> Unit
) : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        callback.invoke((it as d.e.a.a.a.a.a<AIDrawImgInfoData>).f(AIDrawImgInfoData()))
    }
}
