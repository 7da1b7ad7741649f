package com.app.tgtg.activities.helpdesk

import app.badges.BaseInjectedActivity

class HelpCenterActivity : BaseInjectedActivity(7)
