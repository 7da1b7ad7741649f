/*
 * A bodiless ViewModel with the same three dependencies as ReportViewModel, none kept as a
 * property.
 */
package review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import repository.UserPreferences

class ReviewViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
