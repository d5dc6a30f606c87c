/*
 * Supplies Room's update statement for a GroupItem, rewriting all five columns of the row whose id
 * matches; UPDATE OR ABORT stops the statement on a constraint violation and leaves the row
 * unchanged.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import model.GroupItem;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CounterGroupUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CounterGroupUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        GroupItem group = (GroupItem) obj;
        sqliteStatement.bindLong(1, group.id);
        String name = group.name;
        if (name == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, name);
        }
        sqliteStatement.bindLong(3, group.createdAt);
        sqliteStatement.bindLong(4, group.updatedAt);
        sqliteStatement.bindLong(5, group.counterCount);
        // The id is bound twice: slot 1 sets it and slot 6 finds the row, so for group 4 the
        // statement reads SET id = 4 … WHERE id = 4 and the id never changes.
        sqliteStatement.bindLong(6, group.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `CounterGroup` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`counterCount` = ? WHERE `id` = ?";
    }
}
