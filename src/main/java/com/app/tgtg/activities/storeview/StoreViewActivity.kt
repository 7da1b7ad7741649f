/*
 * Declares an activity on the injected base, passed 24, with no members.
 */
package com.app.tgtg.activities.storeview

import app.badges.BaseInjectedActivity

class StoreViewActivity : BaseInjectedActivity(24)
