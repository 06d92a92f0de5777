/*
 * Holds draw parameters in process memory as four key-to-string groups (basic, slider, select,
 * text) that callers fill, clear and remove from group by group, then flattens them into one
 * CheckParamsNew list. It also keeps a square-sync flag that starts as true and is replaced once
 * loadSyncSquareEnabled runs, by a stored choice if there is one and otherwise by the cached
 * common config.
 */
package com.calnovio.mainapp.aidraw.card.params

import androidx.collection.ArrayMap
import com.android.sdk.cache.TypeCapture
import com.app.base.AppContext
import com.calnovio.mainapp.aidraw.data.CheckParamsNew
import com.calnovio.mainapp.data.model.ConfigData

/**
 * Cached AI draw parameters, kept in four groups that are merged into one list for checking.
 */
object AIDrawParamsStore {
private val basicParams = ArrayMap<String, String>()
private val sliderParams = ArrayMap<String, String>()
private val selectParams = ArrayMap<String, String>()
private val textParams = ArrayMap<String, String>()

private var syncSquareEnabled: Boolean = true

fun clearSliderParams() {
    sliderParams.clear()
}

fun clearAllParams() {
    basicParams.clear()
    sliderParams.clear()
    selectParams.clear()
    textParams.clear()
}

fun clearBasicParams(){
    basicParams.clear()
}

fun clearSelectParams(){
    selectParams.clear()
}

fun clearTextParams() {
    textParams.clear()
}

fun putSliderParam(paramsKey: String, paramsValue: String) {
    sliderParams[paramsKey] = paramsValue
}

fun putBasicParam(paramsKey: String, paramsValue: String) {
    basicParams[paramsKey] = paramsValue
}

fun putSelectParam(paramsKey: String, paramsValue: String) {
    selectParams[paramsKey] = paramsValue
}

fun putTextParam(paramsKey: String, paramsValue: String) {
    textParams[paramsKey] = paramsValue
}

/**
 * Reads the cached config entity; a missing config or a missing draw section yields false.
 */
fun isSyncSquareFromConfig(): Boolean {
    val storage = AppContext.storageManager().stableStorage()
    val configData : ConfigData? = storage.getEntity<ConfigData>(
        "common_config",
        object : TypeCapture<ConfigData>() {}.type,
    )
    configData?.draw?.let {
        return it.sync_square
    }
    return false
}

fun getSyncSquareEnabled() = syncSquareEnabled

fun loadSyncSquareEnabled() {
    val storage = AppContext.storageManager().stableStorage()
    val configSyncSquare = isSyncSquareFromConfig()
    // A value saved under this key wins; otherwise the config value is the default.
    syncSquareEnabled = storage.getBoolean("AI_DRAW_SYNC_SQUARE", configSyncSquare)
}

/**
 * Only changes the in-memory flag; nothing here writes it to storage.
 */
fun setSyncSquareEnabled(enabled: Boolean) {
    syncSquareEnabled = enabled
}

fun buildCheckParamsList(): List<CheckParamsNew> {
    // Groups are copied in a fixed order, so a key present in several groups keeps the value from
    // the last one; for example, a key in both basic and text ends with the text value.
    val allMap = android.util.ArrayMap<String, String>()
    allMap.putAll(basicParams)
    allMap.putAll(sliderParams)
    allMap.putAll(selectParams)
    allMap.putAll(textParams)

    val list = ArrayList<CheckParamsNew>()
    allMap.forEach {
        list.add(CheckParamsNew(it.key, it.value))
    }
    return list
}

fun removeSelectParam(paramsKey: String) {
    selectParams.remove(paramsKey)
}


fun removeTextParam(paramsKey: String) {
    textParams.remove(paramsKey)
}
}
