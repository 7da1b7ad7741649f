package app.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.CoreService
import app.di.ActivityComponent
import app.di.ActivityRetainedComponent
import app.hilt.viewmodel.HiltViewModelFactory
import com.google.firebase.messaging.w_2
import retained.RetainedComponentViewModel

/** An activity whose fields come from its activity component (see BaseInjectedActivity). */
abstract class BaseActivity : FragmentActivity() {
    lateinit var coreService: CoreService

    private var component: ActivityComponent? = null

    abstract fun injectMembers()

    /**
     * Made on first use from the retained component, which a view model keeps across configuration
     * changes, so activities recreated for a rotation share it.
     */
    fun generatedComponent(): Any = component ?: run {
        val retained = ViewModelProvider(this, HiltViewModelFactory(1, this, this))[RetainedComponentViewModel::class.java]
            .component as ActivityRetainedComponent
        ActivityComponent(retained.applicationComponent, retained, this).also { component = it }
    }

    // View models the component provides come from its factory; any other from the default one.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val component = generatedComponent() as ActivityComponent
            val keys = component.a()
            val injected = HiltViewModelFactory(0, this, w_2(component.appComponent, component.retainedComponent))
            val other = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) =
                    (if (keys.containsKey(modelClass)) injected else other).create(modelClass, extras)
            }
        }
}
