// Stands in for the theme's colour palette (Compose Color values, packed as Compose packs sRGB): E is white.
package i7;

public final class a_2 {
    public static final long E = 0xFFFFFFFF00000000L;

    private a_2() {
    }
}
