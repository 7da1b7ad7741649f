/*
 * Boots the application from its manifest against a stub backend and checks its setup. It checks
 * the generated component, the order of the registered worker factories, and that a second
 * onCreate keeps what the first one made. It also checks that the launcher activity is
 * MainActivity and that it shares the component's preference store. It then waits for the order
 * banner and prints the texts that the main screen shows.
 */
package com.app.tgtg

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import app.di.AppComponent
import backend.Backend
import com.app.tgtg.activities.main.MainActivity
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import platform.AppIdProvider

/** Starts the app from its manifest; README runs this to print what the main screen shows. */
@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    /**
     * Collects visible, non-empty TextView texts depth-first, in child order. Other leaf views add
     * nothing, and because isShown checks ancestors, a hidden parent hides every text below it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text.toString().takeIf { view.isShown && it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startsOnTheMainScreen() {
        // The data file comes from the app.data system property, or else a stub path relative to
        // the working directory.
        val backend = Backend.start(Path.of(System.getProperty("app.data", "stubs/backend/data.json")))
        System.setProperty(ApiClient.BASE_URL, backend.url)
        try {
            val app = RuntimeEnvironment.getApplication() as MainApplication
            val component = app.generatedComponent() as AppComponent
            assertSame(app, AppIdProvider.context)
            val workers = app.workerFactory.workerFactories
            // The factory keys are compared as a list, so their registration order matters as well
            // as the names.
            assertEquals(
                listOf("com.app.tgtg.services.user.AuthPolling", "com.app.tgtg.tasks.RedeemWorker", "com.app.tgtg.favWidget.WidgetUpdateWorker"),
                workers.keys.toList(),
            )
            // The RedeemWorker entry is the component's own provider object.
            assertSame(component.redeemWorkerProvider, workers["com.app.tgtg.tasks.RedeemWorker"])
            // Setup runs once: a second onCreate keeps what the first made.
            val initializer = app.appInitializer
            app.onCreate()
            assertSame(initializer, app.appInitializer)
            assertSame(component, app.generatedComponent())

            // The package's launch intent is used, so the manifest decides which activity opens
            // first.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            assertEquals(MainActivity::class.java, activity.javaClass)
            assertSame(component.preferenceStoreProvider.get(), (activity as MainActivity).preferenceStore)
            // The banner shows once the active orders have come from the backend and the delay has passed.
            val banner = activity.binding.alertBanner
            // Waits up to about five seconds for the orders to fill the message, then runs
            // BANNER_DELAY of looper time so the banner appears.
            for (i in 0..500) if (banner.binding.alertMessage.text.isEmpty()) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.BANNER_DELAY.toLong()))
            val shown = texts(activity.findViewById(android.R.id.content))
            println("${activity.javaClass.simpleName} shows: ${shown.joinToString(" | ")}")
            assertTrue(banner.isShown)
        } finally {
            backend.stop()
        }
    }
}
