package app.counter.list

import androidx.lifecycle.MutableLiveData
import app.base.AppViewModel
import app.counter.data.CounterRepository
import app.counter.data.SettingsStore
import app.counter.data.StringProvider
import app.model.Counter
import app.util.Event
import zodani.counter.click.score.R

class AllCounterListViewModel(
    private val counterRepository: CounterRepository,
    private val resourceProvider: StringProvider,
    private val settingsRepository: SettingsStore,
) : AppViewModel() {

    val counters = MutableLiveData<List<Counter>>()
    /**
     * Starts as an empty map so lookups before loading fall back to 0.
     */
    val counts = MutableLiveData<Map<Long, Long>>(mutableMapOf())

    val scrollToEndEvent = MutableLiveData<Event<Unit>>()
    val counterOptionsEvent = MutableLiveData<Event<Counter>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val editNameEvent = MutableLiveData<Event<Counter>>()
    val openDetailEvent = MutableLiveData<Event<Counter>>()

    val openDetailAction = { counter: Counter ->
        openDetailEvent.value = Event(counter)
    }

    val editNameAction = { counter: Counter ->
        editNameEvent.value = Event(counter)
    }

    /**
     * Example: count 3, minValue 3 gives 2, which is below the minimum and only shows a toast. A
     * counter missing from the list has no lower bound.
     */
    val decreaseAction: (Long) -> Unit = { counterId: Long ->
        val value = (counts.value?.getOrDefault(counterId, 0L) ?: 0L) - 1
        val minValue = counters.value?.find { counter -> counter.id == counterId }?.minValue ?: Long.MIN_VALUE
        if (value < minValue) {
            toastEvent.value = Event(
                resourceProvider.format(
                    R.string.counter_reach_min_value_toast,
                    minValue
                )
            )
        } else {
            launch {
                try {
                    // Failures are swallowed, so the toast and refresh are simply skipped on
                    // error.
                    counterRepository.updateCounter(counterId, value)
                    try {
                        // A failure reading the setting must not undo or report the already-saved
                        // count.
                        val vibrate = settingsRepository.isVibrateEnabled()
                        if (vibrate) {
                            refreshEvent.value = Event(Unit)
                        }
                    } catch (ex: Exception) {
                        // Ignore
                    }
                } catch (ex: Exception) {

                }
            }
        }
    }

    /**
     * Example: count 9, maxValue 10 gives 10, which is allowed; a further tap gives 11 and only
     * shows a toast.
     */
    val increaseAction: (Long) -> Unit = { counterId: Long ->
        val value = (counts.value?.getOrDefault(counterId, 0L) ?: 0L) + 1
        val maxValue = counters.value?.find { counter -> counter.id == counterId }?.maxValue ?: Long.MAX_VALUE
        if (value > maxValue) {
            toastEvent.value = Event(
                resourceProvider.format(
                    R.string.counter_reach_max_value_toast,
                    maxValue
                )
            )
        } else {
            launch {
                try {
                    counterRepository.updateCounter(counterId, value)
                    try {
                        val vibrate = settingsRepository.isVibrateEnabled()
                        if (vibrate) {
                            refreshEvent.value = Event(Unit)
                        }
                    } catch (ex: Exception) {
                        // Ignore
                    }
                } catch (ex: Exception) {
                    // Ignore
                }
            }
        }
    }

    val counterOptionsAction = { counter: Counter ->
        counterOptionsEvent.value = Event(counter)
    }

    fun loadCounters() {
        launch {
            // Counters are set before counts, so a bind in between shows 0 for counters without
            // loaded counts.
            counters.value = counterRepository.getCounters()
            counts.value = counterRepository.getCounts()
        }
    }

    fun deleteCounter(counter: Counter) {
        launch {
            try {
                // Errors are ignored and the list is not reloaded here.
                counterRepository.deleteCounter(counter)
            } catch (ex: Exception) {
            }
        }
    }
}
