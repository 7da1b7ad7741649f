/*
 * Tests dependency injection into activities and the badges screen's loading under Robolectric,
 * using the app's generated component. The first test checks that an activity's fields are the app
 * component's provided instances, that injection ran once, and that recreation keeps the retained
 * component. The second starts a stub backend from a temporary badges file and polls the
 * fragment's text view while idling the main looper.
 */
package app.badges

import android.os.Looper
import android.widget.TextView
import app.api.ApiClient
import app.di.ActivityComponent
import app.di.AppComponent
import backend.Backend
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.badges.BadgesFragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@RunWith(RobolectricTestRunner::class)
class BaseInjectedActivityTest {
    /**
     * The application's generated component; its providers give the instances the activity should
     * hold.
     */
    private val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent

    @Test
    fun fieldsComeFromTheAppComponentOnce() {
        val controller = Robolectric.buildActivity(ItemViewActivity::class.java).create()
        val activity = controller.get()
        // assertSame, not equals: the activity must hold the provided instance itself.
        assertSame(component.coreServiceProvider.get(), activity.coreService)
        assertSame(component.credentialStoreProvider.get(), activity.credentialStore)
        assertSame(component.itemStoreProvider.get(), activity.itemStore)
        // Navigator and helper are new on each injection: the same ones show it ran once.
        val navigator = activity.navigator
        val helper = activity.activityHelper
        activity.injectMembers()
        assertSame(navigator, activity.navigator)
        assertSame(helper, activity.activityHelper)

        // A recreated activity gets a new activity component over the same retained one.
        val before = activity.generatedComponent() as ActivityComponent
        val after = controller.recreate().get().generatedComponent() as ActivityComponent
        assertNotSame(before, after)
        assertSame(before.retainedComponent, after.retainedComponent)
    }

    @Test
    fun badgesShowAndRefreshWhenTheStoreMoves() {
        val data = File.createTempFile("badges", ".json").apply { writeText("""{"badges":[{"name":"Saver"},{"name":"Regular"}]}""") }
        val backend = Backend.start(data.toPath())
        System.setProperty(ApiClient.BASE_URL, backend.url)
        // setup drives the activity to resumed; its only fragment is the badges fragment, whose
        // root view is the text view checked below.
        val fragment = Robolectric.buildActivity(BadgesActivity::class.java).setup().get().supportFragmentManager.fragments.single() as BadgesFragment
        val shown = fragment.requireView() as TextView
        fun until(done: () -> Boolean) {
            // Up to 501 checks about 10 ms apart, idling the main looper after each sleep, before
            // the final assert.
            for (i in 0..500) if (!done()) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
            assertTrue(done())
        }
        // Badge names are shown one per line in file order.
        until { shown.text.toString() == "Saver\nRegular" }
        // A new store id loads them again, for that id; the same id again starts nothing.
        backend.store.add("badges", buildJsonObject { put("name", "Early") })
        // Store 5 differs from the current one, so loading runs again and shows Early, which the
        // store now holds, last.
        fragment.setStore(5)
        assertEquals(5, fragment.viewModel.storeId)
        until { shown.text.endsWith("Early") }
        // A badge added now would show after a refresh.
        backend.store.add("badges", buildJsonObject { put("name", "Late") })
        fragment.setStore(5)
        // The same id again starts no load, so after a pause the text still ends with Early, not
        // Late.
        Thread.sleep(200).also { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(shown.text.endsWith("Early"))
        backend.stop()
    }
}
