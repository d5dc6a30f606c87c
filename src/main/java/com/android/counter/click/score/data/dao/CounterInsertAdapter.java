/*
 * Binds a Counter's eleven fields into Room's INSERT OR REPLACE statement in the column order
 * given by createQuery, so a counter whose id already exists replaces that row. Field and column
 * names differ: value fills currentCount, and minValue and maxValue fill minCount and maxCount.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.EntityInsertionAdapter;
import model.Counter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CounterInsertAdapter extends EntityInsertionAdapter {
    public CounterInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        Counter counter = (Counter) obj;
        // Slot 1 passes through nullif in the SQL, so id 0 becomes NULL and SQLite can assign the
        // id, while any other id is stored as given.
        sqliteStatement.bindLong(1, counter.id);
        String name = counter.name;
        if (name == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, name);
        }
        sqliteStatement.bindLong(3, counter.value);
        sqliteStatement.bindLong(4, counter.incrementSize);
        Long minValue = counter.minValue;
        // Absent bounds are bound as SQL NULL, so an unbounded counter has no limit rather than a
        // limit of 0; the read callables map that NULL back to null.
        if (minValue == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindLong(5, minValue);
        }
        Long maxValue = counter.maxValue;
        if (maxValue == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindLong(6, maxValue);
        }
        String color = counter.color;
        if (color == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, color);
        }
        // groupName is written next to groupId, so each counter row carries its group's name as
        // well as its id.
        sqliteStatement.bindLong(8, counter.groupId);
        String groupName = counter.groupName;
        if (groupName == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, groupName);
        }
        sqliteStatement.bindLong(10, counter.createdAt);
        sqliteStatement.bindLong(11, counter.modifiedAt);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Counter` (`id`,`name`,`currentCount`,`incrementSize`,`minCount`,`maxCount`,`color`,`groupId`,`groupName`,`createdAt`,`modifiedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
