package com.garvador.data.db.dao;

import com.garvador.data.db.pojo.DatedAmount;
import com.garvador.data.db.pojo.Summary;
import com.garvador.data.db.entity.Expense;
import com.garvador.data.db.entity.Transaction;

import org.joda.time.DateTime;

import java.util.List;

/**
 * insertExpense takes a Transaction and insertIncome takes an Expense. Match the parameter type,
 * not the method name.
 */
public interface ExpenseDao {
    long insertExpense(Transaction expense);

    long insertIncome(Expense income);

    List<Expense> getAllIncomes();

    List<Transaction> getExpensesByGroup(String group);

    List<Transaction> getExpensesBetween(DateTime date, DateTime date2);

    void deleteIncome(long expenseKey);

    double sumByGroup(String group);

    List<DatedAmount> getSummaries();

    void deleteExpense(long expenseKey);

    List<Summary> getSummariesByName(String group);

    List<Summary> getSummariesByGroup(String group);
}
