/*
 * Tests the deprecated-event filter, a singleton whose lists and enabled flag are reset before
 * each test. Rules come from an events JSON string kept in the app's shared preferences under a
 * key prefixed with the package name, and filtering removes listed event names from a list in
 * place while enabled. After each test the crash handler's static set of crashing classes is
 * cleared by reflection, because a failing filter is added there and would stay off in later
 * tests.
 */
package app.analytics.deprecated

import android.content.Context
import common.AppEvent
import crash.CrashHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.AppIdProvider
import settings.SettingsManager

@RunWith(RobolectricTestRunner::class)
class DeprecatedEventFilterTest {

    @Before
    fun setUp() {
        // keepEventsJson writes through this context, so it is set before any settings are stored.
        AppIdProvider.context = RuntimeEnvironment.getApplication()
        DeprecatedEventFilter.deprecatedEvents.clear()
        DeprecatedEventFilter.deprecatedEventNames.clear()
        DeprecatedEventFilter.enabled = false
    }

    // The filter object lives on across tests: take it off the crash handler's list again.
    @After
    fun tearDown() {
        // get(null) below reads it as a static field.
        val field = CrashHandler::class.java.getDeclaredField("crashingClasses").apply { isAccessible = true }
        (field.get(null) as MutableSet<*>).clear()
    }

    private fun keepEventsJson(json: String) {
        val app = AppIdProvider.context
        // commit writes synchronously, so the load that follows sees the new JSON.
        app.getSharedPreferences(SettingsManager.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("${app.packageName}.${SettingsManager.EVENTS_JSON_KEY}", json).commit()
    }

    /**
     * Maps each loaded rule's event name to its deprecated params, for example purchase to [card,
     * pin].
     */
    private fun rules() = DeprecatedEventFilter.deprecatedEvents.associate { it.eventName to it.deprecateParams }

    private fun events(vararg names: String) = ArrayList(names.map { AppEvent(it) })

    @Test
    fun loadsDeprecatedNamesAndParamRulesFromSettings() {
        keepEventsJson(
            """{"old_event":{"is_deprecated_event":true},"purchase":{"deprecated_param":["card","pin"]},"search":{}}"""
        )
        DeprecatedEventFilter.loadDeprecatedEvents()

        // Only the event flagged is_deprecated_event becomes a name; the others become param
        // rules, search with an empty list since it lists none.
        assertEquals(setOf("old_event"), DeprecatedEventFilter.deprecatedEventNames)
        assertEquals(mapOf("purchase" to listOf("card", "pin"), "search" to emptyList()), rules())
    }

    @Test
    fun emptyOrMalformedSettingsKeepEarlierRules() {
        keepEventsJson("""{"purchase":{"deprecated_param":["card"]}}""")
        DeprecatedEventFilter.loadDeprecatedEvents()

        // Neither an empty string nor unparsable JSON replaces the rules loaded before.
        for (json in listOf("", "{not json")) {
            keepEventsJson(json)
            DeprecatedEventFilter.loadDeprecatedEvents()
            assertEquals(mapOf("purchase" to listOf("card")), rules())
        }
    }

    @Test
    fun filterRemovesDeprecatedEventsInPlace() {
        DeprecatedEventFilter.deprecatedEventNames.add("old_event")
        DeprecatedEventFilter.enabled = true
        val list = events("old_event", "search", "old_event")

        DeprecatedEventFilter.filterDeprecatedEvents(list)

        // Both old_event entries are gone and search remains in the same list object.
        assertEquals(listOf("search"), list.map { it.eventName })
    }

    @Test
    fun disabledOrFailedFilterLeavesEvents() {
        DeprecatedEventFilter.deprecatedEventNames.add("old_event")
        val list = events("old_event")
        // enabled is still false from setUp, so nothing is removed.
        DeprecatedEventFilter.filterDeprecatedEvents(list)
        assertEquals(1, list.size)

        // An error is handed to the crash handler, which then turns the filter off.
        DeprecatedEventFilter.enabled = true
        // A list whose iterator throws makes filtering fail.
        DeprecatedEventFilter.filterDeprecatedEvents(object : ArrayList<AppEvent>() {
            override fun iterator(): MutableIterator<AppEvent> = throw IllegalStateException("broken")
        })
        assertTrue(CrashHandler.isCrashing(DeprecatedEventFilter))
        // Once marked as crashing, the filter leaves the list alone even with enabled still true.
        DeprecatedEventFilter.filterDeprecatedEvents(list)
        assertEquals(1, list.size)
    }
}
