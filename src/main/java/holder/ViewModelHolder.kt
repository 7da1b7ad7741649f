/*
 * A ViewModel that only carries a user preferences reference, which is set after construction.
 */
package holder

import androidx.lifecycle.ViewModel
import repository.UserPreferences

class ViewModelHolder : ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userRepository: UserPreferences
}
