package G7;

// Stand-in for Guava's CollectPreconditions: i is checkEntryNotNull, j is checkNonnegative.
public final class g_2 {
    private g_2() {
    }

    public static void i(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int j(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
