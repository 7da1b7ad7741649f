/*
 * View-level component that implements the interfaces in its declaration and keeps the application
 * and activity components passed to its constructor, with no methods of its own.
 */
package app.di;

public final class FragmentComponent implements i5.ViewInjector, app.item.view.ViewInjector, z5.ViewInjector, V5.ViewInjector, V5.ViewMembersInjector, V5.LayoutInjector, V5.WidgetInjector, V5.CustomViewInjector, B6.ViewInjector, dagger.hilt.internal.GeneratedComponent {
  public final AppComponent applicationComponent;

  public final ActivityComponent activityComponent;

  public FragmentComponent(final AppComponent applicationComponent,
      final ActivityComponent activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
  }
}
