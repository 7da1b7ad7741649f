/*
 * Moves the rating pager forward by one page, or by two when the view model says the next page is
 * unavailable. When pagerState.a() is false, it instead runs the reveal sequence, which marks the
 * questions completed and navigates away.
 */
package branenor

import I.I_2

import S.i0_2

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

import kotlinx.coroutines.CoroutineScope

class NextQuestionCoroutine(
    private val fragment: RatingQuestionsFragment,
    private val pagerState: I_2,
    private val stage: i0_2,
    private val spinnerVisible: i0_2,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val reveal = RevealQuestionsCoroutine(
            stage = stage,
            spinnerVisible = spinnerVisible,
            fragment = fragment
        )

        if (pagerState.a()) {
            // Skip over the next page when it is not available
            if (fragment.viewModel.isPageAvailable(pagerState.e.b.h() + 1)) {
                pagerState.g(pagerState.e.b.h() + 1)
            } else {
                pagerState.g(pagerState.e.b.h() + 2)
            }
        } else {
            reveal.invoke()
        }
    }
}
