/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 15.
 */
package com.app.tgtg.activities.login.optin

import app.badges.BaseInjectedActivity

class OptInActivity : BaseInjectedActivity(15)
