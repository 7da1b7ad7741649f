/*
 * Fetches the invitation for an order, with loading set to true before the fetch and false
 * afterwards. When the invitation is ACCEPTED and orderFlow holds an order, a copy with state
 * COLLECTION_DELEGATED is passed to appLinks.update and then emitted on updatedOrder. The
 * invitation itself is emitted after that, and fetch errors go to errorEvents.
 */
package app.invitation

import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.OrderState

suspend fun updateOrder(viewModel: HomeFeedViewModel, orderId: String) {
    viewModel.loadingFlow.emit(true)
    val result = viewModel.invitationRepository.fetchByOrder(orderId)
    result.onSuccess { invitation ->
        if (invitation.state == InvitationState.ACCEPTED) {
            val order = viewModel.orderFlow.value
            if (order != null) {
                val updatedOrder = order.copy(state = OrderState.COLLECTION_DELEGATED)
                viewModel.appLinks.update(updatedOrder)
                viewModel.updatedOrder.emit(updatedOrder)
            }
        }
        viewModel.invitationState.emit(invitation)
    }.onFailure { error ->
        viewModel.errorEvents.emit(error)
    }
    // This runs after either outcome, because both handlers return normally.
    viewModel.loadingFlow.emit(false)
}
