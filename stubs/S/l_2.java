// Stands in for Compose's Composer.Companion (runtime): b is the Empty marker a new slot holds.
package S;

public final class l_2 {
    public static final Object b = new Object();

    private l_2() {
    }
}
