package com.android.base.foundation.data

/**
 * 表示一段数据是可以为空的。
 *
 * This can be used to indicate that the attached data be sensibly considered empty.
 */
interface Emptiable<T> {

    /**
     * Return `true`  if this data is empty.
     */
    fun isEmpty(): Boolean

}
