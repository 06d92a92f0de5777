package common.library.data.result.optional.model

/**
 * The payload of an API envelope, which may be absent (the server may answer success with no
 * "data"). Reactive streams cannot carry null, so optionalExtractor wraps every payload in one of
 * these.
 *
 * The same type is imported under other names too (d.e.a.a.a.a.a, optional.OptionalResult, ...);
 * those are type aliases of this class. [f] and [b] are the short names some callers use for
 * [orElse] and for the value-or-null.
 */
class OptionalResult<T> private constructor(private val value: T?) {

    val isPresent: Boolean
        get() = value != null

    /**
     * The value; throws NoSuchElementException when absent.
     */
    fun get(): T = value ?: throw NoSuchElementException("No value present")

    fun getOrDefault(other: T?): T? = value ?: other

    fun orElse(other: T): T = value ?: other

    /**
     * Same as [orElse].
     */
    fun f(other: T): T = orElse(other)

    /**
     * The value, or null when absent.
     */
    fun b(): T? = value

    /**
     * The value, or null when absent.
     */
    fun orNull(): T? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OptionalResult<*> && value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = if (value != null) "OptionalResult[$value]" else "OptionalResult.empty"

    companion object {
        private val EMPTY = OptionalResult<Any>(null)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> empty(): OptionalResult<T> = EMPTY as OptionalResult<T>

        @JvmStatic
        fun <T> of(value: T): OptionalResult<T> =
            OptionalResult(value ?: throw NullPointerException("value is null"))

        @JvmStatic
        fun <T> ofNullable(value: T?): OptionalResult<T> = if (value == null) empty() else OptionalResult(value)
    }
}
