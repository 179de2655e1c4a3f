/*
 * Saves, replaces and lists Payment objects as rows of tb_income, through the RoomDatabase given
 * to the constructor. The constructor builds one insertion adapter and one update adapter, each
 * reused on every call; insertPayment and updatePayment each wrap their adapter in a transaction,
 * and getAllPayments maps each cursor row to a fresh Payment. The insert binder, the update binder
 * and the reader share one column layout, so a change to tb_income must be made in all three.
 */
package com.garvador.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.garvador.data.db.DateConverter;
import com.garvador.data.db.entity.DateStamp;
import com.garvador.data.db.entity.Payment;

import java.util.ArrayList;
import java.util.List;

/**
 * number maps to id and title to name; the DateStamp is stored flat in created_at, updated_at,
 * date, month and year.
 */
public class IncomeDaoImpl implements IncomeDao {
  private final RoomDatabase __db;

  /**
   * Its SQL comes from createQuery, and bind fills it for each payment passed to insertPayment.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPayment;

  /**
   * Runs the UPDATE below; used only by updatePayment.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPayment;

  public IncomeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayment = new EntityInsertionAdapter<Payment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets a zero id be auto-generated
        return "INSERT OR ABORT INTO `tb_income`(`id`,`name`,`amount`,`created_at`,`updated_at`,`date`,`month`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Payment value) {
        // A number of 0 becomes NULL through nullif so SQLite assigns the id; any other number is
        // written as the id itself.
        stmt.bindLong(1, value.number);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        stmt.bindDouble(3, value.amount);
        // With no stamp the five date columns are written as NULL, which getAllPayments reads back
        // as a null stamp.
        final DateStamp _tmpStamp = value.stamp;
        if(_tmpStamp != null) {
          if (_tmpStamp.createdAt == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpStamp.createdAt);
          }
          if (_tmpStamp.updatedAt == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpStamp.updatedAt);
          }
          final Long _tmp;
          // DateConverter turns the date into a Long; a null result leaves the column NULL.
          _tmp = DateConverter.toLong(_tmpStamp.date);
          if (_tmp == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp);
          }
          stmt.bindLong(7, _tmpStamp.month);
          stmt.bindLong(8, _tmpStamp.year);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__updateAdapterOfPayment = new EntityDeletionOrUpdateAdapter<Payment>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_income` SET `id` = ?,`name` = ?,`amount` = ?,`created_at` = ?,`updated_at` = ?,`date` = ?,`month` = ?,`year` = ? WHERE `id` = ?";
      }

      // Positions 1 to 8 are the new values; position 9 is the id of the row to replace.
      @Override
      public void bind(SupportSQLiteStatement stmt, Payment value) {
        // id is set to the same number that position 9 matches, so the update rewrites the id with
        // its own value.
        stmt.bindLong(1, value.number);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        stmt.bindDouble(3, value.amount);
        final DateStamp _tmpStamp = value.stamp;
        if(_tmpStamp != null) {
          if (_tmpStamp.createdAt == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpStamp.createdAt);
          }
          if (_tmpStamp.updatedAt == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpStamp.updatedAt);
          }
          final Long _tmp;
          _tmp = DateConverter.toLong(_tmpStamp.date);
          if (_tmp == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp);
          }
          stmt.bindLong(7, _tmpStamp.month);
          stmt.bindLong(8, _tmpStamp.year);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // The WHERE binding; a payment whose number matches no row updates nothing.
        stmt.bindLong(9, value.number);
      }
    };
  }

  @Override
  public void insertPayment(Payment payment) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayment.insert(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on id alone; with no row of that id nothing changes.
   */
  @Override
  public void updatePayment(Payment payment) {
    __db.beginTransaction();
    try {
      // The number of rows handle changed is dropped, so callers cannot tell whether a row
      // matched.
      __updateAdapterOfPayment.handle(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Payment> getAllPayments() {
    // No ORDER BY, so the list follows whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM tb_income";
    // No placeholders, so zero bind slots are requested; the statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by name before the loop; a missing column throws rather than
      // reading a wrong field.
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      // An empty table yields an empty list, never null.
      final List<Payment> _result = new ArrayList<Payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Payment _item;
        final DateStamp _tmpStamp;
        // A stamp is rebuilt only when at least one of its five columns is non-NULL.
        if (! (_cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfYear))) {
          _tmpStamp = new DateStamp();
          _tmpStamp.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
          _tmpStamp.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          final Long _tmp;
          // getLong cannot report NULL, so that case is checked first and passed on as a null
          // Long.
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpStamp.date = DateConverter.toDateTime(_tmp);
          // month and year are read without a NULL check, unlike date.
          _tmpStamp.month = _cursor.getInt(_cursorIndexOfMonth);
          _tmpStamp.year = _cursor.getInt(_cursorIndexOfYear);
        }  else  {
          _tmpStamp = null;
        }
        _item = new Payment();
        _item.number = _cursor.getInt(_cursorIndexOfNumber);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.stamp = _tmpStamp;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even when mapping a row throws; the cursor is closed before the statement is
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
