package com.garvador.repository;

import io.reactivex.Observable;

import com.garvador.domain.Amount;
import com.garvador.domain.Expense;
import com.garvador.domain.Point;
import com.garvador.domain.Stats;
import com.garvador.domain.Summary;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Interface that represents a Repository for getting expenses related data.
 */
public interface TransactionRepository {

    // retrieve

    Observable<List<Expense>> loadFixedExpenses();

    Observable<List<Expense>> loadDailyTotals();

    /**
     * Gets the expenses within a date range.
     * @param start the start of the date range
     * @param end the end of the date range
     */
    Observable<List<Expense>> loadBetween(DateTime start, DateTime end);

    /**
     * Gets the expenses for the given date.
     * @param date Given date to use for filtering
     */
    Observable<List<Expense>> loadByDate(DateTime date);

    /**
     * Gets the daily expenses of the given month totalled per category.
     * @param month The month of the year, as text (e.g. "3").
     */
    Observable<List<Summary>> loadCategoryTotals(String month);

    /**
     * Gets the daily expenses of the given month totalled per category group.
     * @param month The month of the year, as text (e.g. "3").
     */
    Observable<List<Summary>> loadGroupTotals(String month);

    // persist

    Observable<Void> addFixedExpense(double amount, String categoryId);

    /**
     * Unlike addFixedExpense, the caller supplies the expense's date.
     */
    Observable<Void> addDailyExpense(double amount, String categoryId, DateTime date);

    /**
     * Removes a single daily expense by its id.
     */
    Observable<Void> deleteDailyExpense(long expenseId);

    // math

    Observable<Double> sumByDate(DateTime date);

    /**
     * Loads one Point rather than a list.
     */
    Observable<Point> loadDailyBudget();

    Observable<Void> updateIncome(Amount income);

    Observable<Void> addIncome(Amount income);

    Observable<Void> saveGoal(Stats goal);

    /**
     * Removes a single fixed expense by its id.
     */
    Observable<Void> deleteFixedExpense(long expenseId);


}
