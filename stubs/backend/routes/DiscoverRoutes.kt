// Stand-in for the app's backend's item list and discover endpoints: items come from the "items"
// list of the starting data, a request getting those its offset and limit ask for; the discover
// screen's buckets from its "buckets" list.
package backend.routes

import backend.Answer
import backend.Area
import backend.Routes
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object DiscoverRoutes : Area {
    override fun register(routes: Routes) {
        routes.post("api/item/v8/") { r ->
            val request = r.body.jsonObject
            val offset = request.getValue("offset").jsonPrimitive.int
            Answer.list("items", r.store.all("items").drop(offset).take(request.getValue("limit").jsonPrimitive.int))
        }
        routes.post("api/discover/v1/") { r -> Answer.list("buckets", r.store.all("buckets")) }
    }
}
