/*
 * Provider that returns a new Lb.i_2 on every get(), with no caching of its own.
 */
package app.di;

import dagger.internal.Provider;

public final class ModelFactory implements Provider {
  @Override
  public final Object get() {
    return new Lb.i_2();
  }
}
