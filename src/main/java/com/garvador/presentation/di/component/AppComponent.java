/*
 * Singleton Dagger component over AppModule and DatabaseModule that hands the app context,
 * navigator, executors, categories adapter and three repositories to code that is not itself
 * injected. inject() is its only member-injection entry point, for BaseActivity.
 */
package com.garvador.presentation.di.component;

import android.content.Context;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;
import com.garvador.repository.ItemRepository;
import com.garvador.repository.TransactionRepository;
import com.garvador.presentation.di2.AppModule;
import com.garvador.presentation.di2.DatabaseModule;
import com.garvador.presentation.navigation.Navigator;
import com.garvador.presentation.view.activity.BaseActivity;
import com.garvador.presentation.view.adapter.CategoriesAdapter;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope lets scoped bindings keep one instance per component, and App builds the
 * component once.
 */
@Singleton
@Component(modules = {AppModule.class,
        DatabaseModule.class})
public interface AppComponent {

    CategoriesAdapter getCategoriesAdapter();

    void inject(BaseActivity baseActivity);

    Context getContext();

    Navigator getNavigator();

    ThreadExecutor getThreadExecutor();

    SchedulerProvider getSchedulerProvider();

    ItemRepository getItemRepository();

    TransactionRepository getTransactionRepository();

    GoalRepository getGoalRepository();
}
