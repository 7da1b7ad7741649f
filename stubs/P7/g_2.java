// Stands in for AndroidX Navigation's Fragment.findNavController; hands on to the real one.
package P7;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class g_2 {
    private g_2() {
    }

    public static NavController q(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
