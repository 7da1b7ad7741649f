package app.discover.rows

import adnetwork.NativeAd
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdTextItem
import app.discover.ui.ItemListener
import app.discover.ui.ListenerOwner
import app.discover.ui.ViewListenerForwarder
import app.tracking.ImpressionEvent
import callbacks.ItemCallback
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem

/** Anything a discover list shows as an item. */
interface ListItem

/** A row of the discover screen showing one item. */
abstract class DiscoverRowItem(private val item: ListItem?) : DiscoverRow() {
    fun getItem() = item
}

class BasicDiscoverRowItem(item: ListItem?) : DiscoverRowItem(item)

class ManufacturerRowItem(item: ListItem?) : DiscoverRowItem(item) {
    override fun isManufacturer() = true
}

/**
 * Rows of text, one per item; an item's impression is reported when its row is bound, and a tap
 * forwards the item to the listener.
 */
open class FeedAdapter(private val onImpression: ((Any) -> Unit)? = null) : RecyclerView.Adapter<FeedAdapter.Holder>(), ListenerOwner {
    override var itemListener: ItemListener? = null
    override var eventCallback: ItemCallback? = null
    override var origin: String? = null
    private val items = ArrayList<Any>()

    fun getItems(): List<Any> = items

    fun setItems(list: List<*>) {
        items.clear()
        list.filterNotNullTo(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.feed_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val shown = (item as? DiscoverRowItem)?.getItem() ?: item
        holder.text.text = when (shown) {
            is AdTextItem -> shown.text
            is NativeAd -> shown.headline
            is BasicItem -> shown.getInformation().name
            is StoreInformation -> shown.getStoreId()
            else -> null
        }
        holder.text.setOnClickListener { onClick(item) }
        if (item is BasicItem) onImpression?.invoke(ImpressionEvent(item.getInformation().itemId, position))
    }

    // Ads are no items of the app's, so they go to no item listener.
    open fun onClick(item: Any) {
        if (item is ListItem) ViewListenerForwarder(this, 0).onItem(item)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}

/** The items of one discover row; a tap goes to the row's click handler with this adapter. */
abstract class SubItemAdapter(val displayType: String?, val fillerType: String?, private val handler: (Any, Any) -> Unit) : FeedAdapter() {
    override fun onClick(item: Any) = handler(item, this)
}

class DiscoverSubItemAdapter(displayType: String?, fillerType: String?, handler: (Any, Any) -> Unit) : SubItemAdapter(displayType, fillerType, handler)

class StoreSubItemAdapter(displayType: String?, fillerType: String?, handler: (Any, Any) -> Unit) : SubItemAdapter(displayType, fillerType, handler)

class FlashSaleSubItemAdapter(displayType: String?, fillerType: String?, handler: (Any, Any) -> Unit) : SubItemAdapter(displayType, fillerType, handler)
