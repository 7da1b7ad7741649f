// Stand-in for the app's backend's invitation endpoints, and the order endpoints they lean on
// (redeem, an invitation's order): invitations come from the "invitations" list of the starting
// data (keyed by "id", naming their order by "order_id", shared by "external_id"), orders from "orders".
package backend.routes

import backend.Answer
import backend.Area
import backend.Request
import backend.Routes
import backend.with
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

object InvitationRoutes : Area {
    override fun register(routes: Routes) {
        // An order unknown here is not one the user can reach in their region.
        routes.post("api/invitation/v1/order/{orderId}/createOrEnable") { r ->
            val orderId = r.param("orderId")
            r.store.find("orders", "order_id", orderId) ?: return@post Answer.error(404, "ENTITY_NOT_FOUND_IN_REGION")
            val invitation = invitationOf(r, orderId) ?: buildJsonObject {
                put("id", UUID.randomUUID().toString())
                put("external_id", UUID.randomUUID().toString())
                put("order_id", orderId)
                put("state", "ACTIVE")
            }.also { r.store.add("invitations", it) }
            Answer.ok(if (invitation.text("state") != "DISABLED") invitation else enable(r, invitation))
        }
        routes.post("api/invitation/v1/order/{orderId}") { r -> invitationOf(r, r.param("orderId"))?.let { Answer.ok(it) } ?: notFound }
        // Links carry the external id; the app reloads an invitation it holds by its id. A disabled
        // invitation is no longer the user's to see.
        routes.post("api/invitation/v1/order/fromLink/{invitationExternalId}") { r ->
            val id = r.param("invitationExternalId")
            val invitation = r.store.find("invitations", "external_id", id) ?: r.store.find("invitations", "id", id) ?: return@post notFound
            if (invitation.text("state") == "DISABLED") Answer.error(401, "UNAUTHORIZED")
            else Answer.ok(buildJsonObject { put("invitation", invitation) })
        }
        routes.post("api/invitation/v1/order/getOrder/{invitationId}") { r ->
            val invitation = r.store.find("invitations", "id", r.param("invitationId")) ?: return@post notFound
            r.store.find("orders", "order_id", invitation.text("order_id")!!)?.let { Answer.ok(it) } ?: unknownOrder
        }
        // Collecting an order redeems it.
        routes.post("api/order/v7/{orderId}/redeem") { r ->
            r.store.update("orders", "order_id", r.param("orderId")) { it.with("state" to JsonPrimitive("REDEEMED")) }
                ?.let { Answer.ok(buildJsonObject { put("order", it) }) } ?: unknownOrder
        }
    }

    private val notFound = Answer.error(404, "ENTITY_NOT_FOUND")
    private val unknownOrder = Answer.error(404, "ORDER_NOT_FOUND")

    private fun invitationOf(r: Request, orderId: String) = r.store.find("invitations", "order_id", orderId)

    private fun enable(r: Request, invitation: JsonObject) =
        r.store.update("invitations", "id", invitation.text("id")!!) { it.with("state" to JsonPrimitive("ACTIVE")) }!!

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.content
}
