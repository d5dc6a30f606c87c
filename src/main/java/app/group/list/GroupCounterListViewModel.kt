package app.group.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.base.AppViewModel
import app.counter.data.CounterRepository
import app.counter.data.SettingsStore
import app.counter.data.StringProvider
import model.Counter
import common.Event
import zodani.counter.click.score.R

class GroupCounterListViewModel(
    val counterRepository: CounterRepository,
    val resourceProvider: StringProvider,
    val settingsRepository: SettingsStore
) : AppViewModel() {
    /**
     * Holds the Counter list (MutableLiveData can be both read and set).
     */
    private val _counters = MutableLiveData<List<Counter>>(emptyList()) // Chứa danh sách Counter, (MutableLiveData vừa get, set)
    val counters: LiveData<List<Counter>>
        get() = _counters
    /**
     * Counter id to current count; counts are kept apart from the Counter objects.
     */
    private val _counterCounts = MutableLiveData<Map<Long, Long>>(LinkedHashMap()) //(Counter Id -> Count)
    val counterCounts: LiveData<Map<Long, Long>>
        get() = _counterCounts

    val scrollRequest = MutableLiveData<Event<Unit>>()
    val menuRequest = MutableLiveData<Event<Counter>>()
    val vibrateRequest = MutableLiveData<Event<Unit>>()
    val editNameRequest = MutableLiveData<Event<Counter>>()

    val detailRequest = MutableLiveData<Event<Counter>>()
    val detailAction = { counter: Counter -> detailRequest.value = Event(counter) }
    @JvmField
    val editNameAction = { counter: Counter -> editNameRequest.value = Event(counter) }

    /**
     * Only a value at or above the counter's minValue is written; otherwise a toast shows the
     * limit. E.g. count 0, minValue 0 gives -1 and is refused.
     */
    @JvmField
    val decreaseAction = { counterId: Long ->
        // To check whether reach minValue
        val decreasedValue = (_counterCounts.value?.getOrDefault(counterId, 0) ?: 0L) - 1
        val minValue =
            counters.value?.find { it.id == counterId }?.minValue
                ?: Long.MIN_VALUE // nếu mà truy vấn không ra thì min = min của Long.
        if (decreasedValue < minValue) {
            toastMessage.value =
                Event(resourceProvider.format(R.string.counter_reach_min_value_toast, minValue))
        }
        // reach Min
        else { //decreasedValue >= minValue
            // The new value is computed before the write, so two quick taps that read the same
            // count both write count - 1.
            launch {
                try {
                    counterRepository.updateCounter(counterId, decreasedValue)
                } catch (ignored: Exception) {
                    // A failed write skips the vibration request.
                    return@launch
                }

                try {
                    // Settings errors are swallowed so they never undo the completed update.
                    if (settingsRepository.isVibrateEnabled()) { // Chỉ khi chế độ Vibration được bật thì mới làm
                        vibrateRequest.value = Event(Unit)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Mirror of decreaseAction: count 5, maxValue 5 gives 6 and is refused with a toast.
     */
    @JvmField
    val increaseAction = { counterId: Long ->
        // To check whether reach maxValue
        val increasedValue = 1 + (_counterCounts.value?.getOrDefault(counterId, 0) ?: 0L)
        val maxValue =
            counters.value?.find { it.id == counterId }?.maxValue ?: Long.MAX_VALUE
        if (increasedValue > maxValue) {
            toastMessage.value =
                Event(resourceProvider.format(R.string.counter_reach_max_value_toast, maxValue))
        } else { //increasedValue <= maxValue
            // Same as decreaseAction: the write comes first, and the vibration request fires only
            // if it succeeded.
            launch {
                try {
                    counterRepository.updateCounter(counterId, increasedValue)
                } catch (ignored: Exception) {
                    return@launch
                }

                try {
                    if (settingsRepository.isVibrateEnabled()) { // Chỉ khi chế độ Vibration được bật thì mới làm
                        vibrateRequest.value = Event(Unit)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    val menuAction = { counter: Counter -> menuRequest.value = Event(counter) }

    private var loadedCount: Int? = null

    /**
     * Shows the group's counters as LoadCountersCoroutine collects them; a longer list than before
     * means a counter was added, so the list scrolls to it.
     */
    fun showCounters(counters: List<Counter>) {
        val added = counters.size > (loadedCount ?: counters.size)
        loadedCount = counters.size
        _counters.value = counters
        _counterCounts.value = counters.associate { it.id to it.value }
        if (added) scrollRequest.value = Event(Unit)
    }


}
