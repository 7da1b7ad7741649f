/*
 * Help desk entries are opened through DispatchingLambda case 2, with the activity's single
 * HelpDeskNavigator and the chosen object.
 */
package com.app.tgtg.activities.helpdesk

import app.badges.BaseInjectedActivity
import helpdesk.HelpDeskNavigator
import helpdeskmodel.HelpDeskObject
import lambda.dispatch.DispatchingLambda

class HelpCenterActivity : BaseInjectedActivity(7) {
    val navigator = HelpDeskNavigator()

    fun open(helpDeskObject: HelpDeskObject) = DispatchingLambda(2, navigator, helpDeskObject)()
}
