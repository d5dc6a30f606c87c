package counterdetail

import model.Counter

/**
 * Stores the detail screen's counter one step up; the bounds were checked by the caller.
 */
class IncrementCommand(
    private val viewModel: CounterDetailViewModel,
    private val counter: Counter,
    private val newValue: Long,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Only the id of counter is used, and newValue is stored unchanged.
        viewModel.counterRepository.updateCounter(counter.id, newValue)
    }
}
