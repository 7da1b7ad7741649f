// Stand-in for the app's backend's item list endpoint: items come from the "items" list of the
// starting data; a request gets those its offset and limit ask for.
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
    }
}
