/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 2.
 */
package com.app.tgtg.activities.deeplink

import app.badges.BaseInjectedActivity

class DeepLinkActivity : BaseInjectedActivity(2)
