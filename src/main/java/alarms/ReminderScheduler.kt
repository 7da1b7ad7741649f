/*
 * A view model with no members that takes an analytics tracker but doesn't keep it.
 */
package alarms

import androidx.lifecycle.ViewModel
import app.di.AnalyticsTracker

class ReminderScheduler(analyticsTracker: AnalyticsTracker) : ViewModel()
