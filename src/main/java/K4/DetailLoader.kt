package K4

import app.di.LocalStore
import repository.UserPreferences

/** The activity helper an order or item activity gets. */
class DetailLoader(userPreferences: UserPreferences, localStore: LocalStore)
