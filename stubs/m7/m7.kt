// Stand-in for Hilt's generated application component supplier (p_2: builds the app's component
// on its ApplicationContextModule).
package m7

import android.app.Application
import app.di.AppComponent
import app.di.ApplicationContextModule
import dagger.hilt.android.internal.managers.ComponentSupplier

class p_2(private val application: Application) : ComponentSupplier {
    override fun get(): Any = AppComponent(ApplicationContextModule(application))
}
