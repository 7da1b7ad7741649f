// Stand-ins for Hilt's component interfaces (a_2, h_2 activity; f_2 view model, which also carries
// HiltViewModelFactory's entry point) and RetainedLifecycleImpl (i_2), the lifecycle
// of a retained component or of one view model.
package Lb

interface a_2

interface f_2

interface h_2

class i_2 {
    /** True once the owner is gone. */
    var cleared = false
        private set

    fun clear() {
        cleared = true
    }
}
