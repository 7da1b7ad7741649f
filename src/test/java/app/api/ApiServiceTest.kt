/*
 * Tests the API service against a stub backend, setting its URL as the base URL before
 * ApiClient.create builds the client. Calls return results: success, an ApiException carrying the
 * backend's error code, or an IOException once the backend is stopped.
 */
package app.api

import backend.Backend
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.nio.file.Path

class ApiServiceTest {
    private val backend = Backend.start(Path.of("stubs/backend/data.json"))
    /**
     * Runs after backend starts, so the property holds its URL when create reads it.
     */
    private val api = run {
        System.setProperty(ApiClient.BASE_URL, backend.url)
        ApiClient.create()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun ratingPairIsRecordedOnTheOrder() = runBlocking {
        assertTrue(api.rateOrder("o1", OrderRatingItem()).isSuccess)
        assertTrue(api.submitWouldBuyAgain("o1", WouldBuyAgainRequest(false)).isSuccess)

        val order = backend.store.find("orders", "order_id", "o1")!!
        // The rating sent as an empty OrderRatingItem is stored as an empty JSON object.
        assertEquals(JsonObject(emptyMap()), order["rating"])
        assertEquals(JsonPrimitive(false), order["would_buy_again"])
    }

    @Test
    fun errorAnswerFailsWithItsCode() = runBlocking {
        val error = api.submitWouldBuyAgain("unknown", WouldBuyAgainRequest(true)).exceptionOrNull()
        assertEquals("ORDER_NOT_FOUND", (error as ApiException).code)
    }

    @Test
    fun failedConnectionFails() = runBlocking {
        // With nothing listening any more, the call fails on the connection itself.
        backend.stop()
        assertTrue(api.getOrder("o1").exceptionOrNull() is IOException)
    }
}
