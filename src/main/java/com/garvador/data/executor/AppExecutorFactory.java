/*
 * Stateless factory: create() always returns the same shared instance, while each get() call
 * constructs a new AppExecutor.
 */
package com.garvador.data.executor;

import dagger.internal.Factory;

public final class AppExecutorFactory implements Factory<AppExecutor> {
  private static final AppExecutorFactory INSTANCE = new AppExecutorFactory();

  @Override
  public AppExecutor get() {
    return new AppExecutor();
  }

  public static Factory<AppExecutor> create() {
    return INSTANCE;
  }
}
