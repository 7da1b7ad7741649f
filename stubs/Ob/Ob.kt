// Stand-ins for Hilt's GeneratedComponent (a_2, a marker) and GeneratedComponentManager (b_2, whose
// i is generatedComponent).
package Ob

interface a_2

interface b_2 {
    fun i(): Any
}
