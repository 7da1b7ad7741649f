package callbacks

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

/** A fragment's click callback; [case] 8 closes the rating questions. */
class FragmentCallback(
    case: Int,
    private val fragment: RatingQuestionsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
