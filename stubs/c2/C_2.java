// Stands in for Navigation Compose's NavHostController (C_2) and NavController.navigate's default
// arguments (o_2.n): the back stack of routes navigated to; nothing is drawn.
package c2;

import java.util.ArrayList;
import java.util.List;

public class C_2 {
    public final List<String> backStack = new ArrayList<>();

    public C_2(String startRoute) {
        backStack.add(startRoute);
    }

    public String currentRoute() {
        return backStack.get(backStack.size() - 1);
    }
}
