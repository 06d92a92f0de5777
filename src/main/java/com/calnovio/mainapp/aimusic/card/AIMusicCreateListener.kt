/*
 * Callbacks through which the music creation card reports loading, closing, random-parameter
 * requests and results, and the parameters chosen for creation.
 */
package com.calnovio.mainapp.aimusic.card

import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData

/**
 * AI 音乐生成卡片的外部回调接口。
 */
interface AIMusicCreateListener {

    fun onLoadStart()

    fun onLoadEnd()

    fun onClose()

    fun onRandomRequest()

    fun onRandomParams(params: AIMusicRandomParamsData)

    fun onCreateParams(params: AIMusicCreateParamsData)
}
