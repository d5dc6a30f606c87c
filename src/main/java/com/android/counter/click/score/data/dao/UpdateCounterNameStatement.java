/*
 * Holds a reusable UPDATE that renames one counter; slot 1 takes the name, or NULL, and slot 2 the
 * id, as updateCounterName binds them.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateCounterNameStatement extends SharedSQLiteStatement {
    public UpdateCounterNameStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Counter SET name = ? WHERE id = ?";
    }
}
