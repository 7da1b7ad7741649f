/*
 * A bodiless ViewModel taking the stored-user preferences, event tracking and a dispatch
 * scheduler.
 */
package tasks

import androidx.lifecycle.ViewModel
import app.di.DispatchScheduler
import app.tracking.EventTrackingManager
import repository.UserPreferences

class TaskViewModel(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, dispatchScheduler: DispatchScheduler) : ViewModel()
