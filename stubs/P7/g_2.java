// Stands in for AndroidX Navigation's Fragment.findNavController (q), AndroidX core's bundleOf (g)
// and ActivityOptionsCompat.makeCustomAnimation(...).toBundle() (s); hands on to the real ones.
package P7;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

public final class g_2 {
    private g_2() {
    }

    public static NavController q(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static Bundle g(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle s(Activity activity, int enterAnim, int exitAnim) {
        return ActivityOptionsCompat.makeCustomAnimation(activity, enterAnim, exitAnim).toBundle();
    }
}
