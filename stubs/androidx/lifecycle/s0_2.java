package androidx.lifecycle;

import app.base.BaseActivity;
import app.storeview.InjectionListener;

// Stand-in for a generated helper: v is Hilt's _initHiltInternal, which has an activity inject its fields once its context is
// available (listener is the number of the generated listener class; every one calls injectMembers).
public final class s0_2 {
    private s0_2() {
    }

    public static void v(BaseActivity activity, int listener) {
        activity.addOnContextAvailableListener(new InjectionListener(activity, listener));
    }
}
