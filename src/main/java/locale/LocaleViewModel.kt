/*
 * A ViewModel whose only input is a RatingRepository. It has no members.
 */
package locale

import androidx.lifecycle.ViewModel
import app.di.RatingRepository

class LocaleViewModel(ratingRepository: RatingRepository) : ViewModel()
