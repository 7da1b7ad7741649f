package badges

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class BadgesViewModel(savedStateHandle: SavedStateHandle, networkClient: NetworkClient, userManager: UserManager, analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, dispatchScheduler: DispatchScheduler, eventTrackingManager: EventTrackingManager) : ViewModel() {
    /** The store id the badges were last refreshed for. */
    val storeId = MutableLiveData<Int>()
}
