/*
 * Builds TransactionRepositoryImpl from providers of the database and a TransactionMapper. Each
 * get() asks both providers again and returns a new repository, while create() returns a new
 * factory on every call.
 */
package com.garvador.data.repository;

import com.garvador.data.db.AppDatabase;
import com.garvador.data.mapper.TransactionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRepositoryImpl_Factory implements Factory<TransactionRepositoryImpl> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<TransactionMapper> mapperProvider;

  public TransactionRepositoryImpl_Factory(Provider<AppDatabase> databaseProvider,
      Provider<TransactionMapper> mapperProvider) {
    // These null checks happen only when assertions are enabled at JVM start; otherwise a null
    // provider passes here and fails later in get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TransactionRepositoryImpl get() {
    return new TransactionRepositoryImpl(databaseProvider.get(), mapperProvider.get());
  }

  public static Factory<TransactionRepositoryImpl> create(
      Provider<AppDatabase> databaseProvider, Provider<TransactionMapper> mapperProvider) {
    return new TransactionRepositoryImpl_Factory(databaseProvider, mapperProvider);
  }
}
