/*
 * A ViewModel subclass taking an ApiService and a ServerConfig, with no members.
 */
package maps

import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.di.ServerConfig

class MapRepository(apiService: ApiService, serverConfig: ServerConfig) : ViewModel()
