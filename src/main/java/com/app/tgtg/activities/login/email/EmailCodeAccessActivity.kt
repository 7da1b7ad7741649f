/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 13.
 */
package com.app.tgtg.activities.login.email

import app.badges.BaseInjectedActivity

class EmailCodeAccessActivity : BaseInjectedActivity(13)
