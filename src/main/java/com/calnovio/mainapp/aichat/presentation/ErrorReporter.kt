/*
 * Single shared Rx error consumer that wraps each throwable in an error Resource and passes it to
 * Util.showErrorIfApi.
 */
package com.calnovio.mainapp.aichat.presentation

import com.android.base.data.Resource
import com.calnovio.mainapp.home.util.Util
import io.reactivex.functions.Consumer

internal object ErrorReporter : Consumer<Throwable?> {

    override fun accept(throwable: Throwable?) {
        Util.showErrorIfApi(Resource.error(throwable as Throwable))
    }
}
