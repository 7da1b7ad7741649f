package overlay

import I.L_2
import S.i0_2
import S.m_2
import S.r_2
import com.app.tgtg.R

/** The overlay's content: how many questions were gone through, and the spinner once [spinner] is set. */
class OverlayContent(
    private val spinner: i0_2,
    private val pager: L_2,
    private val pageCount: Int,
    case: Int,
) : (Any?, m_2, Int) -> Unit {
    override fun invoke(scope: Any?, composer: m_2, changed: Int) {
        val c = composer as r_2
        c.show("overlay.count", c.context.getString(R.string.rating_question_count, pager.e.b.h() + 1, pageCount))
        c.show("overlay.spinner", spinner.getValue() as Boolean)
    }
}
