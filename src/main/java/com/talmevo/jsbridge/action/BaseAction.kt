package com.talmevo.jsbridge.action

import com.google.gson.Gson
import com.talmevo.jsbridge.utils.Utils

/**
 * 协议动作的基类：把 H5 传来的 JSON 解析为 T，第一次读取 [data] 时解析
 */
abstract class BaseAction<T>(protected val jsonStr: String?) : Action2<T> {

    protected val gson: Gson = Gson()

    /** 解析后的协议数据，JSON 无法解析时为 null */
    val data: T? by lazy {
        try {
            parseBean()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 与 [data] 相同 */
    val bean: T?
        get() = data

    protected abstract fun parseBean(): T?

    /** 把回传给 H5 的结果包装成可执行的 JS 代码 */
    protected fun createJsCodeStr(result: Any): String =
        Utils.buildInvokeJSCodeStr(gson.toJson(result))
}
