/*
 * Component that implements Hilt's FragmentComponent and the other interfaces in its declaration,
 * keeping references to the application component and the activity component it belongs to. It has
 * no methods of its own, so callers reach bindings through those two fields.
 */
package app.di;

public final class ActivityScopedComponent implements r4.FragmentInjector, r4.FragmentMembersInjector, r4.DialogFragmentInjector, C4.FragmentInjector, L4.FragmentInjector, M4.FragmentInjector, N4.FragmentInjector, S4.FragmentInjector, V4.FragmentInjector, Y4.FragmentInjector, a5.FragmentInjector, e5.FragmentInjector, g5.FragmentInjector, i5.FragmentInjector, app.discover.FragmentInjector, app.discover.FragmentMembersInjector, app.item.view.FragmentInjector, m5.FragmentInjector, p5.FragmentInjector, q5.FragmentInjector, s5.FragmentInjector, F5.FragmentInjector, G5.FragmentInjector, H5.FragmentInjector, I5.FragmentInjector, J5.FragmentInjector, K5.FragmentInjector, L5.FragmentInjector, Q5.FragmentInjector, R5.FragmentInjector, o6.FragmentInjector, x6.FragmentInjector, B6.FragmentInjector, B6.FragmentMembersInjector, D6.FragmentInjector, F6.FragmentInjector, G6.FragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
  public final AppComponent applicationComponent;

  public final ActivityComponent activityComponent;

  /**
   * Takes the ActivityRetainedComponent as an argument but does not keep it; only the application
   * and activity components are stored, without null checks.
   */
  public ActivityScopedComponent(final AppComponent applicationComponent,
      final ActivityRetainedComponent activityRetainedComponent,
      final ActivityComponent activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
  }
}
