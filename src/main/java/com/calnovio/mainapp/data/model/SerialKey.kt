/*
 * Wraps one serial_k string, which Gson maps by property name.
 */
package com.calnovio.mainapp.data.model

data class SerialKey(
    val serial_k: String = ""
)
