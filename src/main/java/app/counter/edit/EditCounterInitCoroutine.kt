package app.counter.edit

import model.GroupItem

/**
 * Assigns LiveData values directly, so it must resume on the main thread.
 * An unknown id, such as -1 for a missing extra, loads nothing.
 */
suspend fun EditCounterViewModel.init(
        counterId: Long
) {
    val counter = counterRepository.getCounter(counterId) ?: return
    // Both lookups finish before any field is set, so a failure leaves every field unchanged.
    val group: GroupItem? = groupRepository.getGroup(counter.groupId)
    this.counter.value = counter
    name.value = counter.name
    currentValue.value = counter.value.toString()
    minValue.value = counter.minValue?.toString()
    maxValue.value = counter.maxValue?.toString()
    selectedColor.value = counter.color
    selectedGroup.value = group
}
