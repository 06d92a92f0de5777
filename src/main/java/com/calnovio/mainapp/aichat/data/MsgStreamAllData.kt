/*
 * Holds two Message objects, q and a, each defaulting to a fresh Message().
 */
package com.calnovio.mainapp.aichat.data

data class MsgStreamAllData(
    var q: Message = Message(),
    var a: Message = Message()
)
