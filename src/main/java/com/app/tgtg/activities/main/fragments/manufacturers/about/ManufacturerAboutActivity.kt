/*
 * Declares an activity on the shared injected base, passed 19, with no members of its own.
 */
package com.app.tgtg.activities.main.fragments.manufacturers.about

import app.badges.BaseInjectedActivity

class ManufacturerAboutActivity : BaseInjectedActivity(19)
