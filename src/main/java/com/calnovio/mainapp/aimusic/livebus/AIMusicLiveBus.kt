/*
 * Named LiveData channels for AI music events: the create channel has both a reader and a poster
 * on one key, while detail-play and global-play only post here, so readers elsewhere must use the
 * same key strings.
 */
package com.calnovio.mainapp.aimusic.livebus

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus
import com.calnovio.mainapp.aimusic.data.AIMusicItemData

object AIMusicLiveBus : LiveBus() {

    fun getCreateReceiver(): LiveData<Boolean>{
        return liveData("receiver_ai_music_create")
    }

    fun postCreate(entityData: Boolean){
        mutableLiveData<Boolean>("receiver_ai_music_create").postValue(entityData)
    }

    fun postDetailPlay(entityData: AIMusicItemData){
        mutableLiveData<AIMusicItemData>("receiver_ai_music_detail_play").postValue(entityData)
    }

    fun postGlobalPlay(entityData: AIMusicItemData){
        mutableLiveData<AIMusicItemData>("receiver_ai_music_global_play").postValue(entityData)
    }
}
