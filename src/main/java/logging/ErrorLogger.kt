package logging

import timber.log.Timber

/** Logs errors that are handled where they happen, so they still reach the log. */
object ErrorLogger {
    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)
}
