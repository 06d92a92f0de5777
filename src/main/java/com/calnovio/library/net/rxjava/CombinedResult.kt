/*
 * Pairs one emitted value or error with its source.
 */
package com.calnovio.library.net.rxjava

data class CombinedResult<T>(
    val dataType: DataType,
    val data: T?,
    val error: Throwable?
)
