package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent implements Ib.a_2, Mb.a_2, Mb.e_2, Ob.a_2 {
  public final AppComponent applicationComponent;

  public final ActivityRetainedComponent self = this;

  public final Provider factory;

  public ActivityRetainedComponent(final AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    // Set once in the constructor, so every caller of this component shares one factory.
    factory = DoubleCheck.provider(new ModelFactory());
  }
}
