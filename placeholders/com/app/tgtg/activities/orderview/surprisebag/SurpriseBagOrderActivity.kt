// Placeholder with the fields the injector sets, until the invitations (issue 7) activity replaces it.
package com.app.tgtg.activities.orderview.surprisebag

import K4.DetailLoader
import app.badges.BaseInjectedActivity
import app.navigation.Navigator
import app.theme.ThemeManager

class SurpriseBagOrderActivity : BaseInjectedActivity(22) {
    lateinit var activityHelper: DetailLoader
    lateinit var themeManager: ThemeManager
    lateinit var navigator: Navigator
}
