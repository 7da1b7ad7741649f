/*
 * A view model with no members, built from the user's preferences.
 */
package articles

import androidx.lifecycle.ViewModel
import repository.UserPreferences

class ArticleViewModel(userRepository: UserPreferences) : ViewModel()
