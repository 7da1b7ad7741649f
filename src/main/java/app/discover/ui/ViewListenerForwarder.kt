/*
 * Forwards an item callback to its owner. Kind 0 sends it as a list item selection with the
 * owner's origin, and any other kind sends it as a discover event. A null listener drops the item.
 */
package app.discover.ui

import callbacks.ItemCallback
import app.events.DiscoverEvent
import app.discover.rows.ListItem as DiscoverItem

class ViewListenerForwarder(private val owner: ListenerOwner, private val kind: Int) : ItemCallback {
    override fun onItem(item: Any) {
        if (kind == 0) {
            owner.itemListener?.onItemSelected(item as DiscoverItem, owner.origin)
        } else {
            owner.eventCallback?.onItem(item as DiscoverEvent)
        }
    }
}
