package app.invitation

import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.OrderState

suspend fun updateOrder(viewModel: HomeFeedViewModel, orderId: String) {
    viewModel.loadingFlow.emit(true)
    val result = viewModel.repository.fetchByOrder(orderId)
    result.onSuccess { invitation ->
        if (invitation.state == InvitationState.ACCEPTED) {
            val order = viewModel.orderFlow.flow.value
            if (order != null) {
                val updatedOrder = order.copy(state = OrderState.COLLECTION_DELEGATED)
                // The updated copy is stored before it is emitted.
                viewModel.links.appLinks.update(updatedOrder)
                viewModel.updatedOrder.emit(updatedOrder)
            }
        }
        viewModel.invitationState.emit(invitation)
    }.onFailure { error ->
        viewModel.errorEvents.emit(error)
    }
    // Runs after both success and failure, so loading always ends.
    viewModel.loadingFlow.emit(false)
}
