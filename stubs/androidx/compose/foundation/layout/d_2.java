// Stands in for Compose foundation layout's fillMaxSize modifier: a is that element.
package androidx.compose.foundation.layout;

public final class d_2 extends e0.l_2 {
    public static final e0.l_2 a = new d_2();

    private d_2() {
    }
}
