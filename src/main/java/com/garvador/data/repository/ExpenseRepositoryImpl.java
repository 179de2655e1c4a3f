/*
 * Serves expense, income, budget-goal and daily-budget data from four DAOs, taken from the
 * database once at construction, and uses the injected mapper to convert entities to domain types.
 * Every public method wraps a private worker in Observable.create, so nothing runs until
 * subscription and each subscription repeats the work. Read workers emit one result and complete,
 * while write workers emit nothing and only complete. Daily expenses are stored and queried by the
 * string from DateUtils.formatDate, while the range query takes DateTime bounds directly.
 */
package com.garvador.data.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.garvador.domain.Amount;
import com.garvador.domain.Point;
import com.garvador.domain.Stats;
import com.garvador.data.db.AppDatabase;
import com.garvador.data.db.dao.CategoryDao;
import com.garvador.data.db.dao.ExpenseDao;
import com.garvador.data.db.dao.ExpenseRecordDao;
import com.garvador.data.db.dao.IncomeDao;
import com.garvador.data.db.pojo.Summary;
import com.garvador.data.db.entity.DateStamp;
import com.garvador.data.db.entity.Expense;
import com.garvador.data.db.entity.Item;
import com.garvador.data.db.entity.Payment;
import com.garvador.data.db.entity.Transaction;
import com.garvador.data.util.DateUtils;
import com.garvador.data.mapper.EntityMapper;
import com.garvador.repository.TransactionRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

/**
 * Implementation of {@link TransactionRepository} to fetch data from {@link AppDatabase}.
 * @see TransactionRepository
 * @see ExpenseDao
 */

@Singleton
public class ExpenseRepositoryImpl implements TransactionRepository {

    private final EntityMapper mapper;
    private final ExpenseDao expenseDao;
    private final CategoryDao categoryDao;
    private final IncomeDao incomeDao;
    /**
     * Stores budget goals: insertGoal writes them, and calculateBalance reads the last one back
     * and uses its amount and months.
     */
    private final ExpenseRecordDao goalDao;

    @Inject
    public ExpenseRepositoryImpl(AppDatabase db, EntityMapper mapper) {
        // The DAOs are fetched once here and kept, so later calls never go back to the database
        // object.
        this.expenseDao = db.expenseDao();
        this.incomeDao = db.incomeDao();
        this.goalDao = db.goalDao();
        this.categoryDao = db.categoryDao();
        this.mapper = mapper;
    }

    @Override
    public Observable<List<com.garvador.domain.Expense>> loadFixedExpenses() {
        // The method references and lambdas only capture the arguments; the DAO calls happen
        // inside the worker when it is subscribed.
        return Observable.create(this::readFixedExpenses);
    }

    @Override
    public Observable<List<com.garvador.domain.Summary>> loadCategoryTotals(String month) {
        return Observable.create(emitter -> readCategoryTotals(month, emitter));
    }

    @Override
    public Observable<Void> addFixedExpense(double amount, String categoryId) {
        return Observable.create(emitter -> insertFixedExpense(amount, categoryId, emitter));
    }

    @Override
    public Observable<Void> addDailyExpense(double amount, String categoryId, DateTime date) {
        return Observable.create(emitter -> insertDailyExpense(amount, date, categoryId, emitter));
    }

    @Override
    public Observable<Void> deleteDailyExpense(long id) {
        return Observable.create(emitter -> removeDailyExpense(id, emitter));
    }

    @Override
    public Observable<Void> saveGoal(Stats stats) {
        return Observable.create(emitter -> insertGoal(stats, emitter));
    }

    @Override
    public Observable<Void> updateIncome(Amount income) {
        return Observable.create(emitter -> replaceIncome(income, emitter));
    }

    @Override
    public Observable<List<com.garvador.domain.Expense>> loadByDate(DateTime date) {
        return Observable.create(emitter -> loadExpensesForDay(date, emitter));
    }

    @Override
    public Observable<List<com.garvador.domain.Expense>> loadBetween(DateTime startDate, DateTime endDate) {
        return Observable.create(emitter -> loadExpensesBetween(startDate, endDate, emitter));
    }

    @Override
    public Observable<List<com.garvador.domain.Expense>> loadDailyTotals() {
        return Observable.create(this::readDailyTotals);
    }

    @Override
    public Observable<Void> deleteFixedExpense(long id) {
        return Observable.create(emitter -> removeFixedExpense(id, emitter));
    }

