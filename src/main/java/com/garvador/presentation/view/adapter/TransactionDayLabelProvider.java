/*
 * Labels month-picker days with an expense amount taken from the list given at construction.
 */
package com.garvador.presentation.view.adapter;

import com.garvador.domain.Expense;
import com.garvador.data.util.DateUtils;
import com.github.badoualy.datepicker.MonthView;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class TransactionDayLabelProvider implements MonthView.DateLabelAdapter {

    private List<Expense> transactions;

    public TransactionDayLabelProvider(List<Expense> transactions) {
        this.transactions = transactions;
    }

    @Override
    public CharSequence getLabel(Calendar date, int position) {
        DateTime currentDate = new DateTime(date.getTimeInMillis());
        // Days are matched by comparing DateUtils.formatDate strings. The first matching expense
        // gives the label "-" plus its amount, and a day with no match gets an empty label.
        for (Expense expense : transactions) {
            String currentDateString = DateUtils.formatDate(currentDate);
            String expenseDate = DateUtils.formatDate(expense.dateTime);
            if (currentDateString.equals(expenseDate)) return "-" + expense.amount;
        }
        return "";
    }
}
