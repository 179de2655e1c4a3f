/*
 * Runs a ClearExpensesUseCase with null params and, on completion, marks ADDED_DEFAULT_CATEGORY in
 * preferences and shows the view's empty state.
 */
package com.garvador.presentation.presenters;

import javax.inject.Inject;

import com.garvador.interactor.ClearExpensesUseCase;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.presentation.view.EmptyStateView;
import com.pixplicity.easyprefs.library.Prefs;

public class DefaultCategoryPresenter {

    private final ClearExpensesUseCase defaultCategoryUseCase;
    private EmptyStateView view;

    @Inject
    public DefaultCategoryPresenter(ClearExpensesUseCase defaultCategoryUseCase) {
        this.defaultCategoryUseCase = defaultCategoryUseCase;
    }

    public void addDefaultCategories() {
        defaultCategoryUseCase.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onComplete() {
                // The flag is saved first, so if no view is attached by completion, showEmpty
                // throws NullPointerException after the flag is already stored.
                Prefs.putBoolean("ADDED_DEFAULT_CATEGORY", true);
                view.showEmpty();
            }
        }, null);
    }

    public void attachView(EmptyStateView view) {
        this.view = view;
    }

}
