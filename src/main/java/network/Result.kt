/*
 * Holds either a success value or a Failure wrapping a throwable in one untyped field, and every
 * accessor tells the two apart with an is-Failure check. The public inline operators read that
 * internal field, so the field, the constructor and Failure carry @PublishedApi. The companion's
 * success and failure are the means to build one.
 */
package network

/**
 * What ApiService's calls return, with kotlin.Result's surface. A class of its own: kotlin.Result is
 * an inline class, and one handed back through Retrofit's suspend proxy can arrive wrapped twice.
 */
class Result<out T> @PublishedApi internal constructor(@PublishedApi internal val value: Any?) {
    @PublishedApi
    internal class Failure(val exception: Throwable)

    val isSuccess: Boolean get() = value !is Failure
    val isFailure: Boolean get() = value is Failure

    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (value is Failure) null else value as T

    fun exceptionOrNull(): Throwable? = (value as? Failure)?.exception

    @Suppress("UNCHECKED_CAST")
    fun getOrThrow(): T = if (value is Failure) throw value.exception else value as T

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        // onSuccess returns this unchanged, so a call to onFailure can follow it in a chain.
        if (value !is Failure) action(getOrThrow())
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): Result<T> {
        if (value is Failure) action(value.exception)
        return this
    }

    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R =
        if (value is Failure) onFailure(value.exception) else onSuccess(getOrThrow())

    inline fun <R> map(transform: (T) -> R): Result<R> =
        if (value is Failure) Result(value) else Result(transform(getOrThrow()))

    inline fun <R> mapCatching(transform: (T) -> R): Result<R> =
        if (value is Failure) Result(value) else try {
            Result(transform(getOrThrow()))
        } catch (e: Throwable) {
            // Any throwable that transform throws becomes a failure here instead of escaping to
            // the caller.
            failure(e)
        }

    override fun toString(): String = if (value is Failure) "Failure(${value.exception})" else "Success($value)"

    companion object {
        fun <T> success(value: T): Result<T> = Result(value)
        fun <T> failure(exception: Throwable): Result<T> = Result(Failure(exception))
    }
}
