/*
 * Stores, clears and observes FortressUserInfo rows in a Room database, implementing
 * FortressUserDao on top of the RoomDatabase passed to the constructor. Both writes are suspend
 * calls that run through CoroutinesRoom.execute inside an explicit transaction. The read returns a
 * Flow that Room re-runs whenever the FortressUserInfo table is written. The insert adapter and
 * the delete statement are built once in the constructor and reused by every later call, so each
 * write only binds values and executes.
 */
package com.cylano.official.data.room_database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylano.official.api.fortress.FortressUserInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FortressUserDao_Impl implements FortressUserDao {
  private final RoomDatabase __db;

  /**
   * Reused insert helper; its bind calls must fill placeholders 1 to 6 in the same order as the
   * column list in its query.
   */
  private final EntityInsertionAdapter<FortressUserInfo> __insertionAdapterOfFortressUserInfo;

  /**
   * Compiled delete statement shared between calls, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFortressUser;

  public FortressUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFortressUserInfo = new EntityInsertionAdapter<FortressUserInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that clashes on a unique or primary key instead of
        // failing, so storing the same user again overwrites the earlier row.
        return "INSERT OR REPLACE INTO `FortressUserInfo` (`userId`,`firstName`,`lastName`,`clubId`,`pointsNextLevel`,`points`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FortressUserInfo value) {
        // Placeholders are 1-based, and each nullable String is written as SQL NULL when its
        // getter returns null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getClubId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClubId());
        }
        // The two point counts are primitives here, so they are bound directly with no null
        // branch.
        stmt.bindLong(5, value.getPointsNextLevel());
        stmt.bindLong(6, value.getPoints());
      }
    };
    this.__preparedStmtOfDeleteFortressUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM FortressUserInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertFortressUser(final FortressUserInfo user,
      final Continuation<? super Unit> $completion) {
    // Passing true sends the block through Room's transaction handling; the suspend call resumes
    // with Unit once the insert has finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only after insert returns, so if the insert throws,
        // endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFortressUserInfo.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFortressUser(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released only after it ends, so the shared
        // statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFortressUser.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFortressUser.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<FortressUserInfo> getFortressUserAsFlow() {
    // The aliases fix the 0-based cursor positions used below: userId is index 0 and points is
    // index 5.
    final String _sql = "SELECT `FortressUserInfo`.`userId` AS `userId`, `FortressUserInfo`.`firstName` AS `firstName`, `FortressUserInfo`.`lastName` AS `lastName`, `FortressUserInfo`.`clubId` AS `clubId`, `FortressUserInfo`.`pointsNextLevel` AS `pointsNextLevel`, `FortressUserInfo`.`points` AS `points` FROM FortressUserInfo";
    // The query takes no bind arguments; this pooled object stays in use for the life of the Flow
    // and is given back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run in a transaction; the table name array is what Room
    // watches, so the insert and delete above both cause a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FortressUserInfo"}, new Callable<FortressUserInfo>() {
      @Override
      public FortressUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FortressUserInfo _result;
          // Only the first row the cursor returns is mapped, and an empty table yields null, so
          // collectors must handle a null emission.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(0)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(0);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(1)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(1);
            }
            final String _tmpLastName;
            if (_cursor.isNull(2)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(2);
            }
            final String _tmpClubId;
            if (_cursor.isNull(3)) {
              _tmpClubId = null;
            } else {
              _tmpClubId = _cursor.getString(3);
            }
            final int _tmpPointsNextLevel;
            // Read with getInt and no isNull check, matching the primitive values bound with
            // bindLong on insert.
            _tmpPointsNextLevel = _cursor.getInt(4);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(5);
            _result = new FortressUserInfo(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpClubId,_tmpPointsNextLevel,_tmpPoints);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so each re-query frees its cursor even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back once the callable is garbage collected, because the Flow may
        // re-run it many times before then.
        _statement.release();
      }
    });
  }

  /**
   * This entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
