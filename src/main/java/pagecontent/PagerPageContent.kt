package pagecontent

import S.m_2
import S.r_2
import com.app.tgtg.R
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.flow.update
import questiontype.QuestionType

/**
 * One pager page: the question at that page, what it is answered with, and its skip link. [case] 2
 * is the rating questions' page; [scrollState] scrolls a long question, which the renderer does not
 * draw.
 */
class PagerPageContent(
    case: Int,
    private val fragment: RatingQuestionsFragment,
    private val scrollState: i0.l_2,
    private val onSkip: b0.c_2,
) : (Any?, Int, m_2, Int) -> Unit {
    override fun invoke(scope: Any?, page: Int, composer: m_2, changed: Int) {
        val c = composer as r_2
        val vm = fragment.viewModel
        // Read on every page, so the composition's slots stay in the same order whichever page shows.
        val stars = p_2.D(vm.firstAnswer, c).getValue()
        val comment = p_2.D(vm.firstAnswerInput, c).getValue()
        val picks = p_2.D(vm.fifthAnswers, c).getValue() as List<*>
        val question = (vm.questionOrder.items.getValue() as List<*>)[page] as QuestionType
        c.show("page.question", c.context.resources.getStringArray(R.array.rating_questions)[question.ordinal])
        // Each question keeps its answer where the bottom bar reads it for that question type.
        when (question) {
            QuestionType.OVERALL -> {
                c.show("page.answer", stars)
                c.show("page.onAnswer", { value: Int -> vm.firstAnswer.value = value })
                c.show("page.comment", comment)
                c.show("page.onComment", { value: String -> vm.firstAnswerInput.value = value })
            }
            QuestionType.IMPROVEMENTS -> {
                c.show("page.choices", c.context.resources.getStringArray(R.array.rating_improvements).toList())
                c.show("page.answer", picks)
                // Picking a choice again takes it back.
                c.show("page.onAnswer", { value: String -> vm.fifthAnswers.update { if (value in it) it - value else it + value } })
            }
            else -> {
                val answer = when (question) {
                    QuestionType.FOOD_QUALITY -> vm.secondAnswer
                    QuestionType.PORTION_SIZE -> vm.thirdAnswer
                    QuestionType.VARIETY -> vm.fourthAnswer
                    QuestionType.STAFF -> vm.sixthAnswer
                    QuestionType.PICKUP -> vm.seventhAnswer
                    QuestionType.VALUE_FOR_MONEY -> vm.eighthAnswer
                    QuestionType.HOW_MUCH_SPENT -> vm.ninthAnswer
                    else -> vm.tenthAnswer
                }
                c.show("page.answer", answer.getValue())
                c.show("page.onAnswer", { value: Any -> answer.setValue(value) })
            }
        }
        c.show("page.onSkip", { onSkip.a() })
    }
}
