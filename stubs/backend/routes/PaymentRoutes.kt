// Stand-in for the app's backend's payment, checkout item and delivery endpoints: payments come from
// the "payments" list of the starting data (keyed by "payment_id", each naming its "order_id" and the
// "states" it goes through, one more each time the backend reports it), items from "items" (keyed by
// "item_id").
package backend.routes

import backend.Answer
import backend.Area
import backend.Request
import backend.Routes
import backend.Store
import backend.with
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object PaymentRoutes : Area {
    // A payment in one of these states went through, which confirms its order.
    private val paid = setOf("AUTHORIZED", "CAPTURED")
    private val fields = setOf("payment_id", "order_id", "state", "failure_reason")

    override fun register(routes: Routes) {
        routes.post("api/order/v7/{orderId}/pay") { r ->
            val payment = r.store.all("payments").firstOrNull { it.text("order_id") == r.param("orderId") }
                ?: return@post unknownPayment
            legacy(r.store, authorize(r, payment.text("payment_id")!!))
        }
        routes.post("api/order/v8/{orderId}/pay") { r ->
            val ids = r.body.jsonObject.getValue("payments").jsonArray.map { it.jsonObject.text("payment_id")!! }
            val payments = ids.map { id ->
                r.store.find("payments", "payment_id", id)?.takeIf { it.text("order_id") == r.param("orderId") }
                    ?: return@post unknownPayment
            }
            Answer.ok(buildJsonObject {
                put("payments", JsonArray(payments.map { view(report(r.store, it.text("payment_id")!!)) }))
                put("has_multiple_payments", payments.size > 1)
            })
        }
        routes.post("api/order/v7/{orderId}/status") { r ->
            val order = r.store.find("orders", "order_id", r.param("orderId")) ?: return@post Answer.error(404, "ORDER_NOT_FOUND")
            Answer.ok(JsonObject(order.filterKeys { it == "state" }))
        }
        routes.post("api/payment/v4/{paymentId}") { r -> known(r) { Answer.ok(view(report(r.store, it))) } }
        routes.post("api/payment/v4/{paymentId}/additionalAuthorization") { r ->
            known(r) { Answer.ok(view(authorize(r, it))) }
        }
        routes.post("api/payment/v3/{paymentId}/additionalAuthorization") { r -> known(r) { legacy(r.store, authorize(r, it)) } }
        // The card is saved only when the payment's authorization asked for it.
        routes.post("api/payment/v3/{paymentId}/biometrics") { r ->
            known(r) { id ->
                val request = r.store.find("payments", "payment_id", id)!!["request"] as? JsonObject
                val authorization = request?.get("authorization") as? JsonObject
                if (authorization?.get("store_payment_card")?.jsonPrimitive?.booleanOrNull == true) {
                    Answer.ok(buildJsonObject { put("payment_id", id) })
                } else {
                    Answer.error(404, "NO_SAVED_CARD")
                }
            }
        }
        routes.post("api/item/v8/{itemId}") { r -> item(r)?.let { Answer.ok(it) } ?: unknownItem }
        routes.post("api/item/v8/{itemId}/getDeliveryAddressInfo") { r ->
            item(r)?.let { Answer.ok(it["delivery_address_info"] ?: JsonObject(emptyMap())) } ?: unknownItem
        }
    }

    private val unknownPayment = Answer.error(404, "PAYMENT_NOT_FOUND")
    private val unknownItem = Answer.error(404, "ITEM_NOT_FOUND")

    private fun item(r: Request) = r.store.find("items", "item_id", r.param("itemId"))

    private fun known(r: Request, answer: (String) -> Answer) =
        r.param("paymentId").let { id -> if (r.store.find("payments", "payment_id", id) == null) unknownPayment else answer(id) }

    // Records what the app sent to authorize the payment, which then reports its next state.
    private fun authorize(r: Request, paymentId: String): JsonObject {
        r.store.update("payments", "payment_id", paymentId) { it.with("request" to r.body) }
        return report(r.store, paymentId)
    }

    private fun report(store: Store, paymentId: String): JsonObject {
        val payment = store.update("payments", "payment_id", paymentId) { p ->
            val states = p.getValue("states").jsonArray
            val step = (p["step"] as? JsonPrimitive)?.intOrNull ?: 0
            p.with("step" to JsonPrimitive(step + 1), "state" to states[minOf(step, states.size - 1)])
        }!!
        if (payment.text("state") in paid) {
            store.update("orders", "order_id", payment.text("order_id")!!) { it.with("state" to payment.getValue("state")) }
        }
        return payment
    }

    private fun view(payment: JsonObject) = JsonObject(payment.filterKeys { it in fields })

    // The older answer carries the order's state rather than the payment's.
    private fun legacy(store: Store, payment: JsonObject): Answer {
        val order = store.find("orders", "order_id", payment.text("order_id")!!)
        return Answer.ok(JsonObject(payment.filterKeys { it == "payment_id" || it == "order_id" } + order.orEmpty().filterKeys { it == "state" }))
    }

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.content
}
