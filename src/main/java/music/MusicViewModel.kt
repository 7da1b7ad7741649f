/*
 * A ViewModel without members that takes only user preferences.
 */
package music

import androidx.lifecycle.ViewModel
import repository.UserPreferences

class MusicViewModel(userRepository: UserPreferences) : ViewModel()
