/*
 * Builds and holds the app's shared objects: each field is a provider that makes its object on
 * first use, and the static methods build unscoped objects from the component. The context passed
 * in through ApplicationContextModule feeds every binding that needs one, namely the user
 * preferences, the app settings, the log DataStore and the two SQL stores. Field initializers run
 * before the constructor body sets the module, so context-dependent bindings read the context
 * inside their lambdas, which only run on a later get(). Repositories that need the API client
 * call apiService.get() when they are first made, so they share one ApiService.
 */
package app.di;

import android.content.Context;

import app.api.ApiClient;
import app.api.ApiService;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.core.CoreService;
import app.invitation.InvitationRepository;
import app.invitation.OrderRepository;
import app.stores.CredentialStore;
import app.stores.ItemStore;
import app.stores.PreferenceStore;
import app.theme.ThemeManager;
import app.tracking.EventTrackingManager;

import core.AppSettings2;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import repository.UserPreferences;

import retained.RetainedComponentEntryPoint;

import storage.SqlStore;

/**
 * The application's component. Every binding is a singleton: its provider makes it on the first
 * get() and hands out that one instance after. Some bindings are read under two names (the
 * view models' and the injectors'); both fields hold the same provider.
 */
public final class AppComponent extends ScopeOwner implements ApplicationComponentHolder, RetainedComponentEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public final AppComponent applicationComponent = this;

  public final ApplicationContextModule applicationContextModule;

  public final ApplicationContextModule applicationModule;

  /**
   * Declarators initialize left to right, so apiServiceProvider receives the very provider object
   * just stored in apiService.
   */
  public final Provider<ApiService> apiService = single(ApiClient::create), apiServiceProvider = apiService;

  // What view models get as userRepository is the user's preferences (w5.UserRepository is another binding).
  public final Provider<UserPreferences> userRepository = single(() -> new UserPreferences(context())), userPreferencesProvider = userRepository;

  public final Provider<EventTrackingManager> eventTrackingManager = single(EventTrackingManager::new), eventTrackingManagerProvider = eventTrackingManager;

  public final Provider<CredentialStore> credentialStore = single(CredentialStore::new), credentialStoreProvider = credentialStore;

  public final Provider<PreferenceStore> preferenceStore = single(PreferenceStore::new), preferenceStoreProvider = preferenceStore;

  public final Provider<ThemeManager> themeManager = single(ThemeManager::new), themeManagerProvider = themeManager;

  public final Provider<CoreService> coreServiceProvider = single(CoreService::new);

  public final Provider<ItemStore> itemStoreProvider = single(ItemStore::new);

  public final Provider<w5.UserRepository> userRepositoryProvider = single(w5.UserRepository::new);

  public final Provider<w5.UserStateStore> userStateStoreProvider = single(w5.UserStateStore::new);

  public final Provider<M6.AppStartService> appStartServiceProvider = single(M6.AppStartService::new);

  public final Provider<j7.AppStartTask> appStartTaskProvider = single(j7.AppStartTask::new);

  // The workers' assisted factories, registered by worker class name in MainApplicationBase.
  public final Provider<ScopedProvider> authPollingProvider = single(() -> new ScopedProvider(this, 0));

  public final Provider<ScopedProvider> redeemWorkerProvider = single(() -> new ScopedProvider(this, 1));

  public final Provider<ScopedProvider> widgetUpdateWorkerProvider = single(() -> new ScopedProvider(this, 2));

  /**
   * Goes through openAppSettings so the shared preferences are attached before the settings object
   * is handed out.
   */
  public final Provider<AppSettings2> appSettings = single(this::openAppSettings);

  /**
   * MainScope gives one coroutine scope on the main dispatcher with a supervisor job, shared by
   * everyone who injects it.
   */
  public final Provider<CoroutineScope> coroutineScope = single(CoroutineScopeKt::MainScope);

  public final Provider<ConfigRepository> configRepository = single(ConfigRepository::new);

  /**
   * The first get() makes the repository with the ApiService singleton, so it uses the same client
   * as apiClientProvider and networkClient.
   */
  public final Provider<OrderRepository> ratingRepository = single(() -> new OrderRepository(apiService.get()));

  /**
   * This is the apiService provider itself, not a copy, so both names yield the same ApiService.
   */
  public final Provider<ApiService> networkClient = apiService;

  public final Provider<UserManager> userManager = single(UserManager::new);

  public final Provider<AnalyticsTracker> analyticsTracker = single(AnalyticsTracker::new);

  public final Provider<DispatchScheduler> dispatchScheduler = single(DispatchScheduler::new);

  public final Provider<DataSource> dataSource = single(DataSource::new);

  public final Provider<AccountRepository> accountRepository = single(AccountRepository::new);

  public final Provider<ItemRepository> itemRepository = single(ItemRepository::new);

  public final Provider<SyncRepository> syncRepository = single(SyncRepository::new);

  public final Provider<ErrorReporter> errorReporter = single(ErrorReporter::new);

  public final Provider<AppConfig> appConfig = single(AppConfig::new);

  public final Provider<ThemeStore> themeStore = single(ThemeStore::new);

  public final Provider<BillingManager> billingManager = single(BillingManager::new);

  public final Provider<InvitationRepository> invitationRepository = single(() -> new InvitationRepository(apiService.get()));

  /**
   * Made only once, as DataStore requires a single instance per file; a second DataStore on the
   * log_manager file would not be allowed.
   */
  public final Provider<DataStore<Preferences>> logManager = single(() -> BindingsKt.openLogManager(context()));

  public final Provider<AdManager> adManager = single(AdManager::new);

  public final Provider<DownloadManager> downloadManager = single(DownloadManager::new);

  public final Provider<CacheManager> cacheManager = single(CacheManager::new);

  public final Provider<DeviceId> deviceId = single(DeviceId::new);

  public final Provider<SessionStore> sessionStore = single(SessionStore::new);

  public AppComponent(final ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // Both module fields point to one object, so context() and the static store methods read the
    // same context.
    this.applicationModule = applicationContextModule;
  }

  // Opens the preferences the consent screen id is kept in before anyone reads them.
  private AppSettings2 openAppSettings() {
    // The static field must be set before INSTANCE is returned, because readers of AppSettings2 go
    // through that field.
    AppSettings2.appsettings = applicationModule.a.getSharedPreferences("appsettings", Context.MODE_PRIVATE);
    return AppSettings2.INSTANCE;
  }

  // Read when a binding is first made, after the constructor has set the module.
  private Context context() {
    return applicationModule.a;
  }

  private static <T> Provider<T> single(final Provider<T> make) {
    // DoubleCheck runs make at most once, under a lock, on the first get() and caches the result;
    // every later get() returns the cached object.
    return DoubleCheck.provider(make);
  }

  // Unscoped bindings: each call makes a new one.
  public static SqlStore settingsStore(final AppComponent component) {
    // A new SqlStore is made on every call, so two callers get two objects on the same settings.db
    // file.
    return new SqlStore(component.applicationModule.a, "settings.db");
  }

  public static ApiService apiClientProvider(final AppComponent component) {
    // Unscoped in form only: it returns the apiService singleton, so every caller shares it.
    return component.apiService.get();
  }

  public static LocationClient locationClient(final AppComponent component) {
    return new LocationClient();
  }

  public static NotificationManager notificationManager(final AppComponent component) {
    return new NotificationManager();
  }

  public static ServerConfig serverConfig(final AppComponent component) {
    return new ServerConfig();
  }

  public static SqlStore appLinks(final AppComponent component) {
    // As with settingsStore, every call opens a fresh SqlStore, here on app_links.db.
    return new SqlStore(component.applicationModule.a, "app_links.db");
  }

  public static DataSource createDataSource(final AppComponent component) {
    return new DataSource();
  }

  public static LocalStore createLocalStore(final AppComponent component) {
    return new LocalStore();
  }
}
