package com.app.tgtg.activities.tabmepage.contactus

import app.badges.BaseInjectedActivity

class ContactUsActivity : BaseInjectedActivity(26)
