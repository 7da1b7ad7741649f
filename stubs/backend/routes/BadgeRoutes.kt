// Stand-in for the app's backend's badge endpoint: the user's badges are the "badges" list of the
// starting data.
package backend.routes

import backend.Answer
import backend.Area
import backend.Routes

object BadgeRoutes : Area {
    override fun register(routes: Routes) {
        routes.post("api/user/badge") { r -> Answer.list("badges", r.store.all("badges")) }
    }
}
