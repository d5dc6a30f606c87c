/*
 * Maps every Counter row from the bound query into a list, for the Flow built by
 * CounterDaoImpl.observeCountersByGroup, which reruns call each time the Counter table changes.
 * All rows the query yields for the group go into the list, in whatever order SQLite returns them,
 * since that query has no ORDER BY. Each call opens and closes its own cursor while the bound
 * query is kept for later runs.
 */
package com.android.counter.click.score.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import model.Counter;

public final class CountersByGroupQuery implements Callable {
    public final CounterDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CountersByGroupQuery(CounterDaoImpl counterDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = counterDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomQuery = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false, null);
        try {
            // Columns are looked up by name, so the order of SELECT * does not matter; a missing
            // column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int currentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentCount");
            int incrementSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incrementSize");
            int minCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minCount");
            int maxCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxCount");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedAt");
            // Presized to the row count; a group with no counters yields an empty list, not null.
            ArrayList counters = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long currentCount = cursor.getLong(currentCountIndex);
                long incrementSize = cursor.getLong(incrementSizeIndex);
                // isNull comes first because getLong reads NULL as 0, so an unbounded counter
                // keeps maxCount null rather than a maximum of 0.
                Long minCount = cursor.isNull(minCountIndex) ? null : Long.valueOf(cursor.getLong(minCountIndex));
                Long maxCount = cursor.isNull(maxCountIndex) ? null : Long.valueOf(cursor.getLong(maxCountIndex));
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                long groupId = cursor.getLong(groupIdIndex);
                // The group name comes from the counter's own row, not from the CounterGroup
                // table.
                String groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                long modifiedAt = cursor.getLong(modifiedAtIndex);
                Counter counter = new Counter(id, name, currentCount, incrementSize, minCount, maxCount, color, groupId, groupName, createdAt, modifiedAt);
                counters.add(counter);
            }
            return counters;
        } finally {
            // Closed in finally so a failed lookup or constructor call does not leak the cursor;
            // the query stays for the next rerun.
            cursor.close();
        }
    }

    // The query is reused by every run of this callable and released only when it is collected
    @Override
    public final void finalize() {
        this.query.release();
    }
}
