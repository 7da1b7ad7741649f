// Stand-ins for Hilt's ActivityRetainedComponentManager parts: the application component's entry
// point to retained components, the view model that keeps an activity's retained component across
// configuration changes, and the holder of the extras it was made with.
package retained

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.components.ActivityRetainedComponent

interface RetainedComponentEntryPoint

class ExtrasHolder {
    var extras: CreationExtras? = null
}

class RetainedComponentViewModel(@JvmField val component: ActivityRetainedComponent, @JvmField val holder: ExtrasHolder) : ViewModel()
