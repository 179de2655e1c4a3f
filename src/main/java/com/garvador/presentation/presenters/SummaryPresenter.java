/*
 * Supplies a summary screen with data from two loaders and removes entries through a third use
 * case. loadSummaries hands the summary loader's Expense list straight to showSummaries with no
 * mapping, and removeEntry clears the view once its use case completes. Every callback uses the
 * view field, so setView must come before any result arrives.
 */
package com.garvador.presentation.presenters;

import com.garvador.domain.Expense;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.ExpenseReminder;
import com.garvador.interactor.GetExpensesByDateUseCase;
import com.garvador.interactor.GetTransactionsByDate;
import com.garvador.presentation.mapper.TransactionMapper;
import com.garvador.presentation.view.SummaryView;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SummaryPresenter {
    /**
     * Read when each callback fires, not when the load starts, so the view set at that moment is
     * the one updated.
     */
    private SummaryView view;

    private final GetTransactionsByDate byDateLoader;
    private final GetExpensesByDateUseCase summaryLoader;
    private final TransactionMapper expenseMapper;
    private final ExpenseReminder deleteExpenseUseCase;

    @Inject
    public SummaryPresenter(GetTransactionsByDate byDateLoader,
                            GetExpensesByDateUseCase summaryLoader,
                            TransactionMapper expenseMapper, ExpenseReminder deleteExpenseUseCase) {
        this.byDateLoader = byDateLoader;
        this.summaryLoader = summaryLoader;
        this.expenseMapper = expenseMapper;
        this.deleteExpenseUseCase = deleteExpenseUseCase;
    }


    public void loadSummaries() {
        // Runs with null parameters; the single onNext value is cast to List<Expense>.
        summaryLoader.execute(new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                handleSummaries((List<Expense>) o);
            }

            public void handleSummaries(List<Expense> summaries) {
                view.showSummaries(summaries);
            }
        }, null);
    }

    /**
     * Runs deleteExpenseUseCase for this id with the flag false. On completion, the default
     * handling runs before the view is cleared.
     */
    public void removeEntry(long id) {
        deleteExpenseUseCase.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onComplete() {
                super.onComplete();
                view.clear();
            }
        }, ExpenseReminder.ExpenseReminderParams.create(id, false));
    }

    public void setView(SummaryView view) {
        this.view = view;
    }

    /**
     * Results pass through expenseMapper before they reach the view.
     */
    public void loadForDate(DateTime date) {
        // The date is wrapped in GetTransactionsByDateParams; onNext casts its value to
        // List<Expense> before mapping.
        byDateLoader.execute(new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                handleTransactions((List<Expense>) o);
            }

            public void handleTransactions(List<Expense> transactions) {
                view.showItems(expenseMapper.toViewModels(transactions));
            }
        }, GetTransactionsByDate.GetTransactionsByDateParams.create(date));
    }
}
