/*
 * Success handler for the cover list request: it calls f on the received wrapper with a fresh
 * default RedPacketData and passes the result to onResponse.
 */
package com.calnovio.mainapp.redpacket.presentation

import com.calnovio.mainapp.redpacket.data.RedPacketData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * 封面列表
 */
internal class CoverPageListConsumer(
    private val onResponse: (RedPacketData) -> Unit
) : Consumer<a<RedPacketData>> {
    override fun accept(data: a<RedPacketData>) {
        val newCount = data.f(RedPacketData())
        onResponse(newCount)
    }
}
