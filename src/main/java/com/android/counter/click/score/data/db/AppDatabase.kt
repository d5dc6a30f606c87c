package com.android.counter.click.score.data.db

import androidx.room.RoomDatabase

import k2.CounterDao
import k2.GroupDao

abstract class AppDatabase : RoomDatabase() {

    /**
     * Returns GroupDao despite its name; Room generates both DAO implementations.
     */
    abstract fun historyDao(): GroupDao

    abstract fun counterDao(): CounterDao
}
