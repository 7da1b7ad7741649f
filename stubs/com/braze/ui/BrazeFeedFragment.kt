// Stand-in for the Braze news feed fragment (com.braze.ui.BrazeFeedFragment); no feed service here.
// v is its feed list's touch handling: touches go to the fragment's gesture detector.
package com.braze.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

open class BrazeFeedFragment : Fragment() {
    private var detector: GestureDetector? = null

    companion object {
        @JvmStatic
        fun v(fragment: BrazeFeedFragment, view: View?, event: MotionEvent?): Boolean {
            if (view == null || event == null) return false
            val detector = fragment.detector ?: GestureDetector(view.context, GestureDetector.SimpleOnGestureListener()).also { fragment.detector = it }
            return detector.onTouchEvent(event)
        }
    }
}
