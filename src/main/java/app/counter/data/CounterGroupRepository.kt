/*
 * Suspend operations to create, read, update, delete and observe counter groups, plus setting a
 * group's counter count; implementations supply the storage.
 */
package app.counter.data

import model.GroupItem
import kotlinx.coroutines.flow.Flow

interface CounterGroupRepository {
    suspend fun insertGroup(group: GroupItem)
    suspend fun getGroup(groupId: Long): GroupItem?
    suspend fun updateGroup(group: GroupItem)
    suspend fun flowGroupAll(): Flow<List<GroupItem>>
    suspend fun createGroup(name: String)
    suspend fun deleteGroup(groupId: Long)
    suspend fun updateCounterCount(groupId: Long, counterCount: Int)
}
