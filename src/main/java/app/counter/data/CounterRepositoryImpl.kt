/*
 * Implements the counter repository over a DAO, running every suspend method on the IO dispatcher
 * and the Completable update on the RxJava IO scheduler. Each method forwards to one DAO call,
 * except creation, which first reads the group's counters to pick a palette color and stamps the
 * current time.
 */
package app.counter.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.android.counter.click.score.data.dao.CounterDao
import model.Counter
import app.counter.util.ColorPalette
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.math.max

class CounterRepositoryImpl(
    private val counterDao: CounterDao
) : CounterRepository {

    override fun updateCounter(counter: Counter): Completable {
        val scheduler = Schedulers.io()
        // subscribeOn makes the subscription, and the DAO work it triggers, happen on the IO
        // scheduler.
        return counterDao.updateCounter(counter).subscribeOn(scheduler)
    }

    override suspend fun createCounter(name: String, initialCount: Long, groupId: Long, groupName: String): Unit =
        withContext(Dispatchers.IO) {
            val countersInGroup: List<Counter> = counterDao.getCountersByGroup(groupId)
            // New counters take the palette color following the one of the group's first counter
            val lastCounterColor: String? = countersInGroup.firstOrNull()?.color
            val autoColor: String = lastCounterColor?.let { lastColor: String ->
                val lastColorIndex: Int = ColorPalette.colors.indexOf(lastColor)
                // indexOf gives -1 for a color missing from the palette, which wraps to index 0;
                // with 5 colors, index 4 wraps to 0 and index 1 moves to 2.
                val nextColorIndex: Int = (lastColorIndex + 1) % ColorPalette.colors.size
                ColorPalette.colors[max(0, nextColorIndex)]
            } ?: ColorPalette.colors.first()
            // One timestamp fills both time arguments, so they start out equal.
            val currentTime: Long = System.currentTimeMillis()
            val newCounter: Counter = Counter(
                0,
                name, initialCount, 1, null, null, autoColor, groupId,
                groupName, currentTime, currentTime
            )

            counterDao.insertCounter(newCounter)
        }

    override suspend fun updateCounter(counterId: Long, count: Long): Unit =
        withContext(Dispatchers.IO) {
            counterDao.updateCount(counterId, count)
        }

    override suspend fun updateCounterName(counterId: Long, name: String): Unit =
        withContext(Dispatchers.IO) {
            counterDao.updateCounterName(name, counterId)
        }

    override suspend fun getCounter(counterId: Long): Counter? =
        withContext(Dispatchers.IO) {
            counterDao.getCounterById(counterId)
        }

    override suspend fun deleteCounter(counter: Counter): Unit =
        withContext(Dispatchers.IO) {
            counterDao.deleteCounter(counter)
        }

    override suspend fun flowCounterAll(): Flow<List<Counter>> =
        withContext(Dispatchers.IO) {
            // withContext only covers obtaining the Flow; collecting it runs in the collector's
            // context unless the DAO's Flow switches context itself.
            counterDao.observeAllCounters()
        }

    override suspend fun flowGroupCounterAll(groupId: Long): Flow<List<Counter>> =
        withContext(Dispatchers.IO) {
            counterDao.observeCountersByGroup(groupId)
        }

}
