/*
 * Runs an exit animation on a ConstraintLayout when posted: after a fixed 3000 ms start delay, it
 * animates alpha to 0 and translationY to −40 px over the given duration, then runs a
 * ViewAnimationAction on the layout. variant only chooses that action's argument: 0 gives 2, and
 * any other value gives 3.
 */
package app.orderpopup

import androidx.constraintlayout.widget.ConstraintLayout
import animation.ViewAnimationAction

/**
 * Fades the layout out and moves it up after a delay.
 */
class AnimateOutRunnable(
    private val layout: ConstraintLayout,
    private val duration: Long,
    private val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                layout.animate().apply {
                    // Example: a duration of 400 ends the animation 3400 ms after run(), counting
                    // the start delay.
                    setDuration(this@AnimateOutRunnable.duration)
                    alpha(0f)
                    translationY(-40f)
                    startDelay = 3000
                    withEndAction(ViewAnimationAction(layout, 2))
                    start()
                }
            }
            else -> {
                layout.animate().apply {
                    setDuration(this@AnimateOutRunnable.duration)
                    alpha(0f)
                    translationY(-40f)
                    startDelay = 3000
                    withEndAction(ViewAnimationAction(layout, 3))
                    start()
                }
            }
        }
    }
}
