/*
 * Posts the argument to the receiver_scheme channel, first waiting two seconds when no main
 * activity exists.
 */
package com.app.base.linker

import com.app.base.common.SchemeArgument
import com.app.base.livedata.base.LiveBusHolder
import kotlinx.coroutines.delay

internal suspend fun postReceiverScheme(mainActivityExist: Boolean, argument: SchemeArgument) {
    if (!mainActivityExist) {
        delay(2000L)
    }
    LiveBusHolder.EventChannelBus.channel("receiver_scheme").postValue(argument)
}
