package com.app.tgtg.activities.orderview.surprisebag

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import app.invitation.HomeFeedViewModel
import app.invitation.SurpriseBagSwipeListener
import app.navigation.Navigator
import app.badges.BaseInjectedActivity
import K4.DetailLoader
import app.theme.ThemeManager
import com.app.tgtg.R

/** A surprise bag order; swiping the bar at the bottom confirms its pickup. */
class SurpriseBagOrderActivity : BaseInjectedActivity(22) {

    lateinit var activityHelper: DetailLoader
    lateinit var themeManager: ThemeManager
    lateinit var navigator: Navigator

    val viewModel: HomeFeedViewModel by viewModels()

    /** Cleared once a swipe has been handed to the view model. */
    var handledByInternal = false

    private var swipeStartX = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_surprise_bag_order)
        viewModel.loadOrder()
        val listener = SurpriseBagSwipeListener(this)
        // A drag across more than half the bar confirms; a shorter one is taken back.
        findViewById<View>(R.id.swipe_bar).setOnTouchListener { bar, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> swipeStartX = event.x
                MotionEvent.ACTION_UP -> if (event.x - swipeStartX > bar.width / 2f) listener.onSwipe()
            }
            true
        }
    }
}
