// Stand-in for the app's backend's order endpoints: orders come from the "orders" list of the
// starting data (keyed by "order_id", each as getOrder answers it); ratings are recorded on them.
package backend.routes

import backend.Answer
import backend.Area
import backend.Request
import backend.Routes
import backend.with
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object OrderRoutes : Area {
    // Orders in these states are over, so they leave the active list.
    private val ended = setOf("REDEEMED", "CANCELLED", "EXPIRED")

    override fun register(routes: Routes) {
        routes.post("api/order/v7/active") { r ->
            Answer.list("orders", r.store.all("orders").filter { (it["state"] as? JsonPrimitive)?.content !in ended })
        }
        routes.post("api/order/v7/{orderId}") { r ->
            r.store.find("orders", "order_id", r.param("orderId"))?.let { Answer.ok(it) } ?: unknownOrder
        }
        routes.post("api/order/v7/{orderId}/rate") { r -> record(r, "rating", r.body) }
        routes.post("api/order/v7/{orderId}/wouldBuyAgain") { r ->
            record(r, "would_buy_again", r.body.jsonObject.getValue("would_buy_again"))
        }
    }

    private val unknownOrder = Answer.error(404, "ORDER_NOT_FOUND")

    private fun record(r: Request, field: String, value: JsonElement) =
        r.store.update("orders", "order_id", r.param("orderId")) { it.with(field to value) }?.let { Answer.ok() } ?: unknownOrder
}
