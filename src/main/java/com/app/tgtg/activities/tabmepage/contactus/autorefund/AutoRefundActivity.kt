/*
 * Declares an activity on the injected base, passed 27, with no members.
 */
package com.app.tgtg.activities.tabmepage.contactus.autorefund

import app.badges.BaseInjectedActivity

class AutoRefundActivity : BaseInjectedActivity(27)
