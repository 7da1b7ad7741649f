package app.discover.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.discover.rows.ListItem
import callbacks.ItemCallback
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.HighlightRow
import com.app.tgtg.activities.tabdiscover.model.buckets.JobRow
import com.app.tgtg.activities.tabdiscover.model.buckets.ProgressRow
import databinding.FavoriteRowBinding
import databinding.HomeBucketBinding
import settings.AppSettings

/** The view of one kind of discover row. */
abstract class DiscoverRowView<T : DiscoverRow>(context: Context) : FrameLayout(context) {
    abstract fun setDiscoverRow(discoverRow: DiscoverRow)
}

/** The discover screen's bucket rows, each in the row view of its kind; a job row's close takes it out. */
class DiscoverRowsAdapter : RecyclerView.Adapter<DiscoverRowsAdapter.Holder>() {
    private val rows = ArrayList<DiscoverRow>()

    fun setRows(list: List<DiscoverRow>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = when (rows[position]) {
        is ProgressRow -> 1
        is HighlightRow -> 2
        is JobRow -> 3
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            1 -> ProgressBucketRow(parent.context)
            2 -> HighlightBucketRow(parent.context).apply { binding = FavoriteRowBinding.inflate(inflater, this, true) }
            3 -> JobBucketRow(parent.context) { remove((parent as RecyclerView).getChildAdapterPosition(it)) }
            else -> TextBucketRow(parent.context).apply { binding = HomeBucketBinding.inflate(inflater, this, true) }
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.row.setDiscoverRow(rows[position])

    private fun remove(position: Int) {
        rows.removeAt(position)
        notifyItemRemoved(position)
    }

    class Holder(val row: DiscoverRowView<*>) : RecyclerView.ViewHolder(row)
}

/** A text bucket's button: opens the list of items that are delivered. */
class BucketToDeliveryHandler(private val row: DiscoverRowView<*>) : () -> Unit {
    override fun invoke() =
        row.context.startActivity(Intent().setClassName(row.context, "com.app.tgtg.activities.flashsales.list.FlashSalesListActivity"))
}

/** A highlight row's tap: tells what the highlighted number means. */
class HighlightInfoHandler(private val row: DiscoverRowView<*>) : () -> Unit {
    override fun invoke() {
        AlertDialog.Builder(row.context).setMessage(R.string.highlight_info).setPositiveButton(android.R.string.ok, null).show()
    }
}

/** Remote config values as last fetched, kept in the app's settings. */
object RemoteConfig {
    fun get() = this

    fun getUseNewCopy() = AppSettings.settings.getBoolean("use_new_copy", false)
}

/** Told of the item picked in a list and where the list is. */
fun interface ItemListener {
    fun onItemSelected(item: ListItem, origin: String?)
}

/** Holds the listeners its items and events are forwarded to. */
interface ListenerOwner {
    val itemListener: ItemListener?
    val eventCallback: ItemCallback?
    val origin: String?
}
