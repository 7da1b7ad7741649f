/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 16.
 */
package com.app.tgtg.activities.login.terms

import app.badges.BaseInjectedActivity

class TermsAccessActivity : BaseInjectedActivity(16)
