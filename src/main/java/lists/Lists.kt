/*
 * Declares two ViewModels with the same five constructor dependencies and no members of their own.
 * The dependencies are user preferences, a cache manager, event tracking, a user manager and saved
 * state.
 */
package lists

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class ListViewModel(userRepository: UserPreferences, cacheManager: CacheManager, eventTrackingManager: EventTrackingManager, userManager: UserManager, savedStateHandle: SavedStateHandle) : ViewModel()

class SearchFilterViewModel(userRepository: UserPreferences, cacheManager: CacheManager, eventTrackingManager: EventTrackingManager, userManager: UserManager, savedStateHandle: SavedStateHandle) : ViewModel()
