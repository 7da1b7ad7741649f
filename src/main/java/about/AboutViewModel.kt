/*
 * A view model with no members; its two constructor arguments are plain parameters and are not
 * kept as properties.
 */
package about

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SessionStore

class AboutViewModel(savedStateHandle: SavedStateHandle, sessionStore: SessionStore) : ViewModel()
