package ratingbottombar

import S.m_2
import S.r_2
import com.app.tgtg.R
import e0.l_2

object RatingBottomBarKt {
    /**
     * The next button, off while the question has no answer, reading "finish" on the last page; the
     * how-much-spent question gets a note under it.
     */
    fun RatingBottomBar(
        modifier: l_2,
        answerMissing: Boolean,
        isLastPage: Boolean,
        onNext: Function0<*>,
        howMuchSpent: Boolean,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) {
        val c = composer as r_2
        val context = c.context
        c.show("bottomBar.label", context.getString(if (isLastPage) R.string.rating_finish else R.string.rating_next))
        c.show("bottomBar.enabled", !answerMissing)
        c.show("bottomBar.onNext", onNext.takeUnless { answerMissing })
        c.show("bottomBar.note", if (howMuchSpent) context.getString(R.string.rating_spent_note) else null)
    }
}
