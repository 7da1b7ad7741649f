package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Runs endAction once the animation ends (kind 13: the order tooltip's fade out). */
class AnimatorEndListener(view: View?, private val endAction: Runnable, kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = endAction.run()
}
