/*
 * Dagger implementation of AppComponent that builds its whole graph of Providers once in
 * initialize and serves each getter by calling the matching provider. Providers wrapped in
 * DoubleCheck create their value on the first get() and return that same instance afterwards; the
 * categories adapter provider is not wrapped, so each getCategoriesAdapter call builds a new
 * adapter. Builder checks the modules before construction, and initialize assigns providers in
 * dependency order because each factory captures the provider values it needs when it is created.
 */
package com.garvador.presentation.di.component;

import android.content.Context;

import com.garvador.data.db.AppDatabase;
import com.garvador.data.executor.AppExecutor;
import com.garvador.data.executor.AppExecutorFactory;
import com.garvador.data.mapper.EntityMapper;
import com.garvador.data.mapper.EntityMapperFactory;
import com.garvador.data.mapper.RecordMapper;
import com.garvador.data.mapper.RecordMapperFactory;
import com.garvador.data.mapper.TransactionMapper;
import com.garvador.data.mapper.TransactionMapperFactory;
import com.garvador.data.repository.CategoryRepositoryImpl;
import com.garvador.data.repository.CategoryRepositoryImpl_Factory;
import com.garvador.data.repository.ExpenseRepositoryImpl;
import com.garvador.data.repository.ExpenseRepositoryImpl_Factory;
import com.garvador.data.repository.TransactionRepositoryImpl;
import com.garvador.data.repository.TransactionRepositoryImpl_Factory;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;
import com.garvador.repository.ItemRepository;
import com.garvador.repository.TransactionRepository;
import com.garvador.presentation.AndroidSchedulerProvider;
import com.garvador.presentation.AndroidSchedulerProviderFactory;
import com.garvador.presentation.di2.AccountUseCaseFactory;
import com.garvador.presentation.di2.AppContextFactory;
import com.garvador.presentation.di2.AppModule;
import com.garvador.presentation.di2.DatabaseFactory;
import com.garvador.presentation.di2.DatabaseModule;
import com.garvador.presentation.di2.HelperFactory;
import com.garvador.presentation.di2.LocalSourceFactory;
import com.garvador.presentation.di2.RepositoryFactory;
import com.garvador.presentation.di2.StoreFactory;
import com.garvador.presentation.di2.TransactionUseCaseFactory;
import com.garvador.presentation.navigation.Navigator;
import com.garvador.presentation.view.activity.BaseActivity;
import com.garvador.presentation.view.adapter.CategoriesAdapter;
import com.garvador.presentation.view.adapter.CategoriesAdapter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;
    private Provider<CategoriesAdapter> categoriesAdapterProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<AppExecutor> appExecutorProvider;
    private Provider<ThreadExecutor> threadExecutorProvider;
    /**
     * Concrete provider kept as its own field so the SchedulerProvider binding below can be
     * derived from it.
     */
    private Provider<AndroidSchedulerProvider> androidSchedulerProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<AppDatabase> databaseProvider;
    private Provider<RecordMapper> recordMapperProvider;
    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;
    private Provider<ItemRepository> itemRepositoryProvider;
    private Provider<EntityMapper> entityMapperProvider;
    private Provider<ExpenseRepositoryImpl> expenseRepositoryImplProvider;
    private Provider<TransactionRepository> transactionRepositoryProvider;
    private Provider<TransactionMapper> transactionMapperProvider;
    private Provider<TransactionRepositoryImpl> transactionRepositoryImplProvider;
    private Provider<GoalRepository> goalRepositoryProvider;

    /**
     * Reached only from Builder.build, after appModule has been checked and databaseModule
     * defaulted.
     */
    private DaggerAppComponent(Builder builder) {
        // Runs only when assertions are enabled at runtime.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Order matters: each factory is handed the current value of earlier provider fields, so using
     * a field before its assignment would pass null into that factory.
     */
    private void initialize(final Builder builder) {
        // Cached, so the adapter and database factories below share one Context.
        this.contextProvider = DoubleCheck.provider(AppContextFactory.create(builder.appModule));
        // Not wrapped in DoubleCheck, so every get() returns a fresh CategoriesAdapter; the no-op
        // members injector runs no field injection on it.
        this.categoriesAdapterProvider = CategoriesAdapter_Factory.create(MembersInjectors.<CategoriesAdapter>noOp(), contextProvider);
        this.navigatorProvider = DoubleCheck.provider(HelperFactory.create(builder.appModule));
        // This factory takes no module, so the executor needs nothing from the builder.
        this.appExecutorProvider = DoubleCheck.provider(AppExecutorFactory.create());
        // The ThreadExecutor binding is derived from the cached AppExecutor through the AppModule
        // factory.
        this.threadExecutorProvider = DoubleCheck.provider(TransactionUseCaseFactory.create(builder.appModule, appExecutorProvider));
        this.androidSchedulerProvider = DoubleCheck.provider(AndroidSchedulerProviderFactory.create());
        // The SchedulerProvider binding is derived from the cached AndroidSchedulerProvider, which
        // itself returns the main-thread scheduler.
        this.schedulerProvider = DoubleCheck.provider(AccountUseCaseFactory.create(builder.appModule, androidSchedulerProvider));
        // Uses databaseModule, which build() fills with a default if none was set.
        this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule, contextProvider));
        // Shared by the category repository and the two mappers below, so all of them receive the
        // same RecordMapper instance.
        this.recordMapperProvider = DoubleCheck.provider(RecordMapperFactory.create());
        // Each exposed repository wraps a concrete implementation built on the shared database
        // provider: ItemRepository from CategoryRepositoryImpl, TransactionRepository from
        // ExpenseRepositoryImpl, and GoalRepository from TransactionRepositoryImpl.
        this.categoryRepositoryImplProvider = DoubleCheck.provider(CategoryRepositoryImpl_Factory.create(databaseProvider, recordMapperProvider));
        this.itemRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.appModule, categoryRepositoryImplProvider));
        this.entityMapperProvider = DoubleCheck.provider(EntityMapperFactory.create(recordMapperProvider));
        this.expenseRepositoryImplProvider = DoubleCheck.provider(ExpenseRepositoryImpl_Factory.create(databaseProvider, entityMapperProvider));
        // getTransactionRepository returns this StoreFactory result, while
        // TransactionRepositoryImpl only feeds the goal repository.
        this.transactionRepositoryProvider = DoubleCheck.provider(StoreFactory.create(builder.appModule, expenseRepositoryImplProvider));
        this.transactionMapperProvider = DoubleCheck.provider(TransactionMapperFactory.create(recordMapperProvider));
        this.transactionRepositoryImplProvider = DoubleCheck.provider(TransactionRepositoryImpl_Factory.create(databaseProvider, transactionMapperProvider));
        this.goalRepositoryProvider = DoubleCheck.provider(LocalSourceFactory.create(builder.appModule, transactionRepositoryImplProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CategoriesAdapter getCategoriesAdapter() {
        return categoriesAdapterProvider.get();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        // BaseActivity has no injected members here, so the no-op injector leaves the activity
        // unchanged.
        MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
    }

    @Override
    public Context getContext() {
        // Returns the same Context on every call because its provider is DoubleCheck-wrapped.
        return contextProvider.get();
    }

    @Override
    public Navigator getNavigator() {
        return navigatorProvider.get();
    }

    @Override
    public ThreadExecutor getThreadExecutor() {
        return threadExecutorProvider.get();
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider.get();
    }

    @Override
    public ItemRepository getItemRepository() {
        return itemRepositoryProvider.get();
    }

    @Override
    public TransactionRepository getTransactionRepository() {
        return transactionRepositoryProvider.get();
    }

    @Override
    public GoalRepository getGoalRepository() {
        return goalRepositoryProvider.get();
    }

    /**
     * Collects modules before build; both setters reject null through checkNotNull, which throws
     * NullPointerException.
     */
    public static final class Builder {
        private AppModule appModule;
        private DatabaseModule databaseModule;

        private Builder() {
        }

        /**
         * appModule is required and fails with IllegalStateException; databaseModule is optional.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Defaults to a new DatabaseModule when setDatabaseModule was not called.
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Returns this so calls can chain, as App does when building the component.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setDatabaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }
    }
}
