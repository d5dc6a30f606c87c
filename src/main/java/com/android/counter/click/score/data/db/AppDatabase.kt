/*
 * Abstract Room database that hands out the data-access objects for groups and for counters.
 */
package com.android.counter.click.score.data.db

import androidx.room.RoomDatabase

import com.android.counter.click.score.data.dao.CounterDao
import com.android.counter.click.score.data.dao.GroupDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun groupDao(): GroupDao

    abstract fun counterDao(): CounterDao
}
