/*
 * Retained-scope Hilt component that keeps the application component and one memoized provider
 * built over ModelFactory.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, Mb.a_2, Mb.e_2, dagger.hilt.internal.GeneratedComponent {
  public final AppComponent applicationComponent;

  public final ActivityRetainedComponent self = this;

  public final Provider factory;

  public ActivityRetainedComponent(final AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    // DoubleCheck.provider keeps the first result of get(), so factory yields one Lb.i_2 per
    // retained component instead of a new one per call.
    factory = DoubleCheck.provider(new ModelFactory());
  }
}
