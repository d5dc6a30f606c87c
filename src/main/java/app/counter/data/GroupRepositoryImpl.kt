package app.counter.data

import k2.GroupDao
import model.GroupItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Every DAO call runs on Dispatchers.IO, so callers may invoke these from the main thread.
 */
internal class GroupRepositoryImpl(private val groupDao: GroupDao) : CounterGroupRepository {
    override suspend fun insert(group: GroupItem) = withContext(Dispatchers.IO) {
        groupDao.updateGroup(group)
    }

    override suspend fun get(id: Long): GroupItem? = withContext(Dispatchers.IO) {
        groupDao.getGroup(id)
    }

    override suspend fun update(id: Long, position: Int) =
        withContext(Dispatchers.IO) {
            groupDao.updateGroupPosition(id, position)
        }

    override suspend fun update(group: GroupItem) = withContext(Dispatchers.IO) {
        groupDao.insertGroup(group)
    }

    override suspend fun delete(id: Long) = withContext(Dispatchers.IO) {
        groupDao.deleteGroup(id)
    }

    /**
     * withContext only covers obtaining the Flow; collecting it runs in the collector's own
     * context.
     */
    override suspend fun flowGetAll(): Flow<List<GroupItem>> = withContext(Dispatchers.IO) {
        groupDao.flowGroupAll()
    }

    override suspend fun createGroup(name: String) = withContext(Dispatchers.IO) {
        // Created and last-changed timestamps share one clock read, so a new group starts with
        // equal values.
        val now = System.currentTimeMillis()
        // Id 0, both timestamps set to now, then the remaining fields 1 and 0
        val newGroup = GroupItem(0L, name, now, now, 1, 0)
        groupDao.updateGroup(newGroup)
    }
}