    @Override
    public Observable<Void> addIncome(Amount income) {
        return Observable.create(emitter -> insertIncome(income, emitter));
    }

    @Override
    public Observable<List<com.garvador.domain.Summary>> loadGroupTotals(String month) {
        return Observable.create(emitter -> readGroupTotals(month, emitter));
    }

    @Override
    public Observable<Double> sumByDate(DateTime date) {
        return Observable.create(emitter -> loadTotalSpent(date, emitter));
    }

    @Override
    public Observable<Point> loadDailyBudget() {
        // Emits one Point, built from today's spending and the stored income, goals and fixed
        // expenses.
        return Observable.create(this::calculateBalance);
    }

    /**
     * The category is looked up once per row.
     */
    private void readFixedExpenses(ObservableEmitter emitter) {
        List<Expense> items = expenseDao.getAllFixedExpenses();
        for (Expense item : items)
            item.setCategory(categoryDao.findById(item.getCategoryId()));
        // Categories are attached before mapping, so the mapper sees each entity with its category
        // already set.
        emitter.onNext(mapper.toFixedExpenses(items));
        emitter.onComplete();
    }

    /**
     * categoryId must parse as a long. If it is null, empty or non-numeric, parseLong throws
     * before the insert, and emitter.onComplete() is not reached.
     */
    private void insertFixedExpense(double amount, String categoryId, ObservableEmitter emitter) {
        // The fixed expense gets a no-argument DateStamp, unlike daily expenses, whose stamp is
        // built from the given date.
        Expense expense = new Expense();
        expense.stamp = new DateStamp();
        expense.amount = amount;
        expense.setCategoryId(Long.parseLong(categoryId));
        expenseDao.insertFixedExpense(expense);
        emitter.onComplete();
    }

    /**
     * createdAt and updatedAt carry the formatted date that loadExpensesForDay and loadTotalSpent
     * query by.
     */
    private void insertDailyExpense(double amount, DateTime date, String categoryId, ObservableEmitter emitter) {
        Transaction transaction = new Transaction();
        transaction.setAmount(amount);
        transaction.stamp = new DateStamp(date);
        transaction.stamp.createdAt = DateUtils.formatDate(date);
        transaction.stamp.updatedAt = DateUtils.formatDate(date);
        // Same parse rule as insertFixedExpense: a non-numeric categoryId throws before the
        // insert.
        transaction.setCategoryId(Long.parseLong(categoryId));
        expenseDao.insertDailyExpense(transaction);
        emitter.onComplete();
    }

    /**
     * If id is zero or negative, an IllegalArgumentException goes to emitter.onError and the DAO
     * is not called. emitter.onComplete() still follows in both branches.
     */
    private void removeFixedExpense(long id, ObservableEmitter emitter) {
        if(id <= 0) {
            emitter.onError(new IllegalArgumentException("Invalid id"));
        } else {
            expenseDao.deleteFixedExpense(id);
        }
        emitter.onComplete();
    }

    private void insertIncome(Amount amount, ObservableEmitter emitter) {
        // Insert and update both go through the same toIncomeEntity conversion; which row
        // updatePayment replaces is left to the DAO and the entity's key.
        incomeDao.insertPayment(mapper.toIncomeEntity(amount));
        emitter.onComplete();
    }

    private void replaceIncome(Amount amount, ObservableEmitter emitter) {
        incomeDao.updatePayment(mapper.toIncomeEntity(amount));
        emitter.onComplete();
    }

    private void insertGoal(Stats stats, ObservableEmitter emitter) {
        // Nothing here updates or deletes a goal; calculateBalance uses whichever record getAll
        // returns last.
        goalDao.insert(mapper.toGoalEntity(stats));
        emitter.onComplete();
    }

    /**
     * Copies each DAO row into a new domain Summary field by field, with the row's amount becoming
     * total. An empty result emits an empty list.
     */
    private void readCategoryTotals(String month, ObservableEmitter emitter) {
        List<com.garvador.domain.Summary> items = new ArrayList<>();
        for (Summary summary : expenseDao.getCategoryTotalsByMonth(month)) {
            com.garvador.domain.Summary item = new com.garvador.domain.Summary();
            item.total = summary.amount;
            item.categoryId = summary.categoryId;
            item.name = summary.name;
            item.groupName = summary.groupName;
            items.add(item);
        }
        emitter.onNext(items);
        emitter.onComplete();
    }

