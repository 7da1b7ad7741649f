package app.di

import android.content.Context

/** The application context the component was made with (a is the context). */
class ApplicationContextModule(@JvmField val a: Context)

/** What MainApplication is injected through. */
interface ApplicationComponentHolder

/** The owner of the workers' assisted factories. */
open class ScopeOwner

class AppInitializer(context: Context, userRepository: w5.UserRepository, userStateStore: w5.UserStateStore)

// The component's bindings that only view models receive.
class ConfigRepository
class RatingRepository
class NetworkClient
class UserManager
class AnalyticsTracker
class DispatchScheduler
class DataSource
class AccountRepository
class ItemRepository
class SyncRepository
class ErrorReporter
class AppConfig
class ThemeStore
class BillingManager
class InvitationRepository
class LogManager
class AdManager
class DownloadManager
class CacheManager
class DeviceId
class SessionStore
class SettingsStore
class ApiClientProvider
class LocationClient
class NotificationManager
class ServerConfig
class AppLinks
class LocalStore
