/*
 * Converts between database rows and domain objects. toGoalEntity and toIncomeEntity build new
 * Item and Payment rows from domain values. The three list methods turn Transaction rows, database
 * Expense rows and DatedAmount rows into domain Expense objects. Category fields are converted
 * through the RecordMapper that the injector passes to the constructor, and that one mapper is
 * shared by every call.
 */
package com.garvador.data.mapper;

import com.garvador.data.db.pojo.DatedAmount;
import com.garvador.data.db.entity.DateStamp;
import com.garvador.data.db.entity.Item;
import com.garvador.data.db.entity.Payment;
import com.garvador.data.db.entity.Transaction;
import com.garvador.domain.Amount;
import com.garvador.domain.Expense;
import com.garvador.domain.Stats;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EntityMapper {

    private final RecordMapper recordMapper;

    @Inject
    public EntityMapper(RecordMapper recordMapper) {
        this.recordMapper = recordMapper;
    }

    /*
     * Mappers to handle items being added or updated on the database
     */

    public Item toGoalEntity(Stats goal) {
        // Every goal entity gets the fixed title "ultimate" and a new DateStamp. The Stats
        // object supplies only amount, years and months.
        Item item = new Item();
        item.stamp = new DateStamp();
        item.title = "ultimate";
        item.amount = goal.amount;
        item.years = goal.years;
        item.months = goal.months;
        return item;
    }

    /**
     * Builds a Payment with a new DateStamp and the fixed title "Salary". The income's id goes
     * into the number field.
     */
    public Payment toIncomeEntity(Amount income) {
        Payment payment = new Payment();
        payment.stamp = new DateStamp();
        payment.amount = income.amount;
        payment.number = income.id;
        payment.title = "Salary";
        return payment;

    }

    public List<Expense> toDailyExpenses(List<Transaction> transactions) {
        List<Expense> expenseList = new ArrayList<>();
        for (Transaction transaction : transactions) {
            Expense expense = new Expense(transaction.number);
            expense.dateTime = transaction.stamp.date;
            expense.amount = transaction.getAmount();
            expense.category = recordMapper.toDomain(transaction.getCategory());
            expenseList.add(expense);
        }
        return expenseList;
    }

    /**
     * Works like toDailyExpenses but for fixed-expense rows. An empty input list gives an empty
     * result.
     */
    public List<Expense> toFixedExpenses(List<com.garvador.data.db.entity.Expense> expenses) {
        List<Expense> expenseList = new ArrayList<>();
        for (com.garvador.data.db.entity.Expense item : expenses) {
            // dateTime is left unset here, unlike in toDailyExpenses.
            Expense expense = new Expense(item.getNumber());
            expense.amount = item.getAmount();
            expense.category = recordMapper.toDomain(item.getCategory());
            expenseList.add(expense);
        }
        return expenseList;
    }

    public List<Expense> toDailyTotals(List<DatedAmount> totals) {
        List<Expense> expenses = new ArrayList<>();
        for (DatedAmount item : totals) {
            // A DatedAmount carries only an amount and a date, so each total gets the placeholder
            // id -1L and no category.
            Expense expense = new Expense(-1L);
            expense.amount = item.amount;
            expense.dateTime = item.date;
            expenses.add(expense);
        }
        return expenses;
    }
}
