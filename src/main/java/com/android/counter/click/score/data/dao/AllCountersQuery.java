package com.android.counter.click.score.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import model.Counter;

/**
 * Flow body for observeAllCounters: maps every Counter row to a Counter, in the cursor's order; an
 * empty table yields an empty list, not null.
 */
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
        // The cursor is opened on each emission and closed in the finally block even if a column
        // lookup throws.
        Cursor query = DBUtil.query(roomDatabase, roomQuery, false, null);
        try {
            // Column indexes are looked up by name once per run, so the mapping survives column
            // reordering; a missing column throws before any row is read.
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
            // getCount only sizes the list up front; the list still grows if needed.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                // Nullable columns are checked with isNull first; reading them directly would turn
                // NULL into 0 or leave a null string without a check.
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                // currentCount, incrementSize, groupId and the timestamps are read as primitives,
                // so a NULL there becomes 0.
                long j2 = query.getLong(columnIndexOrThrow3);
                long j3 = query.getLong(columnIndexOrThrow4);
                Long valueOf = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long valueOf2 = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                long j4 = query.getLong(columnIndexOrThrow8);
                String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                long j5 = query.getLong(columnIndexOrThrow10);
                long j6 = query.getLong(columnIndexOrThrow11);
                Counter counter = new Counter(j, string, j2, j3, valueOf, valueOf2, string2, j4, string3, j5, j6);
                arrayList.add(counter);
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
