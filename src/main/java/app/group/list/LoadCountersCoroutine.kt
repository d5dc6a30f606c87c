package app.group.list

/**
 * Follows one group's stored counters into the list's view model.
 */
class LoadCountersCoroutine(
    private val viewModel: GroupCounterListViewModel,
    private val groupId: Long,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // collect suspends until the flow completes or the coroutine is cancelled, so this call
        // blocks the coroutine that long.
        viewModel.counterRepository.flowGroupCounterAll(groupId).collect { counters ->
            viewModel.showCounters(counters)
        }
    }
}
