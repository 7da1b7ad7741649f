package extensions

import android.view.View
import timber.log.Timber

/** Runs [action] on a click of [view], logging the click for the analytics first. */
fun onclickWithTracking(view: View, action: () -> Unit) = view.setOnClickListener {
    Timber.tag("Tracking").i("click %s", view.javaClass.simpleName)
    action()
}
