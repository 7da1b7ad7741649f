/*
 * Builds one of 66 objects chosen by index, so a single Provider class can stand in for many view
 * models, repositories and helpers. Each get() call runs one branch of the when expression. The
 * branch reads provider fields from component, and sometimes from scope or
 * scope.applicationComponent, resolves them with get() and passes the results to a constructor.
 * Per-screen values such as savedStateHandle come from scope, so every object built by one factory
 * sees that scope's handle. Every branch calls a constructor, so each get() returns a new object;
 * only the dependencies may be shared, depending on what their providers return.
 */
package app.di

import about.AboutViewModel
import adyen.AdyenPaymentViewModel
import app.adyen.OnboardingViewModel
import app.adyen.PaymentViewModel
import alarms.ReminderScheduler
import alerts.NotificationHelper
import articles.ArticleViewModel
import badges.BadgesViewModel
import booking.BookingViewModel
import booking.MapViewModel
import calendar.CalendarRepository
import app.charity.documents.CharityDocumentsViewModel
import app.charity.documents.CharityRepository
import chat.ChatViewModel
import checkout.CheckoutViewModel
import comments.CommentViewModel
import consent.ConsentViewModel
import contacts.ContactRepository
import core.AppSettings2
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import dagger.internal.Provider
import data.ListingAdapter
import detail.DetailViewModel
import discover.DiscoverViewModel
import editprofile.ProfileEditViewModel
import events.EventViewModel
import feed.FeedRepository
import files.FileViewModel
import gallery.FavoritesViewModel
import gallery.GalleryViewModel
import guide.GuideViewModel
import history.HistoryViewModel
import holder.ViewModelHolder
import home.HomeViewModel
import inbox.InboxViewModel
import app.invitation.HomeFeedViewModel
import lists.ListViewModel
import lists.SearchFilterViewModel
import loader.DetailLoader
import locale.LocaleViewModel
import login.LoginViewModel
import maps.MapRepository
import media.VideoRepository
import app.item.view.MessageViewModel
import music.MusicViewModel
import network.RetryPolicy
import notifications.NotificationViewModel
import offline.OfflineViewModel
import order.OrderViewModel
import photos.AvatarViewModel
import photos.PhotoViewModel
import profile.ProfileViewModel
import profiles.ProfileRepository
import reminder.ReminderViewModel
import report.ReportViewModel
import review.ReviewViewModel
import search.SearchRepository
import search.SearchViewModel
import settings.SettingsViewModel
import share.ShareHelper
import shop.ShopViewModel
import social.SocialViewModel
import stats.StatsViewModel
import subscription.SubscriptionViewModel
import support.SupportViewModel
import tags.TagViewModel
import tasks.TaskViewModel
import team.TeamViewModel
import tooltip.TooltipOrigin
import app.discover.ui.BucketViewModel
import app.discover.ui.WeatherViewModel
import video.VideoViewModel
import wallet.WalletViewModel
import java.util.UUID

/**
 * Builds the instance registered under [index] from the dependencies of [component] and [scope].
 */
