/*
 * Holds a reusable UPDATE that sets one counter's currentCount; slot 1 takes the new count and
 * slot 2 the id, and callers release it so the next acquire can reuse it.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateCounterCountStatement extends SharedSQLiteStatement {
    public UpdateCounterCountStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Counter SET currentCount = ? WHERE id = ?";
    }
}
