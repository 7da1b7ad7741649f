// Stands in for Compose UI's ZIndexElement: a modifier element putting a child above its siblings.
package androidx.compose.ui;

public final class ZIndexElement extends e0.l_2 {
}
