/*
 * Loads expenses into the list view and deletes one by id, reloading the whole list once a delete
 * completes. TransactionMapper turns the results into view models before they reach the view.
 */
package com.garvador.presentation.presenters;

import java.util.List;

import javax.inject.Inject;

import com.garvador.domain.Expense;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.ExpenseReminder;
import com.garvador.interactor.GetExpensesUseCase;
import com.garvador.presentation.mapper.TransactionMapper;
import com.garvador.presentation.view.ExpenseListView;

public class CategoryListPresenter {

    private final GetExpensesUseCase getExpensesUseCase;
    private final ExpenseReminder deleteUseCase;
    private final TransactionMapper mapper;
    private ExpenseListView view;


    @Inject
    CategoryListPresenter(GetExpensesUseCase getExpensesUseCase, ExpenseReminder deleteUseCase, TransactionMapper mapper) {
        this.getExpensesUseCase = getExpensesUseCase;
        this.deleteUseCase = deleteUseCase;
        this.mapper = mapper;
    }

    public void attachView(ExpenseListView view) {
        this.view = view;
    }

    public void loadExpenses() {
        getExpensesUseCase.execute(new DefaultSubscriber() {

            public void handleExpenses(List<Expense> expenses) {
                view.showExpenses(mapper.toViewModels(expenses));
            }

            @Override
            public void onNext(Object o) {
                // The cast is unchecked: anything that is a List passes, and the types of its
                // elements are not checked here.
                handleExpenses((List<Expense>) o);
            }
        }, null);
    }

    public void removeExpense(long id) {

        deleteUseCase.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onComplete() {
                // Calling loadExpenses again refreshes the view, so it shows the list as it stands
                // after the delete.
                loadExpenses();
            }
        }, ExpenseReminder.ExpenseReminderParams.create(id, true));
    }
}
