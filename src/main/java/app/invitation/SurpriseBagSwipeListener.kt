/*
 * Confirms pickup with method "Swipe" when a swipe fires, then clears the activity's
 * handledByInternal flag.
 */
package app.invitation

import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import ui.SwipeListener

public class SurpriseBagSwipeListener(private val activity: SurpriseBagOrderActivity) : SwipeListener {
    override fun onSwipe() {
        activity.viewModel.confirmPickup("Swipe")
        this.activity.handledByInternal = false
    }
}
