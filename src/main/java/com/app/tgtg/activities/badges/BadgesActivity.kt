package com.app.tgtg.activities.badges

import android.os.Bundle
import app.badges.BaseInjectedActivity

/** Shows the badges fragment. */
class BadgesActivity : BaseInjectedActivity(0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, BadgesFragment()).commitNow()
        }
    }
}
