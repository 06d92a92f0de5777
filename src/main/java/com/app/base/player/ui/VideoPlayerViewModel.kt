/*
 * Holds a counter for the video size as LiveData, plus the injected app data source. initValue
 * posts 0, and each changeVideoSizeValue posts one more, stopping at 2. Example: starting from 0,
 * two calls post 1 and then 2, and a third call does nothing.
 */
package com.app.base.player.ui

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.app.AppDataSource

class VideoPlayerViewModel @ViewModelInject constructor(val appDataSource: AppDataSource) :
    RxViewModel() {
    private val _isChangeVideoSize = MutableLiveData<Int>()
    val isChangeVideoSize: LiveData<Int>
        get() = _isChangeVideoSize
    private var playDuration: Long = 0

    fun changeVideoSizeValue() {
        // Nothing happens until initValue's post has landed, because a null value returns early.
        // Calls made before that land read the old value, since postValue is delivered later on
        // the main thread.
        val videoSize = _isChangeVideoSize.value ?: return
        if (videoSize < 2) {
            _isChangeVideoSize.postValue(videoSize + 1)
        }
    }

    fun initValue() {
        _isChangeVideoSize.postValue(0)
    }
}
