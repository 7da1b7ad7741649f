/*
 * A ViewModel built from saved state, user preferences, event tracking and a DetailLoader. It
 * declares no members of its own.
 */
package detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import loader.DetailLoader
import repository.UserPreferences

class DetailViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, detailLoader: DetailLoader) : ViewModel()
