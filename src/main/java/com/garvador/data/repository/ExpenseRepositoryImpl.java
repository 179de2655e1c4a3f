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
    private final ExpenseRecordDao goalDao;

    @Inject
    public ExpenseRepositoryImpl(AppDatabase db, EntityMapper mapper) {
        this.expenseDao = db.expenseDao();
        this.incomeDao = db.incomeDao();
        this.goalDao = db.goalDao();
        this.categoryDao = db.categoryDao();
        this.mapper = mapper;
    }

    @Override
    public Observable<List<com.garvador.domain.Expense>> loadFixedExpenses() {
        return Observable.create(this::readFixedExpenses);
    }

    @Override
    public Observable<List<com.garvador.domain.Summary>> loadCategoryTotals(String month) {
        return Observable.create(g -> readCategoryTotals(month, g));
    }

    @Override
    public Observable<Void> addFixedExpense(double amount, String categoryId) {
        return Observable.create(g -> insertFixedExpense(amount, categoryId, g));
    }

    @Override
    public Observable<Void> addDailyExpense(double amount, String categoryId, DateTime date) {
        return Observable.create(g -> insertDailyExpense(amount, date, categoryId, g));
    }

    @Override
    public Observable<Void> deleteDailyExpense(long id) {
        return Observable.create(g -> removeDailyExpense(id, g));
    }

    @Override
    public Observable<Void> saveGoal(Stats stats) {
        return Observable.create(g -> insertGoal(stats, g));
    }

    @Override
    public Observable<Void> updateIncome(Amount income) {
        return Observable.create(g -> replaceIncome(income, g));
    }

    @Override
    public Observable<List<com.garvador.domain.Expense>> loadByDate(DateTime date) {
        return Observable.create(g -> loadExpensesForDay(date, g));
    }

    @Override
    public Observable<List<com.garvador.domain.Expense>> loadBetween(DateTime startDate, DateTime endDate) {
        return Observable.create(g -> loadExpensesBetween(startDate, endDate, g));
    }

    @Override
    public Observable<List<com.garvador.domain.Expense>> loadDailyTotals() {
        return Observable.create(this::readDailyTotals);
    }

    @Override
    public Observable<Void> deleteFixedExpense(long id) {
        return Observable.create(g -> removeFixedExpense(id, g));
    }

    @Override
    public Observable<Void> addIncome(Amount income) {
        return Observable.create(g -> insertIncome(income, g));
    }

    @Override
    public Observable<List<com.garvador.domain.Summary>> loadGroupTotals(String month) {
        return Observable.create(g -> readGroupTotals(month, g));
    }

    @Override
    public Observable<Double> sumByDate(DateTime date) {
        return Observable.create(g -> loadTotalSpent(date, g));
    }

    @Override
    public Observable<Point> loadDailyBudget() {
        return Observable.create(this::calculateBalance);
    }

    /**
     * The category is looked up once per row.
     */
    private void readFixedExpenses(ObservableEmitter g) {
        List<Expense> items = expenseDao.getAllFixedExpenses();
        for (Expense item : items)
            item.setCategory(categoryDao.findById(item.getCategoryId()));
        g.onNext(mapper.toFixedExpenses(items));
        g.onComplete();
    }

    /**
     * categoryId must parse as a long. If it is null, empty or non-numeric, parseLong throws
     * before the insert, and g.onComplete() is not reached.
     */
    private void insertFixedExpense(double amount, String categoryId, ObservableEmitter g) {
        Expense expense = new Expense();
        expense.stamp = new DateStamp();
        expense.amount = amount;
        expense.setCategoryId(Long.parseLong(categoryId));
        expenseDao.insertFixedExpense(expense);
        g.onComplete();
    }

    /**
     * createdAt and updatedAt carry the formatted date that loadExpensesForDay and loadTotalSpent
     * query by.
     */
    private void insertDailyExpense(double amount, DateTime date, String categoryId, ObservableEmitter g) {
        Transaction transaction = new Transaction();
        transaction.setAmount(amount);
        transaction.stamp = new DateStamp(date);
        transaction.stamp.createdAt = DateUtils.formatDate(date);
        transaction.stamp.updatedAt = DateUtils.formatDate(date);
        transaction.setCategoryId(Long.parseLong(categoryId));
        expenseDao.insertDailyExpense(transaction);
        g.onComplete();
    }

    /**
     * If id is zero or negative, an IllegalArgumentException goes to g.onError and the DAO is not
     * called. g.onComplete() still follows in both branches.
     */
    private void removeFixedExpense(long id, ObservableEmitter g) {
        if(id <= 0) {
            g.onError(new IllegalArgumentException("Invalid id"));
        } else {
            expenseDao.deleteFixedExpense(id);
        }
        g.onComplete();
    }

    private void insertIncome(Amount amount, ObservableEmitter g) {
        incomeDao.insertPayment(mapper.toIncomeEntity(amount));
        g.onComplete();
    }

    private void replaceIncome(Amount amount, ObservableEmitter g) {
        incomeDao.updatePayment(mapper.toIncomeEntity(amount));
        g.onComplete();
    }

    private void insertGoal(Stats stats, ObservableEmitter g) {
        goalDao.insert(mapper.toGoalEntity(stats));
        g.onComplete();
    }

    private void readCategoryTotals(String month, ObservableEmitter g) {
        List<Summary> summaries = expenseDao.getCategoryTotalsByMonth(month);
        List<com.garvador.domain.Summary> items = new ArrayList<>();
        for (Summary summary : summaries) {
            com.garvador.domain.Summary item = new com.garvador.domain.Summary();
            item.total = summary.amount;
            item.categoryId = summary.categoryId;
            item.name = summary.name;
            item.groupName = summary.groupName;
            items.add(item);
        }
        g.onNext(items);
        g.onComplete();
    }

    private void readGroupTotals(String month, ObservableEmitter g) {
        List<Summary> summaries = expenseDao.getGroupTotalsByMonth(month);
        List<com.garvador.domain.Summary> items = new ArrayList<>();
        for (Summary summary : summaries) {
            com.garvador.domain.Summary item = new com.garvador.domain.Summary();
            item.total = summary.amount;
            item.categoryId = summary.categoryId;
            item.name = summary.name;
            item.groupName = summary.groupName;
            items.add(item);
        }
        g.onNext(items);
        g.onComplete();
    }

    private void loadExpensesForDay(DateTime date, ObservableEmitter g) {
        List<Transaction> items = expenseDao.getDailyExpensesByDay(DateUtils.formatDate(date));
        for (Transaction item : items)
            item.setCategory(categoryDao.findById(item.getCategoryId()));
        g.onNext(mapper.toDailyExpenses(items));
        g.onComplete();
    }

    private void readDailyTotals(ObservableEmitter g) {
        g.onNext(mapper.toDailyTotals(expenseDao.getDailyTotals()));
        g.onComplete();
    }

    private void loadExpensesBetween(DateTime startDate, DateTime endDate, ObservableEmitter g) {
        List<Transaction> items = expenseDao.getExpensesBetween(startDate, endDate.plusDays(1).minusMillis(1));
        for (Transaction item : items)
            item.setCategory(categoryDao.findById(item.getCategoryId()));
        g.onNext(mapper.toDailyExpenses(items));
        g.onComplete();
    }

    private void loadTotalSpent(DateTime date, ObservableEmitter g) {
        double sum = expenseDao.sumByDay(DateUtils.formatDate(date));
        g.onNext(sum);
        g.onComplete();
    }

    private void removeDailyExpense(long id, ObservableEmitter g) {
        if(id <= 0) {
            g.onError(new IllegalArgumentException("Invalid id"));
        } else {
            expenseDao.deleteDailyExpense(id);
        }
        g.onComplete();
    }

    /**
     * Worked example: payments total 3100 and the last budget is 600 over 2 months, giving 300.
     * Expenses total 1000, so saving is 1800. Divided by 31 that is 58.06, and with 20 spent,
     * available is 38.06.
     */
    private void calculateBalance(ObservableEmitter g) {
        double spent = expenseDao.
                sumByDay(DateUtils.formatDate(DateTime.now()));
        double monthlyIncome = 0;
        double monthlyExpense = 0;
        for (Payment income : incomeDao.getAllPayments()) {
            monthlyIncome += income.amount;
        }
        List<Item> budget = goalDao.getAll();
        double monthlyBudget = 0;
        // Only the last record counts. An empty list leaves the budget at 0. Zero months give
        // Infinity or NaN from double division rather than an exception.
        if (!budget.isEmpty())
            monthlyBudget += budget.get(budget.size() - 1).amount / budget.get(budget.size() - 1).months;
        // Every expense row is summed with no date filter, as are all payments above.
        List<Expense> expenses = expenseDao.getAllFixedExpenses();
        for (Expense expense : expenses) {
            monthlyExpense += expense.amount;
        }
        // What remains of the month is spread over a fixed 31 days
        double monthlySaving = monthlyIncome - monthlyBudget - monthlyExpense;
        double averageSaving = monthlySaving / 31.0;
        double available = averageSaving - spent;
        g.onNext(new Point(averageSaving, available));
        g.onComplete();
    }
}
