/*
 * Touch listener that dispatches on kind. Kind 0 feeds the event to the order popup's gesture
 * detector, and kind 1 delegates to a static method on BrazeFeedFragment. Any other value treats
 * the target as a DoubleTapTracker. The target must have the type that its kind expects, or the
 * cast throws.
 */
package app.discover.ui

import android.view.MotionEvent
import app.orderpopup.OrderPopupState
import android.view.View
import com.braze.ui.BrazeFeedFragment
import gestures.DoubleTapTracker

class TouchListenerAdapter(private val kind: Int, private val target: Any) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            0 -> {
                val popupState = target as OrderPopupState
                try {
                    // Any NullPointerException, including one from a null event, leaves the touch
                    // unconsumed.
                    popupState.mDetector.onTouchEvent(event!!)
                } catch (e: NullPointerException) {
                    false
                }
            }
            1 -> BrazeFeedFragment.v(target as BrazeFeedFragment, v, event)
            else -> {
                val tracker = target as DoubleTapTracker
                // Only finger lifts count as taps.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // A tap more than 300 ms after the previous one (or with a clock jump) is not a double tap
                    val elapsed = System.currentTimeMillis() - tracker.lastTapTime
                    if (elapsed < 0L || elapsed > 300L) {
                        tracker.isDoubleTap = false
                    }
                    tracker.onTap()
                    // The flag is set true after every tap, so a cleared value is visible only
                    // while onTap runs.
                    tracker.isDoubleTap = true
                    tracker.lastTapTime = System.currentTimeMillis()
                }
                // The event is never consumed here, so the view still handles it.
                false
            }
        }
    }
}
