/*
 * Saves each emitted AIDrawParamsNewData, taken from the f result with a default instance, under a
 * fixed key in the draw parameters storage, then may post true on a LiveBus channel.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.AppContext
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewData
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import io.reactivex.functions.Consumer

internal class DrawParamsConsumer<T>(
    val notifyParamsCheck: Boolean
)  : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        AppContext.AppAccessor.storageManager.drawMJParamsStorage().putEntity(
            "data_draw_mj_params_new",
            (it as d.e.a.a.a.a.a<AIDrawParamsNewData>).f(AIDrawParamsNewData()))
        // The post happens only when the constructor flag is set; otherwise the write is not
        // announced.
        if(notifyParamsCheck) {
            AIDrawLiveBus.mutableLiveData<Boolean>("receiver_ai_draw_params_check").postValue(true)
        }
    }
}
