/*
 * A bodiless ViewModel taking a SavedStateHandle, the stored-user preferences and event tracking;
 * none is kept.
 */
package report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import repository.UserPreferences

class ReportViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
