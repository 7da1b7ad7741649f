// Stand-in for Guava's CollectPreconditions.checkNonnegative (the same check as G7.g_2.j).
package common

object SizeChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String) = G7.g_2.j(value, name)
}
