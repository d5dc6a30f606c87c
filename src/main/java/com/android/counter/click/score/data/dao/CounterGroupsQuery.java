package com.android.counter.click.score.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import model.GroupItem;

/**
 * Flow body for the group list: maps every CounterGroup row the bound query returns, empty when
 * there are none.
 */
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
        // The cursor is opened per emission and always closed in finally.
        Cursor query = DBUtil.query(roomDatabase, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "counterCount");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Only name is nullable here; counterCount is read as an int, so values beyond int
                // range would be truncated.
                GroupItem groupItem = new GroupItem(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5));
                arrayList.add(groupItem);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    // The query is reused by every run of this callable and released only when it is collected
    @Override
    public final void finalize() {
        this.query.release();
    }
}
