/*
 * Routes one untyped value to one of five behaviors, chosen by the `kind` fixed at construction,
 * and casts the value to the type that branch expects, so a value of the wrong type throws
 * ClassCastException. The branches feed impressions to the order view model's tracker, fill the
 * header and items adapters with a new list, load or clear the ad state, dismiss the activity's
 * notification bar, or forward discover events to AdManager.dispatch.
 */
package app.discover

import app.ads.AdTextItem
import app.discover.ui.RemoteConfig
import app.events.ActionEvent
import app.events.DiscoverEvent
import app.tracking.ImpressionEvent
import com.app.tgtg.R
import com.app.tgtg.customview.MessageBarView
import java.util.ArrayList

// Callbacks of the discover feed fragment; the int `kind` selects which one runs.
class DiscoverFragmentCallbacks(
    private val fragment: AdManager,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val impression = p1 as ImpressionEvent
                val orderViewModel = fragment.orderViewModel()
                orderViewModel.impressionTracker.track(impression)
            }
            1 -> {
                val items = p1 as ArrayList<*>
                // An empty list leaves both adapters as they were, including any earlier header.
                if (!items.isEmpty()) {
                    val adapterList = fragment.adAdapters
                    // The header text above the new items depends on the remote config
                    val text = if (RemoteConfig.get().getUseNewCopy()) {
                        // The number passed into the format string depends on the copy variant: 20
                        // with the new copy, 30 otherwise.
                        String.format(fragment.getString(2132017728), 20)
                    } else {
                        String.format(fragment.getString(2132017727), 30)
                    }
                    adapterList.getHeaderAdapter().setItems(listOf(AdTextItem(text)))
                    fragment.adAdapters.getItemsAdapter().setItems(items)
                }
            }
            2 -> {
                val enabled = p1 as Boolean
                val listener = fragment.scrollListener
                // Ads load only when all four conditions hold; in any other case the ad state is
                // cleared. For example, once the listener is on page 2, the state is cleared even
                // when `enabled` is true.
                if (enabled && fragment.isVisible() && listener != null && listener.pageNumber == 1) {
                    // adRequest must already be set when this path runs, since `!!` throws
                    // otherwise.
                    fragment.getAdState().value.load(fragment.adRequest!!.toParams())
                } else {
                    fragment.getAdState().value.clear()
                }
            }
            3 -> {
                // A false value does nothing.
                if (p1 as Boolean) {
                    val fragParent = fragment.requireParentFragment()
                    // The parent fragment must be a FragmentDiscover or the cast throws;
                    // findViewById returns null when the activity has no such view, hence the
                    // check below.
                    val prompt = (fragParent as FragmentDiscover).requireActivity().findViewById<MessageBarView>(R.id.notification)
                    if (prompt != null) {
                        prompt.dismiss()
                    }
                }
            }
            else -> {
                val discoverEvent = p1 as DiscoverEvent
                // Action events are replaced by one whose action is bound to this fragment
                if (discoverEvent is ActionEvent) {
                    val action = AdRefreshAction(fragment, 3)
                    AdManager.dispatch(fragment, ActionEvent(action))
                } else {
                    // Every event that is not an ActionEvent is dispatched unchanged.
                    AdManager.dispatch(fragment, discoverEvent)
                }
            }
        }
    }
}
