/*
 * Lays out a rating-question screen in four constrained regions (top bar, overlay, pager and
 * bottom bar), each placed through a reference taken from listState. The top bar gets the order's
 * store name, the view model's progress and a one-based page number. The bottom bar's first flag
 * comes from a flow that is chosen by the type of the question at the pager's current index. Its
 * other two flags are whether that index is the last page and whether the question there is
 * HOW_MUCH_SPENT. Each lambda or constraint object is rebuilt only when one of its inputs changes,
 * and otherwise the cached value is reused.
 */
package branenor

import I.L_2

import S.i0_2
import S.m_2
import S.r_2

import androidx.compose.ui.ZIndexElement

import answercombining.AnswerCombiner

import answermapping.AnswerListMapper

import callbacks.FragmentCallback

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.model.remote.order.Order

import flowutils.FlowUtils

import k0.M_2

import kotlin.jvm.internal.p_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import lambdas.RememberedCallbacks

import layoutconstraints.RefConstraints

import nc.G_2

import overlay.OverlayConstraints
import overlay.OverlayContent

import pagecontent.PagerPageContent

import questiontype.QuestionType

import ratingbottombar.RatingBottomBarKt

import ratingtopbar.RatingTopBarKt

class BraneNorContent(
    private val listState: X0.s_2,
    private val onBack: Function0<Unit>,
    private val order: Order,
    private val fragment: RatingQuestionsFragment,
    private val pager: L_2,
    private val onSubmit: S.q_2,
    private val pageCount: Int,
    private val onSkip: b0.c_2,
    private val isSending: i0_2,
    private val contentVisible: i0_2,
    private val ctaVisible: i0_2,
    private val scrollState: i0.l_2,
) : Function2<m_2, Int, Unit> {

    override fun invoke(p1: m_2, p2: Int) {
        val composer = p1 as r_2
        // For example, p2 = 2 gives 2 and 0xB = 2, so the body is skipped whenever B() holds,
        // while p2 = 3 gives 3 and always runs the body.
        if ((p2 and 0xB) == 2 && composer.B()) {
            composer.P()
            return
        }

        // Reset the constraint layout scope and create its four references
        listState.a.clear()
        listState.c = 0
        var references = listState.b
        // The reference holder is created only once and stored back in listState.b, so later
        // invocations reuse it.
        if (references == null) {
            references = Ra.c_2(listState)
            listState.b = references
        }
        // The four references are taken in this fixed sequence after the counter reset above, so
        // each call position always goes to the same region.
        val topBarRef = (references.c as X0.s_2).b()
        val overlayRef = (references.c as X0.s_2).b()
        val pagerRef = (references.c as X0.s_2).b()
        val bottomBarRef = (references.c as X0.s_2).b()
        val modifier = e0.l_2.b

        // --- Top bar ---
        val modifierTopBar = X0.s_2.a(modifier, topBarRef, BraneNorConstraints.topBar)

        // titleText
        val titleText = order.storeNameAndBranch ?: ""

        // currentPage
        val currentPage = (p_2.D(fragment.viewModel.progress, composer).getValue() as Number).toInt()
        // The pager index is zero-based, so index 0 is shown as page 1.
        val pageNumber = pager.e.b.h() + 1
        val visible = isSending.getValue() as Boolean

        composer.U(468984658)
        val submitChanged = composer.g(onSubmit)
        val rememberedSubmit = composer.K()
        // The submit lambda is rebuilt only when onSubmit differs from the cached one or nothing
        // has been cached yet (the S.l_2.b sentinel); otherwise the cached lambda is reused.
        val onSubmitClick = (if (submitChanged || rememberedSubmit === S.l_2.b) {
            RememberedCallbacks.remember(27, onSubmit, composer)
        } else {
            rememberedSubmit
        }) as Function0<*>
        composer.t(false)

        RatingTopBarKt.RatingTopBar(
            modifierTopBar,
            titleText,
            currentPage,
            pageNumber,
            onSubmitClick,
            RatingFragmentAction(fragment, 3),
            FragmentCallback(8, fragment),
            visible,
            composer,
            0,
            0
        )

        // --- Overlay ---
        val modifierAnimated = androidx.compose.animation.a_2.a(modifier)
        composer.U(468985292)
        // The non-short-circuit or makes both g calls run every time, so both keys are checked
        // even when the first one already reports a change.
        val overlayChanged = composer.g(pagerRef) or composer.g(topBarRef)
        var overlayConstraints = composer.K()
        if (overlayChanged || overlayConstraints === S.l_2.b) {
            overlayConstraints = OverlayConstraints(contentVisible, pagerRef, topBarRef, 1)
            composer.f0(overlayConstraints)
        }
        composer.t(false)

        // Besides its constraints, the overlay gets a ZIndexElement so that it is drawn above the
        // other regions.
        androidx.compose.foundation.layout.c_2.a(
            X0.s_2.a(modifierAnimated, overlayRef, overlayConstraints as Function1<*, *>).j(ZIndexElement()),
            null,
            false,
            S.t_2.z(composer, 1053681885, OverlayContent(ctaVisible, pager, pageCount, 1)),
            composer,
            3072,
            6
        )

        // --- Pager ---
        val alignment = e0.a_2.k
        composer.U(468987698)
        val pagerChanged = composer.g(topBarRef) or composer.g(bottomBarRef)
        var pagerConstraints = composer.K()
        if (pagerChanged || pagerConstraints === S.l_2.b) {
            // The pager's constraints depend only on the top and bottom bar references, which is
            // why only those two are the cache keys.
            pagerConstraints = RefConstraints(4, topBarRef, bottomBarRef)
            composer.f0(pagerConstraints)
        }
        composer.t(false)

        val modifierPager = androidx.compose.foundation.a_2.e(
            X0.s_2.a(modifier, pagerRef, pagerConstraints as Function1<*, *>)
                .j(androidx.compose.foundation.layout.d_2.a),
            i7.a_2.E,
            M_2.a
        )
        val pageContent = S.t_2.z(composer, -2138708726, PagerPageContent(2, fragment, scrollState, onSkip))
        G_2.h(
            pager, modifierPager, null, null, 0, 0.0f, alignment, null, false, false, null, null,
            pageContent, composer, 1572864, 384, 4028
        )

        // --- Bottom bar ---
        val modifierBottomBar = X0.s_2.a(modifier, bottomBarRef, BraneNorConstraints.bottomBar)
        val viewModel = fragment.viewModel
        val pageState = pager.e
        val currentIndex = pageState.b.h()

        // Flow for the bottom bar state, chosen by the type of the current question
        val answerStateFlow: Flow<Any?> =
            when (((viewModel.questionOrder.items.getValue() as List<*>)[currentIndex] as QuestionType).ordinal) {
                0 -> {
                    val combiner = AnswerCombiner(2, null)
                    combine(viewModel.firstAnswer, viewModel.firstAnswerInput, combiner)
                }
                1 -> FlowUtils.booleanFlow(viewModel.secondAnswer.getValue() == null)
                2 -> FlowUtils.booleanFlow(viewModel.thirdAnswer.getValue() == null)
                3 -> FlowUtils.booleanFlow(viewModel.fourthAnswer.getValue() == null)
                4 -> AnswerListMapper(viewModel.fifthAnswers, 7)
                5 -> FlowUtils.booleanFlow(viewModel.sixthAnswer.getValue() == null)
                6 -> FlowUtils.booleanFlow(viewModel.seventhAnswer.getValue() == null)
                7 -> FlowUtils.booleanFlow(viewModel.eighthAnswer.getValue() == null)
                8 -> FlowUtils.booleanFlow(viewModel.ninthAnswer.getValue() == null)
                9 -> FlowUtils.booleanFlow(viewModel.tenthAnswer.getValue() == null)
                else -> throw NoWhenBranchMatchedException()
            }

        // Until the chosen flow emits, the bottom bar treats the answer state as true.
        val answerState = p_2.C(answerStateFlow, true, null, composer, 2).getValue() as Boolean
        val currentPageState = pageState.b
        // Example: with pageCount 5, index 4 gives 4 + 1 = 5, which counts as the last page.
        val isLastPage = currentPageState.h() + 1 == pageCount

        composer.U(468988889)
        val skipChanged = composer.g(onSkip)
        val rememberedSkip = composer.K()
        // This follows the same caching rule as the submit lambda, keyed on onSkip.
        val onSkipClick = (if (skipChanged || rememberedSkip === S.l_2.b) {
            RememberedCallbacks.remember(26, onSkip, composer)
        } else {
            rememberedSkip
        }) as Function0<*>
        composer.t(false)

        val question = fragment.viewModel
        val qIdx = currentPageState.h()

        // The last flag starts as false and becomes true only when the question at the current
        // index is HOW_MUCH_SPENT; an index past the end of the question list throws.
        RatingBottomBarKt.RatingBottomBar(
            modifierBottomBar,
            answerState,
            isLastPage,
            onSkipClick,
            p_2.C(
                FlowUtils.booleanFlow(
                    (question.questionOrder.items.getValue() as List<*>)[qIdx] == QuestionType.HOW_MUCH_SPENT
                ),
                false,
                null,
                composer,
                2
            ).getValue() as Boolean,
            composer,
            0,
            0
        )
    }
}
