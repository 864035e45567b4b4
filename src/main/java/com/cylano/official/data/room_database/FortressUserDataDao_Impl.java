/*
 * Persists, clears and observes FortressUserData rows in a Room database, implementing
 * FortressUserDataDao. The balances list has no direct column type, so one RoomConverters instance
 * turns it into a String on insert and back into a list on read. Every other field except
 * pointsNextLevel is a nullable String column. Writes are suspend calls that run inside explicit
 * transactions through CoroutinesRoom.execute, and the read is a Flow that Room re-queries
 * whenever FortressUserData is written, including by the insert and delete here. The insert
 * adapter and the delete statement are built once in the constructor and shared by all later
 * calls.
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

import com.cylano.official.api.fortress.Balance;
import com.cylano.official.api.fortress.FortressUserData;
import com.cylano.official.data.model.RoomConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FortressUserDataDao_Impl implements FortressUserDataDao {
  private final RoomDatabase __db;

  /**
   * Reused insert helper; its bind calls fill placeholders 1 to 18 in the same order as the column
   * list in its query.
   */
  private final EntityInsertionAdapter<FortressUserData> __insertionAdapterOfFortressUserData;

  /**
   * One converter instance serves both the insert binding and the Flow mapping, so both directions
   * go through the same object.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Compiled statement that clears the FortressUserData table; each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFortressUser;

  public FortressUserDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFortressUserData = new EntityInsertionAdapter<FortressUserData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces any existing row that clashes on a unique or primary key, so
        // storing the same user again overwrites it instead of failing. The 18 columns are in
        // alphabetical order, and the bind indexes and the SELECT below follow that same order.
        return "INSERT OR REPLACE INTO `FortressUserData` (`balances`,`barcodeType`,`displayId`,`dob`,`email`,`firstName`,`ipid`,`lastName`,`location`,`memberSince`,`memberTier`,`memberType`,`merchDiscount`,`nickName`,`pointsNextLevel`,`programId`,`seatCount`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FortressUserData value) {
        final String _tmp;
        // The list is converted first, and then the resulting String, not the list, is checked for
        // null, so the converter's return value decides whether column 1 holds text or SQL NULL.
        _tmp = __roomConverters.balanceToString(value.getBalances());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Placeholders are 1-based, from barcodeType at 2 through userId at 18, and each one is
        // written as SQL NULL when its getter returns null.
        if (value.getBarcodeType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBarcodeType());
        }
        if (value.getDisplayId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayId());
        }
        if (value.getDob() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDob());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getIpid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIpid());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getMemberSince() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMemberSince());
        }
        if (value.getMemberTier() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMemberTier());
        }
        if (value.getMemberType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMemberType());
        }
        if (value.getMerchDiscount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchDiscount());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNickName());
        }
        // pointsNextLevel is the only primitive in this entity, so it is bound directly with no
        // null branch.
        stmt.bindLong(15, value.getPointsNextLevel());
        if (value.getProgramId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProgramId());
        }
        // seatCount is a String field, so it is stored as text like the other fields.
        if (value.getSeatCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSeatCount());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteFortressUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every stored row is removed and the table is left empty.
        final String _query = "DELETE FROM FortressUserData";
        return _query;
      }
    };
  }

  @Override
  public Object insertFortressUser(final FortressUserData user,
      final Continuation<? super Unit> $completion) {
    // true sends the block through Room's transaction handling; the suspend call resumes with Unit
    // once the insert has finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        try {
          __insertionAdapterOfFortressUserData.insert(user);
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
        // statement is handed back even when the delete fails.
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
  public Flow<FortressUserData> getFortressUserAsFlow() {
    // The aliases fix the cursor positions used below, each one less than its insert placeholder:
    // balances is index 0, pointsNextLevel is 14 and userId is 17.
    final String _sql = "SELECT `FortressUserData`.`balances` AS `balances`, `FortressUserData`.`barcodeType` AS `barcodeType`, `FortressUserData`.`displayId` AS `displayId`, `FortressUserData`.`dob` AS `dob`, `FortressUserData`.`email` AS `email`, `FortressUserData`.`firstName` AS `firstName`, `FortressUserData`.`ipid` AS `ipid`, `FortressUserData`.`lastName` AS `lastName`, `FortressUserData`.`location` AS `location`, `FortressUserData`.`memberSince` AS `memberSince`, `FortressUserData`.`memberTier` AS `memberTier`, `FortressUserData`.`memberType` AS `memberType`, `FortressUserData`.`merchDiscount` AS `merchDiscount`, `FortressUserData`.`nickName` AS `nickName`, `FortressUserData`.`pointsNextLevel` AS `pointsNextLevel`, `FortressUserData`.`programId` AS `programId`, `FortressUserData`.`seatCount` AS `seatCount`, `FortressUserData`.`userId` AS `userId` FROM FortressUserData";
    // The query takes no bind arguments; this pooled query lives as long as the Flow's callable
    // and is given back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query does not run in a transaction; the table name array is what Room observes, so each
    // change to FortressUserData triggers a new call and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FortressUserData"}, new Callable<FortressUserData>() {
      @Override
      public FortressUserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FortressUserData _result;
          // Only the first row is mapped. When the table is empty, for example right after
          // deleteFortressUser, the Flow emits null.
          if(_cursor.moveToFirst()) {
            final List<Balance> _tmpBalances;
            final String _tmp;
            // The raw text is read first and then handed to the converter, so a NULL column
            // reaches stringToBalance as a null String.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpBalances = __roomConverters.stringToBalance(_tmp);
            final String _tmpBarcodeType;
            if (_cursor.isNull(1)) {
              _tmpBarcodeType = null;
            } else {
              _tmpBarcodeType = _cursor.getString(1);
            }
            final String _tmpDisplayId;
            if (_cursor.isNull(2)) {
              _tmpDisplayId = null;
            } else {
              _tmpDisplayId = _cursor.getString(2);
            }
            final String _tmpDob;
            if (_cursor.isNull(3)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(3);
            }
            final String _tmpEmail;
            if (_cursor.isNull(4)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(4);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(5)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(5);
            }
            final String _tmpIpid;
            if (_cursor.isNull(6)) {
              _tmpIpid = null;
            } else {
              _tmpIpid = _cursor.getString(6);
            }
            final String _tmpLastName;
            if (_cursor.isNull(7)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(7);
            }
            final String _tmpLocation;
            if (_cursor.isNull(8)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(8);
            }
            final String _tmpMemberSince;
            if (_cursor.isNull(9)) {
              _tmpMemberSince = null;
            } else {
              _tmpMemberSince = _cursor.getString(9);
            }
            final String _tmpMemberTier;
            if (_cursor.isNull(10)) {
              _tmpMemberTier = null;
            } else {
              _tmpMemberTier = _cursor.getString(10);
            }
            final String _tmpMemberType;
            if (_cursor.isNull(11)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(11);
            }
            final String _tmpMerchDiscount;
            if (_cursor.isNull(12)) {
              _tmpMerchDiscount = null;
            } else {
              _tmpMerchDiscount = _cursor.getString(12);
            }
            final String _tmpNickName;
            if (_cursor.isNull(13)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(13);
            }
            final int _tmpPointsNextLevel;
            // Read with getInt and no isNull check, matching the primitive bound with bindLong on
            // insert.
            _tmpPointsNextLevel = _cursor.getInt(14);
            final String _tmpProgramId;
            if (_cursor.isNull(15)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(15);
            }
            final String _tmpSeatCount;
            if (_cursor.isNull(16)) {
              _tmpSeatCount = null;
            } else {
              _tmpSeatCount = _cursor.getString(16);
            }
            final String _tmpUserId;
            if (_cursor.isNull(17)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(17);
            }
            // The constructor receives the 18 values in the same order they are read from the
            // cursor, so changing the SELECT column order means changing the indexes above as
            // well.
            _result = new FortressUserData(_tmpBalances,_tmpBarcodeType,_tmpDisplayId,_tmpDob,_tmpEmail,_tmpFirstName,_tmpIpid,_tmpLastName,_tmpLocation,_tmpMemberSince,_tmpMemberTier,_tmpMemberType,_tmpMerchDiscount,_tmpNickName,_tmpPointsNextLevel,_tmpProgramId,_tmpSeatCount,_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so each re-query frees its cursor even if mapping or conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back when the callable is garbage collected, because the Flow may
        // run it many times until then.
        _statement.release();
      }
    });
  }

  /**
   * Reports no required converters; the RoomConverters field above is created directly in this
   * class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
