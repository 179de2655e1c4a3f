/*
 * Stores and reads expenses in two tables that share the same nine columns: tb_daily_expense holds
 * Transaction rows and tb_fixed_expense holds Expense rows. It also totals the daily table per
 * day, per category and per category group, joining tb_category for the latter two. The
 * constructor builds every insert adapter, delete adapter and shared delete statement once against
 * the given RoomDatabase, and the methods reuse them. Writes run between beginTransaction and
 * endTransaction. Reads acquire a RoomSQLiteQuery, map each cursor row, and then close the cursor
 * and release the query in finally. A DateStamp is flattened into five columns on write and
 * rebuilt from them on read, with DateConverter moving the date to and from a long.
 */
package com.garvador.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.garvador.data.db.DateConverter;
import com.garvador.data.db.entity.DateStamp;
import com.garvador.data.db.entity.Expense;
import com.garvador.data.db.entity.Transaction;
import com.garvador.data.db.pojo.DatedAmount;
import com.garvador.data.db.pojo.Summary;

import java.util.ArrayList;
import java.util.List;

public class ExpenseDaoImpl implements ExpenseDao {
    /**
     * Every adapter and statement below is built against this database, and every query and
     * transaction in the class runs through it.
     */
    private final RoomDatabase database;

    /**
     * Writes a Transaction into tb_daily_expense. Only insertDailyExpense uses it.
     */
    private final EntityInsertionAdapter dailyInsertionAdapter;

    /**
     * Writes an Expense into tb_fixed_expense. Only insertFixedExpense uses it.
     */
    private final EntityInsertionAdapter fixedInsertionAdapter;

    /**
     * Deletes a Transaction by matching its number field against the id column.
     */
    private final EntityDeletionOrUpdateAdapter dailyDeletionAdapter;

    /**
     * Deletes an Expense by matching its number field against the id column.
     */
    private final EntityDeletionOrUpdateAdapter fixedDeletionAdapter;

    /**
     * Compiled delete-by-id statement for the daily table. Each acquire() must be paired with a
     * release(), as deleteDailyExpense does.
     */
    private final SharedSQLiteStatement deleteDailyStatement;

    /**
     * Compiled delete-by-id statement for the fixed table. Each acquire() is paired with a
     * release() in deleteFixedExpense.
     */
    private final SharedSQLiteStatement deleteFixedStatement;

