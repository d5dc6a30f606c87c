/*
 * Keeps the counter list and a map from counter id to value, both filled only by the repository
 * stream in loadCounters, and offers the lambdas the counter cards call. The open, rename and
 * options actions only post an event carrying the counter for the fragment to act on. Increase and
 * decrease work out the next value from counts, check it against that counter's bound, and then
 * either post a toast or write the value through the repository. A successful write is followed by
 * a vibration event when the setting is on.
 */
package app.counter.list

import androidx.lifecycle.MutableLiveData
import ui.base.AppViewModel
import app.counter.data.CounterRepository
import app.counter.data.SettingsStore
import app.counter.data.StringProvider
import model.Counter
import common.Event
import zodani.counter.click.score.R

class AllCounterListViewModel(
    private val counterRepository: CounterRepository,
    private val resourceProvider: StringProvider,
    private val settingsRepository: SettingsStore,
) : AppViewModel() {

    /**
     * JvmField makes these plain public Java fields rather than getters.
     */
    @JvmField
    val counters = MutableLiveData<List<Counter>>()
    @JvmField
    val counts = MutableLiveData<Map<Long, Long>>(mutableMapOf())

    val scrollToEndEvent = MutableLiveData<Event<Unit>>()
    val counterOptionsEvent = MutableLiveData<Event<Counter>>()
    val vibrateEvent = MutableLiveData<Event<Unit>>()
    val editNameEvent = MutableLiveData<Event<Counter>>()
    val openDetailEvent = MutableLiveData<Event<Counter>>()

    @JvmField

    val openDetailAction = { counter: Counter ->
        openDetailEvent.value = Event(counter)
    }

    @JvmField

    val editNameAction = { counter: Counter ->
        editNameEvent.value = Event(counter)
    }

    /**
     * The base is the last emitted value, or 0 if the id is missing. A counter that is not in the
     * list has no lower bound. Example: value 0 with minValue 0 gives -1, which is below 0, so a
     * toast naming 0 is shown and nothing is written.
     */
    @JvmField
    val decreaseAction: (Long) -> Unit = { counterId: Long ->
        val value = (counts.value?.getOrDefault(counterId, 0L) ?: 0L) - 1
        val minValue = counters.value?.find { counter -> counter.id == counterId }?.minValue ?: Long.MIN_VALUE
        if (value < minValue) {
            toastMessage.value = Event(
                resourceProvider.format(
                    R.string.counter_reach_min_value_toast,
                    minValue
                )
            )
        } else {
            // The bound check ran synchronously at tap time. Only the write and the settings read
            // run in the coroutine.
            launch {
                try {
                    // Failures are swallowed: if the write fails, no vibration is requested.
                    counterRepository.updateCounter(counterId, value)
                    // Reached only if the write did not throw. A failed settings read still leaves
                    // the new count written.
                    try {
                        val vibrate = settingsRepository.isVibrateEnabled()
                        if (vibrate) {
                            vibrateEvent.value = Event(Unit)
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
     * Mirror of decreaseAction. Example: value 9 with maxValue 10 writes 10. The next tap computes
     * 11, which is above 10, so the toast names 10 and nothing is written.
     */
    @JvmField
    val increaseAction: (Long) -> Unit = { counterId: Long ->
        val value = (counts.value?.getOrDefault(counterId, 0L) ?: 0L) + 1
        val maxValue = counters.value?.find { counter -> counter.id == counterId }?.maxValue ?: Long.MAX_VALUE
        if (value > maxValue) {
            toastMessage.value = Event(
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
                            vibrateEvent.value = Event(Unit)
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

    @JvmField

    val counterOptionsAction = { counter: Counter ->
        counterOptionsEvent.value = Event(counter)
    }

    /**
     * Never reset, so the stream is collected at most once for the life of this view model.
     */
    private var loading = false

    /**
     * Starts following every stored counter, once; later calls find the list already current. A
     * longer list than before means a counter was added, so the list scrolls to it.
     */
    fun loadCounters() {
        if (loading) return
        loading = true
        launch {
            // The first emission compares the list with its own size, so it never scrolls. After
            // that, going from 3 to 4 counters scrolls to the end, while going from 4 to 3 does
            // not.
            counterRepository.flowCounterAll().collect { list ->
                val added = list.size > (counters.value?.size ?: list.size)
                counters.value = list
                // Rebuilt from the counters themselves. If two counters shared an id, the later
                // one's value would win.
                counts.value = list.associate { it.id to it.value }
                if (added) scrollToEndEvent.value = Event(Unit)
            }
        }
    }

    /**
     * Failures are swallowed, and the visible list changes only when the stream emits.
     */
    fun deleteCounter(counter: Counter) {
        launch {
            try {
                counterRepository.deleteCounter(counter)
            } catch (ex: Exception) {
            }
        }
    }
}
