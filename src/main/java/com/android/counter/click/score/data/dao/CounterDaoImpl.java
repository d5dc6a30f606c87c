package com.android.counter.click.score.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.android.counter.click.score.data.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import model.Counter;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style DAO for the Counter table; suspend methods run their work through CoroutinesRoom,
 * observe methods return Flows that rerun when the Counter table changes.
 */
public final class CounterDaoImpl implements CounterDao {
    public final RoomDatabase database;
    public final CounterDeleteAdapter deleteAdapter;
    public final CounterInsertAdapter insertAdapter;
    public final UpdateCounterCountStatement updateCountStatement;
    public final UpdateCounterNameStatement updateNameStatement;
    public final CounterUpdateAdapter updateAdapter;

    public CounterDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new CounterInsertAdapter(appDatabase);
        this.deleteAdapter = new CounterDeleteAdapter(appDatabase);
        this.updateAdapter = new CounterUpdateAdapter(appDatabase);
        this.updateCountStatement = new UpdateCounterCountStatement(appDatabase);
        this.updateNameStatement = new UpdateCounterNameStatement(appDatabase);
    }

    @Override
    public final Object deleteCounter(final Counter counter, Continuation<? super Unit> continuation) {
        // The delete runs inside its own transaction; endTransaction in finally rolls back unless
        // setTransactionSuccessful was reached.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                CounterDaoImpl.this.database.beginTransaction();
                try {
                    CounterDaoImpl.this.deleteAdapter.handle(counter);
                    CounterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CounterDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCounterById(long j, Continuation<? super Counter> continuation) {
        // The query is acquired and bound on the calling thread, then released in the callable's
        // finally, so it is used by exactly one run.
        final RoomSQLiteQuery roomRawQueryAcquire = RoomSQLiteQuery.acquire("SELECT * From Counter WHERE id = ?", 1);
        roomRawQueryAcquire.bindLong(1, j);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The cancellation signal lets the cursor read stop when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Counter>() {
            @Override
            public Counter call() {
                Cursor cursorQuery = DBUtil.query(CounterDaoImpl.this.database, roomRawQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "currentCount");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "incrementSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "minCount");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "maxCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "color");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "groupId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "groupName");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createdAt");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modifiedAt");
                    Counter counter = null;
                    String string = null;
                    // Only the first row is mapped; if no row has this id the result is null.
                    if (cursorQuery.moveToFirst()) {
                        long j2 = cursorQuery.getLong(columnIndexOrThrow);
                        String string2 = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                        long j3 = cursorQuery.getLong(columnIndexOrThrow3);
                        long j4 = cursorQuery.getLong(columnIndexOrThrow4);
                        Long lValueOf = cursorQuery.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow5));
                        Long lValueOf2 = cursorQuery.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow6));
                        String string3 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                        long j5 = cursorQuery.getLong(columnIndexOrThrow8);
                        // groupName reuses the pre-set null, so it stays null both for a NULL
                        // column and for no row.
                        if (!cursorQuery.isNull(columnIndexOrThrow9)) {
                            string = cursorQuery.getString(columnIndexOrThrow9);
                        }
                        counter = new Counter(j2, string2, j3, j4, lValueOf, lValueOf2, string3, j5, string, cursorQuery.getLong(columnIndexOrThrow10), cursorQuery.getLong(columnIndexOrThrow11));
                    }
                    return counter;
                } finally {
                    cursorQuery.close();
                    roomRawQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCountersByGroup(long j, Continuation<? super List<Counter>> continuation) {
        // Despite the plural name, LIMIT 1 with ORDER BY id DESC returns at most one counter: the
        // one with the highest id in the group, or an empty list.
        final RoomSQLiteQuery roomRawQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Counter WHERE groupId = ? ORDER BY id DESC LIMIT 1", 1);
        roomRawQueryAcquire.bindLong(1, j);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<Counter>>() {
            @Override
            public List<Counter> call() {
                Cursor cursorQuery = DBUtil.query(CounterDaoImpl.this.database, roomRawQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "currentCount");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "incrementSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "minCount");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "maxCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "color");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "groupId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "groupName");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createdAt");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modifiedAt");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long j2 = cursorQuery.getLong(columnIndexOrThrow);
                        String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                        long j3 = cursorQuery.getLong(columnIndexOrThrow3);
                        long j4 = cursorQuery.getLong(columnIndexOrThrow4);
                        Long lValueOf = cursorQuery.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow5));
                        Long lValueOf2 = cursorQuery.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow6));
                        String string2 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                        long j5 = cursorQuery.getLong(columnIndexOrThrow8);
                        String string3 = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
                        long j6 = cursorQuery.getLong(columnIndexOrThrow10);
                        long j7 = cursorQuery.getLong(columnIndexOrThrow11);
                        Counter counter = new Counter(j2, string, j3, j4, lValueOf, lValueOf2, string2, j5, string3, j6, j7);
                        arrayList.add(counter);
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomRawQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow observeCounter(long j) {
        // Observed queries are not released here; the callable handed to createFlow owns the query
        // and releases it when collected.
        RoomSQLiteQuery roomRawQueryAcquire = RoomSQLiteQuery.acquire("SELECT * From Counter WHERE id = ?", 1);
        roomRawQueryAcquire.bindLong(1, j);
        // The Flow reruns the query whenever the Counter table is invalidated, including changes
        // to other rows.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Counter"}, new CounterByIdQuery(this, roomRawQueryAcquire));
    }

    @Override
    public final Flow observeCountersByGroup(long j) {
        // Unlike getCountersByGroup, this query has no LIMIT and emits every counter in the group.
        RoomSQLiteQuery roomRawQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Counter WHERE groupId = ?", 1);
        roomRawQueryAcquire.bindLong(1, j);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Counter"}, new CountersByGroupQuery(this, roomRawQueryAcquire));
    }

    @Override
    public final Flow observeAllCounters() {
        RoomSQLiteQuery roomRawQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Counter", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Counter"}, new AllCountersQuery(this, roomRawQueryAcquire));
    }

    @Override
    public final Object insertCounter(final Counter counter, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                CounterDaoImpl.this.database.beginTransaction();
                try {
                    CounterDaoImpl.this.insertAdapter.insert(counter);
                    CounterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CounterDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateCount(final long j, final long j2, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // Parameter 1 is the new count (j2) and parameter 2 the id (j), matching the
                // statement's SET ... WHERE order.
                SupportSQLiteStatement statement = CounterDaoImpl.this.updateCountStatement.acquire();
                statement.bindLong(1, j2);
                statement.bindLong(2, j);
                CounterDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CounterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CounterDaoImpl.this.database.endTransaction();
                    // The shared statement is released after the transaction ends, even when the
                    // update throws.
                    CounterDaoImpl.this.updateCountStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Completable updateCounter(Counter counter) {
        UpdateCounterTask updateCounterTask = new UpdateCounterTask(this, counter);
        return Completable.fromCallable(updateCounterTask);
    }

    @Override
    public final void updateCounterName(String str, long j) {
        // This method is blocking and throws if called on the main thread.
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.updateNameStatement.acquire();
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, j);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateNameStatement.release(statement);
        }
    }
}
