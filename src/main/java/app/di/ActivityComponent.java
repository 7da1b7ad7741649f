package app.di;

import android.app.Activity;

import da.F_2;

import m7.r_2;

import w5.UserPreferences;

/**
 * Injector for one activity. It keeps the application component, the retained component and the
 * activity itself, and every injector interface listed here is served from those three references.
 */
public final class ActivityComponent implements e4.ActivityInjector, app.badges.ActivityInjector, app.charity.documents.ActivityInjector, v4.ActivityInjector, w4.ActivityInjector, B4.ActivityInjector, E4.ActivityInjector, F4.ActivityInjector, I4.ActivityInjector, J4.ActivityInjector, P4.ActivityInjector, Q4.ActivityInjector, S4.ActivityInjector, U4.ActivityInjector, U4.ActivityMembersInjector, X4.ActivityInjector, X4.ActivityMembersInjector, Y4.ActivityInjector, Z4.ActivityInjector, a5.ActivityInjector, b5.ActivityInjector, b5.ActivityMembersInjector, m5.ActivityInjector, n5.ActivityInjector, y5.ActivityInjector, A5.ActivityInjector, B5.ActivityInjector, E5.ActivityInjector, M5.ActivityInjector, R5.ActivityInjector, U5.ActivityInjector, Y5.ActivityInjector, Z5.ActivityInjector, b6.ActivityInjector, c6.ActivityInjector, d6.ActivityInjector, e6.ActivityInjector, g6.ActivityInjector, h6.ActivityInjector, i6.ActivityInjector, j6.ActivityInjector, l6.ActivityInjector, o6.ActivityInjector, p6.ActivityInjector, q6.ActivityInjector, r6.ActivityInjector, s6.ActivityInjector, t6.ActivityInjector, u6.ActivityInjector, u6.ActivityMembersInjector, z6.ActivityInjector, Lb.a_2, Lb.h_2, Mb.h_2, Mb.m_2, Ob.a_2 {
  public final AppComponent applicationComponent;

  public final ActivityRetainedComponent retainedComponent;

  public final ActivityComponent self = this;

  public final Activity activity;

  public ActivityComponent(final AppComponent applicationComponent,
      final ActivityRetainedComponent retainedComponent, final Activity activity) {
    this.applicationComponent = applicationComponent;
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
    builder.c("Z5.i", true);
    builder.c("f4.l", true);
    builder.c("e4.o", true);
    builder.c("U5.h", true);
    builder.c("j5.j", true);
    builder.c("V5.f", true);
    builder.c("l4.i", true);
    builder.c("u4.u", true);
    builder.c("p6.h", true);
    builder.c("Y5.C", true);
    builder.c("w4.f", true);
    builder.c("k5.j", true);
    builder.c("k4.k", true);
    builder.c("B4.g", true);
    builder.c("d6.x", true);
    builder.c("F5.f", true);
    builder.c("u4.I", true);
    builder.c("C4.j", true);
    builder.c("E4.o", true);
    builder.c("F4.o", true);
    builder.c("l5.o", true);
    builder.c("m5.C", true);
    builder.c("p5.g", true);
    builder.c("J4.l", true);
    builder.c("h6.m", true);
    builder.c("b5.e", true);
    builder.c("P4.i", true);
    builder.c("z6.f", true);
    builder.c("Q4.w", true);
    builder.c("s6.d", true);
    builder.c("S4.u", true);
    builder.c("U4.r", true);
    builder.c("b5.M", true);
    builder.c("D6.s", true);
    builder.c("m5.Y", true);
    builder.c("q6.i", true);
    builder.c("r5.a", true);
    builder.c("V5.D", true);
    builder.c("H5.g", true);
    builder.c("i6.g", true);
    builder.c("Z4.i", true);
    builder.c("r6.o", true);
    builder.c("x5.p", true);
    builder.c("j6.i", true);
    builder.c("u4.f0", true);
    builder.c("I5.i", true);
    builder.c("E5.e", true);
    builder.c("t6.k", true);
    builder.c("x6.e", true);
    builder.c("s5.n", true);
    builder.c("c6.l", true);
    builder.c("L5.o", true);
    builder.c("M5.g", true);
    builder.c("o6.e", true);
    builder.c("h4.p", true);
    builder.c("F6.n", true);
    builder.c("b6.e", true);
    builder.c("U4.w", true);
    builder.c("o6.m", true);
    builder.c("R5.p", true);
    builder.c("R5.x", true);
    builder.c("B5.m0", true);
    builder.c("u6.j", true);
    builder.c("g6.e", true);
    builder.c("l6.o", true);
    builder.c("A6.b", true);
    // Each call repeats the whole build and returns a new Pb.b_2 wrapping the result.
    F_2 keys = builder.a();
    return new Pb.b_2(keys);
  }

  public final K4.DetailLoader createViewModelComponent() {
    // Builds a new DetailLoader on every call. User preferences come from the application
    // provider, while createLocalStore runs again each time.
    return new K4.DetailLoader((UserPreferences) applicationComponent.userPreferencesProvider.get(), AppComponent.createLocalStore(applicationComponent));
  }
}
