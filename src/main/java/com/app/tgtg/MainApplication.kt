package com.app.tgtg

import app.di.AppInitializer
import app.di.MainApplicationBase
import platform.AppIdProvider
import timber.log.Timber

/** The application: MainApplicationBase builds its component and sets the fields below. */
class MainApplication : MainApplicationBase() {
    lateinit var workerFactory: U1.a_2

    lateinit var appInitializer: AppInitializer

    override fun onCreate() {
        // The settings reader reaches the app through this, so it is set before anything starts.
        AppIdProvider.context = this
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        super.onCreate()
    }
}
