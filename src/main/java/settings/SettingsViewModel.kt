package settings

import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.tracking.EventTrackingManager
import repository.UserPreferences

/**
 * Only apiService and eventTracker are properties; LogoutJob calls logout on apiService through
 * the ProfileSettingsViewModel alias.
 */
class SettingsViewModel(val apiService: ApiService, userRepository: UserPreferences, val eventTracker: EventTrackingManager) : ViewModel()
