/*
 * Constructs ExpenseRepositoryImpl from a database provider and an EntityMapper provider. Every
 * get() call builds a fresh repository, which then pulls its DAOs from the database at that
 * moment.
 */
package com.garvador.data.repository;

import com.garvador.data.db.AppDatabase;
import com.garvador.data.mapper.EntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseRepositoryImpl_Factory implements Factory<ExpenseRepositoryImpl> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<EntityMapper> mapperProvider;

  public ExpenseRepositoryImpl_Factory(Provider<AppDatabase> databaseProvider,
      Provider<EntityMapper> mapperProvider) {
    // Checked only when JVM assertions are on; without them, a null provider surfaces as an
    // exception inside get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ExpenseRepositoryImpl get() {
    return new ExpenseRepositoryImpl(databaseProvider.get(), mapperProvider.get());
  }

  public static Factory<ExpenseRepositoryImpl> create(
      Provider<AppDatabase> databaseProvider, Provider<EntityMapper> mapperProvider) {
    return new ExpenseRepositoryImpl_Factory(databaseProvider, mapperProvider);
  }
}
