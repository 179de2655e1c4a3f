/*
 * Supplies the AppDatabase to Dagger: each get() fetches a Context from contextProvider and passes
 * it to DatabaseModule.provideDatabase, which builds the Room database. A null result becomes a
 * NullPointerException.
 */
package com.garvador.presentation.di2;

import android.content.Context;

import com.garvador.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<AppDatabase> {
    private static final boolean $assertionsDisabled;
    private final Provider<Context> contextProvider;
    private final DatabaseModule module;

    static {
        $assertionsDisabled = true;
    }

    public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
        // $assertionsDisabled is always true, so neither nested check throws and null arguments
        // are stored unchecked.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || contextProvider != null) {
                this.contextProvider = contextProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public AppDatabase get() {
        return provideDatabase();
    }

    public AppDatabase provideDatabase() {
        // Nothing is cached: calling get() twice calls provideDatabase twice, so any
        // single-instance guarantee has to come from outside this class.
        AppDatabase proxyProvideDatabase = this.module.provideDatabase(this.contextProvider.get());
        if (proxyProvideDatabase != null) {
            return proxyProvideDatabase;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppDatabase> create(DatabaseModule module, Provider<Context> contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }
}
