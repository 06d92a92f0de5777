/*
 * Mutable audio response state: ret defaults to 1, pay_texts defaults to a prompt to pay or
 * subscribe, and the waiting and speeding flags start false.
 */
package com.calnovio.mainapp.aichat.data

data class AudioData (
    var ret: Int? = 1,
    var msg: String? = "",
    var seq_id: String = "",
    var errorCode: Int = 0,
    var errorMsg: String = "",
    val pay_count: Int = 0, // 支付次数
    val model_price: Int = 0,
    val pay_texts: String = "订阅的会员已过期/针对本次使用付费或订阅会员解锁无限使用",
    var waiting: Boolean = false,
    var speeding: Boolean = false,


)
