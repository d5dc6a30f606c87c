package com.android.counter.click.score.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import model.Counter;

/**
 * Flow body for observeCounter: maps the first row matching the bound id, or yields null when the
 * counter does not exist.
 */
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
        // The cursor is opened on each emission and always closed in the finally block.
        Cursor query = DBUtil.query(roomDatabase, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "currentCount");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "incrementSize");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minCount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "maxCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "color");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupName");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
            Counter counter = null;
            String string = null;
            // Only the first row is read; id is expected to be unique, so further rows are
            // ignored.
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                // Non-null columns are read as primitives, so a stored NULL in them reads as 0.
                long j2 = query.getLong(columnIndexOrThrow3);
                long j3 = query.getLong(columnIndexOrThrow4);
                // minCount and maxCount stay null when unset, so an absent bound is distinct from
                // a bound of 0.
                Long lValueOf = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long lValueOf2 = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                String string3 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                long j4 = query.getLong(columnIndexOrThrow8);
                // groupName starts as null and is filled only when the column holds a value.
                if (!query.isNull(columnIndexOrThrow9)) {
                    string = query.getString(columnIndexOrThrow9);
                }
                counter = new Counter(j, string2, j2, j3, lValueOf, lValueOf2, string3, j4, string, query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11));
            }
            return counter;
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
