/*
 * A message view that displays a list of expense models.
 */
package com.garvador.presentation.view;

import com.garvador.presentation.model.ExpenseModel;

import java.util.List;

public interface ExpenseListView extends MessageView {

    void showExpenses(List<ExpenseModel> expenses);
}
