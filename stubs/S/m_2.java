// Stands in for Compose's Composer (runtime): the type composables are handed; S.r_2 does the work.
package S;

public interface m_2 {
}
