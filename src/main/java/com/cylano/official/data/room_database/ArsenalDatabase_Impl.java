/*
 * Builds the Room database for the four tables SwrveNotificationCategory, ArsenalUser,
 * FortressUserInfo and FortressUserData, and exposes one DAO for each. When the database opens,
 * the open helper does one of three things: it creates the tables on a fresh file, runs migrations
 * and then checks that the tables on disk match the expected schema, or drops and recreates them
 * on a destructive migration. The invalidation tracker watches the same four tables so that
 * observers are told when writes happen. The DAO getters create each DAO once and cache it, so all
 * callers share one instance per DAO type.
 */
package com.cylano.official.data.room_database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates, holding schema version 20. It has no state of its own
 * beyond the four cached DAOs; the open helper, the transaction methods and mDatabase come from
 * the base database class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArsenalDatabase_Impl extends ArsenalDatabase {
  // Cached DAO, null until swvreNotificationsDao is first called. It is volatile so that the
  // unlocked null check in the getter sees an instance only after that instance is fully built.
  // The other three DAO fields follow the same rule.
  private volatile SwrveNotificationsDao _swrveNotificationsDao;

  private volatile ArsenalUserDao _arsenalUserDao;

  private volatile FortressUserDao _fortressUserDao;

  private volatile FortressUserDataDao _fortressUserDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 20. RoomOpenHelper calls its methods at fixed points in
    // the open sequence: create or migrate first, then validate, then open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes creation a no-op for any table already present. In this table
        // pushTag is the primary key and apiPosition is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SwrveNotificationCategory` (`pushTag` TEXT NOT NULL, `swrveAttribute` TEXT NOT NULL, `sectionCategory` TEXT NOT NULL, `sectionTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `apiPosition` INTEGER, PRIMARY KEY(`pushTag`))");
        // The DEFAULT 'ALL' on teamPreference has to match the default string given to the
        // validator for that column. Without the match, a table created here would fail validation
        // on its next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ArsenalUser` (`userId` TEXT NOT NULL, `memberNumber` TEXT, `memberTier` TEXT, `memberType` TEXT, `memberExpiry` TEXT, `memberFirstName` TEXT NOT NULL, `memberLastName` TEXT NOT NULL, `age` INTEGER NOT NULL, `country` TEXT NOT NULL, `socialProviders` TEXT NOT NULL, `typeAsEnum` TEXT NOT NULL, `isLoggedInViaSso` INTEGER NOT NULL, `adobeGUID` TEXT NOT NULL, `birthYear` INTEGER, `birthMonth` INTEGER, `birthDay` INTEGER, `gender` TEXT, `email` TEXT, `city` TEXT, `zip` TEXT, `registeredEpochMs` INTEGER, `membershipCreated` INTEGER, `logInProvider` TEXT, `favoritePlayerId` TEXT, `favoritePlayerImgUrl` TEXT, `teamPreference` TEXT NOT NULL DEFAULT 'ALL', PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FortressUserInfo` (`userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `clubId` TEXT NOT NULL, `pointsNextLevel` INTEGER NOT NULL, `points` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FortressUserData` (`balances` TEXT, `barcodeType` TEXT NOT NULL, `displayId` TEXT NOT NULL, `dob` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `ipid` TEXT NOT NULL, `lastName` TEXT NOT NULL, `location` TEXT NOT NULL, `memberSince` TEXT NOT NULL, `memberTier` TEXT NOT NULL, `memberType` TEXT NOT NULL, `merchDiscount` TEXT NOT NULL, `nickName` TEXT NOT NULL, `pointsNextLevel` INTEGER NOT NULL, `programId` TEXT NOT NULL, `seatCount` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // Room keeps the schema identity hash in this bookkeeping table. INSERT OR REPLACE on a
        // fixed id leaves a single row, and on later opens Room compares that row with the
        // identity hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62b9a029d2581382442f43236a295a59')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this during a destructive migration and then calls createAllTables. No table
        // declares a foreign key, so the order of the drops does not matter.
        db.execSQL("DROP TABLE IF EXISTS `SwrveNotificationCategory`");
        db.execSQL("DROP TABLE IF EXISTS `ArsenalUser`");
        db.execSQL("DROP TABLE IF EXISTS `FortressUserInfo`");
        db.execSQL("DROP TABLE IF EXISTS `FortressUserData`");
        // mCallbacks stays null when no callbacks were registered on the builder. Each callback
        // hears about the destructive migration after all four tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database file is being created. RoomOpenHelper calls it after
        // createAllTables, so callbacks here can already insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is stored before the tracker is initialised and before the callbacks run. Both
        // of those steps, and any query a callback makes, rely on the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before migrations run. None of these tables is full-text
        // (the shadow-table map below is empty), so this finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected description of each table and compares it with what SQLite reports.
        // The Column arguments are name, type affinity, not-null flag, primary-key position (0
        // means not in the key) and default value. For example, pushTag is TEXT, not null and key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsSwrveNotificationCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsSwrveNotificationCategory.put("pushTag", new TableInfo.Column("pushTag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwrveNotificationCategory.put("swrveAttribute", new TableInfo.Column("swrveAttribute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwrveNotificationCategory.put("sectionCategory", new TableInfo.Column("sectionCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwrveNotificationCategory.put("sectionTitle", new TableInfo.Column("sectionTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwrveNotificationCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwrveNotificationCategory.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwrveNotificationCategory.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwrveNotificationCategory.put("apiPosition", new TableInfo.Column("apiPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSwrveNotificationCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSwrveNotificationCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwrveNotificationCategory = new TableInfo("SwrveNotificationCategory", _columnsSwrveNotificationCategory, _foreignKeysSwrveNotificationCategory, _indicesSwrveNotificationCategory);
        // TableInfo.read asks SQLite for the live columns, foreign keys and indices of the table.
        // If it differs from the expected description, the first failing table returns at once and
        // the later tables are not checked. RoomOpenHelper turns that false result into an
        // exception that carries this message.
        final TableInfo _existingSwrveNotificationCategory = TableInfo.read(db, "SwrveNotificationCategory");
        if (!_infoSwrveNotificationCategory.equals(_existingSwrveNotificationCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "SwrveNotificationCategory(com.cylano.official.data.model.SwrveNotificationCategory).\n"
                  + " Expected:\n" + _infoSwrveNotificationCategory + "\n"
                  + " Found:\n" + _existingSwrveNotificationCategory);
        }
        // Initial capacity 26 matches the number of columns put below. Key position 1 on userId
        // marks the single-column primary key.
        final HashMap<String, TableInfo.Column> _columnsArsenalUser = new HashMap<String, TableInfo.Column>(26);
        _columnsArsenalUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("memberNumber", new TableInfo.Column("memberNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("memberTier", new TableInfo.Column("memberTier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("memberType", new TableInfo.Column("memberType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("memberExpiry", new TableInfo.Column("memberExpiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("memberFirstName", new TableInfo.Column("memberFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("memberLastName", new TableInfo.Column("memberLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("socialProviders", new TableInfo.Column("socialProviders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("typeAsEnum", new TableInfo.Column("typeAsEnum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("isLoggedInViaSso", new TableInfo.Column("isLoggedInViaSso", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("adobeGUID", new TableInfo.Column("adobeGUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("birthYear", new TableInfo.Column("birthYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("birthMonth", new TableInfo.Column("birthMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("birthDay", new TableInfo.Column("birthDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("registeredEpochMs", new TableInfo.Column("registeredEpochMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("membershipCreated", new TableInfo.Column("membershipCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("logInProvider", new TableInfo.Column("logInProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("favoritePlayerId", new TableInfo.Column("favoritePlayerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArsenalUser.put("favoritePlayerImgUrl", new TableInfo.Column("favoritePlayerImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is stored with its quotes, 'ALL', because that is how SQLite reports a
        // string default. The value must stay identical to the DEFAULT in the CREATE statement.
        _columnsArsenalUser.put("teamPreference", new TableInfo.Column("teamPreference", "TEXT", true, 0, "'ALL'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArsenalUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArsenalUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArsenalUser = new TableInfo("ArsenalUser", _columnsArsenalUser, _foreignKeysArsenalUser, _indicesArsenalUser);
        final TableInfo _existingArsenalUser = TableInfo.read(db, "ArsenalUser");
        if (!_infoArsenalUser.equals(_existingArsenalUser)) {
          return new RoomOpenHelper.ValidationResult(false, "ArsenalUser(com.cylano.official.data.model.ArsenalUser).\n"
                  + " Expected:\n" + _infoArsenalUser + "\n"
                  + " Found:\n" + _existingArsenalUser);
        }
        // FortressUserInfo has six columns, all not null, with userId as the primary key.
        final HashMap<String, TableInfo.Column> _columnsFortressUserInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsFortressUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserInfo.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserInfo.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserInfo.put("clubId", new TableInfo.Column("clubId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserInfo.put("pointsNextLevel", new TableInfo.Column("pointsNextLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserInfo.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFortressUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFortressUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFortressUserInfo = new TableInfo("FortressUserInfo", _columnsFortressUserInfo, _foreignKeysFortressUserInfo, _indicesFortressUserInfo);
        final TableInfo _existingFortressUserInfo = TableInfo.read(db, "FortressUserInfo");
        if (!_infoFortressUserInfo.equals(_existingFortressUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "FortressUserInfo(com.cylano.official.api.fortress.FortressUserInfo).\n"
                  + " Expected:\n" + _infoFortressUserInfo + "\n"
                  + " Found:\n" + _existingFortressUserInfo);
        }
        // FortressUserData declares userId last, yet it still gets key position 1 because it is
        // the only primary-key column. balances is the one nullable column.
        final HashMap<String, TableInfo.Column> _columnsFortressUserData = new HashMap<String, TableInfo.Column>(18);
        _columnsFortressUserData.put("balances", new TableInfo.Column("balances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("barcodeType", new TableInfo.Column("barcodeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("displayId", new TableInfo.Column("displayId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("dob", new TableInfo.Column("dob", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("ipid", new TableInfo.Column("ipid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("memberSince", new TableInfo.Column("memberSince", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("memberTier", new TableInfo.Column("memberTier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("memberType", new TableInfo.Column("memberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("merchDiscount", new TableInfo.Column("merchDiscount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("pointsNextLevel", new TableInfo.Column("pointsNextLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("programId", new TableInfo.Column("programId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("seatCount", new TableInfo.Column("seatCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortressUserData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFortressUserData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFortressUserData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFortressUserData = new TableInfo("FortressUserData", _columnsFortressUserData, _foreignKeysFortressUserData, _indicesFortressUserData);
        final TableInfo _existingFortressUserData = TableInfo.read(db, "FortressUserData");
        if (!_infoFortressUserData.equals(_existingFortressUserData)) {
          return new RoomOpenHelper.ValidationResult(false, "FortressUserData(com.cylano.official.api.fortress.FortressUserData).\n"
                  + " Expected:\n" + _infoFortressUserData + "\n"
                  + " Found:\n" + _existingFortressUserData);
        }
        // Reached only when all four tables matched, so the open can continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to be rebuilt after migrations, because no FTS triggers were dropped.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "62b9a029d2581382442f43236a295a59", "f38eab8068b0cb631343ea0647c4899f");
    // The database file takes its name from the Room configuration; a null name gives an in-memory
    // database. The callback wires the delegate above into every open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper without opening the file. Opening, and
    // with it create, migrate and validate, happens on the first request for a readable or
    // writable database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Only the four
    // listed tables are watched for changes made through this database.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SwrveNotificationCategory","ArsenalUser","FortressUserInfo","FortressUserData");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one fails,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SwrveNotificationCategory`");
      _db.execSQL("DELETE FROM `ArsenalUser`");
      _db.execSQL("DELETE FROM `FortressUserInfo`");
      _db.execSQL("DELETE FROM `FortressUserData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete failed. The checkpoint flushes the write-ahead log into the main
      // file so that VACUUM can shrink it, and the returned cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller wrapped this call in an outer
      // transaction, that transaction is still open here, so the compaction is skipped and the
      // rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs. Room uses
    // the map to check, at build time of the database, that every required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SwrveNotificationsDao.class, SwrveNotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArsenalUserDao.class, ArsenalUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FortressUserDao.class, FortressUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FortressUserDataDao.class, FortressUserDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because none of the auto-migrations below needs a spec instance. The map passed to
    // getAutoMigrations is therefore unused.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Eight single-step migrations cover versions 12 through 20. Room indexes them by start and
    // end version, so list order does not matter. A file older than 12 is not reached by this
    // list.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Example: a file at version 17 opens and Room chains 17 to 18, 18 to 19 and 19 to 20, then
    // validates the result against the expected schema.
    _autoMigrations.add(new ArsenalDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new ArsenalDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new ArsenalDatabase_AutoMigration_14_15_Impl());
    _autoMigrations.add(new ArsenalDatabase_AutoMigration_15_16_Impl());
    _autoMigrations.add(new ArsenalDatabase_AutoMigration_16_17_Impl());
    _autoMigrations.add(new ArsenalDatabase_AutoMigration_17_18_Impl());
    _autoMigrations.add(new ArsenalDatabase_AutoMigration_18_19_Impl());
    _autoMigrations.add(new ArsenalDatabase_AutoMigration_19_20_Impl());
    return _autoMigrations;
  }

  // Double-checked locking creates the DAO once. After the first call the volatile read returns it
  // without locking. The lock is this database object, which all four getters share, so two first
  // calls to different getters briefly wait on each other.
  @Override
  public SwrveNotificationsDao swvreNotificationsDao() {
    if (_swrveNotificationsDao != null) {
      return _swrveNotificationsDao;
    } else {
      synchronized(this) {
        if(_swrveNotificationsDao == null) {
          _swrveNotificationsDao = new SwrveNotificationsDao_Impl(this);
        }
        return _swrveNotificationsDao;
      }
    }
  }

  // Same single-instance pattern as the other getters; the implementation receives this database
  // for its queries and transactions.
  @Override
  public ArsenalUserDao arsenalUserDao() {
    if (_arsenalUserDao != null) {
      return _arsenalUserDao;
    } else {
      synchronized(this) {
        if(_arsenalUserDao == null) {
          _arsenalUserDao = new ArsenalUserDao_Impl(this);
        }
        return _arsenalUserDao;
      }
    }
  }

  // Lazily creates and caches the DAO, with the second null check inside the lock stopping two
  // threads from each building one.
  @Override
  public FortressUserDao fortressUserDao() {
    if (_fortressUserDao != null) {
      return _fortressUserDao;
    } else {
      synchronized(this) {
        if(_fortressUserDao == null) {
          _fortressUserDao = new FortressUserDao_Impl(this);
        }
        return _fortressUserDao;
      }
    }
  }

  // Same pattern again; once set, the field is never cleared, so every later caller gets the same
  // instance.
  @Override
  public FortressUserDataDao fortressUserDataDao() {
    if (_fortressUserDataDao != null) {
      return _fortressUserDataDao;
    } else {
      synchronized(this) {
        if(_fortressUserDataDao == null) {
          _fortressUserDataDao = new FortressUserDataDao_Impl(this);
        }
        return _fortressUserDataDao;
      }
    }
  }
}
