package profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ConfigRepository
import app.di.RatingRepository
import app.di.SettingsStore
import app.tracking.EventTrackingManager

class ProfileViewModel(savedStateHandle: SavedStateHandle, eventTrackingManager: EventTrackingManager, configRepository: ConfigRepository, ratingRepository: RatingRepository, settingsStore: SettingsStore) : ViewModel()
