/*
 * Fetches the invitation for a pending order and starts building its share link. If the view model
 * already holds an orderId, it sends that id to invitationStateFlow, sets reloading and clears
 * loading without fetching. Otherwise it takes the id from the saved-state key ORDERID and returns
 * quietly when that key is absent. A region-not-found failure raises entityNotFound, and any other
 * failure goes to errorEvents.
 */
package app.invitation

import android.net.Uri
import app.api.ApiException
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

suspend fun claimInvitation(viewModel: HomeFeedViewModel) {
    if (viewModel.orderId != null) {
        // The `!!` is needed because a mutable property is not smart-cast after its null check.
        viewModel.invitationStateFlow.send(viewModel.orderId!!)
        viewModel.reloading = true
        viewModel.loadingFlow.emit(false)
        return
    }
    val orderId =
        viewModel.savedStateHandle.get<String>("ORDERID") ?: return
    viewModel.loadingFlow.emit(true)
    viewModel.invitationRepository.fetchInvitation(orderId).onSuccess { invitation ->
        viewModel.invitationState.emit(invitation)
        // Build a short dynamic link for the invitation; the listeners handle the outcome
        val externalId = invitation.externalId
        // The link is built asynchronously, so this coroutine can return before either listener
        // runs.
        val dynamicLinkTask = Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse("https://share.example/invitation/$externalId")
        }
        dynamicLinkTask.addOnSuccessListener { viewModel.onShareLinkCreated(it) }
        dynamicLinkTask.addOnFailureListener { viewModel.onShareLinkFailed(it) }
    }.onFailure { error ->
        if (error is ApiException && error.code == "ENTITY_NOT_FOUND_IN_REGION") {
            viewModel.entityNotFound.emit(true)
        } else {
            viewModel.errorEvents.emit(error)
        }
        viewModel.loadingFlow.emit(false)
    }
}
