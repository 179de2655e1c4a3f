/*
 * Declares storage operations for two record kinds: Transaction entries, inserted, listed by day
 * or date range, summed per day and deleted by id, and Expense entries, inserted, listed and
 * deleted as fixed expenses, plus per-day totals and per-month group and category summaries.
 */
package com.garvador.data.db.dao;

import com.garvador.data.db.pojo.DatedAmount;
import com.garvador.data.db.pojo.Summary;
import com.garvador.data.db.entity.Expense;
import com.garvador.data.db.entity.Transaction;

import org.joda.time.DateTime;

import java.util.List;

public interface ExpenseDao {
    long insertDailyExpense(Transaction expense);

    long insertFixedExpense(Expense expense);

    List<Expense> getAllFixedExpenses();

    List<Transaction> getDailyExpensesByDay(String day);

    List<Transaction> getExpensesBetween(DateTime from, DateTime to);

    void deleteFixedExpense(long id);

    double sumByDay(String day);

    List<DatedAmount> getDailyTotals();

    void deleteDailyExpense(long id);

    List<Summary> getGroupTotalsByMonth(String month);

    List<Summary> getCategoryTotalsByMonth(String month);
}
