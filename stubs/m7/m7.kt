// Stand-ins for Hilt's generated application component supplier (p_2: builds the app's component
// on its ApplicationContextModule) and Guava's ImmutableMap.Builder (r_2: c is put, a is build;
// handed on to Dagger's MapBuilder).
package m7

import android.app.Application
import app.di.AppComponent
import app.di.ApplicationContextModule
import dagger.internal.MapBuilder

class p_2(private val application: Application) {
    fun get(): Any = AppComponent(ApplicationContextModule(application))
}

class r_2(expectedSize: Int) {
    private val builder = MapBuilder.newMapBuilder<Any, Any>(expectedSize)

    fun c(key: Any, value: Any) = apply { builder.put(key, value) }

    fun a() = da.F_2(builder.build())
}
