/*
 * Shared callback for an OkHttp Call that ignores the call it receives.
 */
package com.calnovio.mainapp.aichat.presentation

import okhttp3.Call

internal object NoOpCallHandler : Function1<Call, Unit> {

    override fun invoke(t: Call) {
        // do nothing
    }
}
