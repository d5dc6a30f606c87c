package com.android.counter.click.score.data.db;

import android.content.Context;

import androidx.appcompat.widget.o;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k1.g_2;
import k1.m_2;
import k1.z_2;

import k2.CounterDao;
import k2.CounterDaoImpl;
import k2.CounterGroupDao;
import k2.GroupDao;

import n9.j_2;

/**
 * Room database with two tables, Counter and CounterGroup, each with one DAO that is created
 * lazily.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unsynchronized null check in the getters sees a DAO that was fully built
     * under the lock.
     */
    public volatile CounterDaoImpl counterDao;
    public volatile CounterGroupDao counterGroupDao;

    @Override
    public final m_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // No views and no table shadowing; the table names passed here are the ones watched for
        // invalidation.
        return new m_2(this, hashMap, hashMap2, "Counter", "CounterGroup");
    }

    @Override
    public final o1.c_2 e(g_2 configuration) {
        // Schema version 1. Both hash strings passed after this callback must match
        // room_master_table, or the schema check fails.
        z_2 callback = new z_2(configuration, new z_2.a_2(1) {
            @Override
            public final void a(p1.c_2 _db) {
                _db.j("CREATE TABLE IF NOT EXISTS `Counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `currentCount` INTEGER NOT NULL, `incrementSize` INTEGER NOT NULL, `minCount` INTEGER, `maxCount` INTEGER, `color` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL)");
                _db.j("CREATE TABLE IF NOT EXISTS `CounterGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `counterCount` INTEGER NOT NULL)");
                _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash; it must equal the first hash passed to z_2
                // below.
                _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c95aac8989c54bb9dbaca8f848852ee0')");
            }

            @Override
            public final void b(p1.c_2 _db) {
                // Only the two data tables are dropped; room_master_table stays until onCreate
                // overwrites it.
                _db.j("DROP TABLE IF EXISTS `Counter`");
                _db.j("DROP TABLE IF EXISTS `CounterGroup`");
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(p1.c_2 _db) {
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a(_db);
                    }
                }
            }

            @Override
            public final void d(p1.c_2 _db) {
                // The open database must be stored before l runs, so work started there already
                // sees a.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.l(_db);
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).b(_db);
                    }
                }
            }

            @Override
            public final void f(p1.c_2 _db) {
                // Runs before the tables are created on a migration path. What o.b does is not
                // shown.
                o.b(_db);
            }

            // Compares the tables found in the database with the expected schema.
            @Override
            public final z_2.b_2 g(p1.c_2 _db) {
                HashMap _columnsCounter = new HashMap(11);
                // id is the only primary key, in position 1; all other columns pass 0.
                _columnsCounter.put("id", new m1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                _columnsCounter.put("name", new m1.a_2.a_3(0, 1, "name", "TEXT", null, true));
                _columnsCounter.put("currentCount", new m1.a_2.a_3(0, 1, "currentCount", "INTEGER", null, true));
                _columnsCounter.put("incrementSize", new m1.a_2.a_3(0, 1, "incrementSize", "INTEGER", null, true));
                // minCount and maxCount are the only nullable Counter columns, matching the CREATE
                // statement, where they lack NOT NULL.
                _columnsCounter.put("minCount", new m1.a_2.a_3(0, 1, "minCount", "INTEGER", null, false));
                _columnsCounter.put("maxCount", new m1.a_2.a_3(0, 1, "maxCount", "INTEGER", null, false));
                _columnsCounter.put("color", new m1.a_2.a_3(0, 1, "color", "TEXT", null, true));
                _columnsCounter.put("groupId", new m1.a_2.a_3(0, 1, "groupId", "INTEGER", null, true));
                _columnsCounter.put("groupName", new m1.a_2.a_3(0, 1, "groupName", "TEXT", null, true));
                _columnsCounter.put("createdAt", new m1.a_2.a_3(0, 1, "createdAt", "INTEGER", null, true));
                _columnsCounter.put("modifiedAt", new m1.a_2.a_3(0, 1, "modifiedAt", "INTEGER", null, true));
                HashSet _foreignKeysCounter = new HashSet(0);
                HashSet _indicesCounter = new HashSet(0);
                m1.a_2 _infoCounter = new m1.a_2("Counter", _columnsCounter, _foreignKeysCounter, _indicesCounter);
                m1.a_2 _existingCounter = m1.a_2.a(_db, "Counter");
                // The equality covers columns, foreign keys and indices; both foreign-key and
                // index sets are empty, so any index added by hand to the table breaks this check.
                if (!_infoCounter.equals(_existingCounter)) {
                    return new z_2.b_2("Counter(com.android.counter.click.score.data.entity.Counter).\n Expected:\n" + _infoCounter + "\n Found:\n" + _existingCounter, false);
                }
                HashMap _columnsCounterGroup = new HashMap(5);
                _columnsCounterGroup.put("id", new m1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                _columnsCounterGroup.put("name", new m1.a_2.a_3(0, 1, "name", "TEXT", null, true));
                _columnsCounterGroup.put("createdAt", new m1.a_2.a_3(0, 1, "createdAt", "INTEGER", null, true));
                _columnsCounterGroup.put("updatedAt", new m1.a_2.a_3(0, 1, "updatedAt", "INTEGER", null, true));
                _columnsCounterGroup.put("counterCount", new m1.a_2.a_3(0, 1, "counterCount", "INTEGER", null, true));
                HashSet _foreignKeysCounterGroup = new HashSet(0);
                HashSet _indicesCounterGroup = new HashSet(0);
                m1.a_2 _infoCounterGroup = new m1.a_2("CounterGroup", _columnsCounterGroup, _foreignKeysCounterGroup, _indicesCounterGroup);
                m1.a_2 _existingCounterGroup = m1.a_2.a(_db, "CounterGroup");
                if (!_infoCounterGroup.equals(_existingCounterGroup)) {
                    return new z_2.b_2("CounterGroup(com.android.counter.click.score.data.entity.CounterGroup).\n Expected:\n" + _infoCounterGroup + "\n Found:\n" + _existingCounterGroup, false);
                }
                // A null message with true means both tables match.
                return new z_2.b_2(null, true);
            }

            @Override
            public final void e() {
            }
        }, "c95aac8989c54bb9dbaca8f848852ee0", "e6fa701b486dafd8e79f847df8457060");
        Context context = configuration.a;
        j_2.e(context, "context");
        String name = configuration.b;
        // false is passed as the last argument, so no no-backup option is requested.
        o1.c_2.b_2 helperConfiguration = new o1.c_2.b_2(context, name, callback, false);
        return configuration.c.b(helperConfiguration);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // No auto migrations.
        return Arrays.asList(new l1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap map = new HashMap();
        // Neither DAO declares type converters.
        map.put(CounterDao.class, Collections.emptyList());
        map.put(GroupDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final CounterDao counterDao() {
        CounterDaoImpl counterDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside stops two threads from building two instances.
        if (this.counterDao != null) {
            return this.counterDao;
        }
        synchronized (this) {
            if (this.counterDao == null) {
                this.counterDao = new CounterDaoImpl(this);
            }
            counterDao = this.counterDao;
        }
        return counterDao;
    }

    @Override
    public final GroupDao historyDao() {
        CounterGroupDao counterGroupDao;
        if (this.counterGroupDao != null) {
            return this.counterGroupDao;
        }
        synchronized (this) {
            if (this.counterGroupDao == null) {
                this.counterGroupDao = new CounterGroupDao(this);
            }
            counterGroupDao = this.counterGroupDao;
        }
        return counterGroupDao;
    }
}
