/*
 * Collects an order and, on success, publishes it to the order and state flows, updates app links,
 * logs pickup events and may raise the loyalty stamp count.
 */
package app.invitation

import analytics.LogEvent
import analytics.LogKey
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.launch
import settings.AppSettings

/**
 * flagFlow stays true while the request runs and is cleared on success or failure. method is tracked
 * as METHOD.
 */
public suspend fun CollectOrderCoroutine(
    viewModel: HomeFeedViewModel,
    orderId: String,
    method: String,
): Unit {
    viewModel.flagFlow.value = true
    // fold runs the first lambda with the collected Order or the second with the thrown error, and
    // both branches reset flagFlow.
    viewModel.orderRepository.collectOrder(orderId, null).fold(
        { order: Order ->
            viewModel.orderFlow.value = order
            viewModel.redeemedState.value = order.state
            viewModel.flagFlow.value = false
            viewModel.appLinks.update(order)
            viewModel.eventTracking
                .track(
                    LogEvent.OTHER_PURCHASE_COLLECTED,
                    mapOf(
                        LogKey.ITEM_TYPE to order.orderType,
                        LogKey.COLLECTION_TYPE to viewModel.collectionType(),
                        LogKey.PICKUP_WINDOW_START_SECOND to
                            order.pickupInterval?.pickupWindowStartSecond,
                        LogKey.ORDER_ID to order.orderId,
                        LogKey.STATE to order.state,
                        LogKey.METHOD to method
                    )
                )
            viewModel.eventTracking
                .trackEvent(LogEvent.CORE_PICKUP_COMPLETED)
            // Stamps change only for a loyalty-card user outside business mode whose count is at
            // most 8, so a full card of 9 is left alone.
            if (viewModel.userPreferences.currentUser().mobileUserLoyaltyCard != null
                && !AppSettings.settings.getBoolean("isBusinessMode", false)
                && viewModel.userPreferences.stampCount() <= 8
            ) {
                val stamps: Int = viewModel.userPreferences.stampCount()
                // Quantity comes from orderHolder, not the just-collected order, and a missing
                // held order adds 0; for example, 7 stamps plus quantity 3 gives min(10, 9) = 9.
                val orderObject: Order? = viewModel.orderHolder.order.value
                // The card never shows more than 9 stamps.
                val min: Int = Math.min(
                    stamps + (orderObject?.quantity ?: 0),
                    9
                )
                // loyaltyUpdated allows one local stamp write per view model, while
                // LoyaltyStampsTask below is launched on every call that passes the check.
                if (!viewModel.loyaltyUpdated) {
                    viewModel.userPreferences.currentUser().mobileUserLoyaltyCard
                        ?.loyaltyStamps = min
                    viewModel.loyaltyUpdated = true
                }
                viewModel.viewModelScope.launch(block = LoyaltyStampsTask(viewModel))
            }
            Unit
        }, { th: Throwable ->
            viewModel.flagFlow.value = false
            viewModel.errors.emit(th)
        })
}
