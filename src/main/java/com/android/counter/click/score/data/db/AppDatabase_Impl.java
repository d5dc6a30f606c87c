/*
 * Implements the Room database for two tables, Counter and CounterGroup. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates those tables and forwards create and
 * open events to the registered callbacks. It then hands the result to the configuration's SQLite
 * helper factory. createInvalidationTracker watches the same two table names. Each DAO is created
 * at most once per database instance, lazily, under a lock. clearAllTables empties both tables
 * inside a single transaction.
 */
package com.android.counter.click.score.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.android.counter.click.score.data.dao.CounterDao;
import com.android.counter.click.score.data.dao.CounterDaoImpl;
import com.android.counter.click.score.data.dao.CounterGroupDao;
import com.android.counter.click.score.data.dao.GroupDao;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The fields are volatile so that a DAO stored inside the synchronized block is seen fully by
     * threads that read it on the unlocked fast path.
     */
    public volatile CounterDaoImpl counterDao;
    public volatile CounterGroupDao counterGroupDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views. The tracker watches
        // only the table names passed here, so they must match the tables that createAllTables
        // makes.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Counter", "CounterGroup");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version handed to RoomOpenHelper. The two hash
        // strings after the delegate are its identity hash and legacy hash.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // The column types and NOT NULL flags must agree with onValidateSchema below.
                // minCount and maxCount are the only nullable columns in both places.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `currentCount` INTEGER NOT NULL, `incrementSize` INTEGER NOT NULL, `minCount` INTEGER, `maxCount` INTEGER, `color` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CounterGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `counterCount` INTEGER NOT NULL)");
                // IF NOT EXISTS lets this run against a file that already has the table without
                // failing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash; it must equal the first hash passed to
                // RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c95aac8989c54bb9dbaca8f848852ee0')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped. room_master_table stays in place.
                _db.execSQL("DROP TABLE IF EXISTS `Counter`");
                _db.execSQL("DROP TABLE IF EXISTS `CounterGroup`");
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // A null list means no callbacks were registered. Otherwise each one gets onCreate
                // in list order.
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The open database must be stored before the invalidation tracker starts, so
                // work started there already sees it.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // Callbacks receive onOpen only after mDatabase is set and the tracker is
                // initialised.
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before the tables are created on a migration path.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the tables found in the database with the expected schema.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity is the 11 columns. The Column arguments are name, type, not-null
                // flag, primary key position (1 for id, 0 for every other column) and a null
                // default value.
                HashMap _columnsCounter = new HashMap(11);
                _columnsCounter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("currentCount", new TableInfo.Column("currentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("incrementSize", new TableInfo.Column("incrementSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("minCount", new TableInfo.Column("minCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysCounter = new HashSet(0);
                HashSet _indicesCounter = new HashSet(0);
                TableInfo _infoCounter = new TableInfo("Counter", _columnsCounter, _foreignKeysCounter, _indicesCounter);
                // TableInfo.read describes the table actually on disk. The first mismatch returns
                // a failure carrying the expected and found descriptions, so CounterGroup is not
                // checked when Counter already differs.
                TableInfo _existingCounter = TableInfo.read(_db, "Counter");
                if (!_infoCounter.equals(_existingCounter)) {
                    return new RoomOpenHelper.ValidationResult(false, "Counter(com.android.counter.click.score.data.entity.Counter).\n Expected:\n" + _infoCounter + "\n Found:\n" + _existingCounter);
                }
                HashMap _columnsCounterGroup = new HashMap(5);
                _columnsCounterGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounterGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounterGroup.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounterGroup.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounterGroup.put("counterCount", new TableInfo.Column("counterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysCounterGroup = new HashSet(0);
                HashSet _indicesCounterGroup = new HashSet(0);
                TableInfo _infoCounterGroup = new TableInfo("CounterGroup", _columnsCounterGroup, _foreignKeysCounterGroup, _indicesCounterGroup);
                TableInfo _existingCounterGroup = TableInfo.read(_db, "CounterGroup");
                if (!_infoCounterGroup.equals(_existingCounterGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "CounterGroup(com.android.counter.click.score.data.entity.CounterGroup).\n Expected:\n" + _infoCounterGroup + "\n Found:\n" + _existingCounterGroup);
                }
                // Reached only when both tables match their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "c95aac8989c54bb9dbaca8f848852ee0", "e6fa701b486dafd8e79f847df8457060");
        // checkNotNullParameter throws if the configuration has no context.
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String name = configuration.name;
        // false is passed for both options, so no no-backup directory and no data-loss recovery.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list: there are no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The keys are the DAO interfaces. Each maps to an empty list because neither DAO needs a
        // type converter.
        HashMap map = new HashMap();
        map.put(CounterDao.class, Collections.emptyList());
        map.put(GroupDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // The caller must be off the main thread, and this check runs before the database is
        // opened for writing.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes both deletes take effect together. If either statement throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls both back.
            // DELETE keeps the tables and does not reset their AUTOINCREMENT sequences.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Counter`");
            _db.execSQL("DELETE FROM `CounterGroup`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final CounterDao counterDao() {
        CounterDaoImpl counterDao;
        // This fast path takes no lock once the DAO exists.
        if (this.counterDao != null) {
            return this.counterDao;
        }
        synchronized (this) {
            // The field is checked again under the lock, so two threads racing past the first
            // check still create only one CounterDaoImpl.
            if (this.counterDao == null) {
                this.counterDao = new CounterDaoImpl(this);
            }
            // The field is copied while the lock is still held, so the value returned is the one
            // that was stored.
            counterDao = this.counterDao;
        }
        return counterDao;
    }

    @Override
    public final GroupDao groupDao() {
        CounterGroupDao counterGroupDao;
        if (this.counterGroupDao != null) {
            return this.counterGroupDao;
        }
        synchronized (this) {
            // The same double-checked creation as counterDao, storing a CounterGroupDao that is
            // returned as the GroupDao.
            if (this.counterGroupDao == null) {
                this.counterGroupDao = new CounterGroupDao(this);
            }
            counterGroupDao = this.counterGroupDao;
        }
        return counterGroupDao;
    }
}
