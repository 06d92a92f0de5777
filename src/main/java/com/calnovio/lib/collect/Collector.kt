package com.calnovio.lib.collect

/**
 * Switch of event collection: whether the collect SDK is turned on (CollectConfig.INIT_SDK).
 */
object Collector {

    @JvmStatic
    val enabled: Boolean
        get() = CollectConfig.INIT_SDK
}
