package branenor

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

/** A rating fragment's click action; [case] 3 goes back one question. */
class RatingFragmentAction(
    private val fragment: RatingQuestionsFragment,
    case: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.previousQuestion()
    }
}
