package photos

import androidx.lifecycle.ViewModel
import app.di.CacheManager
import app.di.ConfigRepository
import app.tracking.EventTrackingManager
import repository.UserPreferences

class AvatarViewModel(eventTrackingManager: EventTrackingManager, userRepository: UserPreferences, configRepository: ConfigRepository) : ViewModel()

class PhotoViewModel(eventTrackingManager: EventTrackingManager, userRepository: UserPreferences, cacheManager: CacheManager) : ViewModel()
