/*
 * Base Application that creates the application component on first use and, on the first onCreate,
 * sets startup objects on the MainApplication subclass before the superclass onCreate runs.
 * generatedComponent() and onCreate share one lazyComponent, so the component used for setup is
 * the same one later returned to callers.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.app.tgtg.MainApplication;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

public abstract class MainApplicationBase extends Application implements GeneratedComponentManager<Object> {
  /**
   * Set before the setup work so the block in onCreate runs at most once per instance.
   */
  public boolean injected = false;

  /**
   * Lazily creates the application component.
   */
  public final ApplicationComponentManager lazyComponent = new ApplicationComponentManager(new m7.p_2(this));

  @Override
  public final Object generatedComponent() {
    return lazyComponent.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      AppComponent appComponent = (AppComponent) lazyComponent.generatedComponent();
      // The cast makes MainApplication the only subclass that can start; any other subclass throws
      // ClassCastException here.
      MainApplication mainApplication = (MainApplication) this;
      // Worker class name to its assisted factory's provider; ImmutableMap.of rejects a null key or
      // provider.
      mainApplication.workerFactory = new U1.a_2(ImmutableMap.of(
          "com.app.tgtg.services.user.AuthPolling", appComponent.authPollingProvider,
          "com.app.tgtg.tasks.RedeemWorker", appComponent.redeemWorkerProvider,
          "com.app.tgtg.favWidget.WidgetUpdateWorker", appComponent.widgetUpdateWorkerProvider));
      Context context = appComponent.applicationContextModule.a;
      // Throws NullPointerException if the module holds no Context, so AppInitializer is never
      // built with a null one.
      Preconditions.checkNotNullFromProvides(context);
      mainApplication.appInitializer = new AppInitializer(context, appComponent.userRepositoryProvider.get(), appComponent.userStateStoreProvider.get());
      // Resolved here so that both singletons are created at startup.
      appComponent.appStartServiceProvider.get();
      appComponent.appStartTaskProvider.get();
    }
    // Runs on every call, after the setup block, including calls where that block is skipped.
    super.onCreate();
  }
}
