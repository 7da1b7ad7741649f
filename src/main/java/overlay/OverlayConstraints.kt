package overlay

import S.i0_2
import X0.Ref

/** The overlay covers the pager, below the top bar, once [visible] is set. [case] 1 is this overlay. */
class OverlayConstraints(
    private val visible: i0_2,
    private val pager: Ref,
    private val topBar: Ref,
    case: Int,
) : (Ref) -> Unit {
    override fun invoke(ref: Ref) {
        ref.top = topBar
        ref.bottom = pager
        ref.visible = visible.getValue() as Boolean
    }
}
