/*
 * Declares an activity on the injected base, passed 20, with a late-set DetailLoader and
 * ThemeManager. Reading either one before it is set throws.
 */
package com.app.tgtg.activities.orderview.charity

import K4.DetailLoader
import app.badges.BaseInjectedActivity
import app.theme.ThemeManager

class CharityOrderActivity : BaseInjectedActivity(20) {
    lateinit var activityHelper: DetailLoader
    lateinit var themeManager: ThemeManager
}
