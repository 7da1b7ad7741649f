package app.orderpopup

import android.view.GestureDetector
import databinding.MainViewBinding

/** One banner or popup of the main screen, shown while shouldShow holds. */
abstract class OrderPopupState {
    abstract val type: ApplicationComponentHolder

    // Persistent states stay on the screen once seen.
    abstract val isPersistent: Boolean

    abstract fun shouldShow(): Boolean
    abstract fun markSeen()
    abstract fun bind(mainViewBinding: MainViewBinding)
    abstract fun dismiss(mainViewBinding: MainViewBinding)

    private var detector: GestureDetector? = null

    /** Reads the touches on the popup; reading it before one is set throws NullPointerException. */
    var mDetector: GestureDetector
        get() = detector!!
        set(value) {
            detector = value
        }

    companion object {
        /** Whether a popup is on the screen; a fling away clears it. */
        @JvmStatic
        var isShowing = false
    }
}
