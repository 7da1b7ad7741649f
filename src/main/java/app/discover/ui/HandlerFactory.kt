/*
 * Function object that returns a new Handler, bound to the calling thread's looper, on each call.
 */
package app.discover.ui

import android.os.Handler

object HandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler()
}
