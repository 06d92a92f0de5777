/*
 * Stores each OkHttp Call it receives as the activity's requestCall, replacing the one before.
 */
package com.calnovio.mainapp.aimusic

import okhttp3.Call

internal class SendMusicCallListener(
    private val activity: AIMusicActivity
) : (Call) -> Unit {
    override fun invoke(call: Call) {
        activity.requestCall = call
    }
}
