// Stand-in for Guava's ImmutableMap: the same class as da.F_2.
package immutable

typealias FrozenMap = da.F_2
