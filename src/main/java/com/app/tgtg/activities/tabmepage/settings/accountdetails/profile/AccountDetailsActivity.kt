/*
 * Declares an activity on the injected base, passed 29, with no members.
 */
package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile

import app.badges.BaseInjectedActivity

class AccountDetailsActivity : BaseInjectedActivity(29)
