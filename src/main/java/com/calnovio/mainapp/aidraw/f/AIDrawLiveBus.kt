/*
 * Exposes named LiveData channels on the LiveBus base for AI-draw events. The three post methods
 * push works, behavior codes and info updates with postValue, so they can be called from any
 * thread. observeProgress returns the progress channel for observers.
 */
package com.calnovio.mainapp.aidraw.f

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus
import com.calnovio.mainapp.aidraw.data.AIDrawUpdate
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.data.DrawMessage

/**
 * AIDraw事件通知
 */
object AIDrawLiveBus : LiveBus() {

    fun postWorkUpdate(data : AIDrawWorks) {
        mutableLiveData<AIDrawWorks>("receiver_ai_draw_work_update").postValue(data)
    }

    fun postBehaviorChange(what : Int) {
        mutableLiveData<Int>("receiver_ai_draw_behavior_change").postValue(what)
    }

    fun postInfoUpdate(data: AIDrawUpdate) {
        mutableLiveData<AIDrawUpdate>("receiver_ai_draw_info_update").postValue(data)
    }

    fun observeProgress() : LiveData<DrawMessage> {
        return liveData("receiver_ai_draw_progress")
    }
}
