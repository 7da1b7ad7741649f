/*
 * Redeems an order by fetching it and, unless it is already redeemed, publishing a REDEEMED copy
 * to the order and state flows, updating app links and logging collection events. flagFlow is
 * cleared on every outcome, though this function never sets it.
 */
package app.invitation

import analytics.LogEvent
import analytics.LogKey
import app.api.ApiException
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * An order already in REDEEMED state emits ORDER_NOT_REDEEMABLE; any other is marked REDEEMED.
 * method is tracked as METHOD.
 */
public suspend fun RedeemOrderCoroutine(
    viewModel: HomeFeedViewModel,
    orderId: String,
    method: String,
): Unit {
    // fold sends the fetched Order to the first lambda and any thrown error to the second.
    viewModel.invitationRepository.fetchOrder(orderId, false)
        .fold({ order: Order ->
            if (order.state == OrderState.REDEEMED) {
                viewModel.errors.emit(ApiException("ORDER_NOT_REDEEMABLE", null, null))
            } else {
                // copy leaves the fetched order unchanged; only the copy, with state REDEEMED, is
                // published and tracked, so the tracked STATE is always REDEEMED.
                val redeemedOrder = order.copy(state = OrderState.REDEEMED)
                viewModel.orderFlow.value = redeemedOrder
                viewModel.redeemedState.value = OrderState.REDEEMED
                viewModel.appLinks.update(redeemedOrder)
                viewModel.eventTracking
                    .track(
                        LogEvent.OTHER_PURCHASE_COLLECTED,
                        mapOf(
                            LogKey.ITEM_TYPE to redeemedOrder.orderType,
                            LogKey.COLLECTION_TYPE to viewModel.collectionType(),
                            LogKey.PICKUP_WINDOW_START_SECOND to
                                redeemedOrder.pickupInterval?.pickupWindowStartSecond,
                            LogKey.ORDER_ID to redeemedOrder.orderId,
                            LogKey.STATE to redeemedOrder.state,
                            LogKey.METHOD to method
                        )
                    )
                viewModel.logEvent(
                    LogEvent.BRAZE_CORE_DELEGATION_COLLECTOR_PURCHASE_REDEEMED,
                    null
                )
            }
            // Runs after both branches, so the already-redeemed case also clears the flag.
            viewModel.flagFlow.value = false
            Unit
        }, { th: Throwable ->
            viewModel.flagFlow.value = false
            viewModel.errors.emit(th)
        })
}
