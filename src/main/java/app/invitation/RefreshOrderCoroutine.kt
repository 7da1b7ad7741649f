package app.invitation

/** Reloads the order of the held invitation; this ends the loading loadInvitation started. */
suspend fun refreshOrder(viewModel: HomeFeedViewModel) {
    val invitationId = viewModel.invitationState.value?.id ?: return
    viewModel.invitationRepository.fetchOrder(invitationId, true)
        .onSuccess { viewModel.orderFlow.value = it }
        .onFailure { viewModel.errorEvents.emit(it) }
    viewModel.loadingFlow.emit(false)
}
