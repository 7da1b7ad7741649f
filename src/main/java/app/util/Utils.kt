/*
 * Small wrappers over AndroidX and coroutine calls: a Bundle from key-value pairs, the Activity
 * behind a context, a launch on a scope, and a view model's scope.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object BundleUtils {
    /**
     * AndroidX bundleOf throws IllegalArgumentException for a value type a Bundle can't hold.
     */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}

object ContextUtils {
    /** The activity a context belongs to, through any wrappers; null when there is none. */
    fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

object CoroutineLauncher {
    /**
     * With the default empty context, the coroutine inherits the scope's dispatcher and runs as a
     * child of the scope's job.
     */
    fun launch(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend (CoroutineScope) -> Unit) =
        scope.launch(context, block = block)
}

object CoroutineScopeProvider {
    fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope
}
