package lambdas

import S.m_2
import S.q_2
import S.r_2

object RememberedCallbacks {
    /**
     * Builds the click callback for [case] and keeps it in the composer's current slot, so later
     * passes reuse it. 26 runs a kept click action; 27 runs the latest lambda held by a state.
     */
    fun remember(case: Int, target: Any, composer: m_2): Function0<Unit> {
        val callback: Function0<Unit> = if (case == 26) {
            { (target as b0.c_2).a() }
        } else {
            @Suppress("UNCHECKED_CAST")
            { ((target as q_2).getValue() as () -> Unit)() }
        }
        (composer as r_2).f0(callback)
        return callback
    }
}
