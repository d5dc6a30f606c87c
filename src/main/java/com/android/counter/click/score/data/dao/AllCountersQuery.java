/*
 * Runs a bound Room query that selects every Counter row and turns each row into a Counter, for
 * the Flow built by CounterDaoImpl.observeAllCounters, which reruns call whenever the Counter
 * table changes. Each call opens a fresh cursor on the DAO's database, finds the eleven columns by
 * name, copies every row into a list and closes the cursor in finally, while the query object
 * itself outlives the calls.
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

public final class AllCountersQuery implements Callable {
    public final CounterDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AllCountersQuery(CounterDaoImpl counterDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = counterDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomQuery = this.query;
        // With maybeCopy false the cursor reads rows straight from the database, and with a null
        // signal this read cannot be cancelled while it runs.
        Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws IllegalArgumentException before any row is read.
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
            // Sized to the row count so the list does not grow while filling; an empty table
            // yields an empty list, not null.
            ArrayList counters = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long currentCount = cursor.getLong(currentCountIndex);
                long incrementSize = cursor.getLong(incrementSizeIndex);
                // isNull is checked first because getLong reads NULL as 0, so a counter with no
                // lower bound keeps minCount null instead of gaining a bound of 0.
                Long minCount = cursor.isNull(minCountIndex) ? null : Long.valueOf(cursor.getLong(minCountIndex));
                Long maxCount = cursor.isNull(maxCountIndex) ? null : Long.valueOf(cursor.getLong(maxCountIndex));
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                long groupId = cursor.getLong(groupIdIndex);
                String groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                long modifiedAt = cursor.getLong(modifiedAtIndex);
                Counter counter = new Counter(id, name, currentCount, incrementSize, minCount, maxCount, color, groupId, groupName, createdAt, modifiedAt);
                counters.add(counter);
            }
            return counters;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or the Counter
            // constructor throws; the query is not released here because the flow runs it again.
            cursor.close();
        }
    }

    // The query is reused by every run of this callable and released only when it is collected
    @Override
    public final void finalize() {
        this.query.release();
    }
}
