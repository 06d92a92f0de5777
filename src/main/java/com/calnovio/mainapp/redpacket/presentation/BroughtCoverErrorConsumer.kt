/*
 * Error handler for the brought-cover request: it wraps the throwable in Resource.error and posts
 * it on the event channel bus, keyed by the given page name.
 */
package com.calnovio.mainapp.redpacket.presentation

import com.android.base.data.Resource
import com.app.base.livedata.base.LiveBusHolder
import io.reactivex.functions.Consumer

/**
 * 封面带入错误处理
 */
internal class BroughtCoverErrorConsumer(private val pageName: String) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        LiveBusHolder.EventChannelBus.post(Resource.error(t), pageName)
    }
}
