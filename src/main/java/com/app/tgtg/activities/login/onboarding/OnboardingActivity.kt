/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 14.
 */
package com.app.tgtg.activities.login.onboarding

import app.badges.BaseInjectedActivity

class OnboardingActivity : BaseInjectedActivity(14)