    public ExpenseDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 9 must follow the column list in createQuery() exactly. Reordering
        // either one silently stores values in the wrong columns.
        this.dailyInsertionAdapter = new EntityInsertionAdapter<Transaction>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound 0 into NULL, so an entity whose number is still 0 is
                // inserted with a NULL id, while any other number is written as given. Under OR
                // ABORT a constraint violation throws and undoes only this statement.
                return "INSERT OR ABORT INTO `tb_daily_expense`(`id`,`expense_name`,`amount`,`category_id`,`created_at`,`updated_at`,`date`,`month`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Transaction value) {
                // The number field is the id value; the worked case is number 0, which reaches the
                // table as NULL through nullif, while number 5 is stored as 5.
                stmt.bindLong(1, value.number);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                stmt.bindDouble(3, value.amount);
                stmt.bindLong(4, value.getCategoryId());
                final DateStamp stamp = value.stamp;
                // A null stamp writes NULL into all five date columns, and the read methods
                // rebuild a null stamp only when all five are NULL, so a null stamp survives a
                // round trip. A non-null stamp always binds month and year as numbers, so it
                // always reads back as a non-null DateStamp, even if its strings and date are
                // null.
                if (stamp != null) {
                    if (stamp.createdAt == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, stamp.createdAt);
                    }
                    if (stamp.updatedAt == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, stamp.updatedAt);
                    }
                    // Whatever DateConverter returns decides the date column: a null Long becomes
                    // SQL NULL, and any other value is stored as that long.
                    Long _tmp = DateConverter.toLong(stamp.date);
                    if (_tmp == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindLong(7, _tmp);
                    }
                    stmt.bindLong(8, stamp.month);
                    stmt.bindLong(9, stamp.year);
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
            }
        };
        this.fixedInsertionAdapter = new EntityInsertionAdapter<Expense>(database) {
            @Override
            public String createQuery() {
                // Same column list and bind order as the daily adapter. A column change has to be
                // made here, in the daily adapter and in every read method that maps these
                // columns.
                return "INSERT OR ABORT INTO `tb_fixed_expense`(`id`,`expense_name`,`amount`,`category_id`,`created_at`,`updated_at`,`date`,`month`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Expense value) {
                stmt.bindLong(1, value.number);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                stmt.bindDouble(3, value.amount);
                stmt.bindLong(4, value.getCategoryId());
                final DateStamp stamp = value.stamp;
                if (stamp != null) {
                    if (stamp.createdAt == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, stamp.createdAt);
                    }
                    if (stamp.updatedAt == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, stamp.updatedAt);
                    }
                    Long _tmp = DateConverter.toLong(stamp.date);
                    if (_tmp == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindLong(7, _tmp);
                    }
                    stmt.bindLong(8, stamp.month);
                    stmt.bindLong(9, stamp.year);
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
            }
        };
        this.dailyDeletionAdapter = new EntityDeletionOrUpdateAdapter<Transaction>(database) {
            @Override
            public String createQuery() {
                // An entity whose number matches no row deletes nothing.
                return "DELETE FROM `tb_daily_expense` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Transaction value) {
                stmt.bindLong(1, value.number);
            }
        };
        this.fixedDeletionAdapter = new EntityDeletionOrUpdateAdapter<Expense>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_fixed_expense` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Expense value) {
                stmt.bindLong(1, value.number);
            }
        };
        this.deleteDailyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes the row whose id equals the bound value. An id with no row changes
                // nothing.
                final String _query = "DELETE FROM tb_daily_expense where id=?";
                return _query;
            }
        };
        this.deleteFixedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tb_fixed_expense where id=?";
                return _query;
            }
        };
    }

    /**
     * setTransactionSuccessful() is reached only when the insert returns normally. endTransaction()
     * runs in finally on both paths, including an OR ABORT exception, which still propagates to
     * the caller.
     */
    @Override
    public long insertDailyExpense(Transaction expense) {
        this.database.beginTransaction();
        try {
            // insertAndReturnId gives back the row id of the inserted row, and that value is
            // returned only after the transaction is marked successful.
            final long _result = this.dailyInsertionAdapter.insertAndReturnId(expense);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same control flow as insertDailyExpense, against the fixed table.
     */
    @Override
    public long insertFixedExpense(Expense expense) {
        this.database.beginTransaction();
        try {
            final long _result = this.fixedInsertionAdapter.insertAndReturnId(expense);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Expense> getAllFixedExpenses() {
        // No WHERE and no ORDER BY, so every fixed expense is returned, in whatever order SQLite
        // yields the rows.
        final String _sql = "SELECT * FROM tb_fixed_expense";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result. A renamed column therefore fails here instead of being read from the
            // wrong position.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("expense_name");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
            final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
            // getCount only sizes the list. An empty table gives an empty list, never null.
            final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DateStamp _tmpStamp;
                // This check mirrors the bind step: only a row whose five date columns are all
                // NULL becomes a null stamp. If any one of them holds a value, a DateStamp is
                // built and NULL text columns stay null in it.
                if (_cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfYear)) {
                    _tmpStamp = null;
                } else {
                    _tmpStamp = new DateStamp();
                    _tmpStamp.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
                    _tmpStamp.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    // A NULL date column reaches DateConverter.toDateTime as a null Long, and its
                    // result is stored as is.
                    _tmpStamp.date = DateConverter.toDateTime(_tmp);
                    _tmpStamp.month = _cursor.getInt(_cursorIndexOfMonth);
                    _tmpStamp.year = _cursor.getInt(_cursorIndexOfYear);
                }
                final Expense _item;
                _item = new Expense();
                // The id column feeds number, which is the value the delete adapters and delete
                // methods match on.
                _item.number = _cursor.getInt(_cursorIndexOfId);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
                _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
                _item.stamp = _tmpStamp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and release() is called on the statement even when mapping
            // throws part way through.
            _statement.release();
        }
    }

    @Override
    public List<Transaction> getDailyExpensesByDay(String day) {
        // day is compared against created_at, and the string must be equal. A null argument
        // binds NULL, and created_at = NULL is never true, so null returns an empty list.
        final String _sql = "SELECT * FROM tb_daily_expense where created_at=?";
        // The argument count of 1 matches the single placeholder. The query and its placeholder
        // count have to change together.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (day == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, day);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("expense_name");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
            final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
            final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DateStamp _tmpStamp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfYear)) {
                    _tmpStamp = null;
                } else {
                    _tmpStamp = new DateStamp();
                    _tmpStamp.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
                    _tmpStamp.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpStamp.date = DateConverter.toDateTime(_tmp);
                    _tmpStamp.month = _cursor.getInt(_cursorIndexOfMonth);
                    _tmpStamp.year = _cursor.getInt(_cursorIndexOfYear);
                }
                final Transaction _item;
                // The mapping is the same as in getAllFixedExpenses, but each row becomes a
                // Transaction.
                _item = new Transaction();
                _item.number = _cursor.getInt(_cursorIndexOfId);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
                _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
                _item.stamp = _tmpStamp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Transaction> getExpensesBetween(org.joda.time.DateTime from, org.joda.time.DateTime to) {
        // BETWEEN includes both ends, so with bounds converting to 100 and 200, stored dates of
        // 100, 150 and 200 all match. A lower bound above the upper one matches nothing, rows with
        // a NULL date never match, and a null bound makes the comparison NULL, so no row is
        // returned.
        final String _sql = "SELECT * FROM tb_daily_expense WHERE date BETWEEN ? AND ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // _tmp is reused for the second bound, so each bind has to happen before _tmp is
        // reassigned.
        Long _tmp = DateConverter.toLong(from);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        _tmp = DateConverter.toLong(to);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("expense_name");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
            final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
            final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DateStamp _tmpStamp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfYear)) {
                    _tmpStamp = null;
                } else {
                    _tmpStamp = new DateStamp();
                    _tmpStamp.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
                    _tmpStamp.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    // The name differs from _tmp only because _tmp is already taken in this method
                    // by the bound conversion.
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpStamp.date = DateConverter.toDateTime(_tmp_1);
                    _tmpStamp.month = _cursor.getInt(_cursorIndexOfMonth);
                    _tmpStamp.year = _cursor.getInt(_cursorIndexOfYear);
                }
                final Transaction _item;
                _item = new Transaction();
                _item.number = _cursor.getInt(_cursorIndexOfId);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
                _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
                _item.stamp = _tmpStamp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteDailyExpense(long id) {
        // The statement is taken before beginTransaction() and released after endTransaction() in
        // finally, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteDailyStatement.acquire();
        this.database.beginTransaction();
        try {
            // The id is bound inside the transaction, so the whole bind-and-delete is covered by
            // the same begin and end pair.
            _stmt.bindLong(1, id);
            // The number of deleted rows is discarded, so deleting an id that has no row ends
            // without error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteDailyStatement.release(_stmt);
        }
    }

    @Override
    public double sumByDay(String day) {
        // sum() over no matching rows yields NULL, not 0. A null day matches nothing, for the
        // same reason as in getDailyExpensesByDay.
        final String _sql = "SELECT sum(amount) FROM tb_daily_expense where created_at=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (day == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, day);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final double _result;
            // Example: two rows with created_at equal to day and amounts 2.5 and 4.0 give 6.5 in
            // column 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DatedAmount> getDailyTotals() {
        // One DatedAmount comes out per distinct created_at value, and its amount is the sum of
        // that group's amounts. All rows with a NULL created_at form one group of their own.
        // Because date is not aggregated, SQLite takes it from one row of each group, so a group
        // whose rows differ in date reports only one of those dates.
        final String _sql = "SELECT sum(amount) as amount,date FROM tb_daily_expense group by created_at";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final List<DatedAmount> _result = new ArrayList<DatedAmount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DatedAmount _item;
                _item = new DatedAmount();
                // The amount column here is the alias of sum(amount), not the raw column.
                _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                // A NULL date is passed to DateConverter as a null Long, the same as in the entity
                // reads.
                _item.date = DateConverter.toDateTime(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same statement lifecycle as deleteDailyExpense, against the fixed table.
     */
    @Override
    public void deleteFixedExpense(long id) {
        final SupportSQLiteStatement _stmt = this.deleteFixedStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.bindLong(1, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteFixedStatement.release(_stmt);
        }
    }

    @Override
    public List<Summary> getCategoryTotalsByMonth(String month) {
        // The inner join drops daily rows whose category_id has no tb_category row, so their
        // amounts are missing from the totals. Grouping by category gives one Summary per category
        // for the month, with name, groupName, created_at and date taken from one row of that
        // category. Example: amounts 3 and 7 in one category give grandTotal 10.
        final String _sql = "select sum(amount) as grandTotal,name,groupName,month,created_at,date,e.category_id from tb_daily_expense as e join tb_category as c on e.category_id = c.category_id where e.month=? group by e.category_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null month binds NULL, and e.month = NULL is never true, so the result is an empty
        // list.
        if (month == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, month);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfGrandTotal = _cursor.getColumnIndexOrThrow("grandTotal");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
            final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Summary _item;
                _item = new Summary();
                // The summed grandTotal alias is what fills amount.
                _item.amount = _cursor.getDouble(_cursorIndexOfGrandTotal);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
                _item.month = _cursor.getInt(_cursorIndexOfMonth);
                _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.date = DateConverter.toDateTime(_tmp);
                // category_id is read with getString, so an integer value such as 7 arrives as the
                // text "7".
                _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Summary> getGroupTotalsByMonth(String month) {
        // Grouping by groupName adds up all categories that share a group, so several category
        // rows fold into one Summary. In that Summary, name and category_id belong to just one of
        // those categories, and the total covers them all.
        final String _sql = "select sum(amount) as grandTotal,name,groupName,month,created_at,date,e.category_id from tb_daily_expense as e join tb_category as c on e.category_id = c.category_id where e.month=? group by c.groupName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // As in getCategoryTotalsByMonth, a null month matches no row and yields an empty list.
        if (month == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, month);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfGrandTotal = _cursor.getColumnIndexOrThrow("grandTotal");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
            final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Summary _item;
                _item = new Summary();
                _item.amount = _cursor.getDouble(_cursorIndexOfGrandTotal);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
                _item.month = _cursor.getInt(_cursorIndexOfMonth);
                _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                // A NULL date reaches DateConverter as a null Long. The column mapping matches
                // getCategoryTotalsByMonth, so both methods must change together.
                _item.date = DateConverter.toDateTime(_tmp);
                _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
