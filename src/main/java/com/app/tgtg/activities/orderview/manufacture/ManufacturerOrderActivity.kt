/*
 * Declares an activity on the injected base, passed 21, holding a late-set DetailLoader.
 */
package com.app.tgtg.activities.orderview.manufacture

import K4.DetailLoader
import app.badges.BaseInjectedActivity

class ManufacturerOrderActivity : BaseInjectedActivity(21) {
    lateinit var activityHelper: DetailLoader
}
