/*
 * Creates and migrates the app's SQLite schema for stock, unit, category and related tables. A
 * static block builds MIGRATIONS, a map from a version number to the SQL statements that move the
 * schema from that version to the next. onCreate makes the base tables and then replays every
 * entry from 1 to 23, while onUpgrade replays only the entries from the old version up to one
 * below the new one. Each method runs inside one transaction, so a statement that fails rolls back
 * the ones before it. The context field must be set after construction, because onUpgrade reads it
 * to check an account feature and start a full sync.
 */
package app.database;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.sync2.SyncMode;
import app.utils.SyncScheduler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Version that onCreate builds to: its loop stops before this number, so the last entry it
	 * runs is 23, and it must stay one above the largest MIGRATIONS key. The constructor does not
	 * use it; callers pass the version themselves.
	 */
	private static final int DATABASE_VERSION = 24;

	//バージョンごとのマイグレーションSQL
	public static final SparseValues MIGRATIONS;

	static
	{
		// Rebuilds unit by copying every row into a temporary table, dropping and recreating unit,
		// and copying the rows back, so each _id is kept. Unlike the table onCreate makes, the
		// recreated one has no UNIQUE on name, so afterwards name uniqueness rests on the triggers
		// added below.
		StringList unit2_5 = new StringList();
		unit2_5.add("CREATE TEMPORARY TABLE unit_backup( "+
		            "_id INTEGER PRIMARY KEY,"+
		            "name TEXT NOT NULL,"+
		            "company_id INTEGER,"+
		            "common_id TEXT,"+
		            "del_flg TEXT,"+
		            "create_user_id TEXT,"+
		            "update_user_id TEXT,"+
		            "created_at INTEGER,"+
		            "updated_at INTEGER,"+
		            "position INTEGER"+
		      ");");
		unit2_5.add("INSERT INTO unit_backup (_id,name,company_id,common_id,del_flg,create_user_id,update_user_id,created_at,updated_at,position ) " +
		            "SELECT _id,name,company_id,common_id,del_flg,create_user_id,update_user_id,created_at,updated_at,position FROM unit;");
		unit2_5.add("DROP TABLE unit;");
		unit2_5.add("CREATE TABLE unit (_id INTEGER PRIMARY KEY," +
		            "name TEXT NOT NULL," +
		            "company_id INTEGER," +
		            "common_id TEXT," +
		            "del_flg TEXT," +
		            "create_user_id TEXT," +
		            "update_user_id TEXT," +
		            "created_at INTEGER," +
		            "updated_at INTEGER," +
		            "position INTEGER" +
		      ");");
		unit2_5.add("INSERT INTO unit (_id,name,company_id,common_id,del_flg,create_user_id,update_user_id,created_at,updated_at,position ) " +
		            "SELECT _id,name,company_id,common_id,del_flg,create_user_id,update_user_id,created_at,updated_at,position FROM unit_backup;");
		unit2_5.add("DROP TABLE unit_backup;");

		StringList unit5_8 = new StringList();
		// Rejects an insert whose name matches any row with del_flg=0; RAISE(ROLLBACK) aborts the
		// statement and rolls back the enclosing transaction.
		unit5_8.add(
			"CREATE TRIGGER UNIQUE_UNIT_NAME_INSERT BEFORE INSERT ON unit " +
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, '単位名が重複しています.') WHERE EXISTS (SELECT * FROM unit WHERE name=NEW.name AND del_flg=0 ); " +
				"END;"
		);
		// Fires only when an update changes the name, so editing other columns never trips over
		// the row's own name; renaming to a name held by a live row is rejected.
		unit5_8.add(
			"CREATE TRIGGER UNIQUE_UNIT_NAME_UPDATE BEFORE UPDATE ON unit " +
				"WHEN NEW.name<> OLD.name "+
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, '単位名が重複しています.') WHERE EXISTS (SELECT * FROM unit WHERE name=NEW.name AND del_flg=0 ); " +
				"END;"
		);

		StringList unit8_9 = new StringList();
		//同名のものが存在しても、新しく追加するものが削除されていればエラーとしない
		unit8_9.add("DROP TRIGGER UNIQUE_UNIT_NAME_INSERT ");
		// Recreated with the extra NEW.del_flg=0 test: inserting name X with del_flg=1 now passes
		// even if a live X exists, while del_flg=0 still fails. The DROP has no IF EXISTS, so this
		// list needs unit5_8 to have run first.
		unit8_9.add(
			"CREATE TRIGGER UNIQUE_UNIT_NAME_INSERT BEFORE INSERT ON unit " +
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, '単位名が重複しています.') WHERE NEW.del_flg=0 AND EXISTS (SELECT * FROM unit WHERE name=NEW.name AND del_flg=0 ); " +
				"END;"
		);

		ValueList category2_5 = new ValueList();
		// Same copy-out, recreate and copy-back rebuild as unit2_5, applied to category.
		category2_5.add("CREATE TEMPORARY TABLE category_backup( "+
		                 "_id INTEGER PRIMARY KEY,"+
		                 "name TEXT NOT NULL,"+
		                 "company_id INTEGER,"+
		                 "common_id TEXT,"+
		                 "del_flg TEXT,"+
		                 "create_user_id TEXT,"+
		                 "update_user_id TEXT,"+
		                 "created_at INTEGER,"+
		                 "updated_at INTEGER,"+
		                 "position INTEGER"+
		              ");");
		category2_5.add("INSERT INTO category_backup (_id,name,company_id,common_id,del_flg,create_user_id,update_user_id,created_at,updated_at,position ) " +
		                 "SELECT _id,name,company_id,common_id,del_flg,create_user_id,update_user_id,created_at,updated_at,position FROM category;");
		category2_5.add("DROP TABLE category;");
		category2_5.add("CREATE TABLE category (_id INTEGER PRIMARY KEY," +
		                 "name TEXT NOT NULL," +
		                 "company_id INTEGER," +
		                 "common_id TEXT," +
		                 "del_flg TEXT," +
		                 "create_user_id TEXT," +
		                 "update_user_id TEXT," +
		                 "created_at INTEGER," +
		                 "updated_at INTEGER," +
		                 "position INTEGER" +
		              ");");
		category2_5.add("INSERT INTO category (_id,name,company_id,common_id,del_flg,create_user_id,update_user_id,created_at,updated_at,position ) " +
		                 "SELECT _id,name,company_id,common_id,del_flg,create_user_id,update_user_id,created_at,updated_at,position FROM category_backup;");
		category2_5.add("DROP TABLE category_backup;");

		ValueList category5_8 = new ValueList();
		// Category counterparts of the unit triggers, with the same rule that only rows with
		// del_flg=0 count as holders of a name.
		category5_8.add(
			"CREATE TRIGGER UNIQUE_CATEGORY_NAME_INSERT BEFORE INSERT ON category " +
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, 'カテゴリ名が重複しています.') WHERE EXISTS (SELECT * FROM category WHERE name=NEW.name AND del_flg=0 ); " +
				"END;"
		);
		category5_8.add(
			"CREATE TRIGGER UNIQUE_CATEGORY_NAME_UPDATE BEFORE UPDATE ON category " +
				"WHEN NEW.name<> OLD.name "+
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, 'カテゴリ名が重複しています.') WHERE EXISTS (SELECT * FROM category WHERE name=NEW.name AND del_flg=0 ); " +
				"END;"
		);

		ValueList category8_9 = new ValueList();
		//同名のものが存在しても、新しく追加するものが削除されていればエラーとしない
		category8_9.add("DROP TRIGGER UNIQUE_CATEGORY_NAME_INSERT");
		category8_9.add(
			"CREATE TRIGGER UNIQUE_CATEGORY_NAME_INSERT BEFORE INSERT ON category " +
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, 'カテゴリ名が重複しています.') WHERE NEW.del_flg=0 AND EXISTS (SELECT * FROM category WHERE name=NEW.name AND del_flg=0 ); " +
				"END;"
		);

		//追加項目の重複トリガ
		StringList inventory_attributes8_10 = new StringList();
		// These triggers check title rather than name; the table they attach to is created in
		// migration 2, which adds them right after its CREATE TABLE.
		inventory_attributes8_10.add(
			"CREATE TRIGGER UNIQUE_INVENTORY_ATTRIBUTE_NAME_INSERT BEFORE INSERT ON inventory_attributes " +
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, '追加項目名が重複しています.') WHERE EXISTS (SELECT * FROM inventory_attributes WHERE title=NEW.title AND del_flg=0 ); " +
				"END;"
		);
		inventory_attributes8_10.add(
			"CREATE TRIGGER UNIQUE_INVENTORY_ATTRIBUTE_NAME_UPDATE BEFORE UPDATE ON inventory_attributes " +
				"WHEN NEW.title<> OLD.title "+
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, '追加項目名が重複しています.') WHERE EXISTS (SELECT * FROM inventory_attributes WHERE title=NEW.title AND del_flg=0 ); " +
				"END;"
		);

		StringList inventory_attributes10_11 = new StringList();
		// Same insert-trigger swap as unit8_9, for inventory_attributes, so rows inserted with
		// del_flg other than 0 skip the title check.
		inventory_attributes10_11.add("DROP TRIGGER UNIQUE_INVENTORY_ATTRIBUTE_NAME_INSERT");
		inventory_attributes10_11.add(
			"CREATE TRIGGER UNIQUE_INVENTORY_ATTRIBUTE_NAME_INSERT BEFORE INSERT ON inventory_attributes " +
				"BEGIN " +
				"SELECT RAISE(ROLLBACK, '追加項目名が重複しています.') WHERE NEW.del_flg=0 AND EXISTS (SELECT * FROM inventory_attributes WHERE title=NEW.title AND del_flg=0 ); " +
				"END;"
		);

		// Key v holds the statements that take a schema at version v to v+1; both onCreate and
		// onUpgrade look keys up one by one.
		SparseValues migrations = new SparseValues();

		StringList migration1 = new StringList();
		migration1.addAll(unit2_5);
		// The triggers are added only after the rebuilds, because dropping a table also drops
		// every trigger on it.
		migration1.addAll(unit5_8);
		migration1.addAll(category2_5);
		migration1.addAll(category5_8);
		migrations.put(1, migration1);

		StringList migration2 = new StringList();
		// The composite UNIQUE uses ON CONFLICT ROLLBACK, so a second row with the same common_id
		// and company_id rolls back the whole enclosing transaction rather than only failing the
		// statement.
		migration2.add(
				"CREATE TABLE inventory_attributes (" +
					"_id INTEGER PRIMARY KEY," +
					"title TEXT," +
					"attr_type TEXT," +
					"order_inventory_attribute INTEGER," +
					"visible_flg TEXT," +
					"optional_flg TEXT," +
					"etc TEXT," +
					"company_id INTEGER NOT NULL," + // unique組み合わせ制約のカラム
					"del_flg TEXT," +
					"common_id TEXT NOT NULL," + // unique組み合わせ制約のカラム
					"create_user_id TEXT," +
					"update_user_id TEXT," +
					"created_at INTEGER NOT NULL," +
					"updated_at INTEGER NOT NULL," +
					"UNIQUE (common_id,company_id) ON CONFLICT ROLLBACK" +
					");"
			);
		migration2.addAll(inventory_attributes8_10);
		migrations.put(2, migration2);

		// Only the insert triggers are swapped; the update triggers from migrations 1 and 2 are
		// left as they are.
		StringList migration3 = new StringList();
		migration3.addAll(unit8_9);
		migration3.addAll(category8_9);
		migration3.addAll(inventory_attributes10_11);
		migrations.put(3, migration3);

		//同期状態のカラム追加
		StringList migration4 = new StringList();
		// NOT NULL needs the DEFAULT so existing stock rows get 0; onUpgrade later selects rows by
		// sync_state = 0.
		migration4.add("ALTER TABLE stock ADD COLUMN sync_state INTEGER NOT NULL DEFAULT 0");
		migration4.add("CREATE INDEX sync_state_index ON stock(sync_state)");
		migrations.put(4, migration4);

		//在庫履歴のキューのテーブル追加
		StringList migration5 = new StringList();
		// The columns repeat those of the stock table made in onCreate, plus memo, and common_id
		// here carries no UNIQUE, so one item can have several queued rows.
		migration5.add("CREATE TABLE stock_history_queue ("+
					"_id INTEGER PRIMARY KEY," +
					"common_id TEXT NOT NULL," +
					"title TEXT," +
					"category TEXT," +
					"quantity TEXT," +
					"del_flg TEXT," +
					"place TEXT," +
					"state TEXT," +
					"unit TEXT," +
					"created_at INTEGER," +
					"updated_at INTEGER," +
					"code TEXT," +
					"photo_file_name TEXT," +
					"etc TEXT," +
					"create_user_id TEXT," +
					"create_user_name TEXT," +
					"update_user_id TEXT," +
					"update_user_name TEXT," +
					"company_id TEXT," +
					"user_group TEXT," +
					"optional_attributes TEXT," +
					"memo TEXT" +
				");"
		);
		migrations.put(5, migration5);

		//最後にチェックした日時のカラム追加
		StringList migration6 = new StringList();
		migration6.add("ALTER TABLE stock ADD COLUMN checked_at INTEGER DEFAULT -1");
		migrations.put(6, migration6);

		//同期完了時の更新日時のカラム追加
		StringList migration7 = new StringList();
		migration7.add("ALTER TABLE stock ADD COLUMN updated_at_when_sync INTEGER DEFAULT -1");
		migrations.put(7, migration7);

		StringList migration8 = new StringList();
		migration8.add("CREATE TABLE place (_id INTEGER PRIMARY KEY,id INTEGER NOT NULL,value TEXT NOT NULL);");
		migrations.put(8, migration8);

		StringList migration9 = new StringList();
		// Lowers updated_at by one on every row already present, for example 1000 becomes 999.
		migration9.add("UPDATE inventory_attributes SET updated_at = updated_at - 1 ;");
		migrations.put(9, migration9);

		//操作種別のカラム追加
		StringList migration10 = new StringList();
		migration10.add("ALTER TABLE stock_history_queue ADD COLUMN operation TEXT;");
		migrations.put(10, migration10);

		StringList migration11 = new StringList();
		migration11.add("ALTER TABLE stock ADD COLUMN receive_zaicon BOOLEAN DEFAULT false");
		migrations.put(11, migration11);

		//発注点
		StringList migration12 = new StringList();
		migration12.add("ALTER TABLE stock ADD COLUMN order_point_quantity TEXT");
		migration12.add("ALTER TABLE stock ADD COLUMN order_point_warning_disabled INTEGER DEFAULT 0");
		migrations.put(12, migration12);

		//カスタム項目の少数サポート
		StringList migration13 = new StringList();
		migration13.add("ALTER TABLE stock ADD COLUMN optional_attributes_sort_value TEXT");
		migration13.add("ALTER TABLE stock ADD COLUMN optional_attributes_sort_value_decimal REAL");
		migrations.put(13, migration13);

		//バージョンを上げただけで何もしない
		migrations.put(14, new ArrayList<>());

		//部品セットの対応
		StringList migration15 = new StringList();
		// IF NOT EXISTS lets these statements succeed even when the table is already there,
		// instead of failing the transaction.
		migration15.add(
				"CREATE TABLE IF NOT EXISTS inventories_set (" +
						"_id INTEGER PRIMARY KEY," +
						"id INTEGER NOT NULL," +
						"company_id INTEGER NOT NULL," +
						"title TEXT," +
						"price REAL," +
						"code TEXT," +
						"memo TEXT," +
						"update_user_id INTEGER" +
						");"
		);
		migration15.add(
				"CREATE TABLE IF NOT EXISTS inventories_set_item (" +
						"_id INTEGER PRIMARY KEY," +
						"id INTEGER NOT NULL," +
						"inventories_set_id INTEGER NOT NULL," +
						"common_id TEXT NOT NULL," +
						"quantity REAL" +
						");"
		);
		migrations.put(15, migration15);

		//非表示項目のテーブルと在庫日時カラムの追加
		StringList migration16 = new StringList();
		migration16.add(
				"CREATE TABLE IF NOT EXISTS user_hidden_attribute (" +
						"_id INTEGER PRIMARY KEY," +
						"id INTEGER NOT NULL," +
						"user_id INTEGER NOT NULL," +
						"company_id INTEGER NOT NULL," +
						"name TEXT," +
						"display_name TEXT," +
						"created_at INTEGER," +
						"updated_at INTEGER," +
						"visible INTEGER NOT NULL" +
						");"
		);
		// Rows get -1 by default; the next statement then copies updated_at into update_date for
		// every row already present, so existing items keep their timestamp.
		migration16.add("ALTER TABLE stock ADD COLUMN update_date INTEGER DEFAULT -1");
		migration16.add("UPDATE stock SET update_date = updated_at");
		migrations.put(16, migration16);

		StringList migration17 = new StringList();
		migration17.add("ALTER TABLE stock ADD COLUMN logical_quantity REAL");
		migration17.add("ALTER TABLE stock ADD COLUMN planned_purchase_items_quantity REAL");
		migration17.add("ALTER TABLE stock ADD COLUMN planned_deliveries_quantity REAL");
		migrations.put(17, migration17);

		StringList migration18 = new StringList();
		// NOT NULL with DEFAULT 0 gives every existing place row position 0.
		migration18.add("ALTER TABLE place ADD COLUMN position INTEGER NOT NULL DEFAULT 0");
		migrations.put(18, migration18);

		StringList migration19 = new StringList();
		migration19.add("ALTER TABLE stock ADD COLUMN is_quantity_auto_conversion_by_unit INTEGER DEFAULT 0");
		migration19.add("ALTER TABLE stock ADD COLUMN quantity_auto_conversion_by_unit_name TEXT");
		migration19.add("ALTER TABLE stock ADD COLUMN quantity_auto_conversion_by_unit_factor REAL");
		migrations.put(19, migration19);

		//添付ファイルのテーブル追加
		StringList migration20 = new StringList();
		migration20.add(
				"CREATE TABLE inventory_attachment (_id INTEGER PRIMARY KEY,id TEXT,url TEXT,original_filename TEXT,created_at INTEGER,is_deleted INTEGER,common_id TEXT);"
		);
		migrations.put(20, migration20);

		//適正在庫レベルの追加
		StringList migration21 = new StringList();
		migration21.add(
				"ALTER TABLE stock ADD COLUMN optimal_inventory_level REAL"
		);
		migrations.put(21, migration21);

		//在庫ID、マスタ在庫ID
		StringList migration22 = new StringList();
		migration22.add("ALTER TABLE stock ADD COLUMN inventory_id INTEGER");
		migration22.add("ALTER TABLE stock ADD COLUMN inventory_master_id INTEGER");
		migrations.put(22, migration22);

		//必須項目の追加
		StringList migration23 = new StringList();
		migration23.add(
				"ALTER TABLE inventory_attributes ADD COLUMN required INTEGER DEFAULT 0;"
		);
		migrations.put(23, migration23);

		// Assigned once, after every entry has been put, to set the final static field.
		MIGRATIONS = migrations;
	}

	/**
	 * Not set by the constructor; DatabaseHolder assigns it right after creating the helper.
	 * onUpgrade reads it, so it must be set before the database is first opened.
	 */
	public Context context;

	/**
	 * Passes the version straight to SQLiteOpenHelper, which compares it with the stored version
	 * when the database is first opened and then calls onCreate or onUpgrade.
	 */
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) { //マイグレーション対象の全てのSQLをそのまま実行する

		// If any execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls
		// everything back, leaving no half-built schema.
		db.beginTransaction();
		try
		{
			// stock is created in its earliest shape; the ALTER TABLE entries in MIGRATIONS add
			// its later columns.
			db.execSQL("CREATE TABLE stock (_id INTEGER PRIMARY KEY," +
			           "common_id TEXT UNIQUE NOT NULL," +
			           "title TEXT," +
			           "category TEXT," +
			           "quantity TEXT," +
			           "del_flg TEXT," +
			           "place TEXT," +
			           "state TEXT," +
			           "unit TEXT," +
			           "created_at INTEGER," +
			           "updated_at INTEGER," +
			           "code TEXT," +
			           "photo_file_name TEXT," +
			           "etc TEXT," +
			           "create_user_id TEXT," +
			           "create_user_name TEXT," +
			           "update_user_id TEXT," +
			           "update_user_name TEXT," +
			           "company_id TEXT," +
			           "user_group TEXT," +
			           "optional_attributes TEXT" +
			           ");");

			// Migration 1, run by the loop below, rebuilds category and unit without the UNIQUE on
			// name and adds triggers in its place.
			db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY,name TEXT UNIQUE NOT NULL,company_id INTEGER,common_id TEXT,del_flg TEXT,create_user_id TEXT,update_user_id TEXT,created_at INTEGER,updated_at INTEGER,position INTEGER);");
			db.execSQL("CREATE TABLE unit (_id INTEGER PRIMARY KEY,name TEXT UNIQUE NOT NULL,company_id INTEGER,common_id TEXT,del_flg TEXT,create_user_id TEXT,update_user_id TEXT,created_at INTEGER,updated_at INTEGER,position INTEGER);");

			// Replays entries 1 to 23 in order, so a new database ends with the same schema as an
			// upgraded one; entry 14 is an empty list and adds nothing.
			for(int i = 1; i < DATABASE_VERSION; i++)
			{
				ArrayList<String> sqls = MIGRATIONS.get(i);
				// A key with no entry gives null and is skipped rather than failing.
				if(sqls != null)
				{
					for(String sql : sqls)
					{
						db.execSQL(sql);
					}
				}
			}
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.beginTransaction();
		try
		{
			//oldVersionからnewVersionまでの各バージョンについてマイグレーションSQLをすべて順に実行する
			//たとえば oldVersion = 1, newVersion = 4 の場合は、version=1, 2, 3について実行する
			for(int version = oldVersion; version < newVersion; version++)
			{
				// Looks up the key equal to the version being left, so an upgrade from 16 to 24
				// runs entries 16 through 23 in order.
				ArrayList<String> sqls = MIGRATIONS.get(version);
				if(sqls != null)
				{
					for(String sql : sqls)
					{
						db.execSQL(sql);
					}
				}
			}
			// Uses the field that DatabaseHolder sets; if the caller has not set it, this is null
			// when AccountManager is built.
			Context context = this.context;
			// Only databases that started below version 18 qualify: from 17 the check holds, from
			// 18 it does not. The account must also have the OrderPoint feature.
			if(oldVersion < 18 && new AccountManager(context).isFunctionAvailable(AccountFeature.OrderPoint))
			{ //発注点機能が有効
				// Sets updated_at to 0 on rows whose sync_state is 0, then asks SyncScheduler for
				// a sync in SyncMode.ENTIRE.
				db.execSQL("UPDATE stock SET updated_at = 0 WHERE sync_state = 0");
				SyncScheduler.runSyncMode(context, SyncMode.ENTIRE);
			}
			// Marked successful only after the feature step, so an exception there also rolls back
			// the migration statements run above.
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}
}
