package support.optional

/**
 * Another name under which callers import the one OptionalResult.
 */
typealias OptionalResult<T> = common.library.data.result.optional.model.OptionalResult<T>
