/*
 * Keeps one Room database per session: getInstance reads the session key from AppSession, returns
 * null and forgets the instance when there is no key, and builds a fresh shared instance whenever
 * the key differs from the one the current instance was built for.
 */
package com.norvirix.twics.inventorymanager.room_database;

import android.content.Context;
import android.text.TextUtils;

import b6.a_2;

import com.norvirix.twics.inventorymanager.AppSession;

import h2.RoomDatabase;

import dao.CustomActionContentDao;
import dao.CustomActionDao;

public abstract class TwicsRoomDatabase extends RoomDatabase {

    public abstract CustomActionDao getCustomActionDao();
    public abstract CustomActionContentDao getCustomActionContentDao();

    static public TwicsRoomDatabase instance;
    static public String instanceName;

    static synchronized public TwicsRoomDatabase getInstance(Context context) {

        AppSession.initialize(context);
        String sessionName = AppSession.sessionState.key;

        if (TextUtils.isEmpty(sessionName)){
            //セッション情報がない場合は nullを返す。
            instance =  null;
            instanceName = null;
            return null;
        }
        //セッション名が変わった場合は、Instanceを初期化する。
        if (instance != null && !TextUtils.equals(instanceName, sessionName)){
            instance = null;
        }
        //DBがない（セッションが変わった場合も含む）の場合Instance作成する。
        if (instance == null){
            synchronized (TwicsRoomDatabase.class){
                if (instance == null){
                    // The file name joins the fixed prefix and the session key, so session "A"
                    // opens "twics_room_dbA" and each session keeps its own data.
                    instance =  a_2.v(context.getApplicationContext(), TwicsRoomDatabase.class, "twics_room_db" + sessionName).b();
                    instanceName = sessionName;
                }
            }

        }

        return instance;
    }
}
