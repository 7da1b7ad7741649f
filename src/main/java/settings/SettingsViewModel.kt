package settings

import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.tracking.EventTrackingManager
import repository.UserPreferences

class SettingsViewModel(apiService: ApiService, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
