package app.hilt.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/** One view model's lifecycle, cleared when that view model is closed. */
typealias ViewModelLifecycle = Lb.i_2

/** The view model component is its own entry point to the view model providers. */
typealias ViewModelFactoriesEntryPoint = Lb.f_2

object ViewModelFactoryKeys {
    /** A callback that makes an assisted view model from its factory. */
    @JvmField
    val CREATION_CALLBACK = object : CreationExtras.Key<(Any?) -> Any?> {}
}
