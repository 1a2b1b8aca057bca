/*
 * Sets up the greenDAO database layer for two entity tables. Static helpers create or drop both
 * tables, and the open helpers create them on first open. DevOpenHelper drops and recreates them
 * when the stored version is older than SCHEMA_VERSION. The master registers both DAO classes so
 * that each new DaoSession receives their configs. newDevSession chains these steps: it opens a
 * writable database through DevOpenHelper, wraps it in a master, then starts a session. Tables are
 * created and dropped in the same order, search history first.
 */
package com.telbenex.zcomic.model.entity.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class GreenDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version; raising it makes the helper call
     * onUpgrade, which in DevOpenHelper wipes both tables.
     */
    public static final int SCHEMA_VERSION = 1000;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement gets IF NOT EXISTS, so calling this on a database
        // that already has the tables does not fail.
        GreenDaoSearchHistoryEntityDao.createTable(db, ifNotExists);
        GreenDaoHistoryEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GreenDaoSearchHistoryEntityDao.dropTable(db, ifExists);
        GreenDaoHistoryEntityDao.dropTable(db, ifExists);
    }

    /** Opens the database with {@link DevOpenHelper} and starts a new session. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb runs onCreate or onUpgrade before it returns, so the tables exist before
        // the session is built on them.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        GreenDaoMaster daoMaster = new GreenDaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A fresh database cannot hold the tables yet, so plain CREATE TABLE is used; a second
            // call on the same database would fail.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists avoids an error when a table is missing; every stored row of both tables is
            // lost, and onCreate then rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public GreenDaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and then runs the main
        // constructor.
        this(new StandardDatabase(db));
    }

    public GreenDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which both newSession methods pass to DaoSession; a DAO
        // not registered here has no config in the session.
        registerDaoClass(GreenDaoSearchHistoryEntityDao.class);
        registerDaoClass(GreenDaoHistoryEntityDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope makes entities loaded by the same key within one session resolve to one
        // shared instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
