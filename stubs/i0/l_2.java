// Stands in for Compose foundation's ScrollState: the renderer scrolls nothing, so it holds nothing.
package i0;

public final class l_2 {
}
