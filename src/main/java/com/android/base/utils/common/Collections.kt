package com.android.base.utils.common

/** Runs [block] on this collection when it has elements; tells which case happened. */
inline fun <T : Collection<*>> T?.ifNonEmpty(block: T.() -> Unit): BooleanExt<T> {
    if (this == null || isEmpty()) return Otherwise
    block()
    return WithData(this)
}

/** Same as [ifNonEmpty]. */
inline fun <T : Collection<*>> T?.withList(block: T.() -> Unit): BooleanExt<T> = ifNonEmpty(block)

/** A new ArrayList holding the elements (as Bundle.putParcelableArrayList needs). */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/** A new ArrayList holding the elements; empty for null. */
fun <T> List<T>?.wrapList(): ArrayList<T> = if (this == null) ArrayList() else ArrayList(this)

/** The non-null elements of [list], as the element type the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <T> toNonNullList(list: List<*>?): ArrayList<T> {
    val result = ArrayList<T>()
    list?.forEach { if (it != null) result.add(it as T) }
    return result
}

/** Index of the first element matching [predicate], or -1 (also for null). */
inline fun <T> List<T>?.findIndex(predicate: (T) -> Boolean): Int = this?.indexOfFirst(predicate) ?: -1

inline fun <T> List<T>?.findIndexOf(predicate: (T) -> Boolean): Int = findIndex(predicate)

inline fun <T> List<T>?.findFirstIndex(predicate: (T) -> Boolean): Int = findIndex(predicate)

inline fun <T> List<T>?.indexOfFirstMatch(predicate: (T) -> Boolean): Int = findIndex(predicate)
