/*
 * On a stream error, opens login only when the error text is exactly "Unauthorized". The reply is
 * reset and input restored in every case.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.openLoginDefault

internal class StreamErrorAction(private val outer: SendStreamCallBack, private val error: String) {
  suspend fun run() {
    // The match is exact and case-sensitive, so any other error text skips login.
    if ("Unauthorized"==error){
      outer.fragment.mainNavigator.openLoginDefault()
    }
    outer.fragment.resetReply()
    outer.fragment.restoreInput()
  }
}
