// Stand-in for the app's backend's database: named lists of JSON objects ("orders", "sessions",
// later "items", "payments"...) read from the starting data file and changed by requests, in memory.
package backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class Store(start: JsonObject) {
    private val lists = start.mapValues { (_, list) -> list.jsonArray.map { it.jsonObject }.toMutableList() }.toMutableMap()

    @Synchronized
    fun all(list: String): List<JsonObject> = lists[list].orEmpty().toList()

    /** The object in [list] whose [key] is [id]. */
    @Synchronized
    fun find(list: String, key: String, id: String): JsonObject? = lists[list]?.firstOrNull { it.has(key, id) }

    /** Replaces the object in [list] whose [key] is [id] with what [change] makes of it; null when there is none. */
    @Synchronized
    fun update(list: String, key: String, id: String, change: (JsonObject) -> JsonObject): JsonObject? {
        val objects = lists[list] ?: return null
        val i = objects.indexOfFirst { it.has(key, id) }
        return if (i < 0) null else change(objects[i]).also { objects[i] = it }
    }

    @Synchronized
    fun add(list: String, obj: JsonObject) {
        lists.getOrPut(list) { mutableListOf() } += obj
    }

    @Synchronized
    fun remove(list: String, key: String, id: String): Boolean = lists[list]?.removeAll { it.has(key, id) } == true

    private fun JsonObject.has(key: String, id: String) = (this[key] as? JsonPrimitive)?.content == id
}

/** This object with [fields] set. */
fun JsonObject.with(vararg fields: Pair<String, JsonElement>) = JsonObject(this + fields)
