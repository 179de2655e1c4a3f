/*
 * A message view that shows expense history items, clears itself and shows summaries built from
 * domain Expense objects.
 */
package com.garvador.presentation.view;

import com.garvador.domain.Expense;
import com.garvador.presentation.model.ExpenseModel;

import java.util.List;

public interface SummaryView extends MessageView {

    void showItems(List<ExpenseModel> history);

    void clear();

    void showSummaries(List<Expense> expenses);

}
