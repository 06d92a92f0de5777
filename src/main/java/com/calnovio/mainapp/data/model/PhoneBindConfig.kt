package com.calnovio.mainapp.data.model

/**
 * What the bind-phone notice shows: bindType 1 = forced (cannot be dismissed), 2 = a reminder
 * whose time is recorded; title and message are the dialog texts.
 */
data class PhoneBindConfig(
    val bindType: Int = 0,
    val title: String = "",
    val message: String = "",
)
