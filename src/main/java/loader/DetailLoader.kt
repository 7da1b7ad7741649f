/*
 * A plain class, not a ViewModel, built from user preferences and the API client provider.
 */
package loader

import app.di.ApiClientProvider
import repository.UserPreferences

class DetailLoader(userRepository: UserPreferences, apiClientProvider: ApiClientProvider)
