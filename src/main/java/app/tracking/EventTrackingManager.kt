package app.tracking

import analytics.LogEvent
import analytics.LogKey
import timber.log.Timber

/** Hands the app's analytics events, with their parameters, to the log the analytics read. */
open class EventTrackingManager {
    fun track(event: Enum<*>, params: Map<LogKey, Any?>? = null) {
        Timber.tag("Tracking").i("%s %s", event.name, params.orEmpty())
    }

    fun track(event: Enum<*>, key: LogKey, value: Any?) = track(event, mapOf(key to value))

    fun trackEvent(event: LogEvent, params: Map<LogKey, Any?>? = null) = track(event, params)
}
