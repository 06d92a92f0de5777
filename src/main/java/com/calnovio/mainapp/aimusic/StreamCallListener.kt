/*
 * Stores each okhttp Call it receives in the activity's streamCall, replacing the previous one.
 */
package com.calnovio.mainapp.aimusic

import okhttp3.Call

/**
 * 监听流
 */
class StreamCallListener(private val activity: AIMusicNewActivity) : Function1<Call, Unit>{
    override fun invoke(call: Call) {
        activity.streamCall = call
    }

}
