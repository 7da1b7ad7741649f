package app.invitation

import app.api.ApiService
import network.Result
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.order.Order

/** Invitations to collect an order, and the orders they are for. */
class InvitationRepository(private val api: ApiService) {
    /** The order's invitation, made (or enabled again) if need be, so it can be shared. */
    suspend fun fetchInvitation(orderId: String): Result<Invitation> = api.createOrEnableInvitation(orderId)

    /** The invitation as its link shows it; the backend refuses one the user may no longer see. */
    suspend fun fetchInvitationById(invitationId: String): Result<Invitation> =
        api.getInvitationFromLink(invitationId).map { it.invitation }

    /** The order's invitation as it is, none made. */
    suspend fun fetchByOrder(orderId: String): Result<Invitation> = api.getInvitation(orderId).mapCatching { checkNotNull(it) }

    /** The order by its own id, or ([byInvitation]) by the id of the invitation for it. */
    suspend fun fetchOrder(id: String, byInvitation: Boolean): Result<Order> =
        if (byInvitation) api.getInvitationOrder(id) else api.getOrder(id)
}
