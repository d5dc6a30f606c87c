package app.counter.edit

import app.counter.model.GroupItem

/**
 * Assigns LiveData values directly, so it must resume on the main thread.
 */
suspend fun EditCounterViewModel.init(
        counterId: Long
) {
    val counter = counterRepository.getCounter(counterId)
    // Both lookups finish before any field is set, so a failure leaves every field unchanged.
    val group: GroupItem? = groupRepository.getGroup(counter.groupId)
    this.counter.value = counter
    name.value = counter.name
    this.count.value = counter.count.toString()
    startTime.value = counter.startTime?.toString()
    endTime.value = counter.endTime?.toString()
    selectedColor.value = counter.color
    this.group.value = group
}
