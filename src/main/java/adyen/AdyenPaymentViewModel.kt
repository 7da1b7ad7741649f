/*
 * A view model with no members; its five constructor arguments, from the saved-state handle to the
 * API client provider, are plain parameters and are not kept.
 */
package adyen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ApiClientProvider
import app.tracking.EventTrackingManager
import m4.SharedRepository
import repository.UserPreferences

class AdyenPaymentViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, paymentRepository: SharedRepository, apiClientProvider: ApiClientProvider) : ViewModel()
