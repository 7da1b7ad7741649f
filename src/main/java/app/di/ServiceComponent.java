/*
 * Service-level component that keeps only the application component and implements the two
 * interfaces in its declaration.
 */
package app.di;

public final class ServiceComponent implements e7.ServiceInjector, h7.ServiceInjector, dagger.hilt.internal.GeneratedComponent {
  public final AppComponent applicationComponent;

  public ServiceComponent(final AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }
}