class ProviderFactory(
    val component: AppComponent,
    val scope: ViewModelComponent,
    val index: Int
) : Provider<Any> {
    /**
     * Each branch wraps its work in component.run, so bare names such as userRepository resolve
     * against component and this is the component handed to the AppComponent helper functions. The
     * local vals only shadow those fields; the actual get() calls run left to right in the
     * constructor's argument list. Example: index 3 resolves analyticsTracker, accountRepository,
     * eventTrackingManager and then dispatchScheduler, and returns a new ChatViewModel. An index
     * outside 0 to 65 reaches the else branch and throws an AssertionError carrying that index.
     */
    override fun get(): Any = when (index) {
        // Mixes three kinds of input: the scope's savedStateHandle, three providers resolved with
        // get(), and settingsStore. settingsStore comes from a static helper on AppComponent that
        // receives this component, and it is passed as returned, not through get().
        0 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val eventTrackingManager = eventTrackingManager
            val configRepository = configRepository
            val ratingRepository = ratingRepository
            val settingsStore = AppComponent.settingsStore(this)
            ProfileViewModel(savedStateHandle, eventTrackingManager.get(), configRepository.get(), ratingRepository.get(), settingsStore)
        }
        // All six provider-backed inputs are resolved just before the constructor runs, so an
        // exception thrown inside any provider aborts the build and no BadgesViewModel is
        // returned.
        1 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val networkClient = networkClient
            val userManager = userManager
            val analyticsTracker = analyticsTracker
            val userRepository = userRepository
            val dispatchScheduler = dispatchScheduler
            val eventTrackingManager = eventTrackingManager
            BadgesViewModel(savedStateHandle, networkClient.get(), userManager.get(), analyticsTracker.get(), userRepository.get(), dispatchScheduler.get(), eventTrackingManager.get())
        }
        // The simplest kind of branch: one provider, one get() and one constructor. It reads
        // nothing from scope, so the result is the same whichever ViewModelComponent built this
        // factory.
        2 -> component.run {
            val dataSource = dataSource
            ReminderViewModel(dataSource.get())
        }
        3 -> component.run {
            val analyticsTracker = analyticsTracker
            val accountRepository = accountRepository
            val eventTrackingManager = eventTrackingManager
            val dispatchScheduler = dispatchScheduler
            ChatViewModel(analyticsTracker.get(), accountRepository.get(), eventTrackingManager.get(), dispatchScheduler.get())
        }
        // apiClientProvider comes from AppComponent.apiClientProvider(this) and is passed without
        // get(), unlike the nine inputs around it. The same helper call recurs in indexes 11, 16,
        // 19, 21, 28, 31, 32, 34, 39, 44, 48, 50, 52 and 61.
        4 -> component.run {
            val analyticsTracker = analyticsTracker
            val eventTrackingManager = eventTrackingManager
            val userManager = userManager
            val accountRepository = accountRepository
            val itemRepository = itemRepository
            val userRepository = userRepository
            val apiClientProvider = AppComponent.apiClientProvider(this)
            val syncRepository = syncRepository
            val dispatchScheduler = dispatchScheduler
            val errorReporter = errorReporter
            OrderViewModel(analyticsTracker.get(), eventTrackingManager.get(), userManager.get(), accountRepository.get(), itemRepository.get(), userRepository.get(), apiClientProvider, syncRepository.get(), dispatchScheduler.get(), errorReporter.get())
        }
        // BucketViewModel depends on userRepository alone, resolved once per get() call.
        5 -> component.run {
            val userRepository = userRepository
            BucketViewModel(userRepository.get())
        }
        // The context is read from scope.applicationComponent.applicationModule, not from
        // component. checkNotNullFromProvides throws a NullPointerException when it is null,
        // before any CharityRepository exists. A fresh CharityRepository is constructed here
        // rather than fetched from a provider, so two get() calls with index 6 give two view
        // models with separate repositories.
        6 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val context = scope.applicationComponent.applicationModule.a
            Preconditions.checkNotNullFromProvides(context)
            val charityRepository = CharityRepository(context)
            CharityDocumentsViewModel(savedStateHandle, charityRepository)
        }
        // paymentRepository is whatever ViewModelComponent.createSavedStateViewModelFactory(scope)
        // returns, built from this scope and passed directly. userRepository2 reads the same
        // userRepository field, so both constructor slots are filled by two successive get() calls
        // on that one provider.
        7 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val paymentRepository = ViewModelComponent.createSavedStateViewModelFactory(scope)
            val userRepository2 = userRepository
            OnboardingViewModel(savedStateHandle, userRepository.get(), eventTrackingManager.get(), paymentRepository, userRepository2.get())
        }
        // Returns a repository rather than a view model. The same factory serves both kinds
        // because get() is typed Any, and callers cast the result to the type they expect for that
        // index.
        8 -> component.run {
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            ProfileRepository(userRepository.get(), eventTrackingManager.get())
        }
        // application is derived from applicationModule.a on component through Hilt's
        // Contexts.getApplication. The null check sits in also, so the checked value is the one
        // stored and later passed as HomeViewModel's first argument.
        9 -> component.run {
            val application = Contexts.getApplication(applicationModule.a).also {
                Preconditions.checkNotNullFromProvides(it)
            }
            val savedStateHandle = scope.savedStateHandle
            val ratingRepository = ratingRepository
            val settingsStore = AppComponent.settingsStore(this)
            val eventTrackingManager = eventTrackingManager
            val configRepository = configRepository
            val userRepository = userRepository
            val dataSource = dataSource
            HomeViewModel(application, savedStateHandle, ratingRepository.get(), settingsStore, eventTrackingManager.get(), configRepository.get(), userRepository.get(), dataSource.get())
        }
        // Another repository branch with the same two inputs as index 8 in the same order; only
        // the constructed type differs.
        10 -> component.run {
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            FeedRepository(userRepository.get(), eventTrackingManager.get())
        }
        // Seven inputs, six of them resolved through get(). apiClientProvider is passed as the
        // helper returns it, the same as in index 4.
        11 -> component.run {
            val analyticsTracker = analyticsTracker
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val accountRepository = accountRepository
            val itemRepository = itemRepository
            val dispatchScheduler = dispatchScheduler
            val apiClientProvider = AppComponent.apiClientProvider(this)
            DiscoverViewModel(analyticsTracker.get(), userRepository.get(), eventTrackingManager.get(), accountRepository.get(), itemRepository.get(), dispatchScheduler.get(), apiClientProvider)
        }
        // savedStateHandle sits third in this argument list. It follows LoginViewModel's
        // constructor, not the handle-first order that many other branches use.
        12 -> component.run {
            val analyticsTracker = analyticsTracker
            val eventTrackingManager = eventTrackingManager
            val savedStateHandle = scope.savedStateHandle
            val accountRepository = accountRepository
            val credentialStore = credentialStore
            LoginViewModel(analyticsTracker.get(), eventTrackingManager.get(), savedStateHandle, accountRepository.get(), credentialStore.get())
        }
        // apiService is read from component here, while index 30 reads it from
        // scope.applicationComponent. Those are different objects in this code, so the two
        // branches need not receive the same service instance.
        13 -> component.run {
            val apiService = apiService
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            SettingsViewModel(apiService.get(), userRepository.get(), eventTrackingManager.get())
        }
        // WalletViewModel takes the scope's handle first, then four provider results resolved in
        // argument order.
        14 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val dataSource = dataSource
            val analyticsTracker = analyticsTracker
            WalletViewModel(savedStateHandle, userRepository.get(), eventTrackingManager.get(), dataSource.get(), analyticsTracker.get())
        }
        // Builds a helper, not a view model, from eventTrackingManager and apiService, resolved in
        // that order.
        15 -> component.run {
            val eventTrackingManager = eventTrackingManager
            val apiService = apiService
            ShareHelper(eventTrackingManager.get(), apiService.get())
        }
        // Combines the scope-derived factory from createSavedStateViewModelFactory with the
        // apiClientProvider helper result. Neither goes through get(): AdyenPaymentViewModel
        // receives the objects exactly as those two calls return them.
        16 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val paymentRepository = ViewModelComponent.createSavedStateViewModelFactory(scope)
            val apiClientProvider = AppComponent.apiClientProvider(this)
            AdyenPaymentViewModel(savedStateHandle, userRepository.get(), eventTrackingManager.get(), paymentRepository, apiClientProvider)
        }
        // A repository built from itemRepository and eventTrackingManager; it needs no scope
        // state.
        17 -> component.run {
            val itemRepository = itemRepository
            val eventTrackingManager = eventTrackingManager
            CalendarRepository(itemRepository.get(), eventTrackingManager.get())
        }
        // ReminderScheduler receives only the resolved analyticsTracker.
        18 -> component.run {
            val analyticsTracker = analyticsTracker
            ReminderScheduler(analyticsTracker.get())
        }
        // Index 34 resolves the identical seven inputs in the identical order for
        // FavoritesViewModel; only the constructed type differs.
        19 -> component.run {
            val analyticsTracker = analyticsTracker
            val eventTrackingManager = eventTrackingManager
            val savedStateHandle = scope.savedStateHandle
            val userManager = userManager
            val accountRepository = accountRepository
            val credentialStore = credentialStore
            val apiClientProvider = AppComponent.apiClientProvider(this)
            NotificationViewModel(analyticsTracker.get(), eventTrackingManager.get(), savedStateHandle, userManager.get(), accountRepository.get(), credentialStore.get(), apiClientProvider)
        }
        // Six provider-backed inputs in MessageViewModel's parameter order. syncRepository is
        // shared in name with index 4, which also resolves it.
        20 -> component.run {
            val analyticsTracker = analyticsTracker
            val syncRepository = syncRepository
            val accountRepository = accountRepository
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val dispatchScheduler = dispatchScheduler
            MessageViewModel(analyticsTracker.get(), syncRepository.get(), accountRepository.get(), userRepository.get(), eventTrackingManager.get(), dispatchScheduler.get())
        }
        // Six inputs come through get() and apiClientProvider comes through the helper. Both
        // apiService and userManager are read from component.
        21 -> component.run {
            val analyticsTracker = analyticsTracker
            val userRepository = userRepository
            val userManager = userManager
            val eventTrackingManager = eventTrackingManager
            val accountRepository = accountRepository
            val apiService = apiService
            val apiClientProvider = AppComponent.apiClientProvider(this)
            GalleryViewModel(analyticsTracker.get(), userRepository.get(), userManager.get(), eventTrackingManager.get(), accountRepository.get(), apiService.get(), apiClientProvider)
        }
        // TaskViewModel takes three provider results and nothing from scope.
        22 -> component.run {
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val dispatchScheduler = dispatchScheduler
            TaskViewModel(userRepository.get(), eventTrackingManager.get(), dispatchScheduler.get())
        }
        // Two dependency sources meet here. DetailViewModel gets userRepository from component,
        // while the DetailLoader it receives is built from scope.applicationComponent's
        // userRepository and an apiClientProvider made for that component. A new DetailLoader is
        // constructed on every call, so each DetailViewModel owns its own loader.
        23 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val applicationComponent = scope.applicationComponent
            val userRepository2 = applicationComponent.userRepository
            val apiClientProvider2 = AppComponent.apiClientProvider(applicationComponent)
            val detailLoader = DetailLoader(userRepository2.get(), apiClientProvider2)
            DetailViewModel(savedStateHandle, userRepository.get(), eventTrackingManager.get(), detailLoader)
        }
        // ContactRepository takes analyticsTracker and userRepository, resolved in that order.
        24 -> component.run {
            val analyticsTracker = analyticsTracker
            val userRepository = userRepository
            ContactRepository(analyticsTracker.get(), userRepository.get())
        }
        // MapViewModel is the only branch that resolves adManager.
        25 -> component.run {
            val userRepository = userRepository
            val adManager = adManager
            MapViewModel(userRepository.get(), adManager.get())
        }
        // CheckoutViewModel takes three provider results and no scope state.
        26 -> component.run {
            val userManager = userManager
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            CheckoutViewModel(userManager.get(), userRepository.get(), eventTrackingManager.get())
        }
        // Although userRepository is declared first, savedStateHandle is the first constructor
        // argument. Argument order, not declaration order, decides the order of the get() calls.
        27 -> component.run {
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val savedStateHandle = scope.savedStateHandle
            ReportViewModel(savedStateHandle, userRepository.get(), eventTrackingManager.get())
        }
        // The longest mixed branch. Like indexes 6 and 42, it builds a fresh CharityRepository
        // from the scope's context after the null check, and it also passes the apiClientProvider
        // helper result directly. If the context is null, the branch stops with a
        // NullPointerException before any of the later providers are resolved.
        28 -> component.run {
            val analyticsTracker = analyticsTracker
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val savedStateHandle = scope.savedStateHandle
            val userManager = userManager
            val dispatchScheduler = dispatchScheduler
            val context = scope.applicationComponent.applicationModule.a
            Preconditions.checkNotNullFromProvides(context)
            val charityRepository = CharityRepository(context)
            val apiClientProvider = AppComponent.apiClientProvider(this)
            val accountRepository = accountRepository
            val credentialStore = credentialStore
            ProfileEditViewModel(analyticsTracker.get(), userRepository.get(), eventTrackingManager.get(), savedStateHandle, userManager.get(), dispatchScheduler.get(), charityRepository, apiClientProvider, accountRepository.get(), credentialStore.get())
        }
        // Unlike the other branches, the holder gets its dependency by assignment after
        // construction. userRepository is resolved first, then set on the new ViewModelHolder
        // inside also, and the holder itself is what the branch returns.
        29 -> component.run {
            val userRepository = userRepository.get()
            eventTrackingManager.get()
            ViewModelHolder().also { it.userRepository = userRepository }
        }
        // ListingAdapter is built fresh for each call from the apiService of
        // scope.applicationComponent. The remaining three SubscriptionViewModel inputs come from
        // component.
        30 -> component.run {
            val apiService = scope.applicationComponent.apiService
            val listingAdapter = ListingAdapter(apiService.get())
            val userRepository = userRepository
            val userManager = userManager
            val eventTrackingManager = eventTrackingManager
            SubscriptionViewModel(listingAdapter, userRepository.get(), userManager.get(), eventTrackingManager.get())
        }
        // Ten inputs in total. locationClient and apiClientProvider come from AppComponent helpers
        // given this component and are passed without get(); the other eight are resolved through
        // their providers.
        31 -> component.run {
            val userManager = userManager
            val appConfig = appConfig
            val userRepository = userRepository
            val dataSource = dataSource
            val themeStore = themeStore
            val accountRepository = accountRepository
            val locationClient = AppComponent.locationClient(this)
            val eventTrackingManager = eventTrackingManager
            val billingManager = billingManager
            val apiClientProvider = AppComponent.apiClientProvider(this)
            SearchRepository(userManager.get(), appConfig.get(), userRepository.get(), dataSource.get(), themeStore.get(), accountRepository.get(), locationClient, eventTrackingManager.get(), billingManager.get(), apiClientProvider)
        }
        // Eleven arguments in BookingViewModel's parameter order. notificationManager and
        // apiClientProvider come from AppComponent helpers, and the other nine come through get().
        32 -> component.run {
            val dataSource = dataSource
            val userRepository = userRepository
            val invitationRepository = invitationRepository
            val userManager = userManager
            val ratingRepository = ratingRepository
            val notificationManager = AppComponent.notificationManager(this)
            val apiClientProvider = AppComponent.apiClientProvider(this)
            val eventTrackingManager = eventTrackingManager
            val itemRepository = itemRepository
            val dispatchScheduler = dispatchScheduler
            val logManager = logManager
            BookingViewModel(dataSource.get(), userRepository.get(), invitationRepository.get(), userManager.get(), ratingRepository.get(), notificationManager, apiClientProvider, eventTrackingManager.get(), itemRepository.get(), dispatchScheduler.get(), logManager.get())
        }
        // The locals are declared with eventTrackingManager first, but get() runs in argument
        // order. So userRepository is resolved before eventTrackingManager when TooltipOrigin is
        // built.
        33 -> component.run {
            val eventTrackingManager = eventTrackingManager
            val userRepository = userRepository
            TooltipOrigin(userRepository.get(), eventTrackingManager.get())
        }
        // The same seven inputs as index 19, resolved in the same order.
        34 -> component.run {
            val analyticsTracker = analyticsTracker
            val eventTrackingManager = eventTrackingManager
            val savedStateHandle = scope.savedStateHandle
            val userManager = userManager
            val accountRepository = accountRepository
            val credentialStore = credentialStore
            val apiClientProvider = AppComponent.apiClientProvider(this)
            FavoritesViewModel(analyticsTracker.get(), eventTrackingManager.get(), savedStateHandle, userManager.get(), accountRepository.get(), credentialStore.get(), apiClientProvider)
        }
        // VideoViewModel takes userRepository and eventTrackingManager, resolved in that order.
        35 -> component.run {
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            VideoViewModel(userRepository.get(), eventTrackingManager.get())
        }
        // Indexes 36, 37 and 38 each build a view model from userRepository alone.
        36 -> component.run {
            val userRepository = userRepository
            ArticleViewModel(userRepository.get())
        }
        37 -> component.run {
            val userRepository = userRepository
            WeatherViewModel(userRepository.get())
        }
        38 -> component.run {
            val userRepository = userRepository
            MusicViewModel(userRepository.get())
        }
        // savedStateHandle is the last argument here, after the apiClientProvider helper result.
        39 -> component.run {
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val apiClientProvider = AppComponent.apiClientProvider(this)
            val savedStateHandle = scope.savedStateHandle
            HistoryViewModel(userRepository.get(), eventTrackingManager.get(), apiClientProvider, savedStateHandle)
        }
        // notificationManager comes from the AppComponent helper, as in index 32; the other three
        // inputs are resolved through get().
        40 -> component.run {
            val userManager = userManager
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val notificationManager = AppComponent.notificationManager(this)
            NotificationHelper(userManager.get(), userRepository.get(), eventTrackingManager.get(), notificationManager)
        }
        // InboxViewModel takes three provider results and no scope state.
        41 -> component.run {
            val ratingRepository = ratingRepository
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            InboxViewModel(ratingRepository.get(), userRepository.get(), eventTrackingManager.get())
        }
        // Builds its own CharityRepository from the null-checked scope context, as indexes 6 and
        // 28 do; the other inputs come from component.
        42 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val ratingRepository = ratingRepository
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val apiService = apiService
            val context = scope.applicationComponent.applicationModule.a
            Preconditions.checkNotNullFromProvides(context)
            val charityRepository = CharityRepository(context)
            EventViewModel(savedStateHandle, ratingRepository.get(), userRepository.get(), eventTrackingManager.get(), apiService.get(), charityRepository)
        }
        // serverConfig comes from an AppComponent helper and is passed as returned, while
        // apiService is resolved through get().
        43 -> component.run {
            val apiService = apiService
            val serverConfig = AppComponent.serverConfig(this)
            MapRepository(apiService.get(), serverConfig)
        }
        // RetryPolicy is created with its no-argument constructor for each PaymentViewModel, so a
        // RetryPolicy instance is never shared between two view models. application is derived and
        // null-checked in the same way as in index 9.
        44 -> component.run {
            val application = Contexts.getApplication(applicationModule.a).also {
                Preconditions.checkNotNullFromProvides(it)
            }
            val savedStateHandle = scope.savedStateHandle
            val paymentRepository = ViewModelComponent.createSavedStateViewModelFactory(scope)
            val retryPolicy = RetryPolicy()
            val eventTrackingManager = eventTrackingManager
            val apiClientProvider = AppComponent.apiClientProvider(this)
            PaymentViewModel(application, savedStateHandle, paymentRepository, retryPolicy, eventTrackingManager.get(), apiClientProvider)
        }
        // Declaration order differs from argument order, so userRepository is resolved before
        // eventTrackingManager.
        45 -> component.run {
            val eventTrackingManager = eventTrackingManager
            val userRepository = userRepository
            FileViewModel(userRepository.get(), eventTrackingManager.get())
        }
        // ReviewViewModel takes the handle first, then userRepository and eventTrackingManager in
        // argument order.
        46 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val eventTrackingManager = eventTrackingManager
            val userRepository = userRepository
            ReviewViewModel(savedStateHandle, userRepository.get(), eventTrackingManager.get())
        }
        // TeamViewModel takes the scope handle plus three provider results.
        47 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            val dispatchScheduler = dispatchScheduler
            val analyticsTracker = analyticsTracker
            TeamViewModel(savedStateHandle, userRepository.get(), dispatchScheduler.get(), analyticsTracker.get())
        }
        // Five inputs come through get() and apiClientProvider comes through the helper, in
        // ShopViewModel's argument order.
        48 -> component.run {
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val appConfig = appConfig
            val dispatchScheduler = dispatchScheduler
            val analyticsTracker = analyticsTracker
            val apiClientProvider = AppComponent.apiClientProvider(this)
            ShopViewModel(userRepository.get(), eventTrackingManager.get(), appConfig.get(), dispatchScheduler.get(), analyticsTracker.get(), apiClientProvider)
        }
        // A repository built from five provider results; it is the only branch that resolves
        // downloadManager.
        49 -> component.run {
            val userRepository = userRepository
            val downloadManager = downloadManager
            val ratingRepository = ratingRepository
            val eventTrackingManager = eventTrackingManager
            val preferenceStore = preferenceStore
            VideoRepository(userRepository.get(), downloadManager.get(), ratingRepository.get(), eventTrackingManager.get(), preferenceStore.get())
        }
        // The helper-built apiClientProvider sits between two resolved providers in
        // StatsViewModel's argument list.
        50 -> component.run {
            val userRepository = userRepository
            val apiClientProvider = AppComponent.apiClientProvider(this)
            val eventTrackingManager = eventTrackingManager
            StatsViewModel(userRepository.get(), apiClientProvider, eventTrackingManager.get())
        }
        // TagViewModel needs only the scope handle and userRepository.
        51 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            TagViewModel(savedStateHandle, userRepository.get())
        }
        // SocialViewModel takes the scope handle, ratingRepository, the helper-built
        // apiClientProvider and eventTrackingManager.
        52 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val ratingRepository = ratingRepository
            val apiClientProvider = AppComponent.apiClientProvider(this)
            val eventTrackingManager = eventTrackingManager
            SocialViewModel(savedStateHandle, ratingRepository.get(), apiClientProvider, eventTrackingManager.get())
        }
        // AvatarViewModel takes three provider results, with eventTrackingManager first.
        53 -> component.run {
            val eventTrackingManager = eventTrackingManager
            val userRepository = userRepository
            val configRepository = configRepository
            AvatarViewModel(eventTrackingManager.get(), userRepository.get(), configRepository.get())
        }
        // LocaleViewModel depends on ratingRepository alone.
        54 -> component.run {
            val ratingRepository = ratingRepository
            LocaleViewModel(ratingRepository.get())
        }
        // GuideViewModel takes dataSource and preferenceStore, resolved in that order.
        55 -> component.run {
            val dataSource = dataSource
            val preferenceStore = preferenceStore
            GuideViewModel(dataSource.get(), preferenceStore.get())
        }
        // Six provider-backed inputs, none from scope.
        56 -> component.run {
            val userRepository = userRepository
            val appConfig = appConfig
            val eventTrackingManager = eventTrackingManager
            val dispatchScheduler = dispatchScheduler
            val preferenceStore = preferenceStore
            val analyticsTracker = analyticsTracker
            CommentViewModel(userRepository.get(), appConfig.get(), eventTrackingManager.get(), dispatchScheduler.get(), preferenceStore.get(), analyticsTracker.get())
        }
        // coroutineScope is resolved through its provider like the others, so SearchViewModel
        // receives whatever scope that provider yields at construction time.
        57 -> component.run {
            val coroutineScope = coroutineScope
            val themeStore = themeStore
            val appConfig = appConfig
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val savedStateHandle = scope.savedStateHandle
            SearchViewModel(coroutineScope.get(), themeStore.get(), appConfig.get(), userRepository.get(), eventTrackingManager.get(), savedStateHandle)
        }
        // PhotoViewModel takes eventTrackingManager, userRepository and cacheManager, in that
        // order.
        58 -> component.run {
            val eventTrackingManager = eventTrackingManager
            val userRepository = userRepository
            val cacheManager = cacheManager
            PhotoViewModel(eventTrackingManager.get(), userRepository.get(), cacheManager.get())
        }
        // Index 60 resolves the same five inputs in the same order for SearchFilterViewModel.
        59 -> component.run {
            val userRepository = userRepository
            val cacheManager = cacheManager
            val eventTrackingManager = eventTrackingManager
            val userManager = userManager
            val savedStateHandle = scope.savedStateHandle
            ListViewModel(userRepository.get(), cacheManager.get(), eventTrackingManager.get(), userManager.get(), savedStateHandle)
        }
        // The same inputs as index 59; only the constructed type differs.
        60 -> component.run {
            val userRepository = userRepository
            val cacheManager = cacheManager
            val eventTrackingManager = eventTrackingManager
            val userManager = userManager
            val savedStateHandle = scope.savedStateHandle
            SearchFilterViewModel(userRepository.get(), cacheManager.get(), eventTrackingManager.get(), userManager.get(), savedStateHandle)
        }
        // Ten inputs. Three of them, apiClientProvider, appLinks and settingsStore, come from
        // AppComponent helpers given this component; settingsStore is taken this way in indexes 0
        // and 9 as well.
        61 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val ratingRepository = ratingRepository
            val userRepository = userRepository
            val invitationRepository = invitationRepository
            val eventTrackingManager = eventTrackingManager
            val apiClientProvider = AppComponent.apiClientProvider(this)
            val themeManager = themeManager
            val appLinks = AppComponent.appLinks(this)
            val settingsStore = AppComponent.settingsStore(this)
            val logManager = logManager
            HomeFeedViewModel(savedStateHandle, ratingRepository.get(), userRepository.get(), invitationRepository.get(), eventTrackingManager.get(), apiClientProvider, themeManager.get(), appLinks, settingsStore, logManager.get())
        }
        // The identifier passed to ConsentViewModel is kept in AppSettings2.appsettings under the
        // key consentScreenUUID. After the first call stores it, every later ConsentViewModel
        // receives the same value. The write uses apply(), so the new value is stored
        // asynchronously, and the string is passed on without waiting for that write.
        62 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            val billingManager = billingManager
            appSettings.get()
            // Reuses the stored consent screen id, or creates one and stores it
            val consentUUID = (AppSettings2.appsettings.getString("consentScreenUUID", null)
                ?: UUID.randomUUID().toString().also { AppSettings2.appsettings.edit().putString("consentScreenUUID", it).apply() })
                .also { Preconditions.checkNotNullFromProvides(it) }
            // deviceId is resolved last, after the consent identifier has been read or created.
            val deviceId = deviceId
            ConsentViewModel(savedStateHandle, userRepository.get(), eventTrackingManager.get(), billingManager.get(), consentUUID, deviceId.get())
        }
        // SupportViewModel takes the scope handle, userRepository and eventTrackingManager.
        63 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            val eventTrackingManager = eventTrackingManager
            SupportViewModel(savedStateHandle, userRepository.get(), eventTrackingManager.get())
        }
        // AboutViewModel is the only branch that resolves sessionStore.
        64 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val sessionStore = sessionStore
            AboutViewModel(savedStateHandle, sessionStore.get())
        }
        // OfflineViewModel, the highest valid index, takes the scope handle and userRepository.
        65 -> component.run {
            val savedStateHandle = scope.savedStateHandle
            val userRepository = userRepository
            OfflineViewModel(savedStateHandle, userRepository.get())
        }
        else -> throw AssertionError(index)
    }
}
