/*
 * A bodiless ViewModel taking a SavedStateHandle, the rating repository, an API client provider
 * and event tracking.
 */
package social

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager

class SocialViewModel(savedStateHandle: SavedStateHandle, ratingRepository: RatingRepository, apiClientProvider: ApiClientProvider, eventTrackingManager: EventTrackingManager) : ViewModel()
