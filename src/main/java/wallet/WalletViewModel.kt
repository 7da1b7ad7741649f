/*
 * Declares WalletViewModel, a view model with no body whose constructor takes saved state,
 * preferences, tracking and data dependencies but stores none of them.
 */
package wallet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class WalletViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, dataSource: DataSource, analyticsTracker: AnalyticsTracker) : ViewModel()
