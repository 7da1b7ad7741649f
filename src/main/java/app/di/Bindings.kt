package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import timber.log.Timber

/** The application context the component was made with (a is the context). */
class ApplicationContextModule(@JvmField val a: Context)

/** What MainApplication is injected through. */
interface ApplicationComponentHolder

/** The owner of the workers' assisted factories. */
open class ScopeOwner

class AppInitializer(context: Context, userRepository: w5.UserRepository, userStateStore: w5.UserStateStore)

// The component's bindings that only view models receive.
class ConfigRepository
class UserManager
/** Logs purchases for the analytics. */
class AnalyticsTracker {
    fun trackOrder(name: String, price: Double?, currency: String?, storeName: String?, itemId: String?) =
        Timber.tag("Analytics").i("order %s %s %s %s %s", name, price, currency, storeName, itemId)
}
class DispatchScheduler
class DataSource
class AccountRepository
class ItemRepository
class SyncRepository
class ErrorReporter
class AppConfig
class ThemeStore
class BillingManager
class AdManager
class DownloadManager
class CacheManager
class DeviceId
class SessionStore
class LocationClient
class NotificationManager
class ServerConfig
class LocalStore

// Bindings that are the app's own classes under the names the view models give them.
typealias RatingRepository = app.invitation.OrderRepository
typealias InvitationRepository = app.invitation.InvitationRepository
typealias ApiClientProvider = app.api.ApiService
typealias NetworkClient = app.api.ApiService
typealias SettingsStore = storage.SqlStore
typealias AppLinks = storage.SqlStore
typealias LogManager = DataStore<Preferences>

/** The DataStore the log flag is written to; one per app, as DataStore allows one per file. */
fun openLogManager(context: Context): LogManager =
    PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("log_manager") }

/** The app's one ApiService, for the code that is not injected. */
fun apiService(): app.api.ApiService =
    ((platform.AppIdProvider.context.applicationContext as MainApplicationBase).generatedComponent() as AppComponent).apiService.get()
