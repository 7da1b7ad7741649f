// Placeholder with the constructor the app's DI calls, until the banners (issue 9) class replaces it.
package home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class HomeViewModel(application: Application, savedStateHandle: SavedStateHandle, ratingRepository: RatingRepository, settingsStore: SettingsStore, eventTrackingManager: EventTrackingManager, configRepository: ConfigRepository, userRepository: UserPreferences, dataSource: DataSource) : ViewModel()
