/*
 * Declares an activity on the injected base, passed 28, with no members.
 */
package com.app.tgtg.activities.tabmepage.settings

import app.badges.BaseInjectedActivity

class SettingsActivity : BaseInjectedActivity(28)
