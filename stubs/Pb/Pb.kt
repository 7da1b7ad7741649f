// Stand-ins for Dagger's provider types: c_2 is dagger.internal.Provider, a_2.a is
// DoubleCheck.provider (the value is made once). Each hands on to Dagger.
package Pb

import dagger.internal.DoubleCheck

fun interface c_2<T> : dagger.internal.Provider<T>

object a_2 {
    @JvmStatic
    fun <T> a(delegate: c_2<T>): c_2<T> {
        val once = DoubleCheck.provider<T>(delegate)
        return c_2 { once.get() }
    }
}
