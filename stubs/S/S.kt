// Stand-ins for Compose's IntState (g0_2) and its snapshot state holder (W0_2; h is getIntValue).
package S

interface g0_2

class W0_2(@Volatile var value: Int) : g0_2 {
    fun h() = value
}
