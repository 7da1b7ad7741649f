/*
 * Keeps a set of deprecated event names and a list of per-event deprecated-parameter rules, both
 * filled by loadDeprecatedEvents from the settings JSON, and drops events whose names are in that
 * set from a list. Filtering acts only while enabled is true. Each method does nothing while
 * CrashHandler.isCrashing is true for it, and hands thrown errors to CrashHandler.
 */
package app.analytics.deprecated

import common.AppEvent
import crash.CrashHandler
import org.json.JSONArray
import org.json.JSONObject
import platform.AppIdProvider
import settings.AppSettings
import settings.JsonUtils
import settings.SettingsManager

object DeprecatedEventFilter {

    @JvmField
    var enabled = false

    @JvmField
    val deprecatedEvents: ArrayList<DeprecatedEventRule> = ArrayList()

    @JvmField
    val deprecatedEventNames: HashSet<String> = HashSet()

    /** Removes events whose names are marked as deprecated, when filtering is enabled. */
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (!CrashHandler.isCrashing(DeprecatedEventFilter::class.java)) {
            try {
                if (!enabled) {
                    return
                } else {
                    // Removal goes through the iterator, which ArrayList allows during iteration
                    // without ConcurrentModificationException; for example, events named a, b, a
                    // with a in the set leave only b.
                    val iterator: MutableIterator<AppEvent> = events.iterator()

                    while (true) {
                        while (true) {
                            if (!iterator.hasNext()) {
                                return
                            }

                            val event: AppEvent = iterator.next()
                            if (!deprecatedEventNames.contains(event.eventName)) {
                                continue
                            }

                            iterator.remove()
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashHandler.handleError(DeprecatedEventFilter::class.java, e)
            }
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (!CrashHandler.isCrashing(this)) {
            try {
                var settings: AppSettings?
                val json: JSONObject
                settings = SettingsManager.getSettings(AppIdProvider.appId(), false)

                if (settings == null) {
                    return
                } else {
                    val eventsJson = settings.eventsJson

                    if (eventsJson != null && eventsJson.length > 0) {
                        json = JSONObject(eventsJson)


                        // Clearing comes after parsing, so unparseable JSON is caught below as an
                        // Exception and leaves the previous rules in place.
                        deprecatedEvents.clear()
                        val keys: Iterator<String> = json.keys()

                        while (keys.hasNext()) {
                            val key = keys.next()
                            val eventJson = json.getJSONObject(key) ?: continue

                            // optBoolean gives false when the flag is missing or not a boolean, so
                            // such entries become rules; for example
                            // {"view":{"deprecated_param":["x"]}} adds a rule for view with x, and
                            // no name to the set.
                            if (eventJson.optBoolean("is_deprecated_event")) {
                                deprecatedEventNames.add(key)
                            } else {
                                val deprecatedParams: JSONArray? = eventJson.optJSONArray("deprecated_param")

                                val rule = DeprecatedEventRule(key, ArrayList())

                                if (deprecatedParams != null) {
                                    rule.deprecateParams = JsonUtils.toArrayList(deprecatedParams)
                                }

                                deprecatedEvents.add(rule)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed settings are ignored.
            } catch (e: Throwable) {
                CrashHandler.handleError(this, e)
            }
        }
    }
}
