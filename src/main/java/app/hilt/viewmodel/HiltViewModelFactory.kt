package app.hilt.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ActivityRetainedComponent
import app.di.ApplicationComponent
import app.di.ViewModelComponent
import appcontext.ApplicationComponentLookup
import builder.FrozenMapBuilder
import com.google.firebase.messaging.w_2
import common.SizeChecks
import components.ViewModelFactoryComponent
import entrypoints.EntryPointAccess
import immutable.FrozenMap
import inject.InstanceProvider
import retained.ExtrasHolder
import retained.RetainedComponentEntryPoint
import retained.RetainedComponentViewModel

/**
 * View model factory with two variants: variant 0 creates view models through the view model
 * component builder given as [dependency]; any other variant creates the retained component
 * view model for the [Context] given as [dependency].
 */
class HiltViewModelFactory(
    val variant: Int,
    val host: Any?,
    val dependency: Any?
) : ViewModelProvider.Factory {

    /**
     * This overload always throws, so view models must be created through the overload that takes
     * CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        s0_2.b(modelClass)
        throw NullPointerException()
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val dependency = this.dependency
        when (variant) {
            0 -> {
                // A fresh lifecycle per view model, cleared when that view model is closed.
                val lifecycle = ViewModelLifecycle()
                // Variant 0 needs a dependency that is both of these types; anything else fails
                // here with ClassCastException.
                val componentBuilder = dependency as ViewModelFactoryComponent
                // The same handle goes on the builder and into the component, so providers and the
                // view model share one SavedStateHandle.
                val handle = extras.createSavedStateHandle()
                val builder = componentBuilder as w_2
                builder.d = handle
                builder.e = lifecycle
                val entryPointClass = ViewModelFactoriesEntryPoint::class.java
                val component = ViewModelComponent(
                    builder.b as ApplicationComponent,
                    builder.c as ActivityRetainedComponent,
                    handle
                )
                val factories = EntryPointAccess.get(entryPointClass, component) as ViewModelComponent
                // 66 equals the number of put calls below; keep the two in step when adding or
                // removing an entry.
                SizeChecks.checkNonNegative(66, "expectedSize")
                val mapBuilder = FrozenMapBuilder(66)
                // Keys are class names, matched against modelClass.name when looking up the
                // provider.
                mapBuilder.put("Z5.i", factories.providerZ5i)
                mapBuilder.put("f4.l", factories.providerf4l)
                mapBuilder.put("e4.o", factories.providere4o)
                mapBuilder.put("U5.h", factories.providerU5h)
                mapBuilder.put("j5.j", factories.providerj5j)
                mapBuilder.put("V5.f", factories.providerV5f)
                mapBuilder.put("l4.i", factories.providerl4i)
                mapBuilder.put("u4.u", factories.provideru4u)
                mapBuilder.put("p6.h", factories.providerp6h)
                mapBuilder.put("Y5.C", factories.providerY5C)
                mapBuilder.put("w4.f", factories.providerw4f)
                mapBuilder.put("k5.j", factories.providerk5j)
                mapBuilder.put("k4.k", factories.providerk4k)
                mapBuilder.put("B4.g", factories.providerB4g)
                mapBuilder.put("d6.x", factories.providerd6x)
                mapBuilder.put("F5.f", factories.providerF5f)
                mapBuilder.put("u4.I", factories.provideru4I)
                mapBuilder.put("C4.j", factories.providerC4j)
                mapBuilder.put("E4.o", factories.providerE4o)
                mapBuilder.put("F4.o", factories.providerF4o)
                mapBuilder.put("l5.o", factories.providerl5o)
                mapBuilder.put("m5.C", factories.providerm5C)
                mapBuilder.put("p5.g", factories.providerp5g)
                mapBuilder.put("J4.l", factories.providerJ4l)
                mapBuilder.put("h6.m", factories.providerh6m)
                mapBuilder.put("b5.e", factories.providerb5e)
                mapBuilder.put("P4.i", factories.providerP4i)
                mapBuilder.put("z6.f", factories.providerz6f)
                mapBuilder.put("Q4.w", factories.providerQ4w)
                mapBuilder.put("s6.d", factories.providers6d)
                mapBuilder.put("S4.u", factories.providerS4u)
                mapBuilder.put("U4.r", factories.providerU4r)
                mapBuilder.put("b5.M", factories.providerb5M)
                mapBuilder.put("D6.s", factories.providerD6s)
                mapBuilder.put("m5.Y", factories.providerm5Y)
                mapBuilder.put("q6.i", factories.providerq6i)
                mapBuilder.put("r5.a", factories.providerr5a)
                mapBuilder.put("V5.D", factories.providerV5D)
                mapBuilder.put("H5.g", factories.providerH5g)
                mapBuilder.put("i6.g", factories.provideri6g)
                mapBuilder.put("Z4.i", factories.providerZ4i)
                mapBuilder.put("r6.o", factories.providerr6o)
                mapBuilder.put("x5.p", factories.providerx5p)
                mapBuilder.put("j6.i", factories.providerj6i)
                mapBuilder.put("u4.f0", factories.provideru4f0)
                mapBuilder.put("I5.i", factories.providerI5i)
                mapBuilder.put("E5.e", factories.providerE5e)
                mapBuilder.put("t6.k", factories.providert6k)
                mapBuilder.put("x6.e", factories.providerx6e)
                mapBuilder.put("s5.n", factories.providers5n)
                mapBuilder.put("c6.l", factories.providerc6l)
                mapBuilder.put("L5.o", factories.providerL5o)
                mapBuilder.put("M5.g", factories.providerM5g)
                mapBuilder.put("o6.e", factories.providero6e)
                mapBuilder.put("h4.p", factories.providerh4p)
                mapBuilder.put("F6.n", factories.providerF6n)
                mapBuilder.put("b6.e", factories.providerb6e)
                mapBuilder.put("U4.w", factories.providerU4w)
                mapBuilder.put("o6.m", factories.providero6m)
                mapBuilder.put("R5.p", factories.providerR5p)
                mapBuilder.put("R5.x", factories.providerR5x)
                mapBuilder.put("B5.m0", factories.providerB5m0)
                mapBuilder.put("u6.j", factories.provideru6j)
                mapBuilder.put("g6.e", factories.providerg6e)
                mapBuilder.put("l6.o", factories.providerl6o)
                mapBuilder.put("A6.b", factories.providerA6b)
                val viewModelMap = mapBuilder.build()
                if (modelClass !is Class<*>) {
                    throw IllegalArgumentException("Key must be a class")
                }
                // Null when the requested class name is not among the keys above.
                val provider = viewModelMap.get(modelClass.name) as InstanceProvider?
                val callback = extras[ViewModelFactoryKeys.CREATION_CALLBACK] as ((Any?) -> Any?)?
                EntryPointAccess.get(ViewModelFactoriesEntryPoint::class.java, component)
                val assistedFactory = FrozenMap.EMPTY.get(modelClass)
                val viewModel: ViewModel
                // Without an assisted factory, no creation callback may be supplied and a provider
                // must exist.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name
                                    + " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class "
                                    + modelClass.name
                                    + " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    // With an assisted factory, the class must not also have a provider, and a
                    // creation callback is required.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name
                                    + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (callback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name
                                    + " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and must return the view model.
                    viewModel = callback.invoke(assistedFactory) as ViewModel
                }
                // Closing the view model clears its lifecycle, so the lifecycle lives exactly as
                // long as the view model.
                viewModel.addCloseable(AutoCloseable { lifecycle.clear() })
                // The cast to T is unchecked under erasure, so a provider returning the wrong type
                // fails at the caller instead.
                return viewModel as T
            }
            else -> {
                // Every non-zero variant takes this path; the extras are kept in the holder handed
                // to the view model.
                val holder = ExtrasHolder()
                holder.extras = extras
                // Here the dependency must be a Context, or this cast throws ClassCastException.
                val context = dependency as Context
                val applicationComponent = (EntryPointAccess.get(
                    RetainedComponentEntryPoint::class.java,
                    ApplicationComponentLookup.find(context.applicationContext)
                ) as ApplicationComponent).applicationComponent
                // Each call builds a new retained component, owned by the view model returned
                // below.
                val retainedComponent = ActivityRetainedComponent(applicationComponent)
                return RetainedComponentViewModel(retainedComponent, holder) as T
            }
        }
    }
}
