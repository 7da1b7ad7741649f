// Stand-in for the app's backend (the REST server behind app.api.ApiService): HTTP on this
// machine's loopback address, in memory, started with a JSON file of starting data, answering from
// that data and the requests it receives. Each area's endpoints are an [Area] in backend/routes.
package backend

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Path
import kotlin.io.path.readText

class Backend private constructor(val store: Store, port: Int) {
    private val routes = Routes().also { routes -> areas().forEach { it.register(routes) } }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        start()
    }

    /** The base URL to give the app's setting (ApiClient.BASE_URL). */
    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val request = Request(store, exchange)
        val answer = try {
            routes.answer(exchange.requestMethod, exchange.requestURI.rawPath, request)
        } catch (e: Exception) {
            Answer.error(400, "BAD_REQUEST")
        }
        val bytes = answer.body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** Starts on [port] (0: any free one) with the data in [dataFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(dataFile: Path, port: Int = 0) = Backend(Store(Json.parseToJsonElement(dataFile.readText()).jsonObject), port)

        /** Arguments: the data file, then the port (8080 when left out). */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(Path.of(args[0]), args.getOrNull(1)?.toInt() ?: 8080)
            println("Backend with ${args[0]} at ${backend.url}")
        }

        // Every Area object in backend/routes, so an area adds its endpoints without editing this file.
        private fun areas(): List<Area> {
            val loader = Backend::class.java.classLoader
            return loader.getResources("backend/routes").toList()
                .flatMap { File(it.toURI()).listFiles().orEmpty().map { file -> file.name } }
                .filter { it.endsWith(".class") && '$' !in it }
                .map { Class.forName("backend.routes." + it.removeSuffix(".class"), true, loader) }
                .filter { Area::class.java.isAssignableFrom(it) }
                .map { it.getField("INSTANCE").get(null) as Area }
        }
    }
}

/** One area's endpoints: a Kotlin object in package backend.routes implementing this is registered at start. */
fun interface Area {
    fun register(routes: Routes)
}

/** The endpoints by method and path; paths are written as in ApiService, `{name}` standing for a path value. */
class Routes {
    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handle: (Request) -> Answer)

    private val all = mutableListOf<Route>()

    fun post(path: String, handle: (Request) -> Answer) = add("POST", path, handle)

    fun get(path: String, handle: (Request) -> Answer) = add("GET", path, handle)

    private fun add(method: String, path: String, handle: (Request) -> Answer) {
        val placeholder = Regex("\\{(\\w+)}")
        val pattern = path.removePrefix("/").split(placeholder).joinToString("([^/]+)") { Regex.escape(it) }
        all += Route(method, Regex(pattern), placeholder.findAll(path).map { it.groupValues[1] }.toList(), handle)
    }

    internal fun answer(method: String, rawPath: String, request: Request): Answer {
        val path = rawPath.removePrefix("/")
        // A literal segment wins over a path value, so "api/order/v7/active" is not read as an order id.
        val route = all.filter { it.method == method && it.pattern.matches(path) }.minByOrNull { it.names.size }
            ?: return Answer.error(404, "UNKNOWN_ENDPOINT")
        request.params = route.names.zip(route.pattern.matchEntire(path)!!.groupValues.drop(1)).toMap()
        return route.handle(request)
    }
}

/** A request as a route sees it: the store, path values, headers and body. */
class Request(val store: Store, exchange: HttpExchange) {
    val headers: Headers = exchange.requestHeaders
    val bytes: ByteArray = exchange.requestBody.readBytes()

    /** The JSON body; JsonNull when there is none. */
    val body: JsonElement by lazy { bytes.decodeToString().let { if (it.isBlank()) JsonNull else Json.parseToJsonElement(it) } }

    internal var params: Map<String, String> = emptyMap()

    fun param(name: String): String = params.getValue(name)
}

/** What a route answers: a status and a JSON body (none for an empty 2xx). */
class Answer(val status: Int, val body: JsonElement?) {
    companion object {
        fun ok(body: JsonElement? = null) = Answer(200, body)

        fun list(key: String, objects: List<JsonElement>) = ok(buildJsonObject { put(key, JsonArray(objects)) })

        /** The error answer the app reads its ApiException code from. */
        fun error(status: Int, code: String) = Answer(status, Json.parseToJsonElement("""{"errors":[{"code":"$code"}]}"""))
    }
}
