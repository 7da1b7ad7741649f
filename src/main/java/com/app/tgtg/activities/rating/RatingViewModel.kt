package com.app.tgtg.activities.rating

import S.i0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.apiService
import app.order.rating.RatingRepository
import app.order.rating.SubmitRatingContinuation
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import questiontype.QuestionType

/** The answers to an order's rating questions, and sending the rating. */
class RatingViewModel(private val repository: RatingRepository = RatingRepository(apiService())) : ViewModel() {
    /** The order being rated, once [loadOrder] has it. */
    lateinit var order: Order
        private set

    val questionOrder = QuestionOrder(QuestionType.entries)

    /** The furthest question reached, counted from 1. */
    val progress = MutableStateFlow(1)

    // Overall stars, and the comment a low rating needs.
    val firstAnswer = MutableStateFlow<Int?>(null)
    val firstAnswerInput = MutableStateFlow("")
    val secondAnswer = i0_2(null)
    val thirdAnswer = i0_2(null)
    val fourthAnswer = i0_2(null)
    val fifthAnswers = MutableStateFlow<List<String>>(emptyList())
    val sixthAnswer = i0_2(null)
    val seventhAnswer = i0_2(null)
    val eighthAnswer = i0_2(null)
    val ninthAnswer = i0_2(null)
    val tenthAnswer = i0_2(null)

    var questionsCompleted = false
        private set

    fun isPageAvailable(page: Int): Boolean {
        // Nothing to improve after a top rating, so that question is left out.
        val question = (questionOrder.items.getValue() as List<*>)[page]
        return question != QuestionType.IMPROVEMENTS || (firstAnswer.value ?: 0) < TOP_RATING
    }

    /** Loads the order by its id; true once it is there. */
    suspend fun loadOrder(orderId: String): Boolean = repository.api.getOrder(orderId).onSuccess { order = it }.isSuccess

    fun setQuestionsCompleted(completed: Boolean) {
        questionsCompleted = completed
        // Completing the questions is what sends them.
        if (completed) submitRating(order.orderId, answers())
    }

    /** What was answered; a question left unanswered is left out. */
    private fun answers() = OrderRatingItem(
        firstAnswer.value, firstAnswerInput.value.ifBlank { null }, secondAnswer.getValue() as Int?,
        thirdAnswer.getValue() as Int?, fourthAnswer.getValue() as Int?, fifthAnswers.value, sixthAnswer.getValue() as Int?,
        seventhAnswer.getValue() as Int?, eighthAnswer.getValue() as Int?, (ninthAnswer.getValue() as Number?)?.toDouble(),
    )

    /** Sends the rating, with the would-buy-again answer when one was given. */
    fun submitRating(orderId: String, rating: OrderRatingItem): Job = viewModelScope.launch(
        block = SubmitRatingContinuation(repository, orderId, rating, tenthAnswer.getValue() as Boolean?)
    )

    private companion object {
        const val TOP_RATING = 5
    }
}

/** The questions in the order they are asked. */
class QuestionOrder(items: List<QuestionType>) {
    val items = i0_2(items)
}
