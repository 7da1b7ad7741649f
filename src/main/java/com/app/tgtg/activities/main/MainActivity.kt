package com.app.tgtg.activities.main

import android.os.Bundle
import app.badges.BaseInjectedActivity
import app.stores.PreferenceStore
import com.app.tgtg.R

/** The launcher: opens on the main screen. */
class MainActivity : BaseInjectedActivity(17) {
    lateinit var preferenceStore: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_screen)
    }
}
