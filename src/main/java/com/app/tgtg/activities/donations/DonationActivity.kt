/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 3.
 */
package com.app.tgtg.activities.donations

import app.badges.BaseInjectedActivity

class DonationActivity : BaseInjectedActivity(3)
