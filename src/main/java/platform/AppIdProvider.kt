package platform

import android.content.Context

/** The application and its id, for code that runs without a Context of its own. */
object AppIdProvider {

    /** Set once by the application when it starts. */
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun appId(): String = context.packageName
}
