/*
 * ViewModel-scope Hilt component created from the application component, the retained component
 * and a SavedStateHandle. Its constructor builds 66 ProviderFactory objects, numbered 0 to 65,
 * that all share the application component and this component and differ only in their index. A
 * static helper builds an m4.SharedRepository straight from the application component's bindings.
 * The retained component passed in is not stored, so within this class only the application
 * component and the SavedStateHandle are reachable.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import m4.SharedRepository;

/**
 * Every field is final and set in the constructor, so an instance's providers never change after
 * it is built.
 */
public final class ViewModelComponent implements Lb.f_2, dagger.hilt.internal.GeneratedComponent {
  /**
   * Passed to every ProviderFactory and read by createSavedStateViewModelFactory for its three
   * arguments.
   */
  public final AppComponent applicationComponent;

  /**
   * The handle given at construction, one per ViewModelComponent instance.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * provider0 through provider65 follow one pattern: providerN holds a ProviderFactory created
   * with index N, for example provider7 with 7, so a field's number always matches the index it
   * was given.
   */
  public final ProviderFactory provider0;

  public final ProviderFactory provider1;

  public final ProviderFactory provider2;

  public final ProviderFactory provider3;

  public final ProviderFactory provider4;

  public final ProviderFactory provider5;

  public final ProviderFactory provider6;

  public final ProviderFactory provider7;

  public final ProviderFactory provider8;

  public final ProviderFactory provider9;

  public final ProviderFactory provider10;

  public final ProviderFactory provider11;

  public final ProviderFactory provider12;

  public final ProviderFactory provider13;

  public final ProviderFactory provider14;

  public final ProviderFactory provider15;

  public final ProviderFactory provider16;

  public final ProviderFactory provider17;

  public final ProviderFactory provider18;

  public final ProviderFactory provider19;

  public final ProviderFactory provider20;

  public final ProviderFactory provider21;

  public final ProviderFactory provider22;

  public final ProviderFactory provider23;

  public final ProviderFactory provider24;

  public final ProviderFactory provider25;

  public final ProviderFactory provider26;

  public final ProviderFactory provider27;

  public final ProviderFactory provider28;

  public final ProviderFactory provider29;

  public final ProviderFactory provider30;

  public final ProviderFactory provider31;

  public final ProviderFactory provider32;

  public final ProviderFactory provider33;

  public final ProviderFactory provider34;

  public final ProviderFactory provider35;

  public final ProviderFactory provider36;

  public final ProviderFactory provider37;

  public final ProviderFactory provider38;

  public final ProviderFactory provider39;

  public final ProviderFactory provider40;

  public final ProviderFactory provider41;

  public final ProviderFactory provider42;

  public final ProviderFactory provider43;

  public final ProviderFactory provider44;

  public final ProviderFactory provider45;

  public final ProviderFactory provider46;

  public final ProviderFactory provider47;

  public final ProviderFactory provider48;

  public final ProviderFactory provider49;

  public final ProviderFactory provider50;

  public final ProviderFactory provider51;

  public final ProviderFactory provider52;

  public final ProviderFactory provider53;

  public final ProviderFactory provider54;

  public final ProviderFactory provider55;

  public final ProviderFactory provider56;

  public final ProviderFactory provider57;

  public final ProviderFactory provider58;

  public final ProviderFactory provider59;

  public final ProviderFactory provider60;

  public final ProviderFactory provider61;

  public final ProviderFactory provider62;

  public final ProviderFactory provider63;

  public final ProviderFactory provider64;

  /**
   * The last field; counting from provider0 this makes 66, one for each constructor call below.
   */
  public final ProviderFactory provider65;

