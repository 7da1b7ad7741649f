package app.invitation

import app.api.ApiService
import network.Result
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest

class OrderRepository(private val api: ApiService) {
    /** Marks the order collected; the answer is the order as it now is. */
    suspend fun collectOrder(orderId: String, request: RedeemOrderRequest?): Result<Order> =
        api.redeemOrder(orderId, request ?: RedeemOrderRequest()).map { it.order }
}
