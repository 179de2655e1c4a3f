package com.garvador.repository;

import a.a.f_2;

import com.garvador.domain.Amount;
import com.garvador.domain.Expense;
import com.garvador.domain.Point;
import com.garvador.domain.Stats;
import com.garvador.domain.Summary;

import java.util.List;

import org.a.a.b_2;

/**
 * Interface that represents a Repository for getting expenses related data.
 */
public interface TransactionRepository {

    // retrieve

    f_2<List<Expense>> loadAll();

    f_2<List<Expense>> loadAllRecent();

    /**
     * Gets the expenses within a date range.
     * @param start the start of the date range
     * @param end the end of the date range
     */
    f_2<List<Expense>> loadBetween(b_2 start, b_2 end);

    /**
     * Gets the expenses for the given date.
     * @param date Given date to use for filtering
     */
    f_2<List<Expense>> loadByDate(b_2 date);

    /**
     * @param text The name to search for.
     */
    f_2<List<Summary>> findByName(String text);

    /**
     * @param categoryName The name of the category to search for.
     */
    f_2<List<Summary>> searchByName(String categoryName);

    // persist

    f_2<Void> addItem(double amount, String category);

    /**
     * Unlike addItem, the caller supplies the expense's timestamp.
     */
    f_2<Void> addItemOnDate(double amount, String category, b_2 momentTimestamp);

    /**
     * Removes a single expense by its long id.
     */
    f_2<Void> deleteTransaction(long transactionId);

    // math

    f_2<Double> sumByDate(b_2 date);

    /**
     * Loads one Point rather than a list.
     */
    f_2<Point> loadSummary();

    f_2<Void> saveIncome(Amount amount);

    /**
     * Incomes are deleted by passing the whole Amount.
     */
    f_2<Void> deleteIncome(Amount entity);

    f_2<Void> saveAccount(Stats account);

    /**
     * Accounts are deleted by id, while they are saved from a whole Stats object.
     */
    f_2<Void> deleteAccount(long identity);


}
