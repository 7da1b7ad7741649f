package app.tracking

import analytics.LogEvent
import analytics.LogKey
import timber.log.Timber

/** Tracks the app's events; they go to the app's log, the one sink this build has. */
open class EventTrackingManager {
    fun trackEvent(event: LogEvent, params: Map<LogKey, Any?>) {
        Timber.tag(TAG).i("%s %s", event, params)
    }

    companion object {
        const val TAG = "Event"
    }
}
