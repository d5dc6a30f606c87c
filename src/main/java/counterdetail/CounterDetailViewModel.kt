package counterdetail

import androidx.lifecycle.MutableLiveData
import app.counter.data.CounterRepository
import app.counter.data.SettingsStore
import app.counter.data.StringProvider
import common.Event
import model.Counter
import ui.base.AppViewModel

/**
 * One counter on its own screen: follows the stored counter, and carries the screen's top inset
 * and keep-screen-on setting.
 */
class CounterDetailViewModel(
    @JvmField val counterRepository: CounterRepository,
    @JvmField val resourceProvider: StringProvider,
    settingsStore: SettingsStore,
) : AppViewModel() {
    @JvmField
    val counter = MutableLiveData<Counter>()

    /**
     * The top inset of the screen in pixels, used as the layout's top padding.
     */
    @JvmField
    val topPadding = MutableLiveData<Float>()

    val keepScreenOn = MutableLiveData(settingsStore.isAlwaysScreenOn())

    @JvmField
    val closeEvent = MutableLiveData<Event<Unit>>()

    @JvmField
    val editCounterEvent = MutableLiveData<Event<Counter>>()

    /**
     * Shows the given counter, then follows its stored row (edits, count changes).
     */
    fun loadCounter(counter: Counter?) {
        // A null counter leaves the value unset and starts no collection.
        counter ?: return
        this.counter.value = counter
        launch {
            // Each emission is scanned for the id. If the row is gone, nothing matches and the
            // last shown value stays.
            counterRepository.flowCounterAll().collect { counters ->
                counters.firstOrNull { it.id == counter.id }?.let { this.counter.value = it }
            }
        }
    }
}
