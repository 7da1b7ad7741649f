// Stands in for Compose animation's animateContentSize modifier: nothing is drawn, so there is no
// size to animate and the modifier is kept as it is.
package androidx.compose.animation;

import e0.l_2;

public final class a_2 {
    private a_2() {
    }

    public static l_2 a(l_2 modifier) {
        return modifier;
    }
}
