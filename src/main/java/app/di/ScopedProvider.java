/*
 * Holds a ScopeOwner and an int index, both fixed at construction, and implements U1.b_2.
 */
package app.di;

public final class ScopedProvider implements U1.b_2 {
  public final ScopeOwner owner;

  public final int index;

  public ScopedProvider(final ScopeOwner owner, final int index) {
    this.index = index;
    this.owner = owner;
  }
}
