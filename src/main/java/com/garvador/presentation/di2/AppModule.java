/*
 * Declares the app-wide bindings: the App as Context, and a fixed pairing of each domain interface
 * to a concrete class, with every binding marked @Singleton. Each binding that takes a parameter
 * just returns the injected object, so Dagger builds the concrete class and hands it out under the
 * interface type. Only provideNavigator creates its object itself.
 */
package com.garvador.presentation.di2;

import android.content.Context;

import com.garvador.data.executor.AppExecutor;
import com.garvador.data.repository.CategoryRepositoryImpl;
import com.garvador.data.repository.ExpenseRepositoryImpl;
import com.garvador.data.repository.TransactionRepositoryImpl;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;
import com.garvador.repository.ItemRepository;
import com.garvador.repository.TransactionRepository;
import com.garvador.presentation.App;
import com.garvador.presentation.AndroidSchedulerProvider;
import com.garvador.presentation.navigation.Navigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Singleton @Provides Context provideContext() {
        return app;
    }

    @Provides @Singleton SchedulerProvider provideSchedulerProvider(AndroidSchedulerProvider schedulerProvider) {
        return schedulerProvider;
    }

    @Provides @Singleton ThreadExecutor provideThreadExecutor(AppExecutor appExecutor) {
        return appExecutor;
    }

    /**
     * The pairings go by type, not by name: ItemRepository is served by CategoryRepositoryImpl,
     * TransactionRepository by ExpenseRepositoryImpl and GoalRepository by
     * TransactionRepositoryImpl.
     */
    @Provides @Singleton ItemRepository provideItemRepository(CategoryRepositoryImpl categoryRepositoryImpl) {
        return categoryRepositoryImpl;
    }

    @Provides @Singleton TransactionRepository provideTransactionRepository(ExpenseRepositoryImpl expenseRepositoryImpl) {
        return expenseRepositoryImpl;
    }

    @Provides @Singleton GoalRepository provideGoalRepository(TransactionRepositoryImpl transactionRepositoryImpl) {
        return transactionRepositoryImpl;
    }

    @Provides @Singleton Navigator provideNavigator() {
        return new Navigator();
    }
}
