/*
 * Two bodiless ViewModels that both take event tracking and the stored-user preferences; none of
 * their parameters is kept.
 */
package photos

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

/**
 * Takes the configuration repository as its third dependency.
 */
class AvatarViewModel(eventTrackingManager: EventTrackingManager, userRepository: UserPreferences, configRepository: ConfigRepository) : ViewModel()

/**
 * Takes a cache manager where AvatarViewModel takes the configuration repository.
 */
class PhotoViewModel(eventTrackingManager: EventTrackingManager, userRepository: UserPreferences, cacheManager: CacheManager) : ViewModel()
