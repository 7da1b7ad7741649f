// Stand-in for the listener Hilt's generated activity code registers: injects the activity's fields
// once it has a context, before its onCreate runs.
package app.storeview

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.base.BaseActivity

class InjectionListener(private val activity: BaseActivity, @Suppress("UNUSED_PARAMETER") index: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) = activity.injectMembers()
}
