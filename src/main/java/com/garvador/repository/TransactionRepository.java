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

    Observable<List<Expense>> loadAll();

    Observable<List<Expense>> loadAllRecent();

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
     * @param text The name to search for.
     */
    Observable<List<Summary>> findByName(String text);

    /**
     * @param categoryName The name of the category to search for.
     */
    Observable<List<Summary>> searchByName(String categoryName);

    // persist

    Observable<Void> addItem(double amount, String category);

    /**
     * Unlike addItem, the caller supplies the expense's timestamp.
     */
    Observable<Void> addItemOnDate(double amount, String category, DateTime momentTimestamp);

    /**
     * Removes a single expense by its long id.
     */
    Observable<Void> deleteTransaction(long transactionId);

    // math

    Observable<Double> sumByDate(DateTime date);

    /**
     * Loads one Point rather than a list.
     */
    Observable<Point> loadSummary();

    Observable<Void> saveIncome(Amount amount);

    /**
     * Incomes are deleted by passing the whole Amount.
     */
    Observable<Void> deleteIncome(Amount entity);

    Observable<Void> saveAccount(Stats account);

    /**
     * Accounts are deleted by id, while they are saved from a whole Stats object.
     */
    Observable<Void> deleteAccount(long identity);


}
