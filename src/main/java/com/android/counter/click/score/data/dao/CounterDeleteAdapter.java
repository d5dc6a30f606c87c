/*
 * Supplies Room's delete statement for a Counter and binds only its id into the single
 * placeholder, so every other field of the passed counter is ignored.
 */
package com.android.counter.click.score.data.dao;

import com.android.counter.click.score.data.db.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import model.Counter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CounterDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public CounterDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // The cast throws ClassCastException for anything but a Counter.
        sqliteStatement.bindLong(1, ((Counter) obj).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Counter` WHERE `id` = ?";
    }
}
