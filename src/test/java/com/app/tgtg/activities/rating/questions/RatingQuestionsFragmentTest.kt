package com.app.tgtg.activities.rating.questions

import android.os.Bundle
import android.os.Looper.getMainLooper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.api.ApiService
import app.order.rating.RatingRepository
import com.app.tgtg.R
import com.app.tgtg.activities.rating.RatingViewModel
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import questiontype.QuestionType

@RunWith(RobolectricTestRunner::class)
class RatingQuestionsFragmentTest {
    /** Hosts the screen the way the app's DI would: its view model gets a repository. */
    class Host : FragmentActivity() {
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = viewModelFactory { initializer { RatingViewModel(RatingRepository(noBackend)) } }
    }

    /** Takes the graph's fragment destinations without making fragments. */
    @Navigator.Name("fragment")
    class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private lateinit var fragment: RatingQuestionsFragment
    private lateinit var nav: NavController
    private val shown get() = fragment.composition.shown
    private val vm get() = fragment.viewModel

    @Before
    fun start() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment = RatingQuestionsFragment()
        fragment.arguments = Bundle().apply {
            putString(RatingQuestionsFragment.ARG_ORDER, """{"order_id":"o1","store_name_and_branch":"Corner Bakery - Station"}""")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        nav = NavController(activity)
        nav.navigatorProvider.addNavigator(PlainNavigator())
        nav.setGraph(R.xml.rating_graph)
        Navigation.setViewNavController(fragment.requireView(), nav)
        idle()
    }

    private fun idle() = shadowOf(getMainLooper()).idle()

    @Suppress("UNCHECKED_CAST")
    private fun click(key: String) {
        (shown[key] as () -> Unit)()
        idle()
    }

    private fun skipTo(page: Int) = repeat(page - QuestionType.entries.indexOf(shown["page.question"])) { click("page.onSkip") }

    @Test
    fun screenShowsStoreProgressQuestionAndGatesNextOnTheAnswer() {
        assertEquals("Corner Bakery - Station", shown["topBar.title"])
        assertEquals(1, shown["topBar.progress"])
        assertEquals(1, shown["topBar.page"])
        assertEquals(QuestionType.OVERALL, shown["page.question"])
        assertEquals("Next", shown["bottomBar.label"])
        assertEquals(false, shown["bottomBar.enabled"])
        assertNull(shown["bottomBar.note"])
        assertEquals("1 of 10 questions", shown["overlay.count"])

        // Ordinal 0 combines the stars with the comment a low rating needs.
        vm.firstAnswer.value = 2
        idle()
        assertEquals(false, shown["bottomBar.enabled"])
        vm.firstAnswerInput.value = "Bread was stale"
        idle()
        assertEquals(true, shown["bottomBar.enabled"])

        // Ordinals 1-3 and 5-9 read a state answer; 4 a list of picks.
        click("bottomBar.onNext")
        assertEquals(QuestionType.FOOD_QUALITY, shown["page.question"])
        assertEquals(false, shown["bottomBar.enabled"])
        vm.secondAnswer.value = 4
        idle()
        assertEquals(true, shown["bottomBar.enabled"])
        skipTo(4)
        assertEquals(false, shown["bottomBar.enabled"])
        vm.fifthAnswers.value = listOf("More bread")
        idle()
        assertEquals(true, shown["bottomBar.enabled"])

        skipTo(8)
        assertEquals(QuestionType.HOW_MUCH_SPENT, shown["page.question"])
        assertEquals("Only used to improve your offers", shown["bottomBar.note"])
        assertEquals("Next", shown["bottomBar.label"])
        skipTo(9)
        assertNull(shown["bottomBar.note"])
        assertEquals("Finish", shown["bottomBar.label"])
        assertEquals(10, shown["topBar.progress"])
    }

    @Test
    fun nextAndPreviousSkipOneUnavailablePage() {
        // Nothing to improve after a top rating: the improvements page (4) is unavailable.
        vm.firstAnswer.value = 5
        click("page.onSkip")
        assertEquals(QuestionType.FOOD_QUALITY, shown["page.question"])
        skipTo(3)
        click("page.onSkip")
        assertEquals(QuestionType.STAFF, shown["page.question"])
        assertEquals(6, shown["topBar.page"])
        assertEquals(6, shown["topBar.progress"])

        click("topBar.onBack")
        assertEquals(QuestionType.VARIETY, shown["page.question"])
        click("topBar.onBack")
        assertEquals(QuestionType.PORTION_SIZE, shown["page.question"])
        repeat(3) { click("topBar.onBack") }
        // Back from the first page stays there.
        assertEquals(QuestionType.OVERALL, shown["page.question"])
        assertEquals(6, shown["topBar.progress"])
    }

    @Test
    fun nextOnTheLastPageRevealsThenOpensTheIntro() {
        skipTo(9)
        vm.tenthAnswer.value = true
        idle()
        click("bottomBar.onNext")
        assertEquals(QuestionType.WOULD_BUY_AGAIN, shown["page.question"])
        assertEquals(true, shown["topBar.sending"])
        assertEquals(false, shown["overlay.spinner"])

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(true, shown["overlay.spinner"])
        assertFalse(vm.questionsCompleted)
        assertEquals(R.id.ratingQuestions, nav.currentDestination?.id)

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(vm.questionsCompleted)
        assertEquals(R.id.ratingIntro, nav.currentDestination?.id)
    }

    private companion object {
        // The screen never calls the backend; a call would fail the test.
        val noBackend = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, _ ->
            throw AssertionError("unexpected backend call ${m.name}")
        } as ApiService
    }
}
