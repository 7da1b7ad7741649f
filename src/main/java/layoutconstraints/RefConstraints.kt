package layoutconstraints

import X0.Ref

/** Puts a child between two references; [case] 4 is the pager between the top and bottom bars. */
class RefConstraints(
    case: Int,
    private val above: Ref,
    private val below: Ref,
) : (Ref) -> Unit {
    override fun invoke(ref: Ref) {
        ref.top = above
        ref.bottom = below
    }
}
