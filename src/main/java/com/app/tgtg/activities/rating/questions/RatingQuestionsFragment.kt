package com.app.tgtg.activities.rating.questions

import I.L_2
import S.i0_2
import S.r_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import branenor.BraneNorContent
import branenor.NextQuestionCoroutine
import branenor.PreviousQuestionCoroutine
import branenor.RevealQuestionsCoroutine
import com.app.tgtg.activities.rating.RatingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Asks the rating questions one page at a time, then reveals the rating intro. */
class RatingQuestionsFragment : Fragment() {
    val viewModel: RatingViewModel by activityViewModels()

    /** Runs this screen's composition; what the screen shows is read from it. */
    lateinit var composition: r_2
        private set

    private lateinit var pager: L_2
    // The reveal's two steps: the overlay (and busy top bar), then its spinner.
    private val stage = i0_2(false)
    private val spinnerVisible = i0_2(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The rating activity shows this screen once the order is loaded.
        val order = viewModel.order
        val pageCount = (viewModel.questionOrder.items.getValue() as List<*>).size
        pager = L_2(0) { pageCount }
        val onSubmit = i0_2({ reveal() })
        composition = r_2(
            requireContext(),
            BraneNorContent(
                X0.s_2(), ::previousQuestion, order, this, pager, onSubmit, pageCount, b0.c_2(::nextQuestion),
                stage, stage, spinnerVisible, i0.l_2(),
            ),
        )
        composition.compose()
        return FrameLayout(requireContext())
    }

    override fun onDestroyView() {
        composition.dispose()
        super.onDestroyView()
    }

    fun setQuestionsCompleted(completed: Boolean) = viewModel.setQuestionsCompleted(completed)

    fun nextQuestion() {
        viewLifecycleOwner.lifecycleScope.launch {
            NextQuestionCoroutine(this@RatingQuestionsFragment, pager, stage, spinnerVisible).invoke(this)
            viewModel.progress.update { maxOf(it, pager.e.b.h() + 1) }
        }
    }

    fun previousQuestion() {
        viewLifecycleOwner.lifecycleScope.launch {
            PreviousQuestionCoroutine(this@RatingQuestionsFragment, pager).invoke(this)
        }
    }

    private fun reveal() {
        viewLifecycleOwner.lifecycleScope.launch {
            RevealQuestionsCoroutine(stage, spinnerVisible, this@RatingQuestionsFragment).invoke()
        }
    }
}
