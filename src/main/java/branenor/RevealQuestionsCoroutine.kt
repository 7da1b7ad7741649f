/*
 * Runs a timed sequence: it sets stage, then spinnerVisible, then marks the questions completed
 * and navigates to action_ratingIntro, which takes about 1.2 s in all.
 */
package branenor

import S.i0_2

import androidx.navigation.fragment.findNavController

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

class RevealQuestionsCoroutine(
    private val stage: i0_2,           // S.i0_2<Boolean>
    private val spinnerVisible: i0_2,  // S.i0_2<Boolean>
    private val fragment: RatingQuestionsFragment,
) {
    public suspend fun invoke() {
        // Switch both states on, 600 ms apart
        stage.setValue(true)
        // delay can be cancelled, so if the calling coroutine is cancelled during either wait, the
        // later steps, including navigation, never run.
        kotlinx.coroutines.delay(600)

        spinnerVisible.setValue(true)
        kotlinx.coroutines.delay(600)

        fragment.setQuestionsCompleted(true)
        fragment.findNavController()
            .navigate(
                com.app.tgtg.R.id.action_ratingIntro,
                null
            )
    }
}
