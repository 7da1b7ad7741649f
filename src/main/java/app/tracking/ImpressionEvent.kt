package app.tracking

import timber.log.Timber

/** An item seen in a list at [position]. */
class ImpressionEvent(val itemId: String?, val position: Int)

/** Counts an item's impression once, however often its row is bound again. */
class ImpressionTracker {
    val tracked = LinkedHashSet<String?>()

    fun track(event: ImpressionEvent) {
        if (tracked.add(event.itemId)) Timber.tag("Tracking").i("impression %s at %d", event.itemId, event.position)
    }
}
