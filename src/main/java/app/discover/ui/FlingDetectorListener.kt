package app.discover.ui

import android.view.GestureDetector
import android.view.MotionEvent
import app.orderpopup.OrderPopupState
import kotlin.math.abs
import timber.log.Timber

/**
 * Clears [OrderPopupState.isShowing] on a fling that ends at an x position beyond the minimum
 * distance of 300 with a horizontal velocity above the minimum velocity of 300.
 */
class FlingDetectorListener : GestureDetector.SimpleOnGestureListener() {
    private val minDistance = 300
    private val minVelocity = 300

    override fun onFling(e1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (OrderPopupState.isShowing)
        {
            try {
                // This is the end point's absolute x, not the distance from the fling's start.
                val dx = abs(event2.x);
                if (dx > minDistance && abs(velocityX) > minVelocity)
                    OrderPopupState.isShowing = false;
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // Never consumes the fling, so other handlers still see it.
        return false
    }
}
