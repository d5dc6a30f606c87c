package com.android.counter.click.score.data.dao

import kotlinx.coroutines.flow.Flow
import model.GroupItem

/**
 * CounterGroup table access; the suspend members may run inside withTransaction.
 */
interface GroupDao {
    suspend fun insertGroup(group: GroupItem)
    suspend fun updateGroup(group: GroupItem)
    /**
     * Returns null when no group has this id.
     */
    suspend fun getGroup(id: Long): GroupItem?
    suspend fun updateCounterCount(id: Long, counterCount: Int)
    suspend fun deleteGroup(id: Long)
    /**
     * Not suspend: the caller collects the returned Flow to get the full list.
     */
    fun flowGroupAll(): Flow<List<GroupItem>>
}
