// Stands in for Compose graphics' RectangleShape: a is that shape.
package k0;

public final class M_2 {
    public static final Object a = new Object();

    private M_2() {
    }
}
