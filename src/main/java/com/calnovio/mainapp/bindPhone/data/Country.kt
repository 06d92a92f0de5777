package com.calnovio.mainapp.bindPhone.data

/**
 * A region of the phone-number region list: its name and calling code (e.g. 86). A code of 0
 * marks a group heading rather than a choosable region.
 */
data class Country(
    val name: String = "",
    val code: Int = 0,
)
