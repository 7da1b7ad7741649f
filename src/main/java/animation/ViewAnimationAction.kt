package animation

import android.view.View
import android.view.ViewGroup

/** End actions of view animations: kind 2 takes the view out of the layout, kind 3 off its parent. */
class ViewAnimationAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> view.visibility = View.GONE
            3 -> (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
