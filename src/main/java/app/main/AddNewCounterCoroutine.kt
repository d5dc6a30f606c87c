package app.main

import androidx.room.withTransaction
import model.GroupItem

class AddNewCounterCoroutine (val viewModel: MainViewModel,
                               val counterName: String,
                               val sortKey: Long,
                               val group: GroupItem,
                               val timestamp: Long
){
    suspend fun run() {
        // Both writes commit together or not at all, so the counter never exists without its
        // group's position being advanced.
        viewModel.appDatabase.withTransaction {
            viewModel.counterRepository.createCounter(counterName, sortKey, group.id, group.name)
            // Uses the count captured in group, so a stale copy can set an outdated value.
            viewModel.groupRepository.updateGroupPosition(group.id, group.counterCount + 1)
        }
    }

}
