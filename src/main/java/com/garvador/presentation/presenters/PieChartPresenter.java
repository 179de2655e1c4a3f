/*
 * Asks GetTransactionsByCategory for per-group summaries of the given month, then either clears
 * the view or shows the summary list and a pie chart. A second use case is injected and stored
 * next to it.
 */
package com.garvador.presentation.presenters;

import com.garvador.domain.Summary;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.GetTransactionsByCategory;
import com.garvador.interactor.SearchUseCase;
import com.garvador.presentation.view.ChartView;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PieChartPresenter {

    private final SearchUseCase categoryTotalsUseCase;
    private final GetTransactionsByCategory groupTotalsUseCase;
    private ChartView view;

    @Inject
    public PieChartPresenter(SearchUseCase categoryTotalsUseCase, GetTransactionsByCategory groupTotalsUseCase) {
        this.categoryTotalsUseCase = categoryTotalsUseCase;
        this.groupTotalsUseCase = groupTotalsUseCase;
    }

    public void attachView(ChartView view) {
        this.view = view;
    }

    /**
     * Only groupTotalsUseCase runs here, fed the month. Each summary becomes exactly one pie
     * slice.
     */
    public void loadChartData(String month) {
        groupTotalsUseCase.execute(new DefaultSubscriber() {

            public void handleSummaries(List<Summary> summaries) {
                // An empty list clears the view and skips both showSummary and showChart, and a
                // null list throws NullPointerException on size().
                if (summaries.size() == 0) {
                    view.clear();

                } else {
                    // The summaries go to the view before the chart entries are built.
                    view.showSummary(summaries);
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    for (Summary s : summaries) {
                        // total is cast to float, the type PieEntry stores, and groupName becomes
                        // the slice label; for example, a total of 40 with the group "Food" gives
                        // a 40.0 slice labelled Food.
                        entries.add(new PieEntry((float) s.total, s.groupName));
                    }
                    view.showChart(entries);
                }
            }

            @Override
            public void onNext(Object o) {
                handleSummaries((List<Summary>) o);
            }
        }, GetTransactionsByCategory.GetTransactionsByCategoryParams.create(month));
    }
}
