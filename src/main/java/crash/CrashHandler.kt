package crash

import timber.log.Timber
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/** Flags the classes that failed so they stop running, instead of letting their errors crash the app. */
object CrashHandler {

    private val crashingClasses: MutableSet<Class<*>> = Collections.newSetFromMap(ConcurrentHashMap())

    // Callers pass either their class or themselves.
    private fun classOf(owner: Any): Class<*> = owner as? Class<*> ?: owner.javaClass

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = classOf(owner) in crashingClasses

    @JvmStatic
    fun handleError(owner: Any, e: Throwable) {
        crashingClasses.add(classOf(owner))
        Timber.e(e, "%s failed and is turned off", classOf(owner).name)
    }
}
