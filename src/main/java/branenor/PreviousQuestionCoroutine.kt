/*
 * Moves the rating pager back by one page, or by two when the view model says the previous page is
 * unavailable. When pagerState.b() is false, nothing happens.
 */
package branenor

import I.I_2

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

import kotlinx.coroutines.CoroutineScope

class PreviousQuestionCoroutine(
    private val fragment: RatingQuestionsFragment,
    private val pagerState: I_2
){
    public suspend fun invoke(scope: CoroutineScope) {

                if (pagerState.b()) {
                    // Skip over the previous page when it is not available
                    if (fragment.viewModel.isPageAvailable(pagerState.e.b.h() - 1)) {
                        pagerState.g(pagerState.e.b.h() - 1)
                    } else {
                        pagerState.g(pagerState.e.b.h() - 2)
                    }
                }
            }

}
