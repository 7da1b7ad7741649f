/*
 * Refetches the invitation already held in invitationState by its id. With no current invitation
 * it returns before loading is shown. On success it emits the fresh invitation. On failure, an
 * UNAUTHORIZED error sets the unauthorized flag and tracks an error-screen event, and any other
 * error goes to errorEvents.
 */
package app.invitation

import androidx.lifecycle.viewModelScope
import app.analytics.TrackingEvent
import app.api.ApiException
import kotlinx.coroutines.launch

suspend fun loadInvitation(viewModel: HomeFeedViewModel) {
    val invitationId = viewModel.invitationState.value?.id ?: return
    viewModel.loadingFlow.emit(true)
    viewModel.invitationRepository.fetchInvitationById(invitationId).onSuccess { invitation ->
        viewModel.invitationState.emit(invitation)
        // refreshOrder is launched rather than called, so this coroutine finishes without waiting
        // on it.
        viewModel.viewModelScope.launch { refreshOrder(viewModel) }
    }.onFailure { error ->
        if (error is ApiException && error.code == "UNAUTHORIZED") {
            viewModel.unauthorized.emit(true)
            viewModel.track(TrackingEvent.SCREEN_ERROR_INVITATION_RECEIVED, null)
        } else {
            viewModel.errorEvents.emit(error)
        }
        viewModel.loadingFlow.emit(false)
    }
}