    /**
     * Same copy as readCategoryTotals with only the DAO query differing, so a change to the
     * Summary fields has to be made in both places.
     */
    private void readGroupTotals(String month, ObservableEmitter emitter) {
        List<com.garvador.domain.Summary> items = new ArrayList<>();
        for (Summary summary : expenseDao.getGroupTotalsByMonth(month)) {
            com.garvador.domain.Summary item = new com.garvador.domain.Summary();
            item.total = summary.amount;
            item.categoryId = summary.categoryId;
            item.name = summary.name;
            item.groupName = summary.groupName;
            items.add(item);
        }
        emitter.onNext(items);
        emitter.onComplete();
    }

    private void loadExpensesForDay(DateTime date, ObservableEmitter emitter) {
        // With n rows this makes one day query plus n category lookups; for example, 12 rows give
        // 13 DAO calls.
        List<Transaction> items = expenseDao.getDailyExpensesByDay(DateUtils.formatDate(date));
        for (Transaction item : items)
            item.setCategory(categoryDao.findById(item.getCategoryId()));
        emitter.onNext(mapper.toDailyExpenses(items));
        emitter.onComplete();
    }

    private void readDailyTotals(ObservableEmitter emitter) {
        // The whole result of getDailyTotals goes through the mapper as one list, with no per-row
        // category lookup.
        emitter.onNext(mapper.toDailyTotals(expenseDao.getDailyTotals()));
        emitter.onComplete();
    }

    private void loadExpensesBetween(DateTime startDate, DateTime endDate, ObservableEmitter emitter) {
        // The end bound is pushed to one millisecond before the same time on the next day. For
        // example, an endDate at 00:00:00.000 becomes 23:59:59.999 of that day, so an inclusive
        // query covers the whole end day. startDate is passed unchanged.
        List<Transaction> items = expenseDao.getExpensesBetween(startDate, endDate.plusDays(1).minusMillis(1));
        for (Transaction item : items)
            item.setCategory(categoryDao.findById(item.getCategoryId()));
        emitter.onNext(mapper.toDailyExpenses(items));
        emitter.onComplete();
    }

    private void loadTotalSpent(DateTime date, ObservableEmitter emitter) {
        // Emits the DAO's total for the formatted day directly, without going through the mapper.
        emitter.onNext(expenseDao.sumByDay(DateUtils.formatDate(date)));
        emitter.onComplete();
    }

    private void removeDailyExpense(long id, ObservableEmitter emitter) {
        // Same check as removeFixedExpense. After onError the RxJava emitter is disposed, so the
        // onComplete call that follows has no effect on the subscriber.
        if(id <= 0) {
            emitter.onError(new IllegalArgumentException("Invalid id"));
        } else {
            expenseDao.deleteDailyExpense(id);
        }
        emitter.onComplete();
    }

    /**
     * Worked example: payments total 3100 and the last budget is 600 over 2 months, giving 300.
     * Expenses total 1000, so saving is 1800. Divided by 31 that is 58.06, and with 20 spent,
     * available is 38.06.
     */
    private void calculateBalance(ObservableEmitter emitter) {
        // Spending for today, with DateTime.now() in the default time zone, formatted the same way
        // insertDailyExpense stores dates.
        double spent = expenseDao.
                sumByDay(DateUtils.formatDate(DateTime.now()));
        double monthlyIncome = 0;
        double monthlyExpense = 0;
        // All payment rows are added with no date filter here, so income is the sum of everything
        // stored.
        for (Payment income : incomeDao.getAllPayments()) {
            monthlyIncome += income.amount;
        }
        List<Item> budget = goalDao.getAll();
        double monthlyBudget = 0;
        // Only the last record counts. An empty list leaves the budget at 0. Zero months give
        // Infinity or NaN from double division rather than an exception.
        if (!budget.isEmpty())
            monthlyBudget += budget.get(budget.size() - 1).amount / budget.get(budget.size() - 1).months;
        // Likewise, every fixed expense row is added in full each time.
        for (Expense expense : expenseDao.getAllFixedExpenses()) {
            monthlyExpense += expense.amount;
        }
        // What remains of the month is spread over a fixed 31 days
        double monthlySaving = monthlyIncome - monthlyBudget - monthlyExpense;
        double averageSaving = monthlySaving / 31.0;
        double available = averageSaving - spent;
        // Point receives the daily allowance first and the amount still available today second.
        // Available goes negative once today's spending exceeds the allowance; for example, a
        // 58.06 allowance with 70 spent gives -11.94.
        emitter.onNext(new Point(averageSaving, available));
        emitter.onComplete();
    }
}
