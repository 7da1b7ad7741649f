package app.adyen

import kotlinx.coroutines.flow.MutableStateFlow
import logging.ErrorLogger

/** Keeps a screen's last error for it to show, and logs it. */
class ScreenErrorHandler {
    val error = MutableStateFlow<Throwable?>(null)

    fun handle(e: Throwable) {
        ErrorLogger.e(e)
        error.value = e
    }
}
