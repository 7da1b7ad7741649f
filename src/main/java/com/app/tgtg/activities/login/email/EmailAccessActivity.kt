/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 12.
 */
package com.app.tgtg.activities.login.email

import app.badges.BaseInjectedActivity

class EmailAccessActivity : BaseInjectedActivity(12)
