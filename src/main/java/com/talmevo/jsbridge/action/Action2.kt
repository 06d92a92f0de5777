package com.talmevo.jsbridge.action

/**
 * 一条 H5 协议对应的原生动作，T 为协议数据解析后的类型
 */
interface Action2<T> {
    fun execute()
}
