// Placeholder with the constructor the app's DI calls, until the payments (issue 6) class replaces it.
package app.adyen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import m4.SharedRepository
import repository.UserPreferences

class OnboardingViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, paymentRepository: SharedRepository, userRepository2: UserPreferences) : ViewModel()
