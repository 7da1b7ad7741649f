/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 11.
 */
package com.app.tgtg.activities.login

import app.badges.BaseInjectedActivity

class LoginActivity : BaseInjectedActivity(11)
