/*
 * Builds CategoryRepositoryImpl instances from two providers that are held for the factory's
 * lifetime. Each get() asks both providers for a value and constructs a new repository, and
 * create() returns a new factory on every call.
 */
package com.garvador.data.repository;

import com.garvador.data.db.AppDatabase;
import com.garvador.data.mapper.RecordMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<RecordMapper> mapperProvider;

  public CategoryRepositoryImpl_Factory(Provider<AppDatabase> databaseProvider,
      Provider<RecordMapper> mapperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    return new CategoryRepositoryImpl(databaseProvider.get(), mapperProvider.get());
  }

  public static Factory<CategoryRepositoryImpl> create(
      Provider<AppDatabase> databaseProvider, Provider<RecordMapper> mapperProvider) {
    return new CategoryRepositoryImpl_Factory(databaseProvider, mapperProvider);
  }
}
