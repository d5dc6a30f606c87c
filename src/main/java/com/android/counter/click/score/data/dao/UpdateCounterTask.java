/*
 * Performs the update behind CounterDaoImpl.updateCounter's Completable: it opens a transaction on
 * the DAO's database, lets the update adapter rewrite the counter's row, and commits only if that
 * returns without throwing.
 */
package com.android.counter.click.score.data.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import model.Counter;

public final class UpdateCounterTask implements Callable {
    public final CounterDaoImpl dao;
    public final Counter counter;

    public UpdateCounterTask(CounterDaoImpl counterDaoImpl, Counter counter) {
        this.dao = counterDaoImpl;
        this.counter = counter;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.counter);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // null is enough here because Completable.fromCallable ignores the returned value.
        return null;
    }
}
