/*
 * A bodiless ViewModel taking event tracking and the API service.
 */
package share

import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.tracking.EventTrackingManager

class ShareHelper(eventTrackingManager: EventTrackingManager, apiService: ApiService) : ViewModel()
