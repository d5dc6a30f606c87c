/*
 * Holds a reusable DELETE for one CounterGroup row by id; the caller binds the id at slot 1, and
 * an unknown id deletes nothing.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteGroupStatement extends SharedSQLiteStatement {
    public DeleteGroupStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CounterGroup WHERE id = ?";
    }
}
