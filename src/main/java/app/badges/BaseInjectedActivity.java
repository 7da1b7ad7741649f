/*
 * Gives about thirty activity types one constructor and one injectMembers, both branching on an
 * integer id. The constructor stores the id, clears the injected flag and then either calls s0_2.v
 * with a per-id number or registers an InjectionListener. injectMembers later uses the same id to
 * choose which concrete activity to cast this to, which injector type to cast generatedComponent()
 * to, and which providers fill its fields. Every branch casts this directly, so the id a subclass
 * passes must match its own class.
 */
package app.badges;

import androidx.lifecycle.s0_2;

import app.accountdetails.AccountDetailsActivityInjector;
import app.autorefund.AutoRefundActivityInjector;
import app.base.BaseActivity;
import app.browsebuckets.BrowseBucketActivityInjector;
import app.charitydocuments.CharityDocumentsActivityInjector;
import app.charityorder.CharityOrderActivityInjector;
import app.contactus.ContactUsActivityInjector;
import app.deeplink.DeepLinkActivityInjector;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.donations.DonationActivityInjector;
import app.emaillogin.EmailAccessActivityInjector;
import app.emaillogin.EmailCodeAccessActivityInjector;
import app.flashsalesfavorites.FlashSalesFavoritesListActivityInjector;
import app.flashsalesitem.FlashSalesItemActivityInjector;
import app.flashsaleslist.FlashSalesListActivityInjector;
import app.helpcenter.HelpCenterActivityInjector;
import app.howdoesitwork.HowDoesItWorkActivityInjector;
import app.invitation.SurpriseBagOrderActivityInjector;
import app.itemview.ItemViewActivityInjector;
import app.locationpicker.LocationPickerActivityInjector;
import app.login.LoginActivityInjector;
import app.main.UserRepository;
import app.manufacturerabout.ManufacturerAboutActivityInjector;
import app.manufacturerorder.ManufacturerOrderActivityInjector;
import app.manufacturers.AccountRepository;
import app.navigation.Navigator;
import app.onboarding.OnboardingActivityInjector;
import app.optin.OptInActivityInjector;
import app.postpurchase.PostPurchaseActivityInjector;
import app.settings.SettingsActivityInjector;
import app.storeview.InjectionListener;
import app.storeview.StoreViewActivityInjector;
import app.terms.TermsAccessActivityInjector;
import app.tracking.EventTrackingManager;

import com.app.tgtg.activities.badges.BadgesActivity;
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity;
import com.app.tgtg.activities.deeplink.DeepLinkActivity;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.flashsales.favorites.FlashSalesFavoritesListActivity;
import com.app.tgtg.activities.flashsales.item.FlashSalesItemActivity;
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity;
import com.app.tgtg.activities.helpdesk.HelpCenterActivity;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.locationpicker.LocationPickerActivity;
import com.app.tgtg.activities.login.LoginActivity;
import com.app.tgtg.activities.login.email.EmailAccessActivity;
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import com.app.tgtg.activities.login.onboarding.OnboardingActivity;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity;
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity;
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity;
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity;
import com.app.tgtg.activities.storeview.StoreViewActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity;
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity;
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity;

// Shared base for many activities; activityId selects which activity's fields get injected.
public abstract class BaseInjectedActivity extends BaseActivity {
    /**
     * Set once in the constructor and read by injectMembers, so both always branch on the same
     * value. Ids 0 to 28 name a specific activity in injectMembers. Id 29 and any other value fall
     * to the AccountDetailsActivity branch.
     */
    public final int activityId;
    /**
     * Guards injectMembers so each instance's fields are filled at most once. Every constructor
     * branch starts it at false, and injectMembers sets it to true before reading any provider.
     */
    public boolean injected;

