/*
 * Saves Item objects as rows of tb_goal and reads the whole table back as a list of Items, through
 * the RoomDatabase given to the constructor. The constructor builds one insertion adapter whose
 * SQL and binder every insert reuses; insert wraps it in a transaction, and getAll maps each
 * cursor row to a fresh Item. Writer and reader share one column layout, so a change to tb_goal
 * must be made in the insert SQL, the bind positions and the cursor lookups together.
 */
package com.garvador.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.garvador.data.db.DateConverter;
import com.garvador.data.db.entity.DateStamp;
import com.garvador.data.db.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * tb_goal as Item rows: number maps to id and title to name; the DateStamp is stored flat in
 * created_at, updated_at, date, month and year.
 */
public class GoalDaoImpl implements ExpenseRecordDao {
  private final RoomDatabase __db;

  /**
   * Built once here; createQuery supplies its SQL and bind fills it for each item passed to
   * insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfItem;

  public GoalDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets a zero id be auto-generated, so each saved goal adds a row
        return "INSERT OR ABORT INTO `tb_goal`(`id`,`name`,`amount`,`years`,`months`,`created_at`,`updated_at`,`date`,`month`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        // A number of 0 becomes NULL through nullif so SQLite assigns the id; any other number is
        // written as the id itself.
        stmt.bindLong(1, value.number);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        stmt.bindDouble(3, value.amount);
        stmt.bindLong(4, value.years);
        stmt.bindLong(5, value.months);
        // With no stamp all five date columns are written as NULL, which getAll later reads back
        // as a null stamp.
        final DateStamp _tmpStamp = value.stamp;
        if(_tmpStamp != null) {
          if (_tmpStamp.createdAt == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpStamp.createdAt);
          }
          if (_tmpStamp.updatedAt == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpStamp.updatedAt);
          }
          final Long _tmp;
          // DateConverter turns the date into a Long; when it yields null the column stays NULL
          // instead of holding a number.
          _tmp = DateConverter.toLong(_tmpStamp.date);
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp);
          }
          stmt.bindLong(9, _tmpStamp.month);
          stmt.bindLong(10, _tmpStamp.year);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
  }

  @Override
  public void insert(Item item) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Oldest first, so the last element is the goal saved most recently.
   */
  @Override
  public List<Item> getAll() {
    final String _sql = "SELECT * FROM tb_goal ORDER BY id ASC";
    // The SQL has no placeholders, so zero bind slots are requested; the statement is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by column name before the loop; a missing column throws rather
      // than reading a wrong field.
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfYears = _cursor.getColumnIndexOrThrow("years");
      final int _cursorIndexOfMonths = _cursor.getColumnIndexOrThrow("months");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      // An empty table yields an empty list, never null.
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        final DateStamp _tmpStamp;
        // A stamp is rebuilt only when at least one of its five columns is non-NULL, so a goal
        // saved with a null stamp reads back with a null stamp.
        if (! (_cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfYear))) {
          _tmpStamp = new DateStamp();
          _tmpStamp.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
          _tmpStamp.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          final Long _tmp;
          // getLong cannot report NULL, so the NULL case is checked first and passed to
          // DateConverter as a null Long.
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpStamp.date = DateConverter.toDateTime(_tmp);
          _tmpStamp.month = _cursor.getInt(_cursorIndexOfMonth);
          _tmpStamp.year = _cursor.getInt(_cursorIndexOfYear);
        }  else  {
          _tmpStamp = null;
        }
        _item = new Item();
        _item.number = _cursor.getInt(_cursorIndexOfNumber);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.years = _cursor.getInt(_cursorIndexOfYears);
        _item.months = _cursor.getInt(_cursorIndexOfMonths);
        _item.stamp = _tmpStamp;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even when mapping a row throws; the cursor is closed before its statement is
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
