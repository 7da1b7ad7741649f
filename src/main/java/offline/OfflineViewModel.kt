/*
 * A bodiless ViewModel taking a SavedStateHandle and the stored-user preferences.
 */
package offline

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.UserPreferences

class OfflineViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences) : ViewModel()
