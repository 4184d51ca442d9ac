/*
 * Implements the Room database for five tables (Session, Profile, Chip, Vehicle, Settings) at
 * schema version 1, along with their DAOs. createOpenHelper wraps a delegate that creates or drops
 * the tables and, on open, stores the database and starts invalidation tracking before running the
 * registered callbacks. The configured factory then builds the helper. The invalidation tracker
 * watches the same five tables, and clearAllTables empties them in one transaction. Each DAO is
 * built only on first request and then cached in a volatile field under double-checked locking, so
 * all callers share one instance per database.
 */
package com.braleno.monte.di.provider;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.statements.ChipDao;
import app.db.statements.ClearTableQuery;
import app.db.statements.EntityInsertAdapter;
import app.db.statements.EntityUpdateAdapter;
import app.db.statements.ProfileDao;
import dao.SessionDao;
import app.db.statements.SettingsDao;
import app.db.statements.VehicleDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;

@SuppressWarnings({"unchecked", "this-escape"})
public final class DatabaseProvider_Impl extends DatabaseProvider {
  // Volatile so that a DAO published inside the lock is seen fully built by threads that read the
  // field without locking.
  public volatile ChipDao _chipDao;

  public volatile ProfileDao _profileDao;

  public volatile SessionDao _sessionDao;

  public volatile SettingsDao _settingsDao;

  public volatile VehicleDao _vehicleDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 1; the open helper compares it with the stored version
    // to decide whether to create the tables or run migrations.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps creation harmless if a table is already present; the Settings table
        // also flattens chip fields into chip_ columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER NOT NULL, `isNewUser` INTEGER, `token` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER, `avatar` INTEGER, `email` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chip` (`id` INTEGER, `hardwareFirmware` TEXT, `modification` INTEGER, `name` TEXT, `serialNumber` TEXT, `softwareFirmware` TEXT, `type` TEXT, `mode` TEXT, PRIMARY KEY(`id`))");
        // Vehicle stores vehicle_ and vehicle_factory_ column groups beside its own columns, all
        // in one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`id` INTEGER, `engineSubtype` TEXT, `engineType` TEXT, `image` INTEGER, `name` TEXT, `vehicle_diameter` INTEGER, `vehicle_height` INTEGER, `vehicle_unit` TEXT, `vehicle_width` INTEGER, `vehicle_factory_diameter` INTEGER, `vehicle_factory_height` INTEGER, `vehicle_factory_unit` TEXT, `vehicle_factory_width` INTEGER, `vehicle_engine` TEXT, `vehicle_id` INTEGER, `vehicle_make` TEXT, `vehicle_model` TEXT, `vehicle_name` TEXT, `vehicle_year` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER NOT NULL, `speedAndDistanceUnits` TEXT, `speedLimitationUnits` TEXT, `speedLimit` TEXT, `activeChipName` TEXT, `isFaqRead` INTEGER NOT NULL, `title` TEXT, `language` TEXT, `country` TEXT, `chip_id` INTEGER, `chip_hardwareFirmware` TEXT, `chip_modification` INTEGER, `chip_name` TEXT, `chip_serialNumber` TEXT, `chip_softwareFirmware` TEXT, `chip_type` TEXT, `chip_mode` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Session`");
        db.execSQL("DROP TABLE IF EXISTS `Profile`");
        db.execSQL("DROP TABLE IF EXISTS `Chip`");
        db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        db.execSQL("DROP TABLE IF EXISTS `Settings`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // mCallbacks is null when no callback was registered, so the loop is skipped rather than
        // throwing.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialised before user callbacks run, so a
        // callback that queries or observes tables finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "6b1f3c0e5d2a4f8e9c7b1a2d3e4f5a6b", "6b1f3c0e5d2a4f8e9c7b1a2d3e4f5a6b");
    final Context _context = config.context;
    // Opened through the configured factory, so an in-memory or custom helper is honoured.
    return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false));
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views to map onto base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Session", "Profile", "Chip", "Vehicle", "Settings");
  }

  @Override
  public final void clearAllTables() {
    // Room throws here if called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // either all five tables are cleared or none are.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `Chip`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `Settings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure; the checkpoint writes WAL pages back to the main file, and
      // close releases the returned cursor.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No auto-migrations are declared, so both this list and the spec set below are empty.
  @Override
  public final List getAutoMigrations(final Map _autoMigrationSpecsMap) {
    return Arrays.<Migration>asList();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected final Map getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning none requires a type converter to be supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChipDao.class, Collections.emptyList());
    _typeConvertersMap.put(VehicleDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SessionDao sessionDao() {
    // Fast path without locking; if two threads both see null, the first to enter the lock builds
    // the DAO and the second finds it set on the recheck and returns the same instance.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public final ChipDao chipDao() {
    if (_chipDao != null) {
      return _chipDao;
    } else {
      synchronized(this) {
        if(_chipDao == null) {
          _chipDao = new ChipDao(this);
        }
        return _chipDao;
      }
    }
  }

  @Override
  public final VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          // The DAO is fully wired before it is assigned to the volatile field, so no reader sees
          // it without its database or adapters.
          final VehicleDao _dao = new VehicleDao();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(this, 4);
          // built but not kept
          new EntityUpdateAdapter(this, 5);
          _dao.clearTableQuery = new ClearTableQuery(this, 5);
          _vehicleDao = _dao;
        }
        return _vehicleDao;
      }
    }
  }

  @Override
  public final SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public final ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          // Like the vehicle DAO, it is assembled field by field and published only once complete.
          final ProfileDao _dao = new ProfileDao();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(this, 1);
          _dao.updateAdapter = new EntityUpdateAdapter(this, 1);
          _dao.clearTableQuery = new ClearTableQuery(this, 1);
          _profileDao = _dao;
        }
        return _profileDao;
      }
    }
  }
}
