/*
 * Activity-level Hilt component that keeps the application component, the activity-retained
 * component and the Activity it was created for, and implements the interfaces listed in its class
 * declaration. a() lists class names in a fixed-size immutable map and presents it with Class keys
 * through LazyClassKeyMap. createActivityHelper() reads two bindings from the application
 * component to build a K4.DetailLoader. Neither method caches its result, so each call builds new
 * objects.
 */
package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * All state sits in final fields assigned once, so an instance stays bound to one Activity and one
 * pair of parent components for its whole life.
 */
public final class ActivityComponent implements app.badges.BadgesActivityInjector, app.accountdetails.AccountDetailsActivityInjector, app.autorefund.AutoRefundActivityInjector, app.browsebuckets.BrowseBucketActivityInjector, app.charitydocuments.CharityDocumentsActivityInjector, app.charityorder.CharityOrderActivityInjector, app.contactus.ContactUsActivityInjector, app.deeplink.DeepLinkActivityInjector, app.donations.DonationActivityInjector, app.emaillogin.EmailAccessActivityInjector, app.emaillogin.EmailCodeAccessActivityInjector, app.flashsalesfavorites.FlashSalesFavoritesListActivityInjector, app.flashsalesitem.FlashSalesItemActivityInjector, app.flashsaleslist.FlashSalesListActivityInjector, app.helpcenter.HelpCenterActivityInjector, app.howdoesitwork.HowDoesItWorkActivityInjector, app.invitation.SurpriseBagOrderActivityInjector, app.itemview.ItemViewActivityInjector, app.locationpicker.LocationPickerActivityInjector, app.login.LoginActivityInjector, app.main.UserRepository, app.manufacturerabout.ManufacturerAboutActivityInjector, app.manufacturerorder.ManufacturerOrderActivityInjector, app.manufacturers.AccountRepository, app.onboarding.OnboardingActivityInjector, app.optin.OptInActivityInjector, app.postpurchase.PostPurchaseActivityInjector, app.settings.SettingsActivityInjector, app.storeview.StoreViewActivityInjector, app.terms.TermsAccessActivityInjector, Lb.a_2, Lb.h_2, Mb.h_2, Mb.m_2, dagger.hilt.internal.GeneratedComponent {
  /**
   * Supplies userPreferencesProvider and the createLocalStore factory that createActivityHelper()
   * depends on.
   */
  public final AppComponent appComponent;

  /**
   * The retained component this activity component was created under, as passed to the
   * constructor.
   */
  public final ActivityRetainedComponent retainedComponent;

  /**
   * Points back at this same instance; field initializers run before the constructor body, so it
   * is already set while the other fields are still null.
   */
  public final ActivityComponent self = this;

  /**
   * Held as a strong reference for as long as this component is reachable.
   */
  public final Activity activity;

  /**
   * Stores the three arguments without null checks; a null applicationComponent only shows up
   * later, as a NullPointerException when createActivityHelper() dereferences it.
   */
  public ActivityComponent(final AppComponent applicationComponent,
      final ActivityRetainedComponent retainedComponent, final Activity activity) {
    this.appComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
    this.activity = activity;
  }

  // Keys are class names that are looked up at runtime.
  public final Map<Class<?>, Boolean> a() {
    // The 66 here equals the number of keys added below. Adding or removing a key means changing
    // it too.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(66);
    // Every value is true, so only the presence of a name carries meaning; build() throws
    // IllegalArgumentException if the same name is put twice, so each entry must stay unique.
    builder.put("profile.ProfileViewModel", true);
    builder.put("badges.BadgesViewModel", true);
    builder.put("reminder.ReminderViewModel", true);
    builder.put("chat.ChatViewModel", true);
    builder.put("order.OrderViewModel", true);
    builder.put("app.discover.ui.BucketViewModel", true);
    builder.put("app.charity.documents.CharityDocumentsViewModel", true);
    builder.put("app.adyen.OnboardingViewModel", true);
    builder.put("profiles.ProfileRepository", true);
    builder.put("home.HomeViewModel", true);
    builder.put("feed.FeedRepository", true);
    builder.put("discover.DiscoverViewModel", true);
    builder.put("login.LoginViewModel", true);
    builder.put("settings.SettingsViewModel", true);
    builder.put("wallet.WalletViewModel", true);
    builder.put("share.ShareHelper", true);
    builder.put("adyen.AdyenPaymentViewModel", true);
    builder.put("calendar.CalendarRepository", true);
    builder.put("alarms.ReminderScheduler", true);
    builder.put("notifications.NotificationViewModel", true);
    builder.put("app.item.view.MessageViewModel", true);
    builder.put("gallery.GalleryViewModel", true);
    builder.put("tasks.TaskViewModel", true);
    builder.put("detail.DetailViewModel", true);
    builder.put("contacts.ContactRepository", true);
    builder.put("booking.MapViewModel", true);
    builder.put("checkout.CheckoutViewModel", true);
    builder.put("report.ReportViewModel", true);
    builder.put("editprofile.ProfileEditViewModel", true);
    builder.put("holder.ViewModelHolder", true);
    builder.put("subscription.SubscriptionViewModel", true);
    builder.put("search.SearchRepository", true);
    builder.put("booking.BookingViewModel", true);
    builder.put("tooltip.TooltipOrigin", true);
    builder.put("gallery.FavoritesViewModel", true);
    builder.put("video.VideoViewModel", true);
    builder.put("articles.ArticleViewModel", true);
    builder.put("app.discover.ui.WeatherViewModel", true);
    builder.put("music.MusicViewModel", true);
    builder.put("history.HistoryViewModel", true);
    builder.put("alerts.NotificationHelper", true);
    builder.put("inbox.InboxViewModel", true);
    builder.put("events.EventViewModel", true);
    builder.put("maps.MapRepository", true);
    builder.put("app.adyen.PaymentViewModel", true);
    builder.put("files.FileViewModel", true);
    builder.put("review.ReviewViewModel", true);
    builder.put("team.TeamViewModel", true);
    builder.put("shop.ShopViewModel", true);
    builder.put("media.VideoRepository", true);
    builder.put("stats.StatsViewModel", true);
    builder.put("tags.TagViewModel", true);
    builder.put("social.SocialViewModel", true);
    builder.put("photos.AvatarViewModel", true);
    builder.put("locale.LocaleViewModel", true);
    builder.put("guide.GuideViewModel", true);
    builder.put("comments.CommentViewModel", true);
    builder.put("search.SearchViewModel", true);
    builder.put("photos.PhotoViewModel", true);
    builder.put("lists.ListViewModel", true);
    builder.put("lists.SearchFilterViewModel", true);
    builder.put("app.invitation.HomeFeedViewModel", true);
    builder.put("consent.ConsentViewModel", true);
    builder.put("support.SupportViewModel", true);
    builder.put("about.AboutViewModel", true);
    builder.put("offline.OfflineViewModel", true);
    // Each call repeats the whole build and returns a new LazyClassKeyMap wrapping the result.
    return LazyClassKeyMap.of(builder.build());
  }

  /**
   * Returns a new K4.DetailLoader per call; its first argument is the object from
   * appComponent.userPreferencesProvider and its second comes from AppComponent.createLocalStore,
   * which is called again each time.
   */
  public final K4.DetailLoader createActivityHelper() {
    return new K4.DetailLoader(appComponent.userPreferencesProvider.get(), AppComponent.createLocalStore(appComponent));
  }
}
