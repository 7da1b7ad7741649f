/*
 * Exercises HiltViewModelFactory against the graph of a real BadgesActivity built by Robolectric.
 * The field initializers build that activity with a URL extra and take its ActivityComponent. From
 * that component come the w_2 builder and the factory that the tests hand to ViewModelProvider.
 * One test builds each of 66 view models through ProviderFactory and gets the same class back from
 * the activity's provider. The others check that clearing a ViewModelStore clears the lifecycle,
 * and the messages for an unknown class and for a creation callback without an assisted factory.
 */
package app.hilt.viewmodel

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.api.ApiClient
import app.charity.documents.CharityDocumentsViewModel
import app.di.ActivityComponent
import app.di.ProviderFactory
import app.di.ViewModelComponent
import com.app.tgtg.activities.badges.BadgesActivity
import com.google.firebase.messaging.w_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HiltViewModelFactoryTest {
    // Not called: the view models only hold the ApiService (the badges screen's refresh fails).
    init { System.setProperty(ApiClient.BASE_URL, "http://127.0.0.1:1/") }

    private val activity = Robolectric.buildActivity(
        BadgesActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BadgesActivity::class.java).putExtra("URL", "http://127.0.0.1/doc.png"),
    ).setup().get()
    private val component = activity.generatedComponent() as ActivityComponent
    private val builder = w_2(component.appComponent, component.retainedComponent)
    private val factory = HiltViewModelFactory(0, activity, builder)

    /**
     * Not bound in the view model map, so requesting it must fail.
     */
    class Unknown : ViewModel()

    @Test
    fun eachViewModelComesByItsClassName() {
        val provider = ViewModelProvider(activity)
        val scope = ViewModelComponent(component.appComponent, component.retainedComponent, SavedStateHandle())
        // Each index from 0 to 65 gives one view model; the activity's provider must return an
        // instance of that same class.
        for (index in 0..65) {
            val type = (ProviderFactory(component.appComponent, scope, index).get() as ViewModel).javaClass
            assertTrue(type.isInstance(provider[type]))
        }
        // Built with the scope's SavedStateHandle, which holds the activity's extras.
        assertEquals("http://127.0.0.1/doc.png", provider[CharityDocumentsViewModel::class.java].url)
    }

    @Test
    fun closingTheViewModelClearsItsLifecycle() {
        val store = ViewModelStore()
        // The view model itself is dropped; only its effect on the builder's lifecycle is checked.
        ViewModelProvider.create(store, factory, activity.defaultViewModelCreationExtras)[CharityDocumentsViewModel::class.java]
        val lifecycle = builder.e as ViewModelLifecycle
        assertFalse(lifecycle.cleared)
        // Clearing the store must clear the lifecycle that was set up with the view model.
        store.clear()
        assertTrue(lifecycle.cleared)
    }

    @Test
    fun unknownClassOrCallbackWithoutAssistedFactoryFails() {
        val extras = activity.defaultViewModelCreationExtras
        val unknown = assertThrows(IllegalStateException::class.java) {
            ViewModelProvider.create(ViewModelStore(), factory, extras)[Unknown::class.java]
        }
        assertEquals(
            "Expected the @HiltViewModel-annotated class ${Unknown::class.java.name} to be available in the multi-binding of @HiltViewModelMap but none was found.",
            unknown.message,
        )
        // A copy of the extras with an identity creation callback added.
        val withCallback = MutableCreationExtras(extras).apply { set(ViewModelFactoryKeys.CREATION_CALLBACK) { it } }
        val callback = assertThrows(IllegalStateException::class.java) {
            ViewModelProvider.create(ViewModelStore(), factory, withCallback)[CharityDocumentsViewModel::class.java]
        }
        assertEquals(
            "Found creation callback but class ${CharityDocumentsViewModel::class.java.name} does not have an assisted factory specified in @HiltViewModel.",
            callback.message,
        )
    }
}
