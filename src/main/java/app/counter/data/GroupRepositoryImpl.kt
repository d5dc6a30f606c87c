/*
 * Implements CounterGroupRepository by forwarding each operation to GroupDao inside
 * withContext(Dispatchers.IO), so callers may suspend from any dispatcher. It holds no state
 * besides the DAO. createGroup is the only method that builds data itself: it stamps a new
 * GroupItem with the current time and inserts it.
 */
package app.counter.data

import com.android.counter.click.score.data.dao.GroupDao
import model.GroupItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class GroupRepositoryImpl(private val groupDao: GroupDao) : CounterGroupRepository {
    override suspend fun insertGroup(group: GroupItem) = withContext(Dispatchers.IO) {
        groupDao.insertGroup(group)
    }

    override suspend fun getGroup(id: Long): GroupItem? = withContext(Dispatchers.IO) {
        groupDao.getGroup(id)
    }

    override suspend fun updateCounterCount(id: Long, counterCount: Int) =
        withContext(Dispatchers.IO) {
            groupDao.updateCounterCount(id, counterCount)
        }

    override suspend fun updateGroup(group: GroupItem) = withContext(Dispatchers.IO) {
        groupDao.updateGroup(group)
    }

    override suspend fun deleteGroup(id: Long) = withContext(Dispatchers.IO) {
        groupDao.deleteGroup(id)
    }

    /**
     * Only obtaining the Flow runs under this IO switch; its emissions are collected later in the
     * collector's own context.
     */
    override suspend fun flowGroupAll(): Flow<List<GroupItem>> = withContext(Dispatchers.IO) {
        groupDao.flowGroupAll()
    }

    override suspend fun createGroup(name: String) = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        // Id 0 lets SQLite assign one; both timestamps are now and the group holds no counters yet
        val newGroup = GroupItem(0L, name, now, now, 0)
        groupDao.insertGroup(newGroup)
    }
}
