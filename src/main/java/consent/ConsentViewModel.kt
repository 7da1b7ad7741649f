/*
 * ViewModel built with a SavedStateHandle, user preferences, event tracking, a BillingManager, a
 * consent UUID string and a DeviceId. All arrive as plain constructor parameters.
 */
package consent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class ConsentViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, billingManager: BillingManager, consentUUID: String, deviceId: DeviceId) : ViewModel()
