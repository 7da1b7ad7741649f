/*
 * A BaseInjectedActivity subclass with no code of its own, constructed with 8.
 */
package com.app.tgtg.activities.howdoesitwork

import app.badges.BaseInjectedActivity

class HowDoesItWorkActivity : BaseInjectedActivity(8)
