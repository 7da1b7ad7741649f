package com.app.tgtg.activities.orderview.surprisebag

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.api.ApiClient
import app.invitation.HomeFeedViewModel
import app.invitation.InvitationRepository
import app.invitation.OrderRepository
import app.invitation.SurpriseBagSwipeListener
import app.theme.ThemeManager
import app.tracking.EventTrackingManager
import com.app.tgtg.R
import repository.UserPreferences
import storage.SqlStore

private val Context.logManager by preferencesDataStore("log_manager")

/** A surprise bag order; swiping the bar at the bottom confirms its pickup. */
class SurpriseBagOrderActivity : ComponentActivity() {

    // Built as the app's view model factory builds it, until the activity is injected.
    val viewModel: HomeFeedViewModel by viewModels {
        viewModelFactory {
            initializer {
                val api = ApiClient.create()
                HomeFeedViewModel(
                    createSavedStateHandle(), OrderRepository(api), UserPreferences(application),
                    InvitationRepository(api), EventTrackingManager(), api, ThemeManager(),
                    SqlStore(application, "app_links.db"), SqlStore(application, "settings.db"), application.logManager,
                )
            }
        }
    }

    /** Cleared once a swipe has been handed to the view model. */
    var handledByInternal = false

    private var swipeStartX = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_surprise_bag_order)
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
