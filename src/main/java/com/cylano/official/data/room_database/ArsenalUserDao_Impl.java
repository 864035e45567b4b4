/*
 * Keeps a user record in the SQLite table arsenaluser through Room, using one RoomDatabase handle
 * for all calls. Writes use a reusable insert-or-replace statement that binds all 26 fields in a
 * fixed column order, and a shared statement that deletes every row. Reads run one SELECT that
 * lists the same 26 columns in the same order, then rebuild a user from the first row. The read
 * comes either once as a suspending call or as a Flow that runs the query again when the table
 * changes. Both enum fields are stored as the text of their constant names, converted by four
 * private methods at the end of the class.
 */
package com.cylano.official.data.room_database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylano.official.data.model.ArsenalUser;
import com.cylano.official.data.model.ArsenalUser.TeamPreference;
import com.cylano.official.data.model.MembershipType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO interface by hand-mapping each column, so the insert column list, the bind
 * positions, the SELECT list, the cursor indexes and the constructor argument order must all be
 * changed together.
 */
public final class ArsenalUserDao_Impl implements ArsenalUserDao {
  /**
   * The database used by every method: it opens transactions, runs queries, and is the table
   * source that the Flow observes.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled insert statement and binds a fresh user into it on each call, so the SQL is
   * not prepared again for every insert.
   */
  private final EntityInsertionAdapter<ArsenalUser> __insertionAdapterOfArsenalUser;

