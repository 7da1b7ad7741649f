/*
 * Drives the rating questionnaire through RatingActivity against a stub backend holding the single
 * order r1. The fragment's composition exposes the screen as a map, shown, of values and callbacks
 * under keys such as "page.question" or "bottomBar.onNext". The tests read values from it and call
 * its callbacks, idling the main looper after each call. After the last page or Done, a reveal
 * runs and the intro opens. The tests then poll the backend's store until the order holds the
 * answers that were sent.
 */
package com.app.tgtg.activities.rating.questions

import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiClient
import backend.Backend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.activities.rating.intro.RatingIntroFragment
import java.io.File
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingQuestionsFragmentTest {
    /**
     * Started each time the class is instantiated, which is once per test, on a temp file with one
     * order and its store name.
     */
    private val backend = Backend.start(File.createTempFile("rating", ".json").apply {
        writeText("""{"orders":[{"order_id":"r1","store_name_and_branch":"Corner Bakery - Station"}]}""")
    }.toPath())
    private lateinit var activity: RatingActivity
    /**
     * The activity holds exactly one fragment, the nav host; single() throws otherwise.
     */
    private val host get() = activity.supportFragmentManager.fragments.single() as NavHostFragment
    /**
     * Looked up on each access, so it follows whichever fragment is primary at that moment.
     */
    private val shown get() = (host.childFragmentManager.primaryNavigationFragment as RatingQuestionsFragment).composition.shown
    private val questions get() = activity.resources.getStringArray(R.array.rating_questions)
    /**
     * Reads r1 back from the backend's store, where it must exist.
     */
    private val order get() = backend.store.find("orders", "order_id", "r1")!!

    @Before
    fun start() {
        System.setProperty(ApiClient.BASE_URL, backend.url)
        val intent = Intent(RuntimeEnvironment.getApplication(), RatingActivity::class.java).putExtra(MainActivity.EXTRA_ORDER_ID, "r1")
        activity = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        // Blocks until the nav host exists and has a primary fragment.
        until { activity.supportFragmentManager.fragments.isNotEmpty() && host.childFragmentManager.primaryNavigationFragment != null }
    }

    @After
    fun stop() = backend.stop()

    // Runs the main looper until the backend's answer has been taken in.
    private fun until(done: () -> Boolean) {
        // Gives up after ten seconds. The final assertTrue then fails the test if done never
        // became true.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(5).also { idle() }
        assertTrue(done())
    }

    private fun idle() = shadowOf(getMainLooper()).idle()

    @Suppress("UNCHECKED_CAST")
    private fun click(key: String) = (shown[key] as () -> Unit)().also { idle() }

    @Suppress("UNCHECKED_CAST")
    private fun answer(value: Any, key: String = "page.onAnswer") = (shown[key] as (Any) -> Unit)(value).also { idle() }

    /**
     * Answers the current page, then moves to the next one.
     */
    private fun next(value: Any) = answer(value).also { click("bottomBar.onNext") }

    // The reveal's two 600 ms steps, then the intro.
    private fun reveal() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1200))
        // After 1200 ms the nav controller must be on ratingIntro, with the intro fragment
        // primary.
        assertEquals(R.id.ratingIntro, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RatingIntroFragment)
    }

    @Test
    fun answersGoToTheOrderWhenTheQuestionsAreDone() {
        // The top bar shows the order's store name and branch.
        assertEquals("Corner Bakery - Station", shown["topBar.title"])
        assertEquals(1, shown["topBar.progress"])
        assertEquals("1 of 10 questions", shown["overlay.count"])
        assertEquals(questions[0], shown["page.question"])
        // A low rating needs a comment.
        answer(2)
        // After a rating of 2, Next stays disabled until a comment is given.
        assertEquals(false, shown["bottomBar.enabled"])
        answer("Bread was stale", "page.onComment")
        assertEquals(true, shown["bottomBar.enabled"])

        // After a top rating the improvements page is left out, forward and back.
        next(5)
        next(4)
        next(3)
        next(4)
        // Page 6 shows questions[5]: index 4, the improvements page, was skipped.
        assertEquals(questions[5], shown["page.question"])
        assertEquals(6, shown["topBar.page"])
        // Back from page 6 also skips it and lands on questions[3].
        click("topBar.onBack")
        assertEquals(questions[3], shown["page.question"])
        click("bottomBar.onNext")
        next(5)
        next(4)
        next(5)
        // Page 9 carries a note; its numeric answer is sent as amount_spent.
        assertEquals("Only used to improve your offers", shown["bottomBar.note"])
        next(12.5)
        // The last page relabels Next as Finish and fills the progress to 10.
        assertEquals("Finish", shown["bottomBar.label"])
        assertEquals(10, shown["topBar.progress"])
        next(true)
        // Answering the last page starts sending, which the top bar shows.
        assertEquals(true, shown["topBar.sending"])
        reveal()

        // Polls the stub until the would-buy-again answer arrives. The rating object holds all
        // other answers, including the comment given under the first, low rating.
        until { order["would_buy_again"] != null }
        assertEquals(JsonPrimitive(true), order["would_buy_again"])
        val sent = """{"overall_rating":5,"comment":"Bread was stale","food_quality":4,"portion_size":3,"variety":4,
            "staff":5,"pickup":4,"value_for_money":5,"amount_spent":12.5}"""
        // Compared as parsed JSON, so key order and whitespace in sent do not matter.
        assertEquals(Json.parseToJsonElement(sent), order["rating"])
    }

    @Test
    fun lowRatingAsksForImprovementsAndDoneSendsWithoutWouldBuyAgain() {
        // Back on the first page stays there.
        click("topBar.onBack")
        assertEquals(questions[0], shown["page.question"])
        // A rating of 1 keeps the improvements page. Four skips from the first page reach it, and
        // skipped questions send nothing.
        answer(1)
        repeat(4) { click("page.onSkip") }
        assertEquals(listOf("Food", "Portion size", "Variety", "Staff", "Pickup"), shown["page.choices"])
        assertEquals(false, shown["bottomBar.enabled"])
        answer("Staff")
        assertEquals(true, shown["bottomBar.enabled"])
        // Choices toggle: picking Staff a second time removes it, which leaves only Pickup.
        answer("Pickup")
        answer("Staff")
        assertEquals(listOf("Pickup"), shown["page.answer"])

        // Done sends at once from the middle, without the later questions.
        click("topBar.onDone")
        reveal()
        until { order["rating"] != null }
        assertEquals(Json.parseToJsonElement("""{"overall_rating":1,"improvements":["Pickup"]}"""), order["rating"])
        // Would-buy-again was never answered, so the order gets no such field.
        assertNull(order["would_buy_again"])
    }
}
