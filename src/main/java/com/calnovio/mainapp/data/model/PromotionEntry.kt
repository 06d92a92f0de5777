/*
 * Open base class carrying a promotion title, with default text.
 */
package com.calnovio.mainapp.data.model

open class PromotionEntry(val title: String = "推广Nova，可返现")
