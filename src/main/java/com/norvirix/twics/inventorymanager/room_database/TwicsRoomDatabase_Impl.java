/*
 * Concrete database behind TwicsRoomDatabase: it builds the open helper whose delegate creates,
 * drops, opens and validates the two tables custom_action and custom_action_content, and it lazily
 * creates one DAO of each kind bound to this database. On open, the delegate stores the database
 * and starts the invalidation tracker, which watches both tables. Registered callbacks, if any,
 * are told about create, open and destructive migration after the delegate's own work. Schema
 * validation compares each table's expected layout with what the file holds and reports the first
 * mismatch.
 */
package com.norvirix.twics.inventorymanager.room_database;

import h2.DatabaseConfiguration;
import h2.InvalidationTracker;
import h2.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.CustomActionContentDao_Impl;
import dao.CustomActionContentDao;
import dao.CustomActionDao;
import dao.CustomActionDao_Impl;

import v7.d_2;

import i2.Migration;
import ga.AutoMigrationSpec;
import j2.TableInfo;
import m2.SupportSQLiteOpenHelper;
import n2.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
public final class TwicsRoomDatabase_Impl extends TwicsRoomDatabase {
  /**
   * Written once under the lock in getCustomActionDao; volatile so the unlocked read there sees a
   * fully built DAO made by another thread.
   */
  public volatile CustomActionDao_Impl customActionDao;

  public volatile CustomActionContentDao_Impl customActionContentDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 1; the identity hash written into room_master_table
    // in createAllTables matches the first string passed after the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables use AUTOINCREMENT ids and every other column is nullable, including
        // custom_action_id, so a content row need not point at an action and no foreign key
        // enforces the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_action_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `custom_action_id` INTEGER, `target_attribute` TEXT, `action_type` TEXT, `value_to_set` TEXT)");
        // This non-unique index must stay in step with the Index built in onValidateSchema, or
        // validation fails on every open.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_action_content_custom_action_id` ON `custom_action_content` (`custom_action_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash; INSERT OR REPLACE keeps a single row even if this
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6c9f29ca372afe8cdea59dde6ad66c0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, room_master_table stays, and each callback is
        // then told the data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `custom_action`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_action_content`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the tracker setup and the callbacks run against the database
        // just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runtime cleanup run before migrating.
        d_2.B(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns mirror createAllTables: id is not-null with primary-key position 1, the
        // others have position 0, and none has a default.
        final HashMap<String, TableInfo.Column> _columnsCustomAction = new HashMap<String, TableInfo.Column>(2);
        _columnsCustomAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomAction.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomAction = new TableInfo("custom_action", _columnsCustomAction, _foreignKeysCustomAction, _indicesCustomAction);
        // TableInfo.read loads the live layout; any difference in columns, keys or indices makes
        // equals false and an invalid result carrying both layouts is returned.
        final TableInfo _existingCustomAction = TableInfo.read(_db, "custom_action");
        if (! _infoCustomAction.equals(_existingCustomAction)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_action(com.norvirix.twics.inventorymanager.entity.CustomAction).\n"
                  + " Expected:\n" + _infoCustomAction + "\n"
                  + " Found:\n" + _existingCustomAction);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomActionContent = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomActionContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActionContent.put("custom_action_id", new TableInfo.Column("custom_action_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActionContent.put("target_attribute", new TableInfo.Column("target_attribute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActionContent.put("action_type", new TableInfo.Column("action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActionContent.put("value_to_set", new TableInfo.Column("value_to_set", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomActionContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomActionContent = new HashSet<TableInfo.Index>(1);
        // Expected as non-unique on custom_action_id in ascending order, matching the CREATE INDEX
        // statement.
        _indicesCustomActionContent.add(new TableInfo.Index("index_custom_action_content_custom_action_id", false, Arrays.asList("custom_action_id"), Arrays.asList("ASC")));
        final TableInfo _infoCustomActionContent = new TableInfo("custom_action_content", _columnsCustomActionContent, _foreignKeysCustomActionContent, _indicesCustomActionContent);
        final TableInfo _existingCustomActionContent = TableInfo.read(_db, "custom_action_content");
        if (! _infoCustomActionContent.equals(_existingCustomActionContent)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_action_content(com.norvirix.twics.inventorymanager.entity.CustomActionContent).\n"
                  + " Expected:\n" + _infoCustomActionContent + "\n"
                  + " Found:\n" + _existingCustomActionContent);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b6c9f29ca372afe8cdea59dde6ad66c0", "c8f6a22ee0b9b07076bf27543865e297");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only the two named tables are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "custom_action","custom_action_content");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so neither requires a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CustomActionContentDao.class, Collections.emptyList());
    _typeConvertersMap.put(CustomActionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty set, and getAutoMigrations returns no migrations, as version 1 has none to run.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public CustomActionDao getCustomActionDao() {
    // Double-checked lazy creation: the unlocked check serves the common case, and the locked
    // recheck keeps two threads from each building a DAO; both getters follow this pattern and
    // lock on this database.
    if (customActionDao != null) {
      return customActionDao;
    } else {
      synchronized(this) {
        if(customActionDao == null) {
          customActionDao = new CustomActionDao_Impl(this);
        }
        return customActionDao;
      }
    }
  }

  @Override
  public CustomActionContentDao getCustomActionContentDao() {
    if (customActionContentDao != null) {
      return customActionContentDao;
    } else {
      synchronized(this) {
        if(customActionContentDao == null) {
          customActionContentDao = new CustomActionContentDao_Impl(this);
        }
        return customActionContentDao;
      }
    }
  }
}
