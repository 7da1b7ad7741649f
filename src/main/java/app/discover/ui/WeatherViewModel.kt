/*
 * A view model with no members, built from the user's preferences.
 */
package app.discover.ui

import androidx.lifecycle.ViewModel
import repository.UserPreferences

class WeatherViewModel(userRepository: UserPreferences) : ViewModel()
