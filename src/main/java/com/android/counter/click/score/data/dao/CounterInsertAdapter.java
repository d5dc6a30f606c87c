package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.EntityInsertionAdapter;
import model.Counter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for Counter; on a conflicting id the existing row is replaced rather than raising
 * an error.
 */
public final class CounterInsertAdapter extends EntityInsertionAdapter {
    public CounterInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        Counter counter2 = (Counter) obj;
        // An id of 0 becomes NULL through nullif in the SQL, so SQLite assigns a new id; any other
        // id inserts or replaces that row.
        sqliteStatement.bindLong(1, counter2.id);
        String str = counter2.name;
        // Each nullable field is bound as SQL NULL when absent; bindString and bindLong receive
        // only present values.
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
    }

    @Override
    public final String createQuery() {
        // Placeholder order must match the bind indexes 1 to 11 above.
        return "INSERT OR REPLACE INTO `Counter` (`id`,`name`,`currentCount`,`incrementSize`,`minCount`,`maxCount`,`color`,`groupId`,`groupName`,`createdAt`,`modifiedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
