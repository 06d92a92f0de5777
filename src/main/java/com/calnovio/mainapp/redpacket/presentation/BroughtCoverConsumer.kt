/*
 * Success handler for the brought-cover request: it calls f on the received wrapper with a fresh
 * default BroughtModel and passes the result to onResponse.
 */
package com.calnovio.mainapp.redpacket.presentation

import com.calnovio.mainapp.redpacket.data.BroughtModel
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * 用于解析封面带入
 */
internal class BroughtCoverConsumer(
    private val onResponse: (BroughtModel) -> Unit
) : Consumer<a<BroughtModel>> {
    override fun accept(t: a<BroughtModel>) {
        val coverInfoResult = t.f(BroughtModel())
        onResponse(coverInfoResult)
    }
}
