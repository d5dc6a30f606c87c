package com.android.counter.click.score.data.db

import androidx.room.RoomDatabase

import com.android.counter.click.score.data.dao.CounterDao
import com.android.counter.click.score.data.dao.GroupDao

abstract class AppDatabase : RoomDatabase() {

    /**
     * Returns GroupDao despite its name; Room generates both DAO implementations.
     */
    abstract fun historyDao(): GroupDao

    abstract fun counterDao(): CounterDao
}
