package app.order.rating

import android.os.Looper
import app.api.ApiClient
import backend.Backend
import com.app.tgtg.activities.rating.RatingViewModel
import com.app.tgtg.model.remote.order.OrderRatingItem
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class SubmitRatingTest {
    private val backend = Backend.start(Path.of("stubs/backend/data.json"))
    private val viewModel = run {
        System.setProperty(ApiClient.BASE_URL, backend.url)
        RatingViewModel(RatingRepository(ApiClient.create()))
    }

    @After
    fun stop() = backend.stop()

    private fun submit(orderId: String) {
        val job = viewModel.submitRating(orderId, OrderRatingItem())
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun ratingGoesOutWithTheAnswerOnlyWhenGiven() {
        submit("o1")
        val unanswered = backend.store.find("orders", "order_id", "o1")!!
        assertNotNull(unanswered["rating"])
        assertNull(unanswered["would_buy_again"])

        viewModel.tenthAnswer.setValue(true)
        submit("o2")
        assertEquals(JsonPrimitive(true), backend.store.find("orders", "order_id", "o2")!!["would_buy_again"])
    }
}
