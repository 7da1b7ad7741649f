/*
 * Opens whatever fits an item tapped in a discover row, with `kind` deciding how the two
 * arguments, the tapped item and the sub-item adapter that showed it, are cast and handled. Kind 0
 * launches a detail activity for basic or manufacturer rows, kind 1 shows a store preview dialog,
 * and every other kind launches the flash sale item activity. Each path passes the adapter's
 * fillerType along, and the first two also pass its displayType, so the opened screen receives how
 * the item was presented.
 */
package app.discover

import android.app.Activity
import app.di.ItemLauncher
import app.discover.preview.StorePreviewFragment
import app.discover.rows.BasicDiscoverRowItem
import app.discover.rows.DiscoverRowItem
import app.discover.rows.DiscoverSubItemAdapter
import app.discover.rows.FlashSaleSubItemAdapter
import app.discover.rows.ListItem
import app.discover.rows.ManufacturerRowItem
import app.discover.rows.StoreSubItemAdapter
import app.util.BundleUtils
import app.util.ContextUtils
import utils.ViewUtils
import com.app.tgtg.activities.flashsales.item.FlashSalesItemActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.ItemType

// Click handler for the discover screen; the int `kind` selects which click behavior.
class DiscoverItemClickHandler(
    private val fragment: FragmentDiscover,
    private val kind: Int
) : (Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val row = p1 as DiscoverRowItem
                val adapter = p2 as DiscoverSubItemAdapter
                // Rows of other types, and rows whose item is not a BasicItem, are ignored.
                if (row is BasicDiscoverRowItem || row is ManufacturerRowItem) {
                    if (row.getItem() is BasicItem) {
                        val basicItem = row.getItem() as BasicItem

                        val displayType = adapter.displayType

                        val fillerType = adapter.fillerType

                        // The activity class to open is picked from the item itself.
                        val detailClass = ViewUtils.detailClassFor(basicItem)
                        val activity = fragment.requireActivity()
                        val itemId = basicItem.getInformation().itemId
                        // For example, an item of type MANUFACTURER is tagged "MANUFACTURER" and
                        // every other item "DISCOVER".
                        val source = if (basicItem.getItemType() === ItemType.MANUFACTURER) "MANUFACTURER" else "DISCOVER"
                        ItemLauncher.launch(detailClass, activity, itemId, null, source, displayType, openedFrom = "Screen_Discover", fillerType = fillerType)
                    }
                }
            }
            1 -> {
                val item = p1 as StoreInformation
                val adapter = p2 as StoreSubItemAdapter
                val displayType = adapter.displayType
                val fillerType = adapter.fillerType

                val storeId = item.getStoreId()
                // A store without an id shows nothing.
                if (storeId != null) {
                    val dialog = StorePreviewFragment()
                    val args = BundleUtils.bundleOf(Pair("displayType", displayType), Pair("storeId", storeId), Pair("openedFrom", "Screen_Discover"), Pair("fillerType", fillerType))
                    dialog.setArguments(args)
                    // The dialog is shown on the parent fragment manager under a fixed tag.
                    dialog.show(fragment.parentFragmentManager, "StorePreviewFragment")
                }
            }
            else -> {
                val item = p1 as ListItem
                val adapter = p2 as FlashSaleSubItemAdapter
                if (item is FlashSalesItem) {
                    // The activity is looked up from the fragment's context and cast. Unlike kind
                    // 0, no displayType or openedFrom is passed.
                    ItemLauncher.launch(FlashSalesItemActivity::class.java, ContextUtils.findActivity(fragment.getContext()) as Activity, item.getInformation().itemId, source = "DISCOVER", fillerType = adapter.fillerType)
                }
            }
        }
    }
}
