package actions

import android.view.View
import databinding.MainViewBinding

/** Actions run once an animation or delay is over; kind 6 ends the tooltip's fade out. */
class DelayedAction(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 6) {
            // Faded out: now out of the layout too.
            (target as MainViewBinding).tooltip.root.visibility = View.GONE
        }
    }
}
