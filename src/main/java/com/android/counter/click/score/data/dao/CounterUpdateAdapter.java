package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import model.Counter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Update adapter for Counter; the row is matched by its current id and every column is
 * overwritten.
 */
public final class CounterUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CounterUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        Counter counter2 = (Counter) obj;
        // id is bound twice: index 1 sets the column, index 12 selects the row in the WHERE
        // clause.
        sqliteStatement.bindLong(1, counter2.id);
        String str = counter2.name;
        // Null fields overwrite stored values with NULL, so passing a partly filled Counter clears
        // those columns.
        if (str == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, str);
        }
        sqliteStatement.bindLong(3, counter2.value);
        sqliteStatement.bindLong(4, counter2.incrementSize);
        Long l9 = counter2.minValue;
        if (l9 == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindLong(5, l9);
        }
        Long l10 = counter2.maxValue;
        if (l10 == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindLong(6, l10);
        }
        String str2 = counter2.color;
        if (str2 == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, str2);
        }
        sqliteStatement.bindLong(8, counter2.groupId);
        String str3 = counter2.groupName;
        if (str3 == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, str3);
        }
        sqliteStatement.bindLong(10, counter2.createdAt);
        sqliteStatement.bindLong(11, counter2.modifiedAt);
        sqliteStatement.bindLong(12, counter2.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and roll back the surrounding
        // transaction.
        return "UPDATE OR ABORT `Counter` SET `id` = ?,`name` = ?,`currentCount` = ?,`incrementSize` = ?,`minCount` = ?,`maxCount` = ?,`color` = ?,`groupId` = ?,`groupName` = ?,`createdAt` = ?,`modifiedAt` = ? WHERE `id` = ?";
    }
}
