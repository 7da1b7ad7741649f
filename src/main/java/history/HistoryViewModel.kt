/*
 * A ViewModel receiving user preferences, event tracking, the API client provider and saved state.
 * It defines no members.
 */
package history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ApiClientProvider
import app.tracking.EventTrackingManager
import repository.UserPreferences

class HistoryViewModel(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, apiClientProvider: ApiClientProvider, savedStateHandle: SavedStateHandle) : ViewModel()
