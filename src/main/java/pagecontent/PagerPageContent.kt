package pagecontent

import S.m_2
import S.r_2
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

/**
 * One pager page: the question at that page and its skip link. [case] 2 is the rating questions'
 * page; [scrollState] scrolls a long question, which the renderer does not draw.
 */
class PagerPageContent(
    case: Int,
    private val fragment: RatingQuestionsFragment,
    private val scrollState: i0.l_2,
    private val onSkip: b0.c_2,
) : (Any?, Int, m_2, Int) -> Unit {
    override fun invoke(scope: Any?, page: Int, composer: m_2, changed: Int) {
        val c = composer as r_2
        c.show("page.question", (fragment.viewModel.questionOrder.items.getValue() as List<*>)[page])
        c.show("page.onSkip", { onSkip.a() })
    }
}
