// Stand-in for Guava's ImmutableMap.Builder as Hilt uses it, handed on to m7.r_2 (the same builder
// under its other generated name).
package builder

class FrozenMapBuilder(expectedSize: Int) {
    private val builder = m7.r_2(expectedSize)

    fun put(key: Any, value: Any) = apply { builder.c(key, value) }

    fun build() = builder.a()
}
