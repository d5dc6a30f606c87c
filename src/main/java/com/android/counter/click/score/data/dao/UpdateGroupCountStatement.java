/*
 * Holds a reusable UPDATE that stores a group's counterCount; slot 1 takes the count and slot 2
 * the group id, and the count is stored as given rather than computed from the Counter table.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateGroupCountStatement extends SharedSQLiteStatement {
    public UpdateGroupCountStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE CounterGroup SET counterCount = ? WHERE id = ?";
    }
}
