package com.calnovio.mainapp.bindPhone.data

/**
 * One group of account/binding/get_country_code: the group key (its heading) and its regions.
 */
data class CountryList(
    val key: String = "",
    val countries: List<Country>? = null,
)
