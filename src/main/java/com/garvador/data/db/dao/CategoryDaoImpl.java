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
 * Field names differ from column names. version maps to category_id, title to name, label to
 * groupName, enabled to active and hidden to forFixed. locked maps to custom, archived, synced,
 * deleted, dirty, pinned, visible and starred map in order to OnWeekend through OnDay, and
 * threshold maps to approxPrice.
 */
public class CategoryDaoImpl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAccountSettings;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountSettings = new EntityInsertionAdapter<AccountSettings>(__db) {
      // OR REPLACE overwrites the existing row when the insert conflicts on category_id, instead
      // of failing.
      @Override
      public String createQuery() {
        // nullif(?, 0) lets a zero id be auto-generated
        return "INSERT OR REPLACE INTO `tb_category`(`category_id`,`name`,`groupName`,`active`,`forFixed`,`custom`,`OnWeekend`,`OnMonthly`,`OnYearly`,`OnDaily`,`OnWeekdays`,`OnNight`,`OnDay`,`approxPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column list in createQuery, so a column added or moved must
      // change in both places. Through nullif, version 0 inserts a new row, while version 7
      // replaces row 7.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountSettings value) {
        stmt.bindLong(1, value.version);
        // A null title or label is stored as SQL NULL rather than passed to bindString.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.label == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.label);
        }
        // Booleans are stored as 1 or 0. findActive and findByForFixed compare against 1, so only
        // rows written with enabled true are returned.
        final int _tmp;
        _tmp = value.enabled ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.hidden ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.locked ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.archived ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.synced ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.deleted ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.dirty ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.pinned ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.visible ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.starred ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        // threshold is written to approxPrice as a floating-point value.
        stmt.bindDouble(14, value.threshold);
      }
    };
  }

  /**
   * The insert is all-or-nothing. If it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the change back.
   */
  @Override
  public void insert(AccountSettings category) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountSettings.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row with active=1, in no fixed order. With no matching rows it returns an empty
   * list, never null.
   */
  @Override
  public List<AccountSettings> findActive() {
    final String _sql = "SELECT * FROM tb_category WHERE active=1";
    // The second argument is the number of ? placeholders, here none. The statement comes from a
    // shared pool and must be released in finally and not touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so their order in the table does not matter. A renamed or
      // missing column throws IllegalArgumentException here.
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("forFixed");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("custom");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("OnWeekend");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("OnMonthly");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("OnYearly");
      final int _cursorIndexOfDirty = _cursor.getColumnIndexOrThrow("OnDaily");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("OnWeekdays");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("OnNight");
      final int _cursorIndexOfStarred = _cursor.getColumnIndexOrThrow("OnDay");
      final int _cursorIndexOfThreshold = _cursor.getColumnIndexOrThrow("approxPrice");
      // The list is sized to the row count so it does not grow while being filled.
      final List<AccountSettings> _result = new ArrayList<AccountSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountSettings _item;
        _item = new AccountSettings();
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        final boolean _tmp;
        // Any nonzero stored value reads as true, not just 1.
        _tmp = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _item.enabled = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden) != 0;
        _item.hidden = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _item.locked = _tmp_2;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchived) != 0;
        _item.archived = _tmp_3;
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSynced) != 0;
        _item.synced = _tmp_4;
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.deleted = _tmp_5;
        final boolean _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDirty) != 0;
        _item.dirty = _tmp_6;
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPinned) != 0;
        _item.pinned = _tmp_7;
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfVisible) != 0;
        _item.visible = _tmp_8;
        final boolean _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfStarred) != 0;
        _item.starred = _tmp_9;
        _item.threshold = _cursor.getDouble(_cursorIndexOfThreshold);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The forFixed column is what fills the hidden field. Inactive rows are left out even when
   * forFixed matches.
   */
  @Override
  public List<AccountSettings> findByForFixed(boolean forFixed) {
    final String _sql = "SELECT * FROM tb_category WHERE forFixed=? AND active=1";
    // One placeholder, so exactly one bind follows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Converted to 1 or 0 to match how bind stores booleans, so true selects forFixed=1.
    _tmp = forFixed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("forFixed");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("custom");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("OnWeekend");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("OnMonthly");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("OnYearly");
      final int _cursorIndexOfDirty = _cursor.getColumnIndexOrThrow("OnDaily");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("OnWeekdays");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("OnNight");
      final int _cursorIndexOfStarred = _cursor.getColumnIndexOrThrow("OnDay");
      final int _cursorIndexOfThreshold = _cursor.getColumnIndexOrThrow("approxPrice");
      final List<AccountSettings> _result = new ArrayList<AccountSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountSettings _item;
        _item = new AccountSettings();
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _item.enabled = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden) != 0;
        _item.hidden = _tmp_2;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _item.locked = _tmp_3;
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchived) != 0;
        _item.archived = _tmp_4;
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSynced) != 0;
        _item.synced = _tmp_5;
        final boolean _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.deleted = _tmp_6;
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDirty) != 0;
        _item.dirty = _tmp_7;
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPinned) != 0;
        _item.pinned = _tmp_8;
        final boolean _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfVisible) != 0;
        _item.visible = _tmp_9;
        final boolean _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfStarred) != 0;
        _item.starred = _tmp_10;
        _item.threshold = _cursor.getDouble(_cursorIndexOfThreshold);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no row has this id. If several rows matched, only the first would be read.
   */
  @Override
  public AccountSettings findById(long id) {
    final String _sql = "SELECT * FROM tb_category WHERE category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("forFixed");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("custom");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("OnWeekend");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("OnMonthly");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("OnYearly");
      final int _cursorIndexOfDirty = _cursor.getColumnIndexOrThrow("OnDaily");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("OnWeekdays");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("OnNight");
      final int _cursorIndexOfStarred = _cursor.getColumnIndexOrThrow("OnDay");
      final int _cursorIndexOfThreshold = _cursor.getColumnIndexOrThrow("approxPrice");
      final AccountSettings _result;
      if(_cursor.moveToFirst()) {
        _result = new AccountSettings();
        _result.version = _cursor.getInt(_cursorIndexOfVersion);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.label = _cursor.getString(_cursorIndexOfLabel);
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _result.enabled = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden) != 0;
        _result.hidden = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _result.locked = _tmp_2;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchived) != 0;
        _result.archived = _tmp_3;
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSynced) != 0;
        _result.synced = _tmp_4;
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _result.deleted = _tmp_5;
        final boolean _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDirty) != 0;
        _result.dirty = _tmp_6;
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPinned) != 0;
        _result.pinned = _tmp_7;
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfVisible) != 0;
        _result.visible = _tmp_8;
        final boolean _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfStarred) != 0;
        _result.starred = _tmp_9;
        _result.threshold = _cursor.getDouble(_cursorIndexOfThreshold);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
