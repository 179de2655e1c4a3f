/*
 * Fetches two figures for the main screen through separate use cases: a summary Point, whose
 * leftToday and dailyAllowance go to showBalance, and today's total, which goes to showTotal. Both
 * loads run with null params and do not depend on each other, so either can be called first, but
 * attachView must come before both.
 */
package com.garvador.presentation.presenters;

import javax.inject.Inject;

import com.garvador.domain.Point;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.GetSummaryUseCase;
import com.garvador.interactor.GetTotalAmountUseCase;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.TotalView;

public class MainPresenter {

    private final GetSummaryUseCase summaryUseCase;
    private final GetTotalAmountUseCase todayTotalUseCase;
    /**
     * Read only inside the callbacks, so it must be set by the time a use case emits a value.
     */
    private TotalView view;


    @Inject
    public MainPresenter(GetSummaryUseCase summaryUseCase, GetTotalAmountUseCase todayTotalUseCase) {
        this.summaryUseCase = summaryUseCase;
        this.todayTotalUseCase = todayTotalUseCase;
    }

    public void attachView(TotalView view) {
        this.view = view;
    }

    /**
     * The static CurrencyConfig.dailyAllowance is set to point.dailyAllowance before the view is updated,
     * so other readers see the value from the latest load. A non-Point item throws
     * ClassCastException.
     */
    public void loadSummary() {

        summaryUseCase.execute(new DefaultSubscriber() {

            public void handleSummary(Point point) {
                CurrencyConfig.dailyAllowance = point.dailyAllowance;
                view.showBalance(point.leftToday, point.dailyAllowance);
            }

            @Override
            public void onNext(Object o) {
                handleSummary((Point) o);
            }
        }, null);
    }

    public void loadTodayTotal() {
        todayTotalUseCase.execute(new DefaultSubscriber() {
            public void handleTodayTotal(Double total) {
                view.showTotal(total);
            }

            @Override
            public void onNext(Object o) {
                // A non-Double item throws ClassCastException, while a null item passes the cast
                // as null.
                handleTodayTotal((Double) o);
            }
        }, null);
    }
}
