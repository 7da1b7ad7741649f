// Stands in for a state-machine library: a machine (q_2) holds its state, and its dispatcher (c) moves
// it to the state its transition gives for an action (C_2).
package Mc

interface C_2

class q_2(var state: Any, transition: (Any, C_2) -> Any) {
    @JvmField
    val c = Dispatcher(transition)

    class Dispatcher(private val transition: (Any, C_2) -> Any) {
        fun a(machine: q_2, action: C_2) {
            machine.state = transition(machine.state, action)
        }
    }
}
