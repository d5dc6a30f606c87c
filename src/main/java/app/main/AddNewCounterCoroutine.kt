package app.main

import androidx.room.withTransaction
import model.GroupItem

class AddNewCounterCoroutine (val viewModel: MainViewModel,
                               val counterName: String,
                               val initialCount: Long,
                               val group: GroupItem,
                               val timestamp: Long
){
    suspend fun run() {
        // Both writes commit together or not at all, so the counter never exists without its
        // group's counter count being advanced.
        viewModel.appDatabase.withTransaction {
            viewModel.counterRepository.createCounter(counterName, initialCount, group.id, group.name)
            // Uses the count captured in group, so a stale copy can set an outdated value.
            viewModel.groupRepository.updateCounterCount(group.id, group.counterCount + 1)
        }
    }

}
