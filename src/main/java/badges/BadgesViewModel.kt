/*
 * State for the badges screen: the store id its badges were last refreshed for, and the badge list
 * the fragment observes. Of the constructor arguments, only networkClient is kept.
 */
package badges

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import com.app.tgtg.model.remote.badge.response.UserBadge
import repository.UserPreferences

class BadgesViewModel(savedStateHandle: SavedStateHandle, val networkClient: NetworkClient, userManager: UserManager, analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, dispatchScheduler: DispatchScheduler, eventTrackingManager: EventTrackingManager) : ViewModel() {
    /** The store id the badges were last refreshed for; none (-1) at first. */
    var storeId = -1
    /**
     * Starts with no value, so observers see nothing until a list is set.
     */
    val badges = MutableLiveData<List<UserBadge>>()
}
