/*
 * Reads every GroupItem row returned by the bound query into a list and can be called repeatedly
 * with the same query. The database comes from the group DAO's __db field; each call opens and
 * closes its own cursor while the query itself is kept for later runs.
 */
package com.android.counter.click.score.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import model.GroupItem;

public final class CounterGroupsQuery implements Callable {
    public final CounterGroupDao dao;
    public final RoomSQLiteQuery query;

    public CounterGroupsQuery(CounterGroupDao counterGroupDao, RoomSQLiteQuery roomQuery) {
        this.dao = counterGroupDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.__db;
        RoomSQLiteQuery roomQuery = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false, null);
        try {
            // Found by name, so the column order of the result does not matter; a missing column
            // throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int counterCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "counterCount");
            ArrayList groups = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only name is null-checked; counterCount is read with getInt, which would turn a
                // NULL into 0.
                GroupItem groupItem = new GroupItem(cursor.getLong(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getInt(counterCountIndex));
                groups.add(groupItem);
            }
            return groups;
        } finally {
            // Closed in finally so a failed lookup or constructor call does not leak the cursor.
            cursor.close();
        }
    }

    // The query is reused by every run of this callable and released only when it is collected
    @Override
    public final void finalize() {
        this.query.release();
    }
}
