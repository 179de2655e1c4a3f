/*
 * Declares one inject method for each activity or fragment that needs members filled in. An
 * implementation built from ActivityModule, EmptyModule and a parent AppComponent writes those
 * members. A caller passes a screen instance to the matching overload, which the compiler picks
 * from the argument's static type.
 */
package com.garvador.presentation.di.component;

import com.garvador.presentation.di2.ActivityModule;
import com.garvador.presentation.di2.EmptyModule;
import com.garvador.presentation.view.activity.AddIncomeActivity;
import com.garvador.presentation.view.activity.AddTodoActivity;
import com.garvador.presentation.view.activity.FixedExpenseListActivity;
import com.garvador.presentation.view.activity.MainActivity;
import com.garvador.presentation.view.activity.TotalExpensesActivity;
import com.garvador.presentation.view.fragment.AddExpenseFragment;
import com.garvador.presentation.view.fragment.AddSavingGoalFragment;
import com.garvador.presentation.view.fragment.HomeFragment;
import com.garvador.presentation.view.fragment.SavingFragment;
import com.garvador.presentation.view.fragment.StatsFragment;
import com.garvador.presentation.view.fragment.TodoListFragment;

import dagger.Component;

/**
 * Dagger component that injects the presentation layer's activities and fragments.
 */
@Component(
    modules = {ActivityModule.class, EmptyModule.class},
    dependencies = {AppComponent.class}
)
public interface ScreenComponent {
    // Overloads differ only by parameter type, so a subclass passed as its supertype is injected
    // as that supertype. Adding a screen means adding an overload here and in every
    // implementation.
    void inject(AddIncomeActivity activity);

    void inject(AddTodoActivity activity);

    void inject(FixedExpenseListActivity activity);

    void inject(MainActivity activity);

    void inject(TotalExpensesActivity activity);

    void inject(AddExpenseFragment fragment);

    void inject(AddSavingGoalFragment fragment);

    void inject(HomeFragment fragment);

    void inject(SavingFragment fragment);

    void inject(StatsFragment fragment);

    void inject(TodoListFragment fragment);
}
