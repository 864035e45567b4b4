/*
 * Stores, updates and reads notification-category rows in the swrvenotificationcategory table
 * through a Room database. Writes (insert, toggle, delete all) run as suspending calls inside a
 * transaction, and one-shot reads run as suspending calls that can be cancelled. A Flow variant
 * re-runs its read whenever the table changes. Each read maps a cursor row column by column back
 * into a SwrveNotificationCategory, turning SQL NULL into null and the stored enabled integer into
 * a boolean. The insert adapter and the two shared statements are built once in the constructor
 * and reused by every call.
 */
package com.cylano.official.data.room_database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylano.official.data.model.SwrveNotificationCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements SwrveNotificationsDao against one RoomDatabase, and all methods share the adapter and
 * statements created in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SwrveNotificationsDao_Impl implements SwrveNotificationsDao {
  // Database that every query, statement and transaction here runs against.
  private final RoomDatabase __db;

  // Binds all eight columns of one category into a reusable INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<SwrveNotificationCategory> __insertionAdapterOfSwrveNotificationCategory;

  // Reusable UPDATE statement for enabled. It must be acquired before binding and released after
  // use so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfToggleCategory;

  // Reusable statement that removes every row from the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SwrveNotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSwrveNotificationCategory = new EntityInsertionAdapter<SwrveNotificationCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SwrveNotificationCategory` (`pushTag`,`swrveAttribute`,`sectionCategory`,`sectionTitle`,`title`,`description`,`enabled`,`apiPosition`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwrveNotificationCategory value) {
        // Each nullable text field binds SQL NULL rather than a string, so a null getter value is
        // stored as NULL and read back as null.
        if (value.getPushTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPushTag());
        }
        if (value.getSwrveAttribute() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSwrveAttribute());
        }
        if (value.getSectionCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionCategory());
        }
        if (value.getSectionTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSectionTitle());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // SQLite has no boolean type, so enabled is stored as 1 for true and 0 for false, which
        // matches the nonzero test the readers use.
        final int _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // apiPosition is a nullable Integer, so a missing position is stored as NULL rather than
        // 0.
        if (value.getApiPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getApiPosition());
        }
      }
    };
    // Placeholder 1 is the new enabled value and placeholder 2 is the pushTag to match, and
    // toggleCategory binds them in that order.
    this.__preparedStmtOfToggleCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE swrvenotificationcategory SET enabled = ? WHERE pushTag = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from swrvenotificationcategory";
        return _query;
      }
    };
  }

  // Suspends until the row is written. Under OR REPLACE, a row that clashes on a unique or primary
  // key is replaced instead of failing the insert.
  @Override
  public Object insertCategory(final SwrveNotificationCategory category,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write is committed only if setTransactionSuccessful runs, so an exception from
        // insert rolls it back when endTransaction runs in finally.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSwrveNotificationCategory.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets enabled on rows whose pushTag equals the given tag. If no row matches, nothing changes
  // and no error is raised.
  @Override
  public Object toggleCategory(final String pushTag, final boolean enable,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfToggleCategory.acquire();
        int _argIndex = 1;
        // Converts the boolean the same way the insert adapter does: true becomes 1 and false
        // becomes 0.
        final int _tmp = enable ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null pushTag binds NULL, and in SQL "pushTag = NULL" is never true, so a null tag
        // updates no rows.
        if (pushTag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pushTag);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before the statement is released, and both sit in finally so the
          // shared statement is freed even if the update throws.
          __db.endTransaction();
          __preparedStmtOfToggleCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table in one transaction and leaves the table itself in place.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Hands the shared statement back so the next deleteAll can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the first row whose pushTag equals tag, or null when none match. A null tag binds
  // NULL, which never matches, so it also yields null.
  @Override
  public Object getCategory(final String tag,
      final Continuation<? super SwrveNotificationCategory> $completion) {
    final String _sql = "select * from swrvenotificationcategory where pushTag =? limit 1";
    // The query is bound on the calling thread before the suspending work starts, and the count of
    // 1 matches the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // The signal lets a cancelled coroutine interrupt the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SwrveNotificationCategory>() {
      @Override
      public SwrveNotificationCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because the query uses select *. A missing
          // column throws here instead of reading the wrong field.
          final int _cursorIndexOfPushTag = CursorUtil.getColumnIndexOrThrow(_cursor, "pushTag");
          final int _cursorIndexOfSwrveAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "swrveAttribute");
          final int _cursorIndexOfSectionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionCategory");
          final int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfApiPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "apiPosition");
          final SwrveNotificationCategory _result;
          // An empty cursor makes moveToFirst false, which is the only path to a null result.
          if(_cursor.moveToFirst()) {
            final String _tmpPushTag;
            if (_cursor.isNull(_cursorIndexOfPushTag)) {
              _tmpPushTag = null;
            } else {
              _tmpPushTag = _cursor.getString(_cursorIndexOfPushTag);
            }
            final String _tmpSwrveAttribute;
            if (_cursor.isNull(_cursorIndexOfSwrveAttribute)) {
              _tmpSwrveAttribute = null;
            } else {
              _tmpSwrveAttribute = _cursor.getString(_cursorIndexOfSwrveAttribute);
            }
            final String _tmpSectionCategory;
            if (_cursor.isNull(_cursorIndexOfSectionCategory)) {
              _tmpSectionCategory = null;
            } else {
              _tmpSectionCategory = _cursor.getString(_cursorIndexOfSectionCategory);
            }
            final String _tmpSectionTitle;
            if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
              _tmpSectionTitle = null;
            } else {
              _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            // Any nonzero stored value reads as true. For example, a stored 2 gives true and a
            // stored 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final Integer _tmpApiPosition;
            // isNull is checked before getInt because getInt would turn a NULL position into 0 and
            // lose the difference between "no position" and position 0.
            if (_cursor.isNull(_cursorIndexOfApiPosition)) {
              _tmpApiPosition = null;
            } else {
              _tmpApiPosition = _cursor.getInt(_cursorIndexOfApiPosition);
            }
            _result = new SwrveNotificationCategory(_tmpPushTag,_tmpSwrveAttribute,_tmpSectionCategory,_tmpSectionTitle,_tmpTitle,_tmpDescription,_tmpEnabled,_tmpApiPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both are freed even
          // when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every row once, sorted by sectionTitle and then title, both ascending. For example, rows
  // (B,x), (A,z), (A,y) come back as A/y, A/z, B/x. SQLite places NULL section titles first.
  @Override
  public Object getCategories(
      final Continuation<? super List<SwrveNotificationCategory>> $completion) {
    // Each column is aliased explicitly, so the cursor positions 0 to 7 used below follow this
    // select order.
    final String _sql = "select `swrvenotificationcategory`.`pushTag` AS `pushTag`, `swrvenotificationcategory`.`swrveAttribute` AS `swrveAttribute`, `swrvenotificationcategory`.`sectionCategory` AS `sectionCategory`, `swrvenotificationcategory`.`sectionTitle` AS `sectionTitle`, `swrvenotificationcategory`.`title` AS `title`, `swrvenotificationcategory`.`description` AS `description`, `swrvenotificationcategory`.`enabled` AS `enabled`, `swrvenotificationcategory`.`apiPosition` AS `apiPosition` from swrvenotificationcategory order by sectionTitle asc, title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SwrveNotificationCategory>>() {
      @Override
      public List<SwrveNotificationCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front. An empty table returns an empty list,
          // never null.
          final List<SwrveNotificationCategory> _result = new ArrayList<SwrveNotificationCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SwrveNotificationCategory _item;
            final String _tmpPushTag;
            // Fixed indexes replace name lookups here, so reordering the select list would shift
            // every field read below.
            if (_cursor.isNull(0)) {
              _tmpPushTag = null;
            } else {
              _tmpPushTag = _cursor.getString(0);
            }
            final String _tmpSwrveAttribute;
            if (_cursor.isNull(1)) {
              _tmpSwrveAttribute = null;
            } else {
              _tmpSwrveAttribute = _cursor.getString(1);
            }
            final String _tmpSectionCategory;
            if (_cursor.isNull(2)) {
              _tmpSectionCategory = null;
            } else {
              _tmpSectionCategory = _cursor.getString(2);
            }
            final String _tmpSectionTitle;
            if (_cursor.isNull(3)) {
              _tmpSectionTitle = null;
            } else {
              _tmpSectionTitle = _cursor.getString(3);
            }
            final String _tmpTitle;
            if (_cursor.isNull(4)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(4);
            }
            final String _tmpDescription;
            if (_cursor.isNull(5)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(5);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(6);
            _tmpEnabled = _tmp != 0;
            final Integer _tmpApiPosition;
            if (_cursor.isNull(7)) {
              _tmpApiPosition = null;
            } else {
              _tmpApiPosition = _cursor.getInt(7);
            }
            // The constructor arguments must stay in the same order as the select columns for each
            // value to land in the right field.
            _item = new SwrveNotificationCategory(_tmpPushTag,_tmpSwrveAttribute,_tmpSectionCategory,_tmpSectionTitle,_tmpTitle,_tmpDescription,_tmpEnabled,_tmpApiPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the query when collected and runs it again each time Room reports a
  // write to swrvenotificationcategory, emitting a fresh list each time. The query has no ORDER
  // BY, so list order is whatever SQLite returns.
  @Override
  public Flow<List<SwrveNotificationCategory>> getCategoriesAsFlow() {
    final String _sql = "select `swrvenotificationcategory`.`pushTag` AS `pushTag`, `swrvenotificationcategory`.`swrveAttribute` AS `swrveAttribute`, `swrvenotificationcategory`.`sectionCategory` AS `sectionCategory`, `swrvenotificationcategory`.`sectionTitle` AS `sectionTitle`, `swrvenotificationcategory`.`title` AS `title`, `swrvenotificationcategory`.`description` AS `description`, `swrvenotificationcategory`.`enabled` AS `enabled`, `swrvenotificationcategory`.`apiPosition` AS `apiPosition` from swrvenotificationcategory";
    // This statement is shared by every re-run of the query, so unlike the one-shot reads it is
    // not released after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches for invalidation, so a write to any other table
    // does not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"swrvenotificationcategory"}, new Callable<List<SwrveNotificationCategory>>() {
      @Override
      public List<SwrveNotificationCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table emits an empty list rather than null.
          final List<SwrveNotificationCategory> _result = new ArrayList<SwrveNotificationCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SwrveNotificationCategory _item;
            final String _tmpPushTag;
            if (_cursor.isNull(0)) {
              _tmpPushTag = null;
            } else {
              _tmpPushTag = _cursor.getString(0);
            }
            final String _tmpSwrveAttribute;
            if (_cursor.isNull(1)) {
              _tmpSwrveAttribute = null;
            } else {
              _tmpSwrveAttribute = _cursor.getString(1);
            }
            final String _tmpSectionCategory;
            if (_cursor.isNull(2)) {
              _tmpSectionCategory = null;
            } else {
              _tmpSectionCategory = _cursor.getString(2);
            }
            final String _tmpSectionTitle;
            if (_cursor.isNull(3)) {
              _tmpSectionTitle = null;
            } else {
              _tmpSectionTitle = _cursor.getString(3);
            }
            final String _tmpTitle;
            if (_cursor.isNull(4)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(4);
            }
            final String _tmpDescription;
            if (_cursor.isNull(5)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(5);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(6);
            _tmpEnabled = _tmp != 0;
            final Integer _tmpApiPosition;
            if (_cursor.isNull(7)) {
              _tmpApiPosition = null;
            } else {
              _tmpApiPosition = _cursor.getInt(7);
            }
            _item = new SwrveNotificationCategory(_tmpPushTag,_tmpSwrveAttribute,_tmpSectionCategory,_tmpSectionTitle,_tmpTitle,_tmpDescription,_tmpEnabled,_tmpApiPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must survive for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO uses no type converters, because every column maps directly to a string,
  // integer or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
