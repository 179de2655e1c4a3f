/*
 * Supplies an ItemRepository to Dagger, backed by CategoryRepositoryImpl. Each get() takes an
 * instance from categoryRepositoryImplProvider, hands it to AppModule.provideItemRepository and
 * returns the result as the interface. It throws NullPointerException if that result is null.
 */
package com.garvador.presentation.di2;

import com.garvador.data.repository.CategoryRepositoryImpl;
import com.garvador.repository.ItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ItemRepository> {
    private static final boolean $assertionsDisabled;
    private final Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    public RepositoryFactory(AppModule module, Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider) {
        // Both checks never throw while $assertionsDisabled is true, so null arguments are
        // accepted and fail only on get().
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || categoryRepositoryImplProvider != null) {
                this.categoryRepositoryImplProvider = categoryRepositoryImplProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public ItemRepository get() {
        return provideItemRepository();
    }

    public ItemRepository provideItemRepository() {
        // No instance is kept: how many CategoryRepositoryImpl objects exist depends on the
        // provider passed in, not on this class.
        ItemRepository proxyProvideItemRepository = this.module.provideItemRepository(this.categoryRepositoryImplProvider.get());
        if (proxyProvideItemRepository != null) {
            return proxyProvideItemRepository;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ItemRepository> create(AppModule module, Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider) {
        return new RepositoryFactory(module, categoryRepositoryImplProvider);
    }
}
