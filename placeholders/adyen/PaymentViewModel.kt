// Placeholder with the constructor the app's DI calls, until the payments (issue 6) class replaces it.
package adyen

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ApiClientProvider
import app.tracking.EventTrackingManager
import m4.SharedRepository
import network.RetryPolicy

class PaymentViewModel(application: Application, savedStateHandle: SavedStateHandle, paymentRepository: SharedRepository, retryPolicy: RetryPolicy, eventTrackingManager: EventTrackingManager, apiClientProvider: ApiClientProvider) : ViewModel()
