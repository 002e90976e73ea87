/*
 * Defines a greenDAO schema at version 2 covering the FavoriteVideoDataDao and WatchHistoryDao
 * tables, and hands out DaoSession objects built from the registered DAO configurations.
 * OpenHelper creates both tables on a new database. DevOpenHelper answers a version upgrade by
 * dropping both tables and creating them again, which discards every stored row.
 */
package com.zensatro.chinatv.iptv.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        FavoriteVideoDataDao.createTable(db, ifNotExists);
        WatchHistoryDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        FavoriteVideoDataDao.dropTable(db, ifExists);
        WatchHistoryDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The 2 here must match the version passed in OpenHelper and logged in onCreate. The
        // registerDaoClass calls fill daoConfigMap, which every newSession call reads.
        super(db, 2);
        registerDaoClass(FavoriteVideoDataDao.class);
        registerDaoClass(WatchHistoryDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses a session-wide identity scope, so loading the same key twice
        // in one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables} if the tables do not yet exist.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 2);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            // ifNotExists is false, so either CREATE statement fails if its table already exists.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so a missing table does not stop the drop, and onCreate then
            // rebuilds both tables. oldVersion and newVersion appear only in the log, so every
            // upgrade loses all rows the same way.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
