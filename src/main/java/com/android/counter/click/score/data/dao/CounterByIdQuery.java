/*
 * Loads the single Counter whose id is bound into the query, for the Flow built by
 * CounterDaoImpl.observeCounter, which reruns call whenever the Counter table changes. Each call
 * opens a cursor, maps the first row if there is one and closes the cursor, while the bound query
 * is kept for every later run.
 */
package com.android.counter.click.score.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import model.Counter;

public final class CounterByIdQuery implements Callable {
    public final CounterDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CounterByIdQuery(CounterDaoImpl counterDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = counterDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomQuery = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false, null);
        try {
            // Columns are looked up by name so their order in the result does not matter; a
            // missing one throws before the row is read.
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
            // Stays null when no row matches, so the flow emits null for a deleted or unknown id
            // instead of failing.
            Counter counter = null;
            String groupName = null;
            // Only the first row is read; any further rows the cursor holds are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long currentCount = cursor.getLong(currentCountIndex);
                long incrementSize = cursor.getLong(incrementSizeIndex);
                // NULL bounds stay null rather than becoming the 0 that getLong returns for a NULL
                // column.
                Long minCount = cursor.isNull(minCountIndex) ? null : Long.valueOf(cursor.getLong(minCountIndex));
                Long maxCount = cursor.isNull(maxCountIndex) ? null : Long.valueOf(cursor.getLong(maxCountIndex));
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                long groupId = cursor.getLong(groupIdIndex);
                if (!cursor.isNull(groupNameIndex)) {
                    groupName = cursor.getString(groupNameIndex);
                }
                counter = new Counter(id, name, currentCount, incrementSize, minCount, maxCount, color, groupId, groupName, cursor.getLong(createdAtIndex), cursor.getLong(modifiedAtIndex));
            }
            return counter;
        } finally {
            // Closed in finally so an exception from a lookup or the constructor does not leak the
            // cursor; the query is kept for the next run.
            cursor.close();
        }
    }

    // The query is reused by every run of this callable and released only when it is collected
    @Override
    public final void finalize() {
        this.query.release();
    }
}
