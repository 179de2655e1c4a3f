/*
 * Checks a savings goal, saves its amount in preferences, and passes the amount and the month
 * count to a SetBudget use case. On completion the attached view is told through onDataLoaded.
 */
package com.garvador.presentation.presenters;

import android.app.Activity;
import android.text.TextUtils;

import com.garvador.R;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.SetBudget;
import com.garvador.presentation.view.DataLoadView;
import com.pixplicity.easyprefs.library.Prefs;
import com.tapadoo.alerter.Alerter;

import javax.inject.Inject;

public class AddSavingGoalPresenter {

    private final SetBudget goalUseCase;
    private DataLoadView view;

    @Inject
    public AddSavingGoalPresenter(SetBudget goalUseCase) {
        this.goalUseCase = goalUseCase;
    }

    public void attachView(DataLoadView view) {
        this.view = view;
    }

    /**
     * Checks run in order, and the first failure stops the save: an empty amount, then months equal
     * to 0, then a monthly amount under 10.
     */
    public void saveGoal(String amount, int months, double monthlyAmount) {

        if (TextUtils.isEmpty(amount)) {
            view.showMessage("Income can't be empty!");
            return;
        }

        // Only 0 is rejected, so a negative month count passes this check.
        if (months == 0) {
            view.showMessage("when can't be empty!");
            return;
        }

        // A monthly amount of 9.99 stops here, while 10.0 goes on.
        if (monthlyAmount < 10) {
            // The view's context is cast to Activity, so a view backed by any other kind of
            // Context throws ClassCastException here.
            Alerter.create((Activity) view.getContext())
                    .setTitle("Daily limit would be too low")
                    .setText("Try to set more realistic goal!")
                    .setBackgroundColorRes(R.color.red)
                    .show();
            return;
        }

        // The amount is written before it is parsed, so a non-numeric value such as "abc" is
        // stored first and then throws NumberFormatException at parseDouble below.
        Prefs.putString("GOAL_AMOUNT", amount);
        goalUseCase.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onComplete() {
                view.onDataLoaded();
            }
        }, SetBudget.SetBudgetParams.create(Double.parseDouble(amount), months));
    }
}