  /**
   * The activityRetainedComponent argument is accepted but not kept. Assignments run top to
   * bottom, so the two plain fields are set before any ProviderFactory receives this.
   */
  public ViewModelComponent(final AppComponent applicationComponent,
      final ActivityRetainedComponent activityRetainedComponent,
      final SavedStateHandle savedStateHandle) {
    this.applicationComponent = applicationComponent;
    // Assigned ahead of the providers so it is already in place when the first ProviderFactory is
    // handed this.
    this.savedStateHandle = savedStateHandle;
    // this is handed out before the constructor finishes: while provider0 is built, provider1 to
    // provider65 are still null, and each later provider is built with only the fields above it
    // set.
    provider0 = new ProviderFactory(applicationComponent, this, 0);
    provider1 = new ProviderFactory(applicationComponent, this, 1);
    provider2 = new ProviderFactory(applicationComponent, this, 2);
    provider3 = new ProviderFactory(applicationComponent, this, 3);
    provider4 = new ProviderFactory(applicationComponent, this, 4);
    provider5 = new ProviderFactory(applicationComponent, this, 5);
    provider6 = new ProviderFactory(applicationComponent, this, 6);
    provider7 = new ProviderFactory(applicationComponent, this, 7);
    provider8 = new ProviderFactory(applicationComponent, this, 8);
    provider9 = new ProviderFactory(applicationComponent, this, 9);
    provider10 = new ProviderFactory(applicationComponent, this, 10);
    provider11 = new ProviderFactory(applicationComponent, this, 11);
    provider12 = new ProviderFactory(applicationComponent, this, 12);
    provider13 = new ProviderFactory(applicationComponent, this, 13);
    provider14 = new ProviderFactory(applicationComponent, this, 14);
    provider15 = new ProviderFactory(applicationComponent, this, 15);
    provider16 = new ProviderFactory(applicationComponent, this, 16);
    provider17 = new ProviderFactory(applicationComponent, this, 17);
    provider18 = new ProviderFactory(applicationComponent, this, 18);
    provider19 = new ProviderFactory(applicationComponent, this, 19);
    provider20 = new ProviderFactory(applicationComponent, this, 20);
    provider21 = new ProviderFactory(applicationComponent, this, 21);
    provider22 = new ProviderFactory(applicationComponent, this, 22);
    provider23 = new ProviderFactory(applicationComponent, this, 23);
    provider24 = new ProviderFactory(applicationComponent, this, 24);
    provider25 = new ProviderFactory(applicationComponent, this, 25);
    provider26 = new ProviderFactory(applicationComponent, this, 26);
    provider27 = new ProviderFactory(applicationComponent, this, 27);
    provider28 = new ProviderFactory(applicationComponent, this, 28);
    provider29 = new ProviderFactory(applicationComponent, this, 29);
    provider30 = new ProviderFactory(applicationComponent, this, 30);
    provider31 = new ProviderFactory(applicationComponent, this, 31);
    provider32 = new ProviderFactory(applicationComponent, this, 32);
    provider33 = new ProviderFactory(applicationComponent, this, 33);
    provider34 = new ProviderFactory(applicationComponent, this, 34);
    provider35 = new ProviderFactory(applicationComponent, this, 35);
    provider36 = new ProviderFactory(applicationComponent, this, 36);
    provider37 = new ProviderFactory(applicationComponent, this, 37);
    provider38 = new ProviderFactory(applicationComponent, this, 38);
    provider39 = new ProviderFactory(applicationComponent, this, 39);
    provider40 = new ProviderFactory(applicationComponent, this, 40);
    provider41 = new ProviderFactory(applicationComponent, this, 41);
    provider42 = new ProviderFactory(applicationComponent, this, 42);
    provider43 = new ProviderFactory(applicationComponent, this, 43);
    provider44 = new ProviderFactory(applicationComponent, this, 44);
    provider45 = new ProviderFactory(applicationComponent, this, 45);
    provider46 = new ProviderFactory(applicationComponent, this, 46);
    provider47 = new ProviderFactory(applicationComponent, this, 47);
    provider48 = new ProviderFactory(applicationComponent, this, 48);
    provider49 = new ProviderFactory(applicationComponent, this, 49);
    provider50 = new ProviderFactory(applicationComponent, this, 50);
    provider51 = new ProviderFactory(applicationComponent, this, 51);
    provider52 = new ProviderFactory(applicationComponent, this, 52);
    provider53 = new ProviderFactory(applicationComponent, this, 53);
    provider54 = new ProviderFactory(applicationComponent, this, 54);
    provider55 = new ProviderFactory(applicationComponent, this, 55);
    provider56 = new ProviderFactory(applicationComponent, this, 56);
    provider57 = new ProviderFactory(applicationComponent, this, 57);
    provider58 = new ProviderFactory(applicationComponent, this, 58);
    provider59 = new ProviderFactory(applicationComponent, this, 59);
    provider60 = new ProviderFactory(applicationComponent, this, 60);
    provider61 = new ProviderFactory(applicationComponent, this, 61);
    provider62 = new ProviderFactory(applicationComponent, this, 62);
    provider63 = new ProviderFactory(applicationComponent, this, 63);
    provider64 = new ProviderFactory(applicationComponent, this, 64);
    // Index 65 is the highest passed, giving 66 ProviderFactory objects per ViewModelComponent,
    // all created during construction whether or not any is later used.
    provider65 = new ProviderFactory(applicationComponent, this, 65);
  }

  /**
   * Static and independent of the fields above: it uses only viewModelCImpl.applicationComponent,
   * so the SavedStateHandle and the providers play no part, and a null argument throws
   * NullPointerException. Each call constructs a new SharedRepository.
   */
  public static SharedRepository createSavedStateViewModelFactory(
      final ViewModelComponent viewModelCImpl) {
    // The argument order is data source, ApiService, then UserPreferences. createDataSource runs
    // again on each call, while the other two come from the application component's providers.
    return new SharedRepository(AppComponent.createDataSource(viewModelCImpl.applicationComponent), viewModelCImpl.applicationComponent.apiServiceProvider.get(), viewModelCImpl.applicationComponent.userPreferencesProvider.get());
  }
}
