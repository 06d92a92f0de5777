package d.e.a.a.a.a

/**
 * The short name under which callers import the one OptionalResult (its [OptionalResult.f] is
 * orElse).
 */
typealias a<T> = common.library.data.result.optional.model.OptionalResult<T>
