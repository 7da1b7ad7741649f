// Stands in for NavController.navigate(route, navOptions, navigatorExtras) with its defaults (see C_2).
package c2;

public final class o_2 {
    private o_2() {
    }

    public static void n(C_2 controller, String route, Object navOptions, int defaults) {
        controller.backStack.add(route);
    }
}
