/*
 * Implements the abstract database for Room: it defines a six-table schema at version 1, opens
 * SQLite through a RoomOpenHelper, and hands out one lazily built DAO of each kind.
 * createOpenHelper wires in a delegate whose methods Room calls around the database lifecycle:
 * createAllTables on a fresh file, dropAllTables on destructive fallback, validateMigration after
 * migrating, and onOpen on every open, which turns on foreign keys and starts invalidation
 * tracking. The invalidation tracker watches the same six tables. clearAllTables empties them all
 * in one transaction. Each DAO is constructed with this instance as its handle to the open
 * connection.
 */
package com.garvador.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.garvador.data.db.dao.CategoryDao;
import com.garvador.data.db.dao.CategoryDaoImpl;
import com.garvador.data.db.dao.ExpenseDao;
import com.garvador.data.db.dao.ExpenseDaoImpl;
import com.garvador.data.db.dao.ExpenseRecordDao;
import com.garvador.data.db.dao.GoalDaoImpl;
import com.garvador.data.db.dao.IncomeDao;
import com.garvador.data.db.dao.IncomeDaoImpl;
import com.garvador.data.db.dao.TodoDao;
import com.garvador.data.db.dao.TodoDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database whose DAO getters cache their instances in volatile fields, so each DAO is
 * built at most once per database object and then shared by all threads.
 */
