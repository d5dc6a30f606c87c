/*
 * Implements the Counter data-access interface on a Room database in four calling styles: suspend
 * functions that hand a Callable to CoroutinesRoom.execute, Flows from CoroutinesRoom.createFlow
 * that rerun a query callable whenever the Counter table changes, an RxJava Completable, and one
 * plain blocking method. Writes go through the adapters and shared statements built once in the
 * constructor, each wrapped in a transaction that is marked successful only after the write
 * returns. One-shot reads release their pooled query in finally, while the Flow callables keep
 * theirs for repeated runs.
 */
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

public final class CounterDaoImpl implements CounterDao {
    /**
     * Read by every helper in this package; the query callables and UpdateCounterTask reach the
     * database through this field.
     */
    public final RoomDatabase database;
    /**
     * Built once per DAO so each adapter and statement can reuse its compiled SQL across calls
     * instead of compiling it every time.
     */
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
        // The true flag makes Room run the callable on its transaction dispatcher while the caller
        // suspends; the callable opens and closes the transaction itself.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                CounterDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds only the counter's id into the DELETE, so the other fields do
                    // not matter; an id that matches no row deletes nothing and the call still
                    // completes.
                    CounterDaoImpl.this.deleteAdapter.handle(counter);
                    // Without this mark endTransaction rolls the delete back.
                    CounterDaoImpl.this.database.setTransactionSuccessful();
                    // Unit.INSTANCE is what the suspending caller receives as its Unit result.
                    return Unit.INSTANCE;
                } finally {
                    CounterDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCounterById(long id, Continuation<? super Counter> continuation) {
        // Taken from Room's query pool with one argument slot; it must be released exactly once,
        // which the finally below does after the read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From Counter WHERE id = ?", 1);
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false picks the plain query dispatcher, since this single read needs no transaction.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Counter>() {
            @Override
            public Counter call() {
                Cursor cursor = DBUtil.query(CounterDaoImpl.this.database, query, false, null);
                try {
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
                    Counter counter = null;
                    String groupName = null;
                    // An unknown id leaves the cursor empty, so the caller gets null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        long currentCount = cursor.getLong(currentCountIndex);
                        long incrementSize = cursor.getLong(incrementSizeIndex);
                        // isNull keeps absent bounds as null; getLong alone would read them as 0.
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
                    cursor.close();
                    // Released here, unlike in the Flow callables, because this query runs only
                    // once.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCountersByGroup(long groupId, Continuation<? super List<Counter>> continuation) {
        // ORDER BY id DESC LIMIT 1 yields at most one row, the one with the highest id in the
        // group: for a group holding counters 3, 8 and 5 the list holds only counter 8, and an
        // empty group yields an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Counter WHERE groupId = ? ORDER BY id DESC LIMIT 1", 1);
        query.bindLong(1, groupId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<Counter>>() {
            @Override
            public List<Counter> call() {
                Cursor cursor = DBUtil.query(CounterDaoImpl.this.database, query, false, null);
                try {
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
                    // Presized to the row count, which is 0 or 1 for this query.
                    ArrayList counters = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        long currentCount = cursor.getLong(currentCountIndex);
                        long incrementSize = cursor.getLong(incrementSizeIndex);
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
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow observeCounter(long id) {
        // Not released here: the query is handed to CounterByIdQuery, which keeps it for every
        // rerun of the flow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From Counter WHERE id = ?", 1);
        query.bindLong(1, id);
        // The table list decides which invalidations rerun the query, so any write to Counter,
        // even to a different row, makes the flow query again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Counter"}, new CounterByIdQuery(this, query));
    }

    @Override
    public final Flow observeCountersByGroup(long groupId) {
        // Unlike getCountersByGroup this query has no ORDER BY or LIMIT, so the flow emits every
        // counter in the group.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Counter WHERE groupId = ?", 1);
        query.bindLong(1, groupId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Counter"}, new CountersByGroupQuery(this, query));
    }

    @Override
    public final Flow observeAllCounters() {
        // Zero argument slots, so nothing is bound before the query is handed to AllCountersQuery.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Counter", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Counter"}, new AllCountersQuery(this, query));
    }

    @Override
    public final Object insertCounter(final Counter counter, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                CounterDaoImpl.this.database.beginTransaction();
                try {
                    // Goes through INSERT OR REPLACE, so a counter whose id already exists
                    // overwrites that row, and an id of 0 becomes NULL through nullif in the
                    // adapter's SQL.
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
    public final Object updateCount(final long id, final long count, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // Parameter 1 is the new count and parameter 2 the id, matching the
                // statement's SET ... WHERE order.
                SupportSQLiteStatement statement = CounterDaoImpl.this.updateCountStatement.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, id);
                // Binding happens before the transaction opens; only the execution runs inside it.
                CounterDaoImpl.this.database.beginTransaction();
                try {
                    // An unknown id updates no rows; no error is raised and the call still
                    // completes.
                    statement.executeUpdateDelete();
                    CounterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CounterDaoImpl.this.database.endTransaction();
                    // Releasing after endTransaction frees the shared statement for the next
                    // caller, even when the update throws; without it later acquires would compile
                    // a fresh statement each time instead of reusing this one.
                    CounterDaoImpl.this.updateCountStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Completable updateCounter(Counter counter) {
        // Nothing runs until the Completable is subscribed; then UpdateCounterTask performs the
        // update on the subscribing thread, and an exception reaches the subscriber as an error.
        return Completable.fromCallable(new UpdateCounterTask(this, counter));
    }

    @Override
    public final void updateCounterName(String name, long id) {
        // Runs synchronously on the caller's thread, so Room rejects the call on the main thread
        // unless main-thread queries are allowed.
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.updateNameStatement.acquire();
        // A null name is stored as SQL NULL rather than passed to bindString.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        // Slot 2 is the WHERE id; an unknown id updates no rows.
        statement.bindLong(2, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction so the shared statement can be reused even when the
            // update throws.
            this.updateNameStatement.release(statement);
        }
    }
}
