package app.counter.edit

import androidx.lifecycle.MutableLiveData
import app.counter.data.CounterGroupRepository
import app.counter.data.CounterRepository
import app.counter.model.Counter
import app.counter.model.GroupItem
import app.event.Event
import app.event.counterColors
import ui.base.AppViewModel

class EditCounterViewModel(
    val counterRepository: CounterRepository,
    val groupRepository: CounterGroupRepository,
): AppViewModel() {
    /**
     * Stays null until init has loaded the counter.
     */
    val counter: MutableLiveData<Counter?> = MutableLiveData()
    val name: MutableLiveData<String> = MutableLiveData()
    /**
     * Count and times are held as text for editing; null times stay null.
     */
    val count: MutableLiveData<String> = MutableLiveData()
    val startTime: MutableLiveData<String> = MutableLiveData()
    val endTime: MutableLiveData<String> = MutableLiveData()
    val group: MutableLiveData<GroupItem?> = MutableLiveData()
    /**
     * Starts with the fixed palette from counterColors.
     */
    val colors: MutableLiveData<List<String>?> = MutableLiveData(counterColors)
    val selectedColor: MutableLiveData<String?> = MutableLiveData()
    val navigateEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Only records the choice; the adapter shows it once it reads selectedColor again.
     */
    val colorSelectedAction: (String) -> Unit = { selectedColor.value = it }

    fun setGroup(group: GroupItem?) {
        this.group.value = group
    }

    val finishEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val errorEvent: MutableLiveData<Event<Int>> = MutableLiveData()
}