public class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these five fields stays null until its getter first runs; volatile makes a DAO
     * assigned inside the synchronized block visible to threads that read the field without taking
     * the lock.
     */
    private volatile CategoryDao _categoryDao;

    private volatile ExpenseDao _expenseDao;

    private volatile IncomeDao _incomeDao;

    private volatile ExpenseRecordDao _goalDao;

    private volatile TodoDao _todoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the file's
        // stored version to choose between creating, migrating or plain opening; the two strings
        // passed after the delegate are the hashes it checks against room_master_table, and the
        // first must match the value written in createAllTables.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Removes every entity table so createAllTables can rebuild them; IF EXISTS keeps it
            // from failing on a table that was never created, and room_master_table is left in
            // place.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tb_category`");
                db.execSQL("DROP TABLE IF EXISTS `tb_daily_expense`");
                db.execSQL("DROP TABLE IF EXISTS `tb_fixed_expense`");
                db.execSQL("DROP TABLE IF EXISTS `tb_income`");
                db.execSQL("DROP TABLE IF EXISTS `tb_goal`");
                db.execSQL("DROP TABLE IF EXISTS `tb_todo`");
            }

            // Builds the schema on a fresh database: six entity tables, then room_master_table
            // holding the identity hash that Room reads on later opens to detect a schema
            // differing from this code's.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // tb_category is the parent table: tb_daily_expense, tb_fixed_expense and tb_todo
                // each declare a foreign key on its category_id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_category` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `groupName` TEXT, `active` INTEGER NOT NULL, `forFixed` INTEGER NOT NULL, `custom` INTEGER NOT NULL, `OnWeekend` INTEGER NOT NULL, `OnMonthly` INTEGER NOT NULL, `OnYearly` INTEGER NOT NULL, `OnDaily` INTEGER NOT NULL, `OnWeekdays` INTEGER NOT NULL, `OnNight` INTEGER NOT NULL, `OnDay` INTEGER NOT NULL, `approxPrice` REAL NOT NULL)");
                // The foreign key uses NO ACTION on update and delete, so deleting a category
                // still referenced here is rejected once enforcement is on (see onOpen) instead of
                // cascading to these rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_daily_expense` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expense_name` TEXT, `amount` REAL NOT NULL, `category_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `date` INTEGER, `month` INTEGER, `year` INTEGER, FOREIGN KEY(`category_id`) REFERENCES `tb_category`(`category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Same columns and foreign key as tb_daily_expense, but a separate table, and
                // validateMigration checks it on its own.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_fixed_expense` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expense_name` TEXT, `amount` REAL NOT NULL, `category_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `date` INTEGER, `month` INTEGER, `year` INTEGER, FOREIGN KEY(`category_id`) REFERENCES `tb_category`(`category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // tb_income and tb_goal have no foreign keys; their date, month and year columns
                // are nullable INTEGERs, while amount is a NOT NULL REAL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_income` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `amount` REAL NOT NULL, `created_at` TEXT, `updated_at` TEXT, `date` INTEGER, `month` INTEGER, `year` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_goal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `amount` REAL NOT NULL, `years` INTEGER NOT NULL, `months` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `date` INTEGER, `month` INTEGER, `year` INTEGER)");
                // tb_todo also references tb_category; jobId and expenseId are NOT NULL INTEGER
                // columns but carry no foreign key, so the database does not check them against
                // any table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jobId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `amount` REAL NOT NULL, `isActive` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `due_date` INTEGER, `expenseId` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, FOREIGN KEY(`category_id`) REFERENCES `tb_category`(`category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under this fixed id, so running creation
                // again overwrites the stored hash rather than adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e57bd9e5ffb20fed9300342451f1552f\")");
            }

            // Runs on every open, after any creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored in mDatabase before tracker setup, so the base class
                // holds it from this point on.
                AppDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Installs the tracker's bookkeeping on this connection so writes to the six
                // tracked tables can be reported to observers.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                // mCallbacks is null when no callbacks were registered; the size is read once and
                // the callbacks run in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Called once for a newly created database, after its tables exist, passing it to each
            // registered callback's onCreate in list order.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // After a migration, builds the expected shape of each table and compares it with
            // TableInfo.read on the migrated file; the first table that differs aborts the open
            // with an IllegalStateException showing both shapes, and tables are checked in the
            // order they are created.
            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // Column arguments are name, SQL type, NOT NULL flag and primary key position:
                // category_id gets 1 as the sole key column, every other column 0; the map's
                // capacity of 14 equals the number of columns put into it.
                final HashMap<String, TableInfo.Column> _columnsTbCategory = new HashMap<String, TableInfo.Column>(14);
                _columnsTbCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1));
                _columnsTbCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTbCategory.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
                _columnsTbCategory.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
                _columnsTbCategory.put("forFixed", new TableInfo.Column("forFixed", "INTEGER", true, 0));
                _columnsTbCategory.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0));
                _columnsTbCategory.put("OnWeekend", new TableInfo.Column("OnWeekend", "INTEGER", true, 0));
                _columnsTbCategory.put("OnMonthly", new TableInfo.Column("OnMonthly", "INTEGER", true, 0));
                _columnsTbCategory.put("OnYearly", new TableInfo.Column("OnYearly", "INTEGER", true, 0));
                _columnsTbCategory.put("OnDaily", new TableInfo.Column("OnDaily", "INTEGER", true, 0));
                _columnsTbCategory.put("OnWeekdays", new TableInfo.Column("OnWeekdays", "INTEGER", true, 0));
                _columnsTbCategory.put("OnNight", new TableInfo.Column("OnNight", "INTEGER", true, 0));
                _columnsTbCategory.put("OnDay", new TableInfo.Column("OnDay", "INTEGER", true, 0));
                _columnsTbCategory.put("approxPrice", new TableInfo.Column("approxPrice", "REAL", true, 0));
                // Empty foreign key and index sets mean the migrated tb_category must have neither
                // to pass.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbCategory = new TableInfo("tb_category", _columnsTbCategory, _foreignKeysTbCategory, _indicesTbCategory);
                final TableInfo _existingTbCategory = TableInfo.read(db, "tb_category");
                // The expected table is compared with the one read, so a migration that leaves,
                // say, name as NOT NULL fails here because the expected column has its NOT NULL
                // flag false.
                if (!_infoTbCategory.equals(_existingTbCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle tb_category(com.garvador.data.db.table.CategoryTable).\n"
                            + " Expected:\n" + _infoTbCategory + "\n"
                            + " Found:\n" + _existingTbCategory);
                }
                // tb_daily_expense expects 9 columns with id at primary key position 1; only id,
                // amount and category_id are NOT NULL, matching its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsTbDailyExpense = new HashMap<String, TableInfo.Column>(9);
                _columnsTbDailyExpense.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTbDailyExpense.put("expense_name", new TableInfo.Column("expense_name", "TEXT", false, 0));
                _columnsTbDailyExpense.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
                _columnsTbDailyExpense.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
                _columnsTbDailyExpense.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
                _columnsTbDailyExpense.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
                _columnsTbDailyExpense.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
                _columnsTbDailyExpense.put("month", new TableInfo.Column("month", "INTEGER", false, 0));
                _columnsTbDailyExpense.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbDailyExpense = new HashSet<TableInfo.ForeignKey>(1);
                // The expected foreign key maps local category_id to tb_category.category_id with
                // NO ACTION on both update and delete; a migrated table that lacks it or uses
                // CASCADE fails the comparison.
                _foreignKeysTbDailyExpense.add(new TableInfo.ForeignKey("tb_category", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("category_id")));
                final HashSet<TableInfo.Index> _indicesTbDailyExpense = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbDailyExpense = new TableInfo("tb_daily_expense", _columnsTbDailyExpense, _foreignKeysTbDailyExpense, _indicesTbDailyExpense);
                final TableInfo _existingTbDailyExpense = TableInfo.read(db, "tb_daily_expense");
                if (!_infoTbDailyExpense.equals(_existingTbDailyExpense)) {
                    throw new IllegalStateException("Migration didn't properly handle tb_daily_expense(com.garvador.data.db.table.DailyExpenseTable).\n"
                            + " Expected:\n" + _infoTbDailyExpense + "\n"
                            + " Found:\n" + _existingTbDailyExpense);
                }
                // tb_fixed_expense is checked against the same expected columns and foreign key as
                // tb_daily_expense, under its own table name.
                final HashMap<String, TableInfo.Column> _columnsTbFixedExpense = new HashMap<String, TableInfo.Column>(9);
                _columnsTbFixedExpense.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTbFixedExpense.put("expense_name", new TableInfo.Column("expense_name", "TEXT", false, 0));
                _columnsTbFixedExpense.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
                _columnsTbFixedExpense.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
                _columnsTbFixedExpense.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
                _columnsTbFixedExpense.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
                _columnsTbFixedExpense.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
                _columnsTbFixedExpense.put("month", new TableInfo.Column("month", "INTEGER", false, 0));
                _columnsTbFixedExpense.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbFixedExpense = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTbFixedExpense.add(new TableInfo.ForeignKey("tb_category", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("category_id")));
                final HashSet<TableInfo.Index> _indicesTbFixedExpense = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbFixedExpense = new TableInfo("tb_fixed_expense", _columnsTbFixedExpense, _foreignKeysTbFixedExpense, _indicesTbFixedExpense);
                final TableInfo _existingTbFixedExpense = TableInfo.read(db, "tb_fixed_expense");
                if (!_infoTbFixedExpense.equals(_existingTbFixedExpense)) {
                    throw new IllegalStateException("Migration didn't properly handle tb_fixed_expense(com.garvador.data.db.table.FixedExpenseTable).\n"
                            + " Expected:\n" + _infoTbFixedExpense + "\n"
                            + " Found:\n" + _existingTbFixedExpense);
                }
                // tb_income expects 8 columns and no foreign keys; only id and amount are NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsTbIncome = new HashMap<String, TableInfo.Column>(8);
                _columnsTbIncome.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTbIncome.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTbIncome.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
                _columnsTbIncome.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
                _columnsTbIncome.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
                _columnsTbIncome.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
                _columnsTbIncome.put("month", new TableInfo.Column("month", "INTEGER", false, 0));
                _columnsTbIncome.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbIncome = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbIncome = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbIncome = new TableInfo("tb_income", _columnsTbIncome, _foreignKeysTbIncome, _indicesTbIncome);
                final TableInfo _existingTbIncome = TableInfo.read(db, "tb_income");
                if (!_infoTbIncome.equals(_existingTbIncome)) {
                    throw new IllegalStateException("Migration didn't properly handle tb_income(com.garvador.data.db.table.IncomeTable).\n"
                            + " Expected:\n" + _infoTbIncome + "\n"
                            + " Found:\n" + _existingTbIncome);
                }
                // tb_goal expects the income layout plus NOT NULL years and months, for 10 columns
                // in all.
                final HashMap<String, TableInfo.Column> _columnsTbGoal = new HashMap<String, TableInfo.Column>(10);
                _columnsTbGoal.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTbGoal.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTbGoal.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
                _columnsTbGoal.put("years", new TableInfo.Column("years", "INTEGER", true, 0));
                _columnsTbGoal.put("months", new TableInfo.Column("months", "INTEGER", true, 0));
                _columnsTbGoal.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
                _columnsTbGoal.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
                _columnsTbGoal.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
                _columnsTbGoal.put("month", new TableInfo.Column("month", "INTEGER", false, 0));
                _columnsTbGoal.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbGoal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbGoal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbGoal = new TableInfo("tb_goal", _columnsTbGoal, _foreignKeysTbGoal, _indicesTbGoal);
                final TableInfo _existingTbGoal = TableInfo.read(db, "tb_goal");
                if (!_infoTbGoal.equals(_existingTbGoal)) {
                    throw new IllegalStateException("Migration didn't properly handle tb_goal(com.garvador.data.db.table.GoalTable).\n"
                            + " Expected:\n" + _infoTbGoal + "\n"
                            + " Found:\n" + _existingTbGoal);
                }
                // tb_todo expects 11 columns; due_date is its only nullable INTEGER, and title and
                // description its only nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsTbTodo = new HashMap<String, TableInfo.Column>(11);
                _columnsTbTodo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTbTodo.put("jobId", new TableInfo.Column("jobId", "INTEGER", true, 0));
                _columnsTbTodo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsTbTodo.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsTbTodo.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
                _columnsTbTodo.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
                _columnsTbTodo.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0));
                _columnsTbTodo.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0));
                _columnsTbTodo.put("due_date", new TableInfo.Column("due_date", "INTEGER", false, 0));
                _columnsTbTodo.put("expenseId", new TableInfo.Column("expenseId", "INTEGER", true, 0));
                _columnsTbTodo.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbTodo = new HashSet<TableInfo.ForeignKey>(1);
                // The only expected foreign key is on category_id; none is expected for jobId or
                // expenseId.
                _foreignKeysTbTodo.add(new TableInfo.ForeignKey("tb_category", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("category_id")));
                final HashSet<TableInfo.Index> _indicesTbTodo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbTodo = new TableInfo("tb_todo", _columnsTbTodo, _foreignKeysTbTodo, _indicesTbTodo);
                final TableInfo _existingTbTodo = TableInfo.read(db, "tb_todo");
                if (!_infoTbTodo.equals(_existingTbTodo)) {
                    throw new IllegalStateException("Migration didn't properly handle tb_todo(com.garvador.data.db.table.TodoTable).\n"
                            + " Expected:\n" + _infoTbTodo + "\n"
                            + " Found:\n" + _existingTbTodo);
                }
            }
        }, "e57bd9e5ffb20fed9300342451f1552f", "d638f392c2655e79c53a95c398e412aa");
        // The RoomOpenHelper is installed as the SQLite callback, so the platform's create,
        // upgrade and open events are routed into the delegate above; context and name come from
        // the Room configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        // The factory from the configuration builds the actual helper; the file is not opened here
        // but on the first getWritableDatabase or getReadableDatabase call.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists all six entity tables so observers of any of them can be notified after writes
        // made through this database.
        return new InvalidationTracker(this, "tb_category","tb_daily_expense","tb_fixed_expense","tb_income","tb_goal","tb_todo");
    }

    /**
     * Empties every entity table in one transaction while keeping the schema, then checkpoints and
     * compacts the file; assertNotMainThread throws if called on the main thread.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // LOLLIPOP is API 21; below it the code turns foreign keys off for the duration instead of
        // deferring them.
        boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Deferring postpones foreign key checks to commit time, so deleting tb_category
                // before the rows that reference it does not fail; by commit every referencing
                // table is empty too.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // The delete order would matter only with immediate checks, which both branches above
            // avoid; every table is emptied before the transaction can commit.
            _db.execSQL("DELETE FROM `tb_category`");
            _db.execSQL("DELETE FROM `tb_daily_expense`");
            _db.execSQL("DELETE FROM `tb_fixed_expense`");
            _db.execSQL("DELETE FROM `tb_income`");
            _db.execSQL("DELETE FROM `tb_goal`");
            _db.execSQL("DELETE FROM `tb_todo`");
            // Without this call endTransaction rolls back, so a DELETE that throws leaves all six
            // tables unchanged.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so enforcement is switched back on for older versions even when a
            // DELETE threw.
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A full WAL checkpoint writes committed changes back into the main database file; the
            // returned cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction and endTransaction above closed only a nested level.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * inside the lock stops two threads that both saw null from building two instances; the other
     * four getters follow the same pattern.
     */
    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    @Override
    public ExpenseDao expenseDao() {
        if (_expenseDao != null) {
            return _expenseDao;
        } else {
            synchronized(this) {
                if(_expenseDao == null) {
                    _expenseDao = new ExpenseDaoImpl(this);
                }
                return _expenseDao;
            }
        }
    }

    @Override
    public IncomeDao incomeDao() {
        if (_incomeDao != null) {
            return _incomeDao;
        } else {
            synchronized(this) {
                if(_incomeDao == null) {
                    _incomeDao = new IncomeDaoImpl(this);
                }
                return _incomeDao;
            }
        }
    }

    /**
     * Declared to return ExpenseRecordDao but builds a GoalDaoImpl, so callers receive that
     * instance typed through the ExpenseRecordDao interface.
     */
    @Override
    public ExpenseRecordDao goalDao() {
        if (_goalDao != null) {
            return _goalDao;
        } else {
            synchronized(this) {
                if(_goalDao == null) {
                    _goalDao = new GoalDaoImpl(this);
                }
                return _goalDao;
            }
        }
    }

    @Override
    public TodoDao todoDao() {
        if (_todoDao != null) {
            return _todoDao;
        } else {
            synchronized(this) {
                if(_todoDao == null) {
                    _todoDao = new TodoDaoImpl(this);
                }
                return _todoDao;
            }
        }
    }
}
