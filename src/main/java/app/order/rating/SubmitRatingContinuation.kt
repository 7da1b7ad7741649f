/*
 * Runs as a suspending block: rateOrder completes before the second request starts, so if it
 * throws, the would-buy-again answer is never sent.
 */
package app.order.rating

import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Rates an order, then submits the would-buy-again answer when one was given.
 */
internal class SubmitRatingContinuation(
    private val repository: RatingRepository,
    private val orderId: String,
    private val ratingItem: OrderRatingItem,
    private val wouldBuyAgain: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.api.rateOrder(orderId, ratingItem)
        // Copied to a local so the null check smart-casts it; null sends nothing.
        val wba = wouldBuyAgain
        if (wba != null) {
            repository.api.submitWouldBuyAgain(
                orderId,
                WouldBuyAgainRequest(wba)
            )
        }
    }
}
