/*
 * Creates view models for ViewModelProvider in one of two modes chosen by variant. In mode 0 it
 * builds a ViewModelComponent from the component builder in dependency and a SavedStateHandle made
 * from the creation extras. It then maps fully qualified class names to that component's providers
 * and uses the provider whose key equals the requested class's name. The returned view model gets
 * a closeable that clears the ViewModelLifecycle made for it. In any other mode it builds an
 * ActivityRetainedComponent from the application's component and wraps it, with the extras, in a
 * RetainedComponentViewModel.
 */
package app.hilt.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ActivityRetainedComponent
import app.di.AppComponent as ApplicationComponent
import app.di.ViewModelComponent
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.w_2
import components.ViewModelFactoryComponent
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import retained.ExtrasHolder
import retained.RetainedComponentEntryPoint
import retained.RetainedComponentViewModel

/**
 * View model factory with two variants: variant 0 creates view models through the view model
 * component builder given as [dependency]; any other variant creates the retained component
 * view model for the [Context] given as [dependency].
 */
class HiltViewModelFactory(
    val variant: Int,
    val host: Any?,
    val dependency: Any?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw NullPointerException()
    }

    /**
     * Every call builds a fresh component and map, so nothing is shared between created view
     * models; ViewModelProvider calls this only when its store has no instance for the key.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val dependency = this.dependency
        when (variant) {
            0 -> {
                // One lifecycle per created view model; it is set on the builder and later cleared
                // by the closeable added before returning.
                val lifecycle = ViewModelLifecycle()
                // dependency must be the component builder in this mode; any other type fails here
                // with ClassCastException before any component exists.
                val componentBuilder = dependency as ViewModelFactoryComponent
                // createSavedStateHandle throws IllegalArgumentException unless the extras hold
                // the saved-state registry owner, the view model store owner and the view model
                // key; the same handle goes to the builder and to the component.
                val handle = extras.createSavedStateHandle()
                val builder = componentBuilder as w_2
                builder.d = handle
                builder.e = lifecycle
                val entryPointClass = ViewModelFactoriesEntryPoint::class.java
                // The component is built from values read off the builder plus the handle; the
                // casts throw ClassCastException if the builder holds other types.
                val component = ViewModelComponent(
                    builder.b as ApplicationComponent,
                    builder.c as ActivityRetainedComponent,
                    handle
                )
                val factories = EntryPoints.get(component, entryPointClass) as ViewModelComponent
                // The expected size matches the 66 entries put below; Guava's build() throws
                // IllegalArgumentException on a duplicate key, so each class name may appear once.
                val mapBuilder = ImmutableMap.builderWithExpectedSize<String, Any>(66)
                // Keys are matched against Class.name, so each must be the exact fully qualified
                // name; for example, a request for DetailViewModel in package detail finds
                // "detail.DetailViewModel" and gets provider23.
                mapBuilder.put("profile.ProfileViewModel", factories.provider0)
                mapBuilder.put("badges.BadgesViewModel", factories.provider1)
                mapBuilder.put("reminder.ReminderViewModel", factories.provider2)
                mapBuilder.put("chat.ChatViewModel", factories.provider3)
                mapBuilder.put("order.OrderViewModel", factories.provider4)
                mapBuilder.put("app.discover.ui.BucketViewModel", factories.provider5)
                mapBuilder.put("app.charity.documents.CharityDocumentsViewModel", factories.provider6)
                mapBuilder.put("app.adyen.OnboardingViewModel", factories.provider7)
                mapBuilder.put("profiles.ProfileRepository", factories.provider8)
                mapBuilder.put("home.HomeViewModel", factories.provider9)
                mapBuilder.put("feed.FeedRepository", factories.provider10)
                mapBuilder.put("discover.DiscoverViewModel", factories.provider11)
                mapBuilder.put("login.LoginViewModel", factories.provider12)
                mapBuilder.put("settings.SettingsViewModel", factories.provider13)
                mapBuilder.put("wallet.WalletViewModel", factories.provider14)
                mapBuilder.put("share.ShareHelper", factories.provider15)
                mapBuilder.put("adyen.AdyenPaymentViewModel", factories.provider16)
                mapBuilder.put("calendar.CalendarRepository", factories.provider17)
                mapBuilder.put("alarms.ReminderScheduler", factories.provider18)
                mapBuilder.put("notifications.NotificationViewModel", factories.provider19)
                mapBuilder.put("app.item.view.MessageViewModel", factories.provider20)
                mapBuilder.put("gallery.GalleryViewModel", factories.provider21)
                mapBuilder.put("tasks.TaskViewModel", factories.provider22)
                mapBuilder.put("detail.DetailViewModel", factories.provider23)
                mapBuilder.put("contacts.ContactRepository", factories.provider24)
                mapBuilder.put("booking.MapViewModel", factories.provider25)
                mapBuilder.put("checkout.CheckoutViewModel", factories.provider26)
                mapBuilder.put("report.ReportViewModel", factories.provider27)
                mapBuilder.put("editprofile.ProfileEditViewModel", factories.provider28)
                mapBuilder.put("holder.ViewModelHolder", factories.provider29)
                mapBuilder.put("subscription.SubscriptionViewModel", factories.provider30)
                mapBuilder.put("search.SearchRepository", factories.provider31)
                mapBuilder.put("booking.BookingViewModel", factories.provider32)
                mapBuilder.put("tooltip.TooltipOrigin", factories.provider33)
                mapBuilder.put("gallery.FavoritesViewModel", factories.provider34)
                mapBuilder.put("video.VideoViewModel", factories.provider35)
                mapBuilder.put("articles.ArticleViewModel", factories.provider36)
                mapBuilder.put("app.discover.ui.WeatherViewModel", factories.provider37)
                mapBuilder.put("music.MusicViewModel", factories.provider38)
                mapBuilder.put("history.HistoryViewModel", factories.provider39)
                mapBuilder.put("alerts.NotificationHelper", factories.provider40)
                mapBuilder.put("inbox.InboxViewModel", factories.provider41)
                mapBuilder.put("events.EventViewModel", factories.provider42)
                mapBuilder.put("maps.MapRepository", factories.provider43)
                mapBuilder.put("app.adyen.PaymentViewModel", factories.provider44)
                mapBuilder.put("files.FileViewModel", factories.provider45)
                mapBuilder.put("review.ReviewViewModel", factories.provider46)
                mapBuilder.put("team.TeamViewModel", factories.provider47)
                mapBuilder.put("shop.ShopViewModel", factories.provider48)
                mapBuilder.put("media.VideoRepository", factories.provider49)
                mapBuilder.put("stats.StatsViewModel", factories.provider50)
                mapBuilder.put("tags.TagViewModel", factories.provider51)
                mapBuilder.put("social.SocialViewModel", factories.provider52)
                mapBuilder.put("photos.AvatarViewModel", factories.provider53)
                mapBuilder.put("locale.LocaleViewModel", factories.provider54)
                mapBuilder.put("guide.GuideViewModel", factories.provider55)
                mapBuilder.put("comments.CommentViewModel", factories.provider56)
                mapBuilder.put("search.SearchViewModel", factories.provider57)
                mapBuilder.put("photos.PhotoViewModel", factories.provider58)
                mapBuilder.put("lists.ListViewModel", factories.provider59)
                mapBuilder.put("lists.SearchFilterViewModel", factories.provider60)
                mapBuilder.put("app.invitation.HomeFeedViewModel", factories.provider61)
                mapBuilder.put("consent.ConsentViewModel", factories.provider62)
                mapBuilder.put("support.SupportViewModel", factories.provider63)
                mapBuilder.put("about.AboutViewModel", factories.provider64)
                mapBuilder.put("offline.OfflineViewModel", factories.provider65)
                val viewModelMap = mapBuilder.build()
                // Null when no key equals the name; the nullable cast lets a missing class reach
                // the error below instead of failing here.
                val provider = viewModelMap.get(modelClass.name) as javax.inject.Provider<*>?
                val callback = extras[ViewModelFactoryKeys.CREATION_CALLBACK] as ((Any?) -> Any?)?
                EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java)
                // The assisted-factory map is empty, so this lookup gives null for every class and
                // creation takes the provider branch, where a creation callback in the extras
                // raises the first error.
                val assistedFactory = ImmutableMap.of<Class<*>, Any>().get(modelClass)
                val viewModel: ViewModel
                // Exactly one source must apply: a provider with no callback, or an assisted
                // factory with a callback and no provider; every other combination throws before
                // any view model is created.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name
                                    + " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class "
                                    + modelClass.name
                                    + " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    // The provider builds the instance through the component; a value that is not
                    // a ViewModel fails here with ClassCastException.
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name
                                    + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (callback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name
                                    + " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and must return the view model;
                    // its result is cast without further checks.
                    viewModel = callback.invoke(assistedFactory) as ViewModel
                }
                // addCloseable runs the closeable when the view model is cleared, tying
                // lifecycle.clear() to the end of the view model.
                viewModel.addCloseable(AutoCloseable { lifecycle.clear() })
                // The cast to T is unchecked, so a provider yielding another view model type fails
                // only where the caller uses the result.
                return viewModel as T
            }
            else -> {
                // Here the extras are kept in a holder for the retained view model instead of
                // being turned into a saved-state handle.
                val holder = ExtrasHolder()
                holder.extras = extras
                // dependency must be a Context here; its applicationContext is used, so an
                // activity context still resolves to the application.
                val context = dependency as Context
                // EntryPoints takes the application's component from the application (its
                // GeneratedComponentManager).
                val applicationComponent = (EntryPoints.get(
                    Contexts.getApplication(context.applicationContext),
                    RetainedComponentEntryPoint::class.java
                ) as ApplicationComponent).applicationComponent
                // A new retained component is made per call and is reachable only through the
                // returned view model.
                val retainedComponent = ActivityRetainedComponent(applicationComponent)
                return RetainedComponentViewModel(retainedComponent, holder) as T
            }
        }
    }
}
