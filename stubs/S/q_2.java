// Stands in for Compose's State (runtime): a value a composition reads.
package S;

public interface q_2 {
    Object getValue();
}
