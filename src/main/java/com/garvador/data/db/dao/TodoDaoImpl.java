/*
 * Lists, inserts, updates and deletes Schedule objects as rows of tb_todo, through the
 * RoomDatabase given to the constructor. The constructor builds one insertion, one deletion and
 * one update adapter, each reused on every call; insert, delete and update each wrap their adapter
 * in a transaction. getTodos binds its lower bound into a query and maps each cursor row to a
 * fresh Schedule, turning 0/1 columns back into booleans and the due date back through
 * DateConverter. The insert binder, the update binder and the reader share one column layout, so a
 * change to tb_todo must be made in all three.
 */
package com.garvador.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.garvador.data.db.DateConverter;
import com.garvador.data.db.entity.Schedule;

import java.util.ArrayList;
import java.util.List;

public class TodoDaoImpl implements TodoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSchedule;

  /**
   * Deletes by id only; no other field of the Schedule is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSchedule;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSchedule;

  public TodoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchedule = new EntityInsertionAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets a zero id be auto-generated
        return "INSERT OR ABORT INTO `tb_todo`(`id`,`jobId`,`title`,`description`,`amount`,`isActive`,`isCompleted`,`notify`,`due_date`,`expenseId`,`category_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        // An id of 0 becomes NULL through nullif so SQLite assigns it; any other id is written as
        // given.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.jobId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindDouble(5, value.amount);
        final int _tmp;
        // Booleans are stored as 1 or 0; getTodos reads any non-zero value as true.
        _tmp = value.active ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.completed ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.notify ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final Long _tmp_3;
        // A null from DateConverter leaves due_date NULL, which keeps the row out of every
        // getTodos result.
        _tmp_3 = DateConverter.toLong(value.dueDate);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        stmt.bindLong(10, value.expenseId);
        // The category goes through its getter while the other fields are read directly; the
        // reader mirrors this with setCategoryId.
        stmt.bindLong(11, value.getCategoryId());
      }
    };
    this.__deletionAdapterOfSchedule = new EntityDeletionOrUpdateAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_todo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSchedule = new EntityDeletionOrUpdateAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_todo` SET `id` = ?,`jobId` = ?,`title` = ?,`description` = ?,`amount` = ?,`isActive` = ?,`isCompleted` = ?,`notify` = ?,`due_date` = ?,`expenseId` = ?,`category_id` = ? WHERE `id` = ?";
      }

      // Positions 1 to 11 are the new values; position 12 is the id of the row to change.
      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        // id is set to the same value position 12 matches, so the row keeps its id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.jobId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindDouble(5, value.amount);
        final int _tmp;
        _tmp = value.active ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.completed ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.notify ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final Long _tmp_3;
        _tmp_3 = DateConverter.toLong(value.dueDate);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        stmt.bindLong(10, value.expenseId);
        stmt.bindLong(11, value.getCategoryId());
        stmt.bindLong(12, value.id);
      }
    };
  }

  @Override
  public void insert(Schedule todo) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedule.insert(todo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Schedule todo) {
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting an unknown id is silent.
      __deletionAdapterOfSchedule.handle(todo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Schedule todo) {
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so an update of an unknown id is silent.
      __updateAdapterOfSchedule.handle(todo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rows with a NULL due_date never match the comparison and are left out.
   */
  @Override
  public List<Schedule> getTodos(long from) {
    final String _sql = "SELECT * FROM tb_todo WHERE due_date >= ? ORDER BY due_date ASC";
    // One bind slot, filled with from below; the statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Compared as a number, so from must be on the same scale as the stored due_date; with from =
    // 1000, rows due at 1000 and later come back, earliest first.
    _statement.bindLong(_argIndex, from);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by name before the loop; a missing column throws rather than
      // reading a wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfJobId = _cursor.getColumnIndexOrThrow("jobId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("isCompleted");
      final int _cursorIndexOfNotify = _cursor.getColumnIndexOrThrow("notify");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("due_date");
      final int _cursorIndexOfExpenseId = _cursor.getColumnIndexOrThrow("expenseId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      // No matching rows yield an empty list, never null.
      final List<Schedule> _result = new ArrayList<Schedule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Schedule _item;
        _item = new Schedule();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.jobId = _cursor.getInt(_cursorIndexOfJobId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        final boolean _tmp;
        // Any non-zero value counts as true, matching the 1/0 written by the binders.
        _tmp = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.active = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted) != 0;
        _item.completed = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotify) != 0;
        _item.notify = _tmp_2;
        final Long _tmp_3;
        // getLong cannot report NULL, so the check stays even though the WHERE clause already
        // drops NULL due dates.
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        _item.dueDate = DateConverter.toDateTime(_tmp_3);
        _item.expenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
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
