/*
 * A ViewModel with no body, taking a SavedStateHandle, event tracking, configuration, the rating
 * repository and a settings store.
 */
package profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager

class ProfileViewModel(savedStateHandle: SavedStateHandle, eventTrackingManager: EventTrackingManager, configRepository: ConfigRepository, ratingRepository: RatingRepository, settingsStore: SettingsStore) : ViewModel()
