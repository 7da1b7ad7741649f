/*
 * Declares an activity on the shared injected base, passed 18, holding a late-set Navigator.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import app.badges.BaseInjectedActivity
import app.navigation.Navigator

class ManufacturerItemDetailsActivity : BaseInjectedActivity(18) {
    lateinit var navigator: Navigator
}
