// Placeholder with the constructor the app's DI calls, until the discover feed (issue 10) class replaces it.
package app.discover.ui

import androidx.lifecycle.ViewModel
import repository.UserPreferences

class WeatherViewModel(userRepository: UserPreferences) : ViewModel()
