package app.di;

import android.app.Activity;

import da.F_2;

import m7.r_2;

import repository.UserPreferences;

/**
 * Injector for one activity. It keeps the application component, the retained component and the
 * activity itself, and every injector interface listed here is served from those three references.
 */
public final class ActivityComponent implements app.badges.BadgesActivityInjector, app.accountdetails.AccountDetailsActivityInjector, app.autorefund.AutoRefundActivityInjector, app.browsebuckets.BrowseBucketActivityInjector, app.charitydocuments.CharityDocumentsActivityInjector, app.charityorder.CharityOrderActivityInjector, app.contactus.ContactUsActivityInjector, app.deeplink.DeepLinkActivityInjector, app.donations.DonationActivityInjector, app.emaillogin.EmailAccessActivityInjector, app.emaillogin.EmailCodeAccessActivityInjector, app.flashsalesfavorites.FlashSalesFavoritesListActivityInjector, app.flashsalesitem.FlashSalesItemActivityInjector, app.flashsaleslist.FlashSalesListActivityInjector, app.helpcenter.HelpCenterActivityInjector, app.howdoesitwork.HowDoesItWorkActivityInjector, app.invitation.SurpriseBagOrderActivityInjector, app.itemview.ItemViewActivityInjector, app.locationpicker.LocationPickerActivityInjector, app.login.LoginActivityInjector, app.main.UserRepository, app.manufacturerabout.ManufacturerAboutActivityInjector, app.manufacturerorder.ManufacturerOrderActivityInjector, app.manufacturers.AccountRepository, app.onboarding.OnboardingActivityInjector, app.optin.OptInActivityInjector, app.postpurchase.PostPurchaseActivityInjector, app.settings.SettingsActivityInjector, app.storeview.StoreViewActivityInjector, app.terms.TermsAccessActivityInjector, Lb.a_2, Lb.h_2, Mb.h_2, Mb.m_2, Ob.a_2 {
  public final AppComponent appComponent;

  public final ActivityRetainedComponent retainedComponent;

  public final ActivityComponent self = this;

  public final Activity activity;

  public ActivityComponent(final AppComponent applicationComponent,
      final ActivityRetainedComponent retainedComponent, final Activity activity) {
    this.appComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
    this.activity = activity;
  }

  // Keys are class names that are looked up at runtime.
  public final Pb.b_2 a() {
    // The 66 here equals the number of keys added below, which is 66. Adding or removing a key
    // means changing both 66s together.
    G7.g_2.j(66, "expectedSize");
    r_2 builder = new r_2(66);
    // Every key maps to true, so the value carries nothing. A new class name needs its own entry
    // in this list.
    builder.c("profile.ProfileViewModel", true);
    builder.c("badges.BadgesViewModel", true);
    builder.c("reminder.ReminderViewModel", true);
    builder.c("chat.ChatViewModel", true);
    builder.c("order.OrderViewModel", true);
    builder.c("app.discover.ui.BucketViewModel", true);
    builder.c("app.charity.documents.CharityDocumentsViewModel", true);
    builder.c("app.adyen.OnboardingViewModel", true);
    builder.c("profiles.ProfileRepository", true);
    builder.c("home.HomeViewModel", true);
    builder.c("feed.FeedRepository", true);
    builder.c("discover.DiscoverViewModel", true);
    builder.c("login.LoginViewModel", true);
    builder.c("settings.SettingsViewModel", true);
    builder.c("wallet.WalletViewModel", true);
    builder.c("share.ShareHelper", true);
    builder.c("adyen.AdyenPaymentViewModel", true);
    builder.c("calendar.CalendarRepository", true);
    builder.c("alarms.ReminderScheduler", true);
    builder.c("notifications.NotificationViewModel", true);
    builder.c("app.item.view.MessageViewModel", true);
    builder.c("gallery.GalleryViewModel", true);
    builder.c("tasks.TaskViewModel", true);
    builder.c("detail.DetailViewModel", true);
    builder.c("contacts.ContactRepository", true);
    builder.c("booking.MapViewModel", true);
    builder.c("checkout.CheckoutViewModel", true);
    builder.c("report.ReportViewModel", true);
    builder.c("editprofile.ProfileEditViewModel", true);
    builder.c("holder.ViewModelHolder", true);
    builder.c("subscription.SubscriptionViewModel", true);
    builder.c("search.SearchRepository", true);
    builder.c("booking.BookingViewModel", true);
    builder.c("tooltip.TooltipOrigin", true);
    builder.c("gallery.FavoritesViewModel", true);
    builder.c("video.VideoViewModel", true);
    builder.c("articles.ArticleViewModel", true);
    builder.c("app.discover.ui.WeatherViewModel", true);
    builder.c("music.MusicViewModel", true);
    builder.c("history.HistoryViewModel", true);
    builder.c("alerts.NotificationHelper", true);
    builder.c("inbox.InboxViewModel", true);
    builder.c("events.EventViewModel", true);
    builder.c("maps.MapRepository", true);
    builder.c("app.adyen.PaymentViewModel", true);
    builder.c("files.FileViewModel", true);
    builder.c("review.ReviewViewModel", true);
    builder.c("team.TeamViewModel", true);
    builder.c("shop.ShopViewModel", true);
    builder.c("media.VideoRepository", true);
    builder.c("stats.StatsViewModel", true);
    builder.c("tags.TagViewModel", true);
    builder.c("social.SocialViewModel", true);
    builder.c("photos.AvatarViewModel", true);
    builder.c("locale.LocaleViewModel", true);
    builder.c("guide.GuideViewModel", true);
    builder.c("comments.CommentViewModel", true);
    builder.c("search.SearchViewModel", true);
    builder.c("photos.PhotoViewModel", true);
    builder.c("lists.ListViewModel", true);
    builder.c("lists.SearchFilterViewModel", true);
    builder.c("app.invitation.HomeFeedViewModel", true);
    builder.c("consent.ConsentViewModel", true);
    builder.c("support.SupportViewModel", true);
    builder.c("about.AboutViewModel", true);
    builder.c("offline.OfflineViewModel", true);
    // Each call repeats the whole build and returns a new Pb.b_2 wrapping the result.
    F_2 keys = builder.a();
    return new Pb.b_2(keys);
  }

  public final K4.DetailLoader createActivityHelper() {
    // Builds a new DetailLoader on every call. User preferences come from the application
    // provider, while createLocalStore runs again each time.
    return new K4.DetailLoader((UserPreferences) appComponent.userPreferencesProvider.get(), AppComponent.createLocalStore(appComponent));
  }
}
