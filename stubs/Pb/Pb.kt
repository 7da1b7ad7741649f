// Stand-ins for Dagger's provider types: c_2 is dagger.internal.Provider, a_2.a is
// DoubleCheck.provider (the value is made once), b_2 is LazyClassKeyMap (a class-keyed map over
// class names). Each hands on to Dagger.
package Pb

import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap

fun interface c_2<T> : dagger.internal.Provider<T>

object a_2 {
    @JvmStatic
    fun <T> a(delegate: c_2<T>): c_2<T> {
        val once = DoubleCheck.provider<T>(delegate)
        return c_2 { once.get() }
    }
}

@Suppress("UNCHECKED_CAST")
class b_2(keys: Map<*, *>) : Map<Class<*>, Any> by LazyClassKeyMap.of(keys as Map<String, Any>)
