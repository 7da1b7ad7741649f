// Stand-in for the app's backend's me-page endpoints: support requests ("support_requests", keyed by
// "id"), unlocked hidden stores ("hidden_stores": {"store_id", "item"}), saved cards ("saved_cards",
// keyed by "card_identifier"), vouchers ("vouchers", each with its "state") and the delivery
// addresses saved ("delivery_addresses").
package backend.routes

import backend.Answer
import backend.Area
import backend.Routes
import backend.with
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MePageRoutes : Area {
    private val empty = JsonObject(emptyMap())

    override fun register(routes: Routes) {
        routes.post("api/support/v2/consumer/{supportRequestId}/confirm") { r ->
            r.store.update("support_requests", "id", r.param("supportRequestId")) { it.with("state" to JsonPrimitive("CONFIRMED")) }
                ?.let { Answer.ok() } ?: Answer.error(404, "SUPPORT_REQUEST_NOT_FOUND")
        }
        // The answer holds the items of the stores still unlocked.
        routes.post("api/hiddenstore/v2/remove") { r ->
            r.store.remove("hidden_stores", "store_id", field(r.body, "store_id"))
            Answer.list("items", r.store.all("hidden_stores").map { it.getValue("item") })
        }
        routes.post("api/paymentMethod/v2/savedpaymentmethod/delete") { r ->
            val id = field(r.body, "card_identifier")
            val card = r.store.find("saved_cards", "card_identifier", id)
            if (card == null || card["payment_provider"] != r.body.jsonObject["payment_provider"]) return@post Answer.error(404, "CARD_NOT_FOUND")
            r.store.remove("saved_cards", "card_identifier", id)
            Answer.ok(empty)
        }
        // Used vouchers are those no longer active: redeemed or expired.
        routes.post("api/voucher/v4/used") { r ->
            Answer.list("vouchers", r.store.all("vouchers").filter { (it["state"] as? JsonPrimitive)?.content != "ACTIVE" })
        }
        routes.post("api/user/v2/updateDeliveryAddress") { r ->
            r.store.add("delivery_addresses", r.body.jsonObject.getValue("address").jsonObject)
            Answer.ok(empty)
        }
    }

    private fun field(body: kotlinx.serialization.json.JsonElement, name: String) = body.jsonObject.getValue(name).jsonPrimitive.content
}
