/*
 * A bodiless ViewModel taking a SavedStateHandle, the stored-user preferences, a dispatch
 * scheduler and analytics.
 */
package team

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import repository.UserPreferences

class TeamViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, dispatchScheduler: DispatchScheduler, analyticsTracker: AnalyticsTracker) : ViewModel()
