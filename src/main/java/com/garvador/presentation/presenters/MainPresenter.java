package com.garvador.presentation.presenters;

import javax.inject.Inject;

import com.garvador.domain.Point;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.GetSummaryUseCase;
import com.garvador.interactor.GetTotalAmountUseCase;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.TotalView;

public class MainPresenter {

    private final GetSummaryUseCase userUseCase;
    private final GetTotalAmountUseCase balanceUseCase;
    private TotalView view;


    @Inject
    public MainPresenter(GetSummaryUseCase userUseCase, GetTotalAmountUseCase balanceUseCase) {
        this.userUseCase = userUseCase;
        this.balanceUseCase = balanceUseCase;
    }

    public void attachView(TotalView viewMarker) {
        this.view = viewMarker;
    }

    /**
     * The static CurrencyConfig.exchangeRate is set to point.dailyAllowance before the view is updated,
     * so other readers see the value from the latest load. A non-Point item throws
     * ClassCastException.
     */
    public void loadUserInfo() {

        userUseCase.execute(new DefaultSubscriber() {

            public void handleUserInfo(Point point) {
                CurrencyConfig.exchangeRate = point.dailyAllowance;
                view.showBalance(point.leftToday, point.dailyAllowance);
            }

            @Override
            public void onNext(Object o) {
                handleUserInfo((Point) o);
            }
        }, null);
    }

    public void loadBalance() {
        // Runs with null params. The emitted item is cast to Double before it reaches showTotal,
        // so any other type throws ClassCastException.
        balanceUseCase.execute(new DefaultSubscriber() {
            public void handleBalance(Double balance) {
                view.showTotal(balance);
            }

            @Override
            public void onNext(Object o) {
                handleBalance((Double) o);
            }
        }, null);
    }
}
