package m4

import app.api.ApiService
import app.di.DataSource
import repository.UserPreferences

/** The payment view models' repository, made for each view model scope. */
class SharedRepository(dataSource: DataSource, api: ApiService, userPreferences: UserPreferences)
