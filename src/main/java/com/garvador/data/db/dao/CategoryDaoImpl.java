/*
 * Maps AccountSettings objects to and from rows of the tb_category table through a Room database.
 * Writes go through an insertion adapter that binds every field into one INSERT OR REPLACE
 * statement, run inside a transaction. Reads run a SELECT, look up each column's position by name
 * once per query, then copy each row into a new AccountSettings, turning nonzero integers back
 * into true. Every statement runs against the one RoomDatabase given to the constructor, and every
 * read closes its cursor and releases its pooled query in a finally block.
 */
package com.garvador.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.garvador.data.db.entity.AccountSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names follow the column names, except id (category_id) and title (name).
 */
public class CategoryDaoImpl implements CategoryDao {
  /**
   * The database that every insert and query in this class runs against; set once by the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Pairs the SQL from createQuery with the field binding in bind; insert is its only user.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccountSettings;

  /**
   * Builds the insertion adapter once per DAO, so each later insert reuses the same query text and
   * binding logic rather than rebuilding them.
   */
  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountSettings = new EntityInsertionAdapter<AccountSettings>(__db) {
      // Because of OR REPLACE, a row whose key or other unique column conflicts with the new
      // values is removed and the new row written in its place, rather than the insert failing.
      @Override
      public String createQuery() {
        // nullif(?, 0) lets a zero id be auto-generated
        return "INSERT OR REPLACE INTO `tb_category`(`category_id`,`name`,`groupName`,`active`,`forFixed`,`custom`,`OnWeekend`,`OnMonthly`,`OnYearly`,`OnDaily`,`OnWeekdays`,`OnNight`,`OnDay`,`approxPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column list in createQuery, so a column added or moved must
      // change in both places. Through nullif, id 0 inserts a new row, while id 7 replaces
      // row 7.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountSettings value) {
        stmt.bindLong(1, value.id);
        // A null title or groupName is stored as SQL NULL rather than passed to bindString.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.groupName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.groupName);
        }
        // Booleans are stored as 1 or 0. findActive and findByForFixed compare against 1, so only
        // rows written with active true are returned.
        final int _tmp;
        _tmp = value.active ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Positions 5 through 13 repeat the same true-to-1 conversion for forFixed, custom and the
        // seven On columns, in the order the column list names them.
        final int _tmp_1;
        _tmp_1 = value.forFixed ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.custom ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.onWeekend ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.onMonthly ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.onYearly ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.onDaily ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.onWeekdays ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.onNight ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.onDay ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        // approxPrice is written as a floating-point value.
        stmt.bindDouble(14, value.approxPrice);
      }
    };
  }

  /**
   * Wraps the single adapter insert in a transaction. Nothing is returned, so a caller passing id
   * 0 does not learn the id the new row received and must query for it if needed.
   */
  @Override
  public void insert(AccountSettings category) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountSettings.insert(category);
      // Reached only when the insert did not throw; without this call endTransaction would roll
      // the row back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, committing when the transaction was marked
      // successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose active column is 1, in whatever order SQLite yields them, since the
   * query has no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List<AccountSettings> findActive() {
    final String _sql = "SELECT * FROM tb_category WHERE active=1";
    // Takes a query object with zero argument slots from Room's pool; it must be handed back
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop, so the mapping does not
      // depend on the order SELECT * returns columns in; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfForFixed = _cursor.getColumnIndexOrThrow("forFixed");
      final int _cursorIndexOfCustom = _cursor.getColumnIndexOrThrow("custom");
      final int _cursorIndexOfOnWeekend = _cursor.getColumnIndexOrThrow("OnWeekend");
      final int _cursorIndexOfOnMonthly = _cursor.getColumnIndexOrThrow("OnMonthly");
      final int _cursorIndexOfOnYearly = _cursor.getColumnIndexOrThrow("OnYearly");
      final int _cursorIndexOfOnDaily = _cursor.getColumnIndexOrThrow("OnDaily");
      final int _cursorIndexOfOnWeekdays = _cursor.getColumnIndexOrThrow("OnWeekdays");
      final int _cursorIndexOfOnNight = _cursor.getColumnIndexOrThrow("OnNight");
      final int _cursorIndexOfOnDay = _cursor.getColumnIndexOrThrow("OnDay");
      final int _cursorIndexOfApproxPrice = _cursor.getColumnIndexOrThrow("approxPrice");
      // The list is sized to the cursor's row count up front, so adding rows never has to grow it.
      final List<AccountSettings> _result = new ArrayList<AccountSettings>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends when rows run out.
      while(_cursor.moveToNext()) {
        final AccountSettings _item;
        _item = new AccountSettings();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        final boolean _tmp;
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false, matching how
        // bind writes these columns.
        _tmp = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.active = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfForFixed) != 0;
        _item.forFixed = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCustom) != 0;
        _item.custom = _tmp_2;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnWeekend) != 0;
        _item.onWeekend = _tmp_3;
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOnMonthly) != 0;
        _item.onMonthly = _tmp_4;
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOnYearly) != 0;
        _item.onYearly = _tmp_5;
        final boolean _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOnDaily) != 0;
        _item.onDaily = _tmp_6;
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOnWeekdays) != 0;
        _item.onWeekdays = _tmp_7;
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOnNight) != 0;
        _item.onNight = _tmp_8;
        final boolean _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOnDay) != 0;
        _item.onDay = _tmp_9;
        _item.approxPrice = _cursor.getDouble(_cursorIndexOfApproxPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both happen even
      // if a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inactive rows are left out even when forFixed matches.
   */
  @Override
  public List<AccountSettings> findByForFixed(boolean forFixed) {
    // The flag is matched as 1 or 0, so findByForFixed(true) returns rows with forFixed 1 and
    // active 1, and false returns rows with forFixed 0 and active 1.
    final String _sql = "SELECT * FROM tb_category WHERE forFixed=? AND active=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameters are numbered from 1, so the single placeholder is slot 1.
    int _argIndex = 1;
    final int _tmp;
    _tmp = forFixed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfForFixed = _cursor.getColumnIndexOrThrow("forFixed");
      final int _cursorIndexOfCustom = _cursor.getColumnIndexOrThrow("custom");
      final int _cursorIndexOfOnWeekend = _cursor.getColumnIndexOrThrow("OnWeekend");
      final int _cursorIndexOfOnMonthly = _cursor.getColumnIndexOrThrow("OnMonthly");
      final int _cursorIndexOfOnYearly = _cursor.getColumnIndexOrThrow("OnYearly");
      final int _cursorIndexOfOnDaily = _cursor.getColumnIndexOrThrow("OnDaily");
      final int _cursorIndexOfOnWeekdays = _cursor.getColumnIndexOrThrow("OnWeekdays");
      final int _cursorIndexOfOnNight = _cursor.getColumnIndexOrThrow("OnNight");
      final int _cursorIndexOfOnDay = _cursor.getColumnIndexOrThrow("OnDay");
      final int _cursorIndexOfApproxPrice = _cursor.getColumnIndexOrThrow("approxPrice");
      // Same row-to-object copy as findActive, giving an empty list when nothing matches.
      final List<AccountSettings> _result = new ArrayList<AccountSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountSettings _item;
        _item = new AccountSettings();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.active = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForFixed) != 0;
        _item.forFixed = _tmp_2;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCustom) != 0;
        _item.custom = _tmp_3;
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOnWeekend) != 0;
        _item.onWeekend = _tmp_4;
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOnMonthly) != 0;
        _item.onMonthly = _tmp_5;
        final boolean _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOnYearly) != 0;
        _item.onYearly = _tmp_6;
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOnDaily) != 0;
        _item.onDaily = _tmp_7;
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOnWeekdays) != 0;
        _item.onWeekdays = _tmp_8;
        final boolean _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOnNight) != 0;
        _item.onNight = _tmp_9;
        final boolean _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfOnDay) != 0;
        _item.onDay = _tmp_10;
        _item.approxPrice = _cursor.getDouble(_cursorIndexOfApproxPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by category_id, binding the id directly as a long. Only the first row of the
   * result is read, and a null return means no row had that id, so callers must check for it.
   */
  @Override
  public AccountSettings findById(long id) {
    final String _sql = "SELECT * FROM tb_category WHERE category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfForFixed = _cursor.getColumnIndexOrThrow("forFixed");
      final int _cursorIndexOfCustom = _cursor.getColumnIndexOrThrow("custom");
      final int _cursorIndexOfOnWeekend = _cursor.getColumnIndexOrThrow("OnWeekend");
      final int _cursorIndexOfOnMonthly = _cursor.getColumnIndexOrThrow("OnMonthly");
      final int _cursorIndexOfOnYearly = _cursor.getColumnIndexOrThrow("OnYearly");
      final int _cursorIndexOfOnDaily = _cursor.getColumnIndexOrThrow("OnDaily");
      final int _cursorIndexOfOnWeekdays = _cursor.getColumnIndexOrThrow("OnWeekdays");
      final int _cursorIndexOfOnNight = _cursor.getColumnIndexOrThrow("OnNight");
      final int _cursorIndexOfOnDay = _cursor.getColumnIndexOrThrow("OnDay");
      final int _cursorIndexOfApproxPrice = _cursor.getColumnIndexOrThrow("approxPrice");
      final AccountSettings _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new AccountSettings();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.groupName = _cursor.getString(_cursorIndexOfGroupName);
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive) != 0;
        _result.active = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfForFixed) != 0;
        _result.forFixed = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCustom) != 0;
        _result.custom = _tmp_2;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnWeekend) != 0;
        _result.onWeekend = _tmp_3;
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOnMonthly) != 0;
        _result.onMonthly = _tmp_4;
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOnYearly) != 0;
        _result.onYearly = _tmp_5;
        final boolean _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOnDaily) != 0;
        _result.onDaily = _tmp_6;
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOnWeekdays) != 0;
        _result.onWeekdays = _tmp_7;
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOnNight) != 0;
        _result.onNight = _tmp_8;
        final boolean _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOnDay) != 0;
        _result.onDay = _tmp_9;
        _result.approxPrice = _cursor.getDouble(_cursorIndexOfApproxPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup mirrors the list queries: cursor closed, then the query object returned to the
      // pool, whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
