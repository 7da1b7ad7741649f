// Stand-ins for Hilt's component managers: a_2, e_2, h_2, m_2 are the entry-point interfaces its
// retained and activity components implement; g_2 is ApplicationComponentManager, which makes the
// application's component once, on first use (handed on to Dagger's DoubleCheck).
package Mb

import dagger.internal.DoubleCheck

interface a_2

interface e_2

interface h_2

interface m_2

class g_2(supplier: m7.p_2) : Ob.b_2 {
    private val component = DoubleCheck.provider<Any>(dagger.internal.Provider { supplier.get() })

    override fun i(): Any = component.get()
}
