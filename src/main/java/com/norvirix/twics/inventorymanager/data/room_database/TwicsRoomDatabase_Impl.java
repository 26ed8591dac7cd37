/*
 * Concrete Room database for the inventory schema: it builds the SQLite open helper, lists the
 * eight tables the invalidation tracker watches, supplies two auto-migrations and hands out DAO
 * objects. Each DAO getter creates its object lazily with double-checked locking on this instance.
 * The result is published through a volatile field so every thread sees one shared, fully built
 * object. clearAllTables empties all eight tables in a single transaction and then reclaims space.
 * attachDatabase and openCallbacks expose the base class's database and callback fields to other
 * code.
 */
package com.norvirix.twics.inventorymanager.data.room_database;

import schema.DatabaseAutoMigration;
import schema.OpenHelperDelegate;

import app.inventory.dao.AttributeListBinding;
import app.inventory.dao.ActionDaoGroup;
import app.inventory.dao.InventoryDaoSet;
import app.inventory.dao.InventoryMasterVariantFilterDao;
import app.inventory.dao.InventoryMasterVariantSettingDao;
import app.inventory.dao.InventoryMasterVariantSettingItemDao;
import app.inventory.dao.InventoryVariantDao;
import app.inventory.dao.VariantSummaryDao;
import app.inventory.dao.EntityInserter;
import app.inventory.dao.EntityUpdater;
import app.inventory.dao.WorkStatementQuery;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TwicsRoomDatabase_Impl extends TwicsRoomDatabase {
  // Cached DAO instances; each is null until its getter first runs, and volatile so the unlocked
  // null check sees a fully published reference.
  public volatile ActionDaoGroup _actionDaoGroup;

  public volatile AttributeListBinding _attributeListBinding;

  public volatile InventoryDaoSet _inventoryDaoSet;

  public volatile InventoryMasterVariantSettingDao _inventoryMasterVariantSettingDao;

  public volatile InventoryMasterVariantSettingItemDao _inventoryMasterVariantSettingItemDao;

  public volatile InventoryMasterVariantFilterDao _inventoryMasterVariantFilterDao;

  public volatile InventoryVariantDao _inventoryVariantDao;

  public volatile VariantSummaryDao _variantSummaryDao;

  // Casts the base class's callback list to its typed form; the cast returns the same list object,
  // not a copy.
  public final List<RoomDatabase.Callback> openCallbacks() {
    return (List<RoomDatabase.Callback>) mCallbacks;
  }

  // Stores the handle the base class queries through, then lets the invalidation tracker set
  // itself up on that same connection.
  public final void attachDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper uses the two strings as identity hashes, checked against the values recorded
    // in an existing database when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 0), "2bd85e699eb4ccabca028fdbe9a90c4b", "69345f14c01dfb9573fd4306740a7f02");
    final Context _context = configuration.context;
    // Fails fast with a NullPointerException if the configuration carries no context.
    Intrinsics.checkNotNullParameter(_context, "context");
    // The two false flags keep the file out of the no-backup directory and disallow data-loss
    // recovery; the configured factory decides which helper implementation is returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every table of the schema in one transaction (Room's generated clearAllTables; the
   * schema has no foreign keys), then checkpoints the log and vacuums outside a transaction.
   */
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were enabled when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `custom_action`");
      _db.execSQL("DELETE FROM `custom_action_content`");
      _db.execSQL("DELETE FROM `inventory_master`");
      _db.execSQL("DELETE FROM `inventory_master_variant_setting`");
      _db.execSQL("DELETE FROM `inventory_master_variant_setting_item`");
      _db.execSQL("DELETE FROM `inventory_master_variant_filter`");
      _db.execSQL("DELETE FROM `inventory_variant`");
      _db.execSQL("DELETE FROM `inventory_variant_summary`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even if a delete failed; the cursor is closed at once
      // because only the checkpoint's effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction still
      // holds the connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps stay empty and changes are tracked only on the
    // eight listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "custom_action","custom_action_content","inventory_master","inventory_master_variant_setting","inventory_master_variant_setting_item","inventory_master_variant_filter","inventory_variant","inventory_variant_summary");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so none of them needs a type converter supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActionDaoGroup.class, Collections.emptyList());
    _typeConvertersMap.put(AttributeListBinding.class, Collections.emptyList());
    _typeConvertersMap.put(InventoryDaoSet.class, Collections.emptyList());
    _typeConvertersMap.put(InventoryMasterVariantSettingDao.class, Collections.emptyList());
    _typeConvertersMap.put(InventoryMasterVariantSettingItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(InventoryMasterVariantFilterDao.class, Collections.emptyList());
    _typeConvertersMap.put(InventoryVariantDao.class, Collections.emptyList());
    _typeConvertersMap.put(VariantSummaryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returned in this order; the specs map argument is not read, which fits the empty spec set
    // above.
    final List _autoMigrations = new ArrayList<>();
    _autoMigrations.add(new DatabaseAutoMigration(1, 2, 0));
    _autoMigrations.add(new DatabaseAutoMigration(2, 3, 1));
    return _autoMigrations;
  }

  @Override
  public final ActionDaoGroup getActionDaoGroup() {
    // Fast path without locking once the DAO exists; otherwise the lock and the second null check
    // ensure only one instance is constructed, even when two threads miss at the same time.
    if (_actionDaoGroup != null) {
      return _actionDaoGroup;
    } else {
      synchronized(this) {
        if(_actionDaoGroup == null) {
          _actionDaoGroup = new ActionDaoGroup(this);
        }
        return _actionDaoGroup;
      }
    }
  }

  @Override
  public final AttributeListBinding getAttributeListBinding() {
    if (_attributeListBinding != null) {
      return _attributeListBinding;
    } else {
      synchronized(this) {
        if(_attributeListBinding == null) {
          // Built in a local variable and wired with its source database and three helper objects
          // before assignment, so no thread reading the volatile field sees a partly filled
          // binding.
          final AttributeListBinding _dao = new AttributeListBinding();
          _dao.source = this;
          _dao.dependency = new EntityInserter(this, 0);
          _dao.state = new EntityUpdater(this, false, 0);
          _dao.holder = new WorkStatementQuery(this, 0);
          _attributeListBinding = _dao;
        }
        return _attributeListBinding;
      }
    }
  }

  @Override
  public final InventoryDaoSet getInventoryDaoSet() {
    if (_inventoryDaoSet != null) {
      return _inventoryDaoSet;
    } else {
      synchronized(this) {
        if(_inventoryDaoSet == null) {
          _inventoryDaoSet = new InventoryDaoSet(this);
        }
        return _inventoryDaoSet;
      }
    }
  }

  @Override
  public final InventoryMasterVariantFilterDao getInventoryMasterVariantFilterDao() {
    if (_inventoryMasterVariantFilterDao != null) {
      return _inventoryMasterVariantFilterDao;
    } else {
      synchronized(this) {
        if(_inventoryMasterVariantFilterDao == null) {
          _inventoryMasterVariantFilterDao = new InventoryMasterVariantFilterDao(this);
        }
        return _inventoryMasterVariantFilterDao;
      }
    }
  }

  @Override
  public final InventoryMasterVariantSettingDao getInventoryMasterVariantSettingDao() {
    if (_inventoryMasterVariantSettingDao != null) {
      return _inventoryMasterVariantSettingDao;
    } else {
      synchronized(this) {
        if(_inventoryMasterVariantSettingDao == null) {
          _inventoryMasterVariantSettingDao = new InventoryMasterVariantSettingDao(this);
        }
        return _inventoryMasterVariantSettingDao;
      }
    }
  }

  @Override
  public final InventoryMasterVariantSettingItemDao getInventoryMasterVariantSettingItemDao() {
    if (_inventoryMasterVariantSettingItemDao != null) {
      return _inventoryMasterVariantSettingItemDao;
    } else {
      synchronized(this) {
        if(_inventoryMasterVariantSettingItemDao == null) {
          _inventoryMasterVariantSettingItemDao = new InventoryMasterVariantSettingItemDao(this);
        }
        return _inventoryMasterVariantSettingItemDao;
      }
    }
  }

  @Override
  public final InventoryVariantDao getInventoryVariantDao() {
    if (_inventoryVariantDao != null) {
      return _inventoryVariantDao;
    } else {
      synchronized(this) {
        if(_inventoryVariantDao == null) {
          _inventoryVariantDao = new InventoryVariantDao(this);
        }
        return _inventoryVariantDao;
      }
    }
  }

  // Same lazily created, lock-guarded single instance per database as the other getters.
  @Override
  public final VariantSummaryDao getVariantSummaryDao() {
    if (_variantSummaryDao != null) {
      return _variantSummaryDao;
    } else {
      synchronized(this) {
        if(_variantSummaryDao == null) {
          _variantSummaryDao = new VariantSummaryDao(this);
        }
        return _variantSummaryDao;
      }
    }
  }
}
