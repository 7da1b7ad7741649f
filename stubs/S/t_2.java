// Stands in for Compose's ComposableLambdaKt (runtime): z wraps a composable lambda, which this
// renderer runs as it is.
package S;

public final class t_2 {
    private t_2() {
    }

    public static <T> T z(m_2 composer, int key, T block) {
        return block;
    }
}
