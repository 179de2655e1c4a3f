package com.garvador.presentation.presenters;

import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.SaveTransaction;
import com.garvador.presentation.view.ExpenseFormView;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AddExpensePresenter {

    private final SaveTransaction saveUseCase;
    private ExpenseFormView view;

    @Inject
    public AddExpensePresenter(SaveTransaction saveUseCase) {
        this.saveUseCase = saveUseCase;
    }

    public void attachView(ExpenseFormView view) {
        this.view = view;
    }

    /**
     * Double.parseDouble runs before the save starts, so an empty or non-numeric amount throws
     * NumberFormatException. A view must be attached first, because the success callback calls it.
     */
    public void addExpense(String amount, String description, boolean repeat, DateTime date) {

        saveUseCase.execute(new DefaultSubscriber<Void>() {
            @Override public void onComplete() {
                view.onSaved();
            }
        }, SaveTransaction.SaveTransactionParams.create(Double.parseDouble(amount), description, repeat, date));
    }
}
