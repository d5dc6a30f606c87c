/*
 * Data access for the CounterGroup table over one RoomDatabase. Each write goes through
 * CoroutinesRoom.execute inside its own transaction, and endTransaction runs in finally, so a
 * throw before setTransactionSuccessful rolls the write back. Reads map cursor columns by name
 * into GroupItem. The delete and count statements are borrowed per call and returned after the
 * transaction ends. flowGroupAll registers the CounterGroup table, so Room re-runs the flow
 * whenever that table changes.
 */
package com.android.counter.click.score.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.android.counter.click.score.data.db.AppDatabase;

import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import model.GroupItem;

/**
 * Room-style DAO for the CounterGroup table, built from this package's adapters and statements.
 */
public final class CounterGroupDao implements GroupDao {
    /**
     * Every method uses this database, and the adapters and statements below are bound to it.
     */
    public final RoomDatabase __db;
    public final CounterGroupInsertAdapter insertAdapter;
    public final CounterGroupUpdateAdapter updateAdapter;
    public final DeleteGroupStatement deleteStatement;
    public final UpdateGroupCountStatement updateCountStatement;

    public CounterGroupDao(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.insertAdapter = new CounterGroupInsertAdapter(appDatabase);
        this.updateAdapter = new CounterGroupUpdateAdapter(appDatabase);
        this.deleteStatement = new DeleteGroupStatement(appDatabase);
        this.updateCountStatement = new UpdateGroupCountStatement(appDatabase);
    }

    @Override
    public final Object insertGroup(final GroupItem group, Continuation<? super Unit> continuation) {
        // The true flag marks the work as a transaction, so Room runs it on its transaction
        // dispatcher instead of the caller's thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back, leaving the table unchanged.
                __db.beginTransaction();
                try {
                    insertAdapter.insert(group);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateGroup(final GroupItem group, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    updateAdapter.handle(group);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getGroup(long id, Continuation<? super GroupItem> continuation) {
        // Query with one bind slot, taken from Room's pool; the finally block below returns it to
        // the pool.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CounterGroup WHERE id = ?", 1);
        query.bindLong(1, id);
        // This read runs without a transaction. The CancellationSignal lets Room stop the query
        // when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<GroupItem>() {
            @Override
            public GroupItem call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // An id with no row gives null.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    // Columns are found by name, so their order in the table does not matter, and
                    // a missing column throws. A row with id 1 becomes GroupItem(1, name,
                    // createdAt, updatedAt, counterCount).
                    return new GroupItem(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAt")),
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "counterCount")));
                } finally {
                    // The cursor is closed and the query released even when mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateCounterCount(final long id, final int counterCount, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Slot 1 takes counterCount and slot 2 the id, so updateCounterCount(3, 5) binds 5
                // and then 3.
                SupportSQLiteStatement statement = updateCountStatement.acquire();
                statement.bindLong(1, counterCount);
                statement.bindLong(2, id);
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The statement goes back for reuse only after the transaction has ended.
                    updateCountStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteGroup(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Deletes by id alone; an id with no row changes nothing.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, id);
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Flow flowGroupAll() {
        // A new query is acquired on each call and handed, with this DAO, to CounterGroupsQuery.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CounterGroup", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"CounterGroup"}, new CounterGroupsQuery(this, query));
    }
}
