package qa;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

// Stand-in for Hilt's Contexts: l is getApplication, the Application behind a context.
public final class g_2 {
    private g_2() {
    }

    public static Application l(Context context) {
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Application) {
                return (Application) c;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
