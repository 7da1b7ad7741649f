// Stand-in for Guava's ImmutableMap (b is RegularImmutableMap.create over alternating keys and
// values), handed on to Dagger's MapBuilder.
package da

import dagger.internal.MapBuilder

class F_2(map: Map<Any, Any>) : Map<Any, Any> by map {
    companion object {
        @JvmField
        val EMPTY = F_2(emptyMap())

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun b(size: Int, keysAndValues: Array<Any?>, builder: Any?): F_2 {
            val map = MapBuilder.newMapBuilder<Any, Any>(size)
            for (i in 0 until size) map.put(keysAndValues[2 * i]!!, keysAndValues[2 * i + 1]!!)
            return F_2(map.build())
        }
    }
}
