/*
 * A process-wide singleton holding a mutable enabled flag and a nullable channel string.
 */
package com.app.base.config

object AppSettings {
    var enabled = false
    var channel: String? = "calnovio_guanfang_calnovio"
    private val storage by lazy { AppSettingsStorage2() }
}