    /**
     * Every branch makes the same two field writes and differs only in the call that follows. Ids
     * 1 to 23 call s0_2.v with a second number that rises with the id but skips 5, 15 and 22. Ids
     * 24 to 29 register an InjectionListener with indexes 0 to 5. Id 0 and any other id call
     * s0_2.v with 2.
     */
    public BaseInjectedActivity(int id) {
        switch (id) {
            // Example: id 1 passes 3 and id 2 passes 4, while activityId keeps the unchanged id,
            // so injectMembers later sees 1 or 2.
            case 1:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 3);
                break;
            case 2:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 4);
                break;
            // The second number jumps from 4 to 6 here, so no id passes 5.
            case 3:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 6);
                break;
            case 4:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 7);
                break;
            // Ids 3 to 11 use the id plus 3, so id 5 passes 8 and id 11 passes 14.
            case 5:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 8);
                break;
            case 6:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 9);
                break;
            case 7:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 10);
                break;
            case 8:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 11);
                break;
            case 9:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 12);
                break;
            case 10:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 13);
                break;
            case 11:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 14);
                break;
            // From id 12 to id 17 the second number is the id plus 4, because 15 is skipped.
            case 12:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 16);
                break;
            case 13:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 17);
                break;
            case 14:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 18);
                break;
            case 15:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 19);
                break;
            case 16:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 20);
                break;
            case 17:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 21);
                break;
            // Ids 18 to 23 pass the id plus 5, which skips 22; id 23 ends the run with 28.
            case 18:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 23);
                break;
            case 19:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 24);
                break;
            case 20:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 25);
                break;
            case 21:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 26);
                break;
            case 22:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 27);
                break;
            case 23:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 28);
                break;
            // Ids 24 to 29 hand injection to an InjectionListener added with
            // addOnContextAvailableListener, so it runs once a context is available. Its second
            // argument is the id minus 24, from 0 for id 24 to 5 for id 29.
            case 24:
                this.activityId = id;
                this.injected = false;
                addOnContextAvailableListener(new InjectionListener(this, 0));
                break;
            case 25:
                this.activityId = id;
                this.injected = false;
                addOnContextAvailableListener(new InjectionListener(this, 1));
                break;
            case 26:
                this.activityId = id;
                this.injected = false;
                addOnContextAvailableListener(new InjectionListener(this, 2));
                break;
            case 27:
                this.activityId = id;
                this.injected = false;
                addOnContextAvailableListener(new InjectionListener(this, 3));
                break;
            case 28:
                this.activityId = id;
                this.injected = false;
                addOnContextAvailableListener(new InjectionListener(this, 4));
                break;
            // Id 29 registers index 5 here, but injectMembers has no case 29, so it lands in the
            // default branch there.
            case 29:
                this.activityId = id;
                this.injected = false;
                addOnContextAvailableListener(new InjectionListener(this, 5));
                break;
            // Id 0, negative ids and ids above 29 all take this branch and share the number 2.
            // injectMembers then treats 0 as BadgesActivity and the rest as
            // AccountDetailsActivity.
            default:
                this.activityId = id;
                this.injected = false;
                s0_2.v(this, 2);
                break;
        }
    }

    /**
     * Fills the current activity's dependency fields from the generated component, once per
     * instance. Each branch checks injected and sets it. It then casts generatedComponent() to
     * that activity's injector type and to ActivityComponent, and reads providers from
     * appComponent. The component object must therefore implement both types, or a cast throws
     * ClassCastException. A second call finds injected true and leaves every field as it is.
     */
    @Override
    public final void injectMembers() {
        // activityId is final, so an instance always takes the branch matching the id its
        // constructor received.
        switch (this.activityId) {
            case 0:
                // The flag is set before any provider is read. If a provider throws, the flag
                // stays true and a later call does nothing.
                if (!this.injected) {
                    this.injected = true;
                    // Example: a BadgesActivity built with id 0 reaches this case and sets only
                    // coreService. Most branches follow this coreService-only pattern.
                    BadgesActivityInjector injector = (BadgesActivityInjector) generatedComponent();
                    ((BadgesActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    // The break inside the if and the one after it both leave the switch. The
                    // second is the path taken when injected was already true.
                    break;
                }
                break;
            case 1:
                // CharityDocumentsActivity, id 1, is the activity whose constructor called
                // s0_2.v(this, 3).
                if (!this.injected) {
                    this.injected = true;
                    CharityDocumentsActivityInjector injector = (CharityDocumentsActivityInjector) generatedComponent();
                    ((CharityDocumentsActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    DeepLinkActivityInjector injector = (DeepLinkActivityInjector) generatedComponent();
                    ((DeepLinkActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    // DonationActivity is built with id 3, so its constructor passed 6 to s0_2.v
                    // and this branch casts to DonationActivity.
                    DonationActivityInjector injector = (DonationActivityInjector) generatedComponent();
                    ((DonationActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    FlashSalesFavoritesListActivityInjector injector = (FlashSalesFavoritesListActivityInjector) generatedComponent();
                    ((FlashSalesFavoritesListActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    FlashSalesItemActivityInjector injector = (FlashSalesItemActivityInjector) generatedComponent();
                    ((FlashSalesItemActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    FlashSalesListActivityInjector injector = (FlashSalesListActivityInjector) generatedComponent();
                    FlashSalesListActivity activity = (FlashSalesListActivity) this;
                    // The app component is read once into a local, so each provider here comes
                    // from the same instance.
                    AppComponent appComponent = ((ActivityComponent) injector).appComponent;
                    activity.coreService = appComponent.coreServiceProvider.get();
                    // FlashSalesListActivity also receives credentialStore from the same app
                    // component.
                    activity.credentialStore = appComponent.credentialStoreProvider.get();
                    EventTrackingManager eventTrackingManager = appComponent.eventTrackingManagerProvider.get();
                    break;
                }
                break;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    HelpCenterActivityInjector injector = (HelpCenterActivityInjector) generatedComponent();
                    ((HelpCenterActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    HowDoesItWorkActivityInjector injector = (HowDoesItWorkActivityInjector) generatedComponent();
                    ((HowDoesItWorkActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            // ItemViewActivity receives the widest set of fields: coreService, credentialStore,
            // navigator, itemStore and activityHelper. It mixes app-level providers with objects
            // built from the activity component.
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    ItemViewActivityInjector injector = (ItemViewActivityInjector) generatedComponent();
                    ItemViewActivity activity = (ItemViewActivity) this;
                    // Kept as ActivityComponent, not just its appComponent, because navigator and
                    // activityHelper come from the activity component itself.
                    ActivityComponent activityComponent = (ActivityComponent) injector;
                    AppComponent appComponent = activityComponent.appComponent;
                    activity.coreService = appComponent.coreServiceProvider.get();
                    // credentialStore and itemStore come from the same app-level providers that
                    // BrowseBucketActivity reads.
                    activity.credentialStore = appComponent.credentialStoreProvider.get();
                    // A new Navigator is built on each injection from the activity component's
                    // activity, not taken from a provider.
                    activity.navigator = new Navigator(activityComponent.activity);
                    EventTrackingManager eventTrackingManager = appComponent.eventTrackingManagerProvider.get();
                    activity.itemStore = appComponent.itemStoreProvider.get();
                    // createActivityHelper is called on the activity component, not on an
                    // appComponent provider.
                    activity.activityHelper = activityComponent.createActivityHelper();
                    break;
                }
                break;
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    LocationPickerActivityInjector injector = (LocationPickerActivityInjector) generatedComponent();
                    ((LocationPickerActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    LoginActivityInjector injector = (LoginActivityInjector) generatedComponent();
                    ((LoginActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            // The email access, email code and terms screens, ids 12, 13 and 16, follow the plain
            // coreService-only pattern.
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    EmailAccessActivityInjector injector = (EmailAccessActivityInjector) generatedComponent();
                    ((EmailAccessActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 13:
                if (!this.injected) {
                    this.injected = true;
                    EmailCodeAccessActivityInjector injector = (EmailCodeAccessActivityInjector) generatedComponent();
                    ((EmailCodeAccessActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 14:
                if (!this.injected) {
                    this.injected = true;
                    OnboardingActivityInjector injector = (OnboardingActivityInjector) generatedComponent();
                    ((OnboardingActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 15:
                if (!this.injected) {
                    this.injected = true;
                    OptInActivityInjector injector = (OptInActivityInjector) generatedComponent();
                    ((OptInActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 16:
                if (!this.injected) {
                    this.injected = true;
                    TermsAccessActivityInjector injector = (TermsAccessActivityInjector) generatedComponent();
                    ((TermsAccessActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 17:
                if (!this.injected) {
                    this.injected = true;
                    // The injector here is cast to UserRepository before the ActivityComponent
                    // cast, so for MainActivity the component must implement that type.
                    UserRepository injector = (UserRepository) generatedComponent();
                    MainActivity activity = (MainActivity) this;
                    AppComponent appComponent = ((ActivityComponent) injector).appComponent;
                    activity.coreService = appComponent.coreServiceProvider.get();
                    // MainActivity is the only branch that also sets preferenceStore.
                    activity.preferenceStore = appComponent.preferenceStoreProvider.get();
                    break;
                }
                break;
            case 18:
                if (!this.injected) {
                    this.injected = true;
                    // Same pattern with AccountRepository as the injector type for
                    // ManufacturerItemDetailsActivity, which also gets a fresh Navigator.
                    AccountRepository injector = (AccountRepository) generatedComponent();
                    ManufacturerItemDetailsActivity activity = (ManufacturerItemDetailsActivity) this;
                    ActivityComponent activityComponent = (ActivityComponent) injector;
                    activity.coreService = activityComponent.appComponent.coreServiceProvider.get();
                    activity.navigator = new Navigator(activityComponent.activity);
                    break;
                }
                break;
            case 19:
                if (!this.injected) {
                    this.injected = true;
                    ManufacturerAboutActivityInjector injector = (ManufacturerAboutActivityInjector) generatedComponent();
                    // Held as BaseActivity because only coreService, reachable through that type,
                    // is assigned.
                    BaseActivity activity = (ManufacturerAboutActivity) this;
                    AppComponent appComponent = ((ActivityComponent) injector).appComponent;
                    activity.coreService = appComponent.coreServiceProvider.get();
                    EventTrackingManager eventTrackingManager = appComponent.eventTrackingManagerProvider.get();
                    break;
                }
                break;
            case 20:
                if (!this.injected) {
                    this.injected = true;
                    CharityOrderActivityInjector injector = (CharityOrderActivityInjector) generatedComponent();
                    // The charity and surprise bag order branches set themeManager from the app
                    // component; the manufacturer order branch does not.
                    CharityOrderActivity activity = (CharityOrderActivity) this;
                    ActivityComponent activityComponent = (ActivityComponent) injector;
                    AppComponent appComponent = activityComponent.appComponent;
                    activity.coreService = appComponent.coreServiceProvider.get();
                    activity.activityHelper = activityComponent.createActivityHelper();
                    activity.themeManager = appComponent.themeManagerProvider.get();
                    break;
                }
                break;
            case 21:
                if (!this.injected) {
                    this.injected = true;
                    ManufacturerOrderActivityInjector injector = (ManufacturerOrderActivityInjector) generatedComponent();
                    ManufacturerOrderActivity activity = (ManufacturerOrderActivity) this;
                    ActivityComponent activityComponent = (ActivityComponent) injector;
                    // Only coreService and activityHelper are set here, with no themeManager or
                    // navigator.
                    activity.coreService = activityComponent.appComponent.coreServiceProvider.get();
                    activity.activityHelper = activityComponent.createActivityHelper();
                    break;
                }
                break;
            case 22:
                if (!this.injected) {
                    this.injected = true;
                    SurpriseBagOrderActivityInjector injector = (SurpriseBagOrderActivityInjector) generatedComponent();
                    SurpriseBagOrderActivity activity = (SurpriseBagOrderActivity) this;
                    ActivityComponent activityComponent = (ActivityComponent) injector;
                    AppComponent appComponent = activityComponent.appComponent;
                    activity.coreService = appComponent.coreServiceProvider.get();
                    activity.activityHelper = activityComponent.createActivityHelper();
                    activity.themeManager = appComponent.themeManagerProvider.get();
                    // Surprise bag orders get a Navigator on top of the helper and theme manager.
                    activity.navigator = new Navigator(activityComponent.activity);
                    break;
                }
                break;
            case 23:
                if (!this.injected) {
                    this.injected = true;
                    PostPurchaseActivityInjector injector = (PostPurchaseActivityInjector) generatedComponent();
                    ((PostPurchaseActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            // Ids 24 to 28 here, and 29 through the default branch, are the activities whose
            // constructors registered an InjectionListener instead of calling s0_2.v.
            case 24:
                if (!this.injected) {
                    this.injected = true;
                    StoreViewActivityInjector injector = (StoreViewActivityInjector) generatedComponent();
                    ((StoreViewActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 25:
                if (!this.injected) {
                    this.injected = true;
                    BrowseBucketActivityInjector injector = (BrowseBucketActivityInjector) generatedComponent();
                    BrowseBucketActivity activity = (BrowseBucketActivity) this;
                    AppComponent appComponent = ((ActivityComponent) injector).appComponent;
                    activity.coreService = appComponent.coreServiceProvider.get();
                    // BrowseBucketActivity receives credentialStore and itemStore besides
                    // coreService.
                    activity.credentialStore = appComponent.credentialStoreProvider.get();
                    activity.itemStore = appComponent.itemStoreProvider.get();
                    break;
                }
                break;
            case 26:
                if (!this.injected) {
                    this.injected = true;
                    ContactUsActivityInjector injector = (ContactUsActivityInjector) generatedComponent();
                    ((ContactUsActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            // Ids 26 to 28 cover the contact, auto refund and settings screens, each with
            // coreService only.
            case 27:
                if (!this.injected) {
                    this.injected = true;
                    AutoRefundActivityInjector injector = (AutoRefundActivityInjector) generatedComponent();
                    ((AutoRefundActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            case 28:
                if (!this.injected) {
                    this.injected = true;
                    SettingsActivityInjector injector = (SettingsActivityInjector) generatedComponent();
                    ((SettingsActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
            // Catches id 29 and any id without a matching case, so every such instance is cast to
            // AccountDetailsActivity. Any other class reaching here throws ClassCastException.
            default:
                if (!this.injected) {
                    this.injected = true;
                    AccountDetailsActivityInjector injector = (AccountDetailsActivityInjector) generatedComponent();
                    ((AccountDetailsActivity) this).coreService = ((ActivityComponent) injector).appComponent.coreServiceProvider.get();
                    break;
                }
                break;
        }
    }
}
