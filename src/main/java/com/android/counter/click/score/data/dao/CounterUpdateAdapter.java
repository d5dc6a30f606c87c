/*
 * Binds a Counter into Room's UPDATE OR ABORT statement, rewriting all eleven columns of the row
 * whose id matches, and a constraint violation aborts the statement. Field names differ from
 * columns: value fills currentCount, and minValue and maxValue fill minCount and maxCount.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import model.Counter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CounterUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CounterUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        Counter counter = (Counter) obj;
        sqliteStatement.bindLong(1, counter.id);
        String name = counter.name;
        if (name == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, name);
        }
        // currentCount is taken from the passed object, so an update built from an older Counter
        // replaces any count stored since through updateCount.
        sqliteStatement.bindLong(3, counter.value);
        sqliteStatement.bindLong(4, counter.incrementSize);
        Long minValue = counter.minValue;
        // Absent bounds become SQL NULL, kept apart from a bound of 0.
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
        sqliteStatement.bindLong(8, counter.groupId);
        String groupName = counter.groupName;
        if (groupName == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, groupName);
        }
        sqliteStatement.bindLong(10, counter.createdAt);
        sqliteStatement.bindLong(11, counter.modifiedAt);
        // Slot 12 is the WHERE id, the same value as slot 1: for counter 7 the row with id 7 is
        // rewritten and keeps id 7, and if no row has id 7 nothing changes.
        sqliteStatement.bindLong(12, counter.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Counter` SET `id` = ?,`name` = ?,`currentCount` = ?,`incrementSize` = ?,`minCount` = ?,`maxCount` = ?,`color` = ?,`groupId` = ?,`groupName` = ?,`createdAt` = ?,`modifiedAt` = ? WHERE `id` = ?";
    }
}
