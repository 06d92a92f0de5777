/*
 * Success handler for the cover detail request: it calls f on the received wrapper with a fresh
 * default CoverInfo and passes the result to onResponse.
 */
package com.calnovio.mainapp.redpacket.presentation

import com.calnovio.mainapp.redpacket.data.CoverInfo
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * 用于解析封面详情
 */
internal class CoverDetailConsumer(
    private val onResponse: (CoverInfo) -> Unit
) : Consumer<a<CoverInfo>> {
    override fun accept(t: a<CoverInfo>) {
        val coverInfoResult = t.f(CoverInfo())
        onResponse(coverInfoResult)
    }
}
