/*
 * ViewModel exposing the user preferences repository that job bucket rows read.
 */
package app.discover.ui

import androidx.lifecycle.ViewModel
import repository.UserPreferences

class BucketViewModel(val userRepository: UserPreferences) : ViewModel()
