package app.invitation

import com.app.tgtg.model.remote.invitation.Invitation
import database.InboxFragment
import db.StoreTask
import storage.AppLinksTask

/**
 * The invitation id is stored in both settingsStore and appLinks before invitationFlag is raised.
 * A failed fetch clears flagFlow and emits its error.
 */
public suspend fun InvitationCoroutine(
    viewModel: HomeFeedViewModel,
    invitationId: String,
): Unit {
    viewModel.flagFlow.value = true
    viewModel.invitationRepository.fetchInvitation(invitationId).fold(
        { invitation: Invitation ->
            InboxFragment.execute(
                viewModel.settingsStore.db,
                StoreTask(4, viewModel.settingsStore, invitation.id)
            )
            InboxFragment.execute(
                viewModel.appLinks.db,
                AppLinksTask(viewModel.appLinks, invitation.id, 1)
            )
            viewModel.flagFlow.value = false
            viewModel.invitationFlag.value = true
            Unit
        }, { th: Throwable ->
            viewModel.flagFlow.value = false
            viewModel.errors.emit(th)
            Unit
        })
}
