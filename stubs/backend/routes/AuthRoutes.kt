// Stand-in for the app's backend's sign-in endpoints: sessions come from the "sessions" list of the
// starting data (keyed by "access_token").
package backend.routes

import backend.Answer
import backend.Area
import backend.Routes

object AuthRoutes : Area {
    override fun register(routes: Routes) {
        // Logging out ends the session the bearer token names; without one there is nothing to end.
        routes.post("api/auth/v4/logout") { r ->
            r.headers.getFirst("Authorization")?.removePrefix("Bearer ")?.let { r.store.remove("sessions", "access_token", it) }
            Answer.ok()
        }
    }
}