  /**
   * Pooled delete statement; each use must acquire it and later release it so the next caller can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public ArsenalUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's SQL and bind logic are fixed here at construction, so later changes to the
    // entity's fields are not picked up unless this block is edited too.
    this.__insertionAdapterOfArsenalUser = new EntityInsertionAdapter<ArsenalUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing row on a unique or primary key
        // replace that row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `ArsenalUser` (`userId`,`memberNumber`,`memberTier`,`memberType`,`memberExpiry`,`memberFirstName`,`memberLastName`,`age`,`country`,`socialProviders`,`typeAsEnum`,`isLoggedInViaSso`,`adobeGUID`,`birthYear`,`birthMonth`,`birthDay`,`gender`,`email`,`city`,`zip`,`registeredEpochMs`,`membershipCreated`,`logInProvider`,`favoritePlayerId`,`favoritePlayerImgUrl`,`teamPreference`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder N is the Nth column in the INSERT list, counting from 1: userId is 1 and
      // teamPreference is 26. Reordering either list without the other writes values into the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ArsenalUser value) {
        // Each reference-typed field is checked first, because a null Java value must be bound
        // with bindNull so that SQL NULL is stored.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getMemberNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberNumber());
        }
        if (value.getMemberTier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMemberTier());
        }
        if (value.getMemberType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMemberType());
        }
        if (value.getMemberExpiry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberExpiry());
        }
        if (value.getMemberFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberFirstName());
        }
        if (value.getMemberLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMemberLastName());
        }
        // Age is a primitive int, so it has no null case and is always bound as a number.
        stmt.bindLong(8, value.getAge());
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getSocialProviders() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSocialProviders());
        }
        // The enum is stored as its constant name, for example DIGITAL becomes the text "DIGITAL",
        // and is read back by name in the query methods.
        if (value.getTypeAsEnum() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __MembershipType_enumToString(value.getTypeAsEnum()));
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        final int _tmp = value.isLoggedInViaSso() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getAdobeGUID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAdobeGUID());
        }
        // The birth parts and the two epoch fields are nullable boxed numbers; a present value is
        // unboxed and bound as a long, and a missing one becomes NULL.
        if (value.getBirthYear() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBirthYear());
        }
        if (value.getBirthMonth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getBirthMonth());
        }
        if (value.getBirthDay() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getBirthDay());
        }
        if (value.getGender() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGender());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmail());
        }
        if (value.getCity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCity());
        }
        if (value.getZip() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZip());
        }
        if (value.getRegisteredEpochMs() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getRegisteredEpochMs());
        }
        if (value.getMembershipCreated() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getMembershipCreated());
        }
        if (value.getLogInProvider() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLogInProvider());
        }
        if (value.getFavoritePlayerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFavoritePlayerId());
        }
        if (value.getFavoritePlayerImgUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFavoritePlayerImgUrl());
        }
        // Team preference follows the same name-as-text rule, so ACADEMY is stored as "ACADEMY".
        if (value.getTeamPreference() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, __TeamPreference_enumToString(value.getTeamPreference()));
        }
      }
    };
    // The delete has no WHERE clause, so it empties the whole table, not just one user.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM arsenaluser";
        return _query;
      }
    };
  }

  /**
   * Suspends the caller while the write runs off the caller's thread; the true flag asks Room to
   * run it as a transaction-scoped task.
   */
  @Override
  public Object insertUser(final ArsenalUser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Inserting inside an explicit transaction means that if binding or the insert throws,
        // endTransaction rolls back because success was never marked.
        __db.beginTransaction();
        try {
          __insertionAdapterOfArsenalUser.insert(user);
          // Success must be marked before endTransaction in the finally block; without it every
          // insert would be rolled back.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin unit value, which a suspend function returning nothing
          // resumes its caller with.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes every stored user; running it on an empty table deletes nothing and does not fail.
   */
  @Override
  public Object deleteUser(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts so the finally block can always hand the same
        // statement back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        __db.beginTransaction();
        try {
          // The returned count of deleted rows is ignored, so callers cannot tell whether any user
          // existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the pooled statement is returned only once the
          // transaction is closed, whether the delete worked or threw.
          __preparedStmtOfDeleteUser.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Loads the stored user once, or returns null when the table has no rows.
   */
  @Override
  public Object getUser(final Continuation<? super ArsenalUser> $completion) {
    final String _sql = "SELECT `arsenaluser`.`userId` AS `userId`, `arsenaluser`.`memberNumber` AS `memberNumber`, `arsenaluser`.`memberTier` AS `memberTier`, `arsenaluser`.`memberType` AS `memberType`, `arsenaluser`.`memberExpiry` AS `memberExpiry`, `arsenaluser`.`memberFirstName` AS `memberFirstName`, `arsenaluser`.`memberLastName` AS `memberLastName`, `arsenaluser`.`age` AS `age`, `arsenaluser`.`country` AS `country`, `arsenaluser`.`socialProviders` AS `socialProviders`, `arsenaluser`.`typeAsEnum` AS `typeAsEnum`, `arsenaluser`.`isLoggedInViaSso` AS `isLoggedInViaSso`, `arsenaluser`.`adobeGUID` AS `adobeGUID`, `arsenaluser`.`birthYear` AS `birthYear`, `arsenaluser`.`birthMonth` AS `birthMonth`, `arsenaluser`.`birthDay` AS `birthDay`, `arsenaluser`.`gender` AS `gender`, `arsenaluser`.`email` AS `email`, `arsenaluser`.`city` AS `city`, `arsenaluser`.`zip` AS `zip`, `arsenaluser`.`registeredEpochMs` AS `registeredEpochMs`, `arsenaluser`.`membershipCreated` AS `membershipCreated`, `arsenaluser`.`logInProvider` AS `logInProvider`, `arsenaluser`.`favoritePlayerId` AS `favoritePlayerId`, `arsenaluser`.`favoritePlayerImgUrl` AS `favoritePlayerImgUrl`, `arsenaluser`.`teamPreference` AS `teamPreference` FROM arsenaluser";
    // The query takes 0 bind arguments; the pooled query object is released in this method's
    // finally block after the single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed to Room so that cancelling the caller's coroutine can stop
    // the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction, since a single SELECT needs
    // none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ArsenalUser>() {
      @Override
      public ArsenalUser call() throws Exception {
        // The cursor is not copied into memory first, so it must be closed in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the order of the SELECT list
          final int _cursorIndexOfUserId = 0;
          final int _cursorIndexOfMemberNumber = 1;
          final int _cursorIndexOfMemberTier = 2;
          final int _cursorIndexOfMemberType = 3;
          final int _cursorIndexOfMemberExpiry = 4;
          final int _cursorIndexOfMemberFirstName = 5;
          final int _cursorIndexOfMemberLastName = 6;
          final int _cursorIndexOfAge = 7;
          final int _cursorIndexOfCountry = 8;
          final int _cursorIndexOfSocialProviders = 9;
          final int _cursorIndexOfTypeAsEnum = 10;
          final int _cursorIndexOfIsLoggedInViaSso = 11;
          final int _cursorIndexOfAdobeGUID = 12;
          final int _cursorIndexOfBirthYear = 13;
          final int _cursorIndexOfBirthMonth = 14;
          final int _cursorIndexOfBirthDay = 15;
          final int _cursorIndexOfGender = 16;
          final int _cursorIndexOfEmail = 17;
          final int _cursorIndexOfCity = 18;
          final int _cursorIndexOfZip = 19;
          final int _cursorIndexOfRegisteredEpochMs = 20;
          final int _cursorIndexOfMembershipCreated = 21;
          final int _cursorIndexOfLogInProvider = 22;
          final int _cursorIndexOfFavoritePlayerId = 23;
          final int _cursorIndexOfFavoritePlayerImgUrl = 24;
          final int _cursorIndexOfTeamPreference = 25;
          final ArsenalUser _result;
          // Only the first row is read. With no ORDER BY, SQLite does not promise which row comes
          // first if several exist. An empty table skips the block and gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberNumber;
            if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
              _tmpMemberNumber = null;
            } else {
              _tmpMemberNumber = _cursor.getString(_cursorIndexOfMemberNumber);
            }
            final String _tmpMemberTier;
            if (_cursor.isNull(_cursorIndexOfMemberTier)) {
              _tmpMemberTier = null;
            } else {
              _tmpMemberTier = _cursor.getString(_cursorIndexOfMemberTier);
            }
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            final String _tmpMemberExpiry;
            if (_cursor.isNull(_cursorIndexOfMemberExpiry)) {
              _tmpMemberExpiry = null;
            } else {
              _tmpMemberExpiry = _cursor.getString(_cursorIndexOfMemberExpiry);
            }
            final String _tmpMemberFirstName;
            if (_cursor.isNull(_cursorIndexOfMemberFirstName)) {
              _tmpMemberFirstName = null;
            } else {
              _tmpMemberFirstName = _cursor.getString(_cursorIndexOfMemberFirstName);
            }
            final String _tmpMemberLastName;
            if (_cursor.isNull(_cursorIndexOfMemberLastName)) {
              _tmpMemberLastName = null;
            } else {
              _tmpMemberLastName = _cursor.getString(_cursorIndexOfMemberLastName);
            }
            final int _tmpAge;
            // Read without a null check because the entity field is a primitive int.
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpSocialProviders;
            if (_cursor.isNull(_cursorIndexOfSocialProviders)) {
              _tmpSocialProviders = null;
            } else {
              _tmpSocialProviders = _cursor.getString(_cursorIndexOfSocialProviders);
            }
            final MembershipType _tmpTypeAsEnum;
            // Read without an isNull check; the converter turns a null string into null. A stored
            // text other than the three known names throws IllegalArgumentException and fails the
            // whole read.
            _tmpTypeAsEnum = __MembershipType_stringToEnum(_cursor.getString(_cursorIndexOfTypeAsEnum));
            final boolean _tmpIsLoggedInViaSso;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedInViaSso);
            // Any nonzero integer counts as true, so a stored 1 gives true and 0 gives false.
            _tmpIsLoggedInViaSso = _tmp != 0;
            final String _tmpAdobeGUID;
            if (_cursor.isNull(_cursorIndexOfAdobeGUID)) {
              _tmpAdobeGUID = null;
            } else {
              _tmpAdobeGUID = _cursor.getString(_cursorIndexOfAdobeGUID);
            }
            // Nullable numeric columns are checked with isNull first, so that NULL stays null and
            // is not read as a number.
            final Integer _tmpBirthYear;
            if (_cursor.isNull(_cursorIndexOfBirthYear)) {
              _tmpBirthYear = null;
            } else {
              _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
            }
            final Integer _tmpBirthMonth;
            if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
              _tmpBirthMonth = null;
            } else {
              _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
            }
            final Integer _tmpBirthDay;
            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDay = null;
            } else {
              _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            // Epoch-style columns are read with getLong to keep the full 64-bit range of a
            // millisecond timestamp.
            final Long _tmpRegisteredEpochMs;
            if (_cursor.isNull(_cursorIndexOfRegisteredEpochMs)) {
              _tmpRegisteredEpochMs = null;
            } else {
              _tmpRegisteredEpochMs = _cursor.getLong(_cursorIndexOfRegisteredEpochMs);
            }
            final Long _tmpMembershipCreated;
            if (_cursor.isNull(_cursorIndexOfMembershipCreated)) {
              _tmpMembershipCreated = null;
            } else {
              _tmpMembershipCreated = _cursor.getLong(_cursorIndexOfMembershipCreated);
            }
            final String _tmpLogInProvider;
            if (_cursor.isNull(_cursorIndexOfLogInProvider)) {
              _tmpLogInProvider = null;
            } else {
              _tmpLogInProvider = _cursor.getString(_cursorIndexOfLogInProvider);
            }
            final String _tmpFavoritePlayerId;
            if (_cursor.isNull(_cursorIndexOfFavoritePlayerId)) {
              _tmpFavoritePlayerId = null;
            } else {
              _tmpFavoritePlayerId = _cursor.getString(_cursorIndexOfFavoritePlayerId);
            }
            final String _tmpFavoritePlayerImgUrl;
            if (_cursor.isNull(_cursorIndexOfFavoritePlayerImgUrl)) {
              _tmpFavoritePlayerImgUrl = null;
            } else {
              _tmpFavoritePlayerImgUrl = _cursor.getString(_cursorIndexOfFavoritePlayerImgUrl);
            }
            final TeamPreference _tmpTeamPreference;
            // A text other than ALL, MEN, WOMEN or ACADEMY throws here and fails the read.
            _tmpTeamPreference = __TeamPreference_stringToEnum(_cursor.getString(_cursorIndexOfTeamPreference));
            // Arguments must match the entity constructor's parameter order exactly; a swap
            // between two same-typed fields, such as city and zip, would compile but mix up the
            // data.
            _result = new ArsenalUser(_tmpUserId,_tmpMemberNumber,_tmpMemberTier,_tmpMemberType,_tmpMemberExpiry,_tmpMemberFirstName,_tmpMemberLastName,_tmpAge,_tmpCountry,_tmpSocialProviders,_tmpTypeAsEnum,_tmpIsLoggedInViaSso,_tmpAdobeGUID,_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay,_tmpGender,_tmpEmail,_tmpCity,_tmpZip,_tmpRegisteredEpochMs,_tmpMembershipCreated,_tmpLogInProvider,_tmpFavoritePlayerId,_tmpFavoritePlayerImgUrl,_tmpTeamPreference);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both run even if mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a cold Flow that runs the SELECT when collected and again each time Room reports a
   * change to the arsenaluser table. It emits null whenever the table is empty.
   */
  @Override
  public Flow<ArsenalUser> getUserAsFlow() {
    final String _sql = "SELECT `arsenaluser`.`userId` AS `userId`, `arsenaluser`.`memberNumber` AS `memberNumber`, `arsenaluser`.`memberTier` AS `memberTier`, `arsenaluser`.`memberType` AS `memberType`, `arsenaluser`.`memberExpiry` AS `memberExpiry`, `arsenaluser`.`memberFirstName` AS `memberFirstName`, `arsenaluser`.`memberLastName` AS `memberLastName`, `arsenaluser`.`age` AS `age`, `arsenaluser`.`country` AS `country`, `arsenaluser`.`socialProviders` AS `socialProviders`, `arsenaluser`.`typeAsEnum` AS `typeAsEnum`, `arsenaluser`.`isLoggedInViaSso` AS `isLoggedInViaSso`, `arsenaluser`.`adobeGUID` AS `adobeGUID`, `arsenaluser`.`birthYear` AS `birthYear`, `arsenaluser`.`birthMonth` AS `birthMonth`, `arsenaluser`.`birthDay` AS `birthDay`, `arsenaluser`.`gender` AS `gender`, `arsenaluser`.`email` AS `email`, `arsenaluser`.`city` AS `city`, `arsenaluser`.`zip` AS `zip`, `arsenaluser`.`registeredEpochMs` AS `registeredEpochMs`, `arsenaluser`.`membershipCreated` AS `membershipCreated`, `arsenaluser`.`logInProvider` AS `logInProvider`, `arsenaluser`.`favoritePlayerId` AS `favoritePlayerId`, `arsenaluser`.`favoritePlayerImgUrl` AS `favoritePlayerImgUrl`, `arsenaluser`.`teamPreference` AS `teamPreference` FROM arsenaluser";
    // This query object is reused by every run of the Flow, so it cannot be released after each
    // read as getUser does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which writes should invalidate the query; insertUser and
    // deleteUser both touch this table and so cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"arsenaluser"}, new Callable<ArsenalUser>() {
      @Override
      public ArsenalUser call() throws Exception {
        // No cancellation signal is passed here; stopping collection of the Flow ends further
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the order of the SELECT list
          final int _cursorIndexOfUserId = 0;
          final int _cursorIndexOfMemberNumber = 1;
          final int _cursorIndexOfMemberTier = 2;
          final int _cursorIndexOfMemberType = 3;
          final int _cursorIndexOfMemberExpiry = 4;
          final int _cursorIndexOfMemberFirstName = 5;
          final int _cursorIndexOfMemberLastName = 6;
          final int _cursorIndexOfAge = 7;
          final int _cursorIndexOfCountry = 8;
          final int _cursorIndexOfSocialProviders = 9;
          final int _cursorIndexOfTypeAsEnum = 10;
          final int _cursorIndexOfIsLoggedInViaSso = 11;
          final int _cursorIndexOfAdobeGUID = 12;
          final int _cursorIndexOfBirthYear = 13;
          final int _cursorIndexOfBirthMonth = 14;
          final int _cursorIndexOfBirthDay = 15;
          final int _cursorIndexOfGender = 16;
          final int _cursorIndexOfEmail = 17;
          final int _cursorIndexOfCity = 18;
          final int _cursorIndexOfZip = 19;
          final int _cursorIndexOfRegisteredEpochMs = 20;
          final int _cursorIndexOfMembershipCreated = 21;
          final int _cursorIndexOfLogInProvider = 22;
          final int _cursorIndexOfFavoritePlayerId = 23;
          final int _cursorIndexOfFavoritePlayerImgUrl = 24;
          final int _cursorIndexOfTeamPreference = 25;
          final ArsenalUser _result;
          // As in getUser, only the first row is mapped, and an empty table gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberNumber;
            if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
              _tmpMemberNumber = null;
            } else {
              _tmpMemberNumber = _cursor.getString(_cursorIndexOfMemberNumber);
            }
            final String _tmpMemberTier;
            if (_cursor.isNull(_cursorIndexOfMemberTier)) {
              _tmpMemberTier = null;
            } else {
              _tmpMemberTier = _cursor.getString(_cursorIndexOfMemberTier);
            }
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            final String _tmpMemberExpiry;
            if (_cursor.isNull(_cursorIndexOfMemberExpiry)) {
              _tmpMemberExpiry = null;
            } else {
              _tmpMemberExpiry = _cursor.getString(_cursorIndexOfMemberExpiry);
            }
            final String _tmpMemberFirstName;
            if (_cursor.isNull(_cursorIndexOfMemberFirstName)) {
              _tmpMemberFirstName = null;
            } else {
              _tmpMemberFirstName = _cursor.getString(_cursorIndexOfMemberFirstName);
            }
            final String _tmpMemberLastName;
            if (_cursor.isNull(_cursorIndexOfMemberLastName)) {
              _tmpMemberLastName = null;
            } else {
              _tmpMemberLastName = _cursor.getString(_cursorIndexOfMemberLastName);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpSocialProviders;
            if (_cursor.isNull(_cursorIndexOfSocialProviders)) {
              _tmpSocialProviders = null;
            } else {
              _tmpSocialProviders = _cursor.getString(_cursorIndexOfSocialProviders);
            }
            final MembershipType _tmpTypeAsEnum;
            // A null string maps to null, but any unknown name throws IllegalArgumentException,
            // which fails this run of the query and reaches the Flow's collector.
            _tmpTypeAsEnum = __MembershipType_stringToEnum(_cursor.getString(_cursorIndexOfTypeAsEnum));
            final boolean _tmpIsLoggedInViaSso;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedInViaSso);
            // Nonzero means true, matching the 1 or 0 written by the insert binding.
            _tmpIsLoggedInViaSso = _tmp != 0;
            final String _tmpAdobeGUID;
            if (_cursor.isNull(_cursorIndexOfAdobeGUID)) {
              _tmpAdobeGUID = null;
            } else {
              _tmpAdobeGUID = _cursor.getString(_cursorIndexOfAdobeGUID);
            }
            final Integer _tmpBirthYear;
            if (_cursor.isNull(_cursorIndexOfBirthYear)) {
              _tmpBirthYear = null;
            } else {
              _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear);
            }
            final Integer _tmpBirthMonth;
            if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
              _tmpBirthMonth = null;
            } else {
              _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth);
            }
            final Integer _tmpBirthDay;
            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDay = null;
            } else {
              _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            final Long _tmpRegisteredEpochMs;
            if (_cursor.isNull(_cursorIndexOfRegisteredEpochMs)) {
              _tmpRegisteredEpochMs = null;
            } else {
              _tmpRegisteredEpochMs = _cursor.getLong(_cursorIndexOfRegisteredEpochMs);
            }
            final Long _tmpMembershipCreated;
            if (_cursor.isNull(_cursorIndexOfMembershipCreated)) {
              _tmpMembershipCreated = null;
            } else {
              _tmpMembershipCreated = _cursor.getLong(_cursorIndexOfMembershipCreated);
            }
            final String _tmpLogInProvider;
            if (_cursor.isNull(_cursorIndexOfLogInProvider)) {
              _tmpLogInProvider = null;
            } else {
              _tmpLogInProvider = _cursor.getString(_cursorIndexOfLogInProvider);
            }
            final String _tmpFavoritePlayerId;
            if (_cursor.isNull(_cursorIndexOfFavoritePlayerId)) {
              _tmpFavoritePlayerId = null;
            } else {
              _tmpFavoritePlayerId = _cursor.getString(_cursorIndexOfFavoritePlayerId);
            }
            final String _tmpFavoritePlayerImgUrl;
            if (_cursor.isNull(_cursorIndexOfFavoritePlayerImgUrl)) {
              _tmpFavoritePlayerImgUrl = null;
            } else {
              _tmpFavoritePlayerImgUrl = _cursor.getString(_cursorIndexOfFavoritePlayerImgUrl);
            }
            final TeamPreference _tmpTeamPreference;
            _tmpTeamPreference = __TeamPreference_stringToEnum(_cursor.getString(_cursorIndexOfTeamPreference));
            // Argument order must match the entity constructor and the order used in getUser.
            _result = new ArsenalUser(_tmpUserId,_tmpMemberNumber,_tmpMemberTier,_tmpMemberType,_tmpMemberExpiry,_tmpMemberFirstName,_tmpMemberLastName,_tmpAge,_tmpCountry,_tmpSocialProviders,_tmpTypeAsEnum,_tmpIsLoggedInViaSso,_tmpAdobeGUID,_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay,_tmpGender,_tmpEmail,_tmpCity,_tmpZip,_tmpRegisteredEpochMs,_tmpMembershipCreated,_tmpLogInProvider,_tmpFavoritePlayerId,_tmpFavoritePlayerImgUrl,_tmpTeamPreference);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the shared query object stays open for the next
          // run.
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable object is finalized by the garbage
      // collector, because the Flow may run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because both enum types are converted by this class's own private
   * methods, so no external converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each constant to its own name, for example PAID gives "PAID"; null gives null even though
   * bind already handles the null case.
   */
  private String __MembershipType_enumToString(MembershipType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case PAID: return "PAID";
        case EMPTY: return "EMPTY";
        case DIGITAL: return "DIGITAL";
        // Reached only if the enum gains a constant not listed here, which turns a silent bad
        // write into an exception during bind.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Same name-as-text rule for team preference: MEN gives "MEN", and null gives null.
   */
  private String __TeamPreference_enumToString(TeamPreference _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case ALL: return "ALL";
        case MEN: return "MEN";
        case WOMEN: return "WOMEN";
        case ACADEMY: return "ACADEMY";
        // A new TeamPreference constant must be added here and in the reverse converter, or
        // writing it throws.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Reverse of the enum-to-text mapping. The match is exact and case-sensitive, so "paid" is
   * rejected and throws.
   */
  private MembershipType __MembershipType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "PAID": return MembershipType.PAID;
        case "EMPTY": return MembershipType.EMPTY;
        case "DIGITAL": return MembershipType.DIGITAL;
        // Unknown stored text is not defaulted to a constant; the exception stops the read instead
        // of returning a wrong membership type.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Turns stored text back into a team preference by exact, case-sensitive match, so "women"
   * throws while "WOMEN" gives WOMEN; null gives null.
   */
  private TeamPreference __TeamPreference_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "ALL": return TeamPreference.ALL;
        case "MEN": return TeamPreference.MEN;
        case "WOMEN": return TeamPreference.WOMEN;
        case "ACADEMY": return TeamPreference.ACADEMY;
        // Any stored text outside the four names fails the row mapping in both getUser and
        // getUserAsFlow.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
