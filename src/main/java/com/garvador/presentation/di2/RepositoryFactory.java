package com.garvador.presentation.di2;

import com.garvador.data.repository.CategoryRepositoryImpl;
import com.garvador.repository.ItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ItemRepository> {
    private static final boolean $assertionsDisabled;
    private final Provider<CategoryRepositoryImpl> dataSourceProvider;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    /**
     * The flag is always true, so neither argument is checked; a null module or provider fails
     * only at the first get().
     */
    public RepositoryFactory(AppModule module, Provider<CategoryRepositoryImpl> dataSourceProvider) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || dataSourceProvider != null) {
                this.dataSourceProvider = dataSourceProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public ItemRepository get() {
        return provideRepository();
    }

    /**
     * The provider is asked for a value on every call, and the module's result is not kept; a null
     * result throws.
     */
    public ItemRepository provideRepository() {
        ItemRepository proxyProvideItemRepository = this.module.provideItemRepository(this.dataSourceProvider.get());
        if (proxyProvideItemRepository != null) {
            return proxyProvideItemRepository;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ItemRepository> create(AppModule module, Provider<CategoryRepositoryImpl> dataSourceProvider) {
        return new RepositoryFactory(module, dataSourceProvider);
    }
}
