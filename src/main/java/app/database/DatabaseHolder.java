package app.database;

import app.binding.AppConfig;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

/**
 * Keeps one DatabaseHelper per process, backed by a file named after the current user ID.
 */
public final class DatabaseHolder
{
	public static DatabaseHelper database;
	public static Context appContext;
	public static final DatabaseHolder INSTANCE = new DatabaseHolder();

	/**
	 * Opens lazily. May still return null when no user ID is loaded.
	 */
	public static DatabaseHelper getDatabase()
	{
		if(database == null)
			open();
		return database;
	}

	/**
	 * The file name used before databases were keyed to the user ID.
	 */
	public static String getDefaultDatabaseName(Context context)
	{
		return context.getPackageName();
	}

	public static void open()
	{
		AppConfig.ensureLoaded(appContext);
		AppConfig appConfig = AppConfig.INSTANCE;
		// With no user ID there is no file name to use, so both references are cleared.
		if(appConfig.userId == null)
		{
			database = null;
			AppConfig.database = null;
			return;
		}

		Context context = appContext;
		AppConfig.ensureLoaded(context);
		File userDb = context.getDatabasePath(appConfig.userId);
		String dbName = appConfig.userId;
		// A file stored under the default name is renamed to the user's ID, so data that was not
		// yet keyed to a user is kept.
		if(!userDb.exists())
		{
			//既存のDBファイルがあればユーザーIDのファイル名に移す
			File loadingDb = appContext.getDatabasePath(getDefaultDatabaseName(appContext));
			if(loadingDb.exists())
			{
				Context applicationContext = appContext;
				AppConfig.ensureLoaded(applicationContext);
				// If the rename fails, the failure is recorded and the file under the default name is
				// opened, so the rename is tried again on a later open.
				if(!loadingDb.renameTo(applicationContext.getDatabasePath(appConfig.userId)))
				{
					FirebaseCrashlytics.getInstance().recordException(new RuntimeException("DBファイルをIDのものに移行しようとしたができなかった"));
					dbName = getDefaultDatabaseName(appContext);
				}
			}
		}
		Context c = appContext;
		AppConfig.ensureLoaded(c);
		// The literal must stay equal to DATABASE_VERSION, or onUpgrade receives the wrong target
		// version.
		DatabaseHelper helper = new DatabaseHelper(c, dbName, null, 24);
		helper.context = c;
		database = helper;

		AppConfig.database = new DatabaseHolder();
	}
}
