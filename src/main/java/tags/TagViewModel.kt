/*
 * A bodiless ViewModel taking a SavedStateHandle and the stored-user preferences.
 */
package tags

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.UserPreferences

class TagViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences) : ViewModel()
