/*
 * Discards each error value and reports a newly constructed default AIDrawImgInfoData to the
 * callback instead.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.AIDrawImgInfoData
import io.reactivex.functions.Consumer

internal class ImgInfoErrorConsumer<T>(
    val callback: (response: AIDrawImgInfoData) -> Unit
) : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        callback.invoke(AIDrawImgInfoData())
    }
}
