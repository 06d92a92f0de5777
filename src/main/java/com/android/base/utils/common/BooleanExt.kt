package com.android.base.utils.common

/**
 * The outcome of a conditional step: [WithData] carries what the step had, [Otherwise]
 * (also named [NoData]) says it did not run.
 */
sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

typealias NoData = Otherwise

class WithData<out T>(val data: T) : BooleanExt<T>()
