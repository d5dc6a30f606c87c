/*
 * Operations on counters: one update returns an RxJava Completable, the rest are suspend
 * functions, and two return Flows of counter lists, either all counters or one group's.
 */
package app.counter.data

import io.reactivex.rxjava3.core.Completable
import model.Counter
import kotlinx.coroutines.flow.Flow

interface CounterRepository {
    fun updateCounter(counter: Counter): Completable
    suspend fun createCounter(name: String, initialCount: Long, groupId: Long, groupName: String)
    suspend fun updateCounter(counterId: Long, count: Long)
    suspend fun updateCounterName(counterId: Long, name: String)
    suspend fun getCounter(counterId: Long): Counter?
    suspend fun deleteCounter(counter: Counter)
    suspend fun flowCounterAll(): Flow<List<Counter>>
    suspend fun flowGroupCounterAll(groupId: Long): Flow<List<Counter>>
}
