package app.ads

import adnetwork.AdNetwork
import app.discover.rows.FeedAdapter
import app.discover.rows.ListItem

/** A line of text among the feed's rows: the header above its items. */
class AdTextItem(val text: String) : ListItem

/** Puts the ads the network loaded into the feed's ad rows, which it holds. */
class LoadCallback(private val holder: FeedAdapter) {
    fun getHolder() = holder
}

/** The feed's ads: loaded from the ad network into the ad rows, or cleared from them. */
class AdState(private val callback: LoadCallback) {
    fun load(params: Map<String, String>) = AdNetwork.load(params) { callback.getHolder().setItems(it) }

    fun clear() = callback.getHolder().setItems(emptyList<Any>())
}

/** What the feed asks the ad network for: [count] ads for [placement]. */
class AdRequest(private val placement: String, private val count: Int) {
    fun toParams() = mapOf("placement" to placement, "count" to count.toString())
}
