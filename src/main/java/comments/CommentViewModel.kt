/*
 * ViewModel built from UserPreferences, AppConfig, EventTrackingManager, DispatchScheduler,
 * PreferenceStore and AnalyticsTracker. These are plain constructor parameters rather than
 * properties.
 */
package comments

import androidx.lifecycle.ViewModel
import app.di.*
import app.stores.PreferenceStore
import app.tracking.EventTrackingManager
import repository.UserPreferences

class CommentViewModel(userRepository: UserPreferences, appConfig: AppConfig, eventTrackingManager: EventTrackingManager, dispatchScheduler: DispatchScheduler, preferenceStore: PreferenceStore, analyticsTracker: AnalyticsTracker) : ViewModel()
