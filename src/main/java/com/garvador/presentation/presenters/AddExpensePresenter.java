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
     * An empty or non-numeric amount is reported and nothing is saved. A view must be attached
     * first, because the message and the success callback go to it.
     */
    public void addExpense(String amount, String categoryId, boolean fixed, DateTime date) {

        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            view.showMessage("Amount can't be empty!");
            return;
        }
        saveUseCase.execute(new DefaultSubscriber<Void>() {
            @Override public void onComplete() {
                view.onSaved();
            }
        }, SaveTransaction.SaveTransactionParams.create(value, categoryId, fixed, date));
    }
}
