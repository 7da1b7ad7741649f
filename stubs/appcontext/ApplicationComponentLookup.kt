// Stand-in for Hilt's lookup of the application's component from any context.
package appcontext

import android.content.Context

object ApplicationComponentLookup {
    @JvmStatic
    fun find(context: Context): Any = (qa.g_2.l(context) as Ob.b_2).i()
}
