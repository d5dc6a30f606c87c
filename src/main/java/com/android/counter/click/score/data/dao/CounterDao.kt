/*
 * Counter table operations: suspend reads and writes, Flows that observe one counter, a group's
 * counters or all counters, and a Completable for a full update that does nothing until
 * subscribed.
 */
package com.android.counter.click.score.data.dao

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import model.Counter

/**
 * Counter table access; CounterDaoImpl is the implementation AppDatabase_Impl hands out.
 */
interface CounterDao {
    suspend fun deleteCounter(counter: Counter)
    suspend fun getCounterById(id: Long): Counter?
    suspend fun getCountersByGroup(groupId: Long): List<Counter>
    fun observeCounter(id: Long): Flow<Counter?>
    fun observeCountersByGroup(groupId: Long): Flow<List<Counter>>
    fun observeAllCounters(): Flow<List<Counter>>
    suspend fun insertCounter(counter: Counter)
    suspend fun updateCount(id: Long, count: Long)
    fun updateCounter(counter: Counter): Completable
    /**
     * Takes the name before the id, the reverse of updateCount's argument order.
     */
    fun updateCounterName(name: String, id: Long)
}
