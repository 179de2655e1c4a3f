package com.garvador.data.repository;

import a.a.f_2;
import a.a.g_2;

import com.garvador.domain.Amount;
import com.garvador.domain.ExpenseEntry;
import com.garvador.domain.Point;
import com.garvador.domain.Stats;
import com.garvador.data.db.AppDatabase;
import com.garvador.data.db.dao.CategoryDao;
import com.garvador.data.db.dao.ExpenseDao;
import com.garvador.data.db.dao.ExpenseRecordDao;
import com.garvador.data.db.dao.IncomeDao;
import com.garvador.data.db.view.Summary;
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

import org.a.a.b_2;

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
    private final ExpenseRecordDao budgetDao;

    @Inject
    public ExpenseRepositoryImpl(AppDatabase db, EntityMapper mapper) {
        this.expenseDao = db.expenseDao();
        this.incomeDao = db.incomeDao();
        // Budget records are read and written through the DAO returned by goalDao().
        this.budgetDao = db.goalDao();
        this.categoryDao = db.categoryDao();
        this.mapper = mapper;
    }

    @Override
    public f_2<List<ExpenseEntry>> loadAll() {
        return f_2.a(this::loadExpenseList);
    }

    /**
     * This looks summaries up by group; searchByName uses getSummariesByName instead.
     */
    @Override
    public f_2<List<com.garvador.domain.Summary>> findByName(String name) {
        return f_2.a(g -> searchCategoryTotals(name, g));
    }

    @Override
    public f_2<Void> addItem(double amount, String categoryId) {
        return f_2.a(g -> insertExpense(amount, categoryId, g));
    }

    @Override
    public f_2<Void> addItemOnDate(double amount, String categoryId, b_2 date) {
        return f_2.a(g -> insertExpenseOnDate(amount, date, categoryId, g));
    }

    /**
     * This path deletes through expenseDao.deleteExpense, while deleteAccount deletes through
     * expenseDao.deleteIncome.
     */
    @Override
    public f_2<Void> deleteTransaction(long id) {
        return f_2.a(g -> removeExpenseRecord(id, g));
    }

    @Override
    public f_2<Void> saveAccount(Stats stats) {
        return f_2.a(g -> insertBudget(stats, g));
    }

    @Override
    public f_2<Void> saveIncome(Amount income) {
        return f_2.a(g -> updateIncome(income, g));
    }

    @Override
    public f_2<List<ExpenseEntry>> loadByDate(b_2 date) {
        return f_2.a(g -> loadExpensesForDay(date, g));
    }

    @Override
    public f_2<List<ExpenseEntry>> loadBetween(b_2 startDate, b_2 endDate) {
        return f_2.a(g -> loadExpensesBetween(startDate, endDate, g));
    }

    @Override
    public f_2<List<ExpenseEntry>> loadAllRecent() {
        return f_2.a(this::loadAllExpenses);
    }

    @Override
    public f_2<Void> deleteAccount(long id) {
        return f_2.a(g -> deleteExpenseRecord(id, g));
    }

    /**
     * This inserts the income through insertPayment and removes nothing.
     */
    @Override
    public f_2<Void> deleteIncome(Amount income) {
        return f_2.a(g -> insertIncome(income, g));
    }

    @Override
    public f_2<List<com.garvador.domain.Summary>> searchByName(String name) {
        return f_2.a(g -> loadCategoryTotals(name, g));
    }

    @Override
    public f_2<Double> sumByDate(b_2 date) {
        return f_2.a(g -> loadTotalSpent(date, g));
    }

    @Override
    public f_2<Point> loadSummary() {
        return f_2.a(this::calculateBalance);
    }

    /**
     * The category is looked up once per row. getTimestamp() holds the category id, because
     * insertExpense stores it there.
     */
    private void loadExpenseList(g_2 g) {
        List<Expense> items = expenseDao.getAllIncomes();
        for (Expense item : items)
            item.setSettings(categoryDao.findById(item.getTimestamp()));
        g.a(mapper.toItemsFromDetails(items));
        g.l_();
    }

    /**
     * categoryId must parse as a long. If it is null, empty or non-numeric, parseLong throws
     * before the insert, and g.l_() is not reached.
     */
    private void insertExpense(double amount, String category, g_2 g) {
        Expense expense = new Expense();
        expense.stamp = new DateStamp();
        expense.amount = amount;
        expense.setTimestamp(Long.parseLong(category));
        expenseDao.insertIncome(expense);
        g.l_();
    }

    /**
     * This stores a Transaction via insertExpense, whereas insertExpense stores an Expense via
     * insertIncome. The name and description carry the formatted date that loadExpensesForDay and
     * loadTotalSpent query by.
     */
    private void insertExpenseOnDate(double amount, b_2 date, String category, g_2 g) {
        Transaction transaction = new Transaction();
        transaction.setAmount(amount);
        transaction.stamp = new DateStamp();
        transaction.stamp.moment = date;
        transaction.stamp.name = DateUtils.formatDate(date);
        transaction.stamp.description = DateUtils.formatDate(date);
        transaction.setTimestamp(Long.parseLong(category));
        expenseDao.insertExpense(transaction);
        g.l_();
    }

    /**
     * If id is zero or negative, an IllegalArgumentException goes to g.a and the DAO is not
     * called. g.l_() still follows in both branches.
     */
    private void deleteExpenseRecord(long id, g_2 g) {
        if(id <= 0) {
            g.a(new IllegalArgumentException("Invalid id"));
        } else {
            expenseDao.deleteIncome(id);
        }
        g.l_();
    }

    private void insertIncome(Amount amount, g_2 g) {
        incomeDao.insertPayment(mapper.toIncomeEntity(amount));
        g.l_();
    }

    private void updateIncome(Amount amount, g_2 g) {
        incomeDao.updatePayment(mapper.toIncomeEntity(amount));
        g.l_();
    }

    private void insertBudget(Stats stats, g_2 g) {
        budgetDao.saveRecord(mapper.toAccountEntity(stats));
        g.l_();
    }

    private void searchCategoryTotals(String name, g_2 g) {
        List<Summary> summaries = expenseDao.getSummariesByGroup(name);
        List<com.garvador.domain.Summary> items = new ArrayList<>();
        for (Summary summary : summaries) {
            com.garvador.domain.Summary item = new com.garvador.domain.Summary();
            item.total = summary.amount;
            item.notes = summary.label;
            item.name = summary.name;
            item.description = summary.code;
            items.add(item);
        }
        g.a(items);
        g.l_();
    }

    private void loadCategoryTotals(String name, g_2 g) {
        List<Summary> summaries = expenseDao.getSummariesByName(name);
        List<com.garvador.domain.Summary> items = new ArrayList<>();
        for (Summary summary : summaries) {
            com.garvador.domain.Summary item = new com.garvador.domain.Summary();
            item.total = summary.amount;
            item.notes = summary.label;
            item.name = summary.name;
            item.description = summary.code;
            items.add(item);
        }
        g.a(items);
        g.l_();
    }

    private void loadExpensesForDay(b_2 date, g_2 g) {
        List<Transaction> items = expenseDao.getExpensesByGroup(DateUtils.formatDate(date));
        for (Transaction item : items)
            item.setSettings(categoryDao.findById(item.getTimestamp()));
        g.a(mapper.toSummaryItems(items));
        g.l_();
    }

    private void loadAllExpenses(g_2 g) {
        g.a(mapper.toCategoryItems(expenseDao.getSummaries()));
        g.l_();
    }

    private void loadExpensesBetween(b_2 startDate, b_2 endDate, g_2 g) {
        List<Transaction> items = expenseDao.getExpensesBetween(startDate, endDate.b(1));
        for (Transaction item : items)
            item.setSettings(categoryDao.findById(item.getTimestamp()));
        g.a(mapper.toSummaryItems(items));
        g.l_();
    }

    private void loadTotalSpent(b_2 date, g_2 g) {
        double sum = expenseDao.sumByGroup(DateUtils.formatDate(date));
        g.a(sum);
        g.l_();
    }

    private void removeExpenseRecord(long id, g_2 g) {
        if(id <= 0) {
            g.a(new IllegalArgumentException("Invalid id"));
        } else {
            expenseDao.deleteExpense(id);
        }
        g.l_();
    }

    /**
     * Worked example: payments total 3100 and the last budget is 600 at position 2, giving 300.
     * Expenses total 1000, so saving is 1800. Divided by 31 that is 58.06, and with 20 spent,
     * available is 38.06.
     */
    private void calculateBalance(g_2 g) {
        double spent = expenseDao.
                sumByGroup(DateUtils.formatDate(b_2.a()));
        double monthlyIncome = 0;
        double monthlyExpense = 0;
        for (Payment income : incomeDao.getAllPayments()) {
            monthlyIncome += income.amount;
        }
        List<Item> budget = budgetDao.getAllRecords();
        double monthlyBudget = 0;
        // Only the last record counts. An empty list leaves the budget at 0. A position of 0 gives
        // Infinity or NaN from double division rather than an exception.
        if (!budget.isEmpty())
            monthlyBudget += budget.get(budget.size() - 1).amount / budget.get(budget.size() - 1).position;
        // Every expense row is summed with no date filter, as are all payments above.
        List<Expense> expenses = expenseDao.getAllIncomes();
        for (Expense expense : expenses) {
            monthlyExpense += expense.amount;
        }
        // What remains of the month is spread over a fixed 31 days
        double monthlySaving = monthlyIncome - monthlyBudget - monthlyExpense;
        double averageSaving = monthlySaving / 31.0;
        double available = averageSaving - spent;
        g.a(new Point(available, averageSaving));
        g.l_();
    }
}
