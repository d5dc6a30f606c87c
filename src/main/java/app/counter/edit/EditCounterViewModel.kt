package app.counter.edit

import androidx.lifecycle.MutableLiveData
import app.counter.data.CounterGroupRepository
import app.counter.data.CounterRepository
import model.Counter
import model.GroupItem
import common.Event
import app.counter.util.ColorPalette
import ui.base.AppViewModel

class EditCounterViewModel(
    @JvmField
    val counterRepository: CounterRepository,
    val groupRepository: CounterGroupRepository,
): AppViewModel() {
    /**
     * Stays null until init has loaded the counter.
     */
    @JvmField
    val counter: MutableLiveData<Counter?> = MutableLiveData()
    @JvmField
    val name: MutableLiveData<String> = MutableLiveData()
    /**
     * Current, minimum and maximum values are held as text for editing; an unset minimum or
     * maximum stays null.
     */
    @JvmField
    val currentValue: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val minValue: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val maxValue: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val selectedGroup: MutableLiveData<GroupItem?> = MutableLiveData()
    /**
     * Starts with the fixed palette from ColorPalette.
     */
    @JvmField
    val colors: MutableLiveData<List<String>?> = MutableLiveData(ColorPalette.colors)
    @JvmField
    val selectedColor: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val groupClickEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Only records the choice; the adapter shows it once it reads selectedColor again.
     */
    @JvmField
    val colorClickAction: (String) -> Unit = { selectedColor.value = it }

    fun selectGroup(group: GroupItem?) {
        this.selectedGroup.value = group
    }

    fun loadCounter(counterId: Long) {
        launch { init(counterId) }
    }

    /**
     * Posted once a save is stored; the screen then returns RESULT_OK.
     */
    val savedEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    @JvmField
    val errorEvent: MutableLiveData<Event<Int>> = MutableLiveData()
}
