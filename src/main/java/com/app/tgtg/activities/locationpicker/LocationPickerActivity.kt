/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 10.
 */
package com.app.tgtg.activities.locationpicker

import app.badges.BaseInjectedActivity

class LocationPickerActivity : BaseInjectedActivity(10)
