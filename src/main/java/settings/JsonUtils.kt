package settings

import org.json.JSONArray

object JsonUtils {

    /** The array's entries as strings, in order. */
    @JvmStatic
    fun toArrayList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) {
            list.add(array.getString(i))
        }
        return list
    }
}
