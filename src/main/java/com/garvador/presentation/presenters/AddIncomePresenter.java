/*
 * Turns a typed income string into a number and hands it to one of two use cases: SetGoal for a
 * new income, AddAmountUseCase for an update. attachView must come first, since the empty-input
 * message and the completion callback both read the view field.
 */
package com.garvador.presentation.presenters;

import android.text.TextUtils;

import com.garvador.interactor.AddAmountUseCase;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.SetGoal;
import com.garvador.presentation.view.SaveResultView;
import com.pixplicity.easyprefs.library.Prefs;

import javax.inject.Inject;

/**
 * The add and update paths share the same empty check and the same success callback.
 */
public class AddIncomePresenter {

    private final SetGoal incomeUseCase;
    private final AddAmountUseCase updateIncomeUseCase;
    private SaveResultView view;

    @Inject
    public AddIncomePresenter(SetGoal incomeUseCase, AddAmountUseCase updateIncomeUseCase) {
        this.incomeUseCase = incomeUseCase;
        this.updateIncomeUseCase = updateIncomeUseCase;
    }

    public void attachView(SaveResultView view) {
        this.view = view;
    }


    public void addIncome(String amount) {

        // isEmpty is true for both null and "", so neither value reaches parseDouble.
        if (TextUtils.isEmpty(amount)) {
            view.showMessage("Income can't be empty!");
            return;
        }
        // Text that is not empty but is not a number, such as "12a", throws NumberFormatException
        // here, and nothing catches it.
        double value = Double.parseDouble(amount);
        incomeUseCase.execute(new IncomeAddedCallback(), SetGoal.SetGoalParams.create(value));
    }

    public void updateIncome(String amount) {

        if (TextUtils.isEmpty(amount)) {
            view.showMessage("Income can't be empty!");
            return;
        }
        double value = Double.parseDouble(amount);
        updateIncomeUseCase.execute(new IncomeAddedCallback(), AddAmountUseCase.AddAmountParams.create(value));
    }

    class IncomeAddedCallback extends DefaultSubscriber<Void> {

        @Override public void onComplete() {
            view.onSaveSuccess();
            // The flag is written only after completion, and only after the view has been told.
            Prefs.putBoolean("IS_INCOME_ADDED", true);
        }
    }
}
