/*
 * Supplies Room's insert statement for a GroupItem, binding its five fields in column order into
 * an INSERT OR REPLACE, so a group whose id already exists replaces that row.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.EntityInsertionAdapter;
import model.GroupItem;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CounterGroupInsertAdapter extends EntityInsertionAdapter {
    public CounterGroupInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        GroupItem group = (GroupItem) obj;
        sqliteStatement.bindLong(1, group.id);
        String name = group.name;
        // A null name goes in as SQL NULL instead of through bindString.
        if (name == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, name);
        }
        sqliteStatement.bindLong(3, group.createdAt);
        sqliteStatement.bindLong(4, group.updatedAt);
        sqliteStatement.bindLong(5, group.counterCount);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite assign the id when the column is an
        // integer primary key; any other id is stored as given.
        return "INSERT OR REPLACE INTO `CounterGroup` (`id`,`name`,`createdAt`,`updatedAt`,`counterCount`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
