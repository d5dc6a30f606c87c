/*
 * Holds the main screen's state: the group list streamed from the group repository, the current
 * counter filter, and values derived from both. Changing filterMutable, directly or through
 * onGroupSelected, drives title, isAllFilter and selectedGroup through their mediator sources,
 * while title also follows groups. addCounter reads selectedGroup and groups to pick a target
 * group, then runs AddNewCounterCoroutine, which writes through the database and repositories this
 * class exposes.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.counter.data.CounterGroupRepository
import app.counter.data.CounterRepository
import app.counter.data.SettingsStore
import app.counter.data.StringProvider
import com.android.counter.click.score.data.db.AppDatabase
import common.Event
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import model.GroupItem
import ui.base.AppViewModel
import app.filter.CounterFilter
import zodani.counter.click.score.R

class MainViewModel(
    val groupRepository: CounterGroupRepository,
    val resourceProvider: StringProvider,
    val counterRepository: CounterRepository,
    val appDatabase: AppDatabase,
    val settingsRepository: SettingsStore,
    val defaultGroup: GroupItem
) : AppViewModel() {

    private val groupsMutable = MutableLiveData<List<GroupItem>>()
    @JvmField
    val groups: LiveData<List<GroupItem>> = groupsMutable


    val filterMutable = MutableLiveData<CounterFilter>(CounterFilter.AllFilter)
    val filter: LiveData<CounterFilter> = filterMutable

    /**
     * Recomputed whenever groups or the filter changes, so a renamed group updates the title; the
     * sources are observed only while title itself has an observer.
     */
    val title = MediatorLiveData<String>().also { mediator ->
        mediator.addSource(groups) { updateTitle(mediator, this) }
        mediator.addSource(filter) { updateTitle(mediator, this) }
    }

    @JvmField
    val isAllFilter = MediatorLiveData<Boolean>()
    @JvmField
    val selectedGroup = MediatorLiveData<GroupItem?>()

    val isLoading = MutableLiveData<Boolean>()

    val vibrateEvent = MutableLiveData<Event<Unit>>()
    val closeDrawerEvent = MutableLiveData<Event<Unit>>()
    val openGroupListEvent = MutableLiveData<Event<Unit>>()
    val openSettingsEvent = MutableLiveData<Event<Unit>>()
    val rateAppEvent = MutableLiveData<Event<Unit>>()
    val shareAppEvent = MutableLiveData<Event<Unit>>()
    @JvmField
    val onGroupSelected: (GroupItem) -> Unit = { group ->
        filterMutable.value = CounterFilter.GroupFilter(group)
        closeDrawerEvent.value = Event(Unit)
    }

    init {

        // Stays false until an observer attaches, since the filter source fires only once the
        // mediator is active.
        isAllFilter.value = false
        isAllFilter.addSource(filter) {
            isAllFilter.value = it is CounterFilter.AllFilter
        }

        // Any filter other than GroupFilter yields null, which makes addCounter fall back to
        // defaultGroup.
        selectedGroup.addSource(filter) {
            selectedGroup.value = when (it) {
                is CounterFilter.GroupFilter -> it.group
                else -> null
            }
        }


        viewModelScope.launch {
            // An error from the flow ends collection quietly, leaving groups at its last emitted
            // list.
            groupRepository.flowGroupAll()
                    .catch {}
                    .collect {
                        groupsMutable.value = it
                    }
        }
    }

    /**
     * Adds a counter to the group being shown, or to the default group while all are shown; the
     * group is taken from the latest list so its counter count is current.
     */
    fun addCounter(name: String) {
        val target = selectedGroup.value ?: defaultGroup
        // If the list has not loaded or lacks the group, the captured target is used as is, along
        // with its possibly older counter count.
        val group = groups.value?.firstOrNull { it.id == target.id } ?: target
        launch {
            AddNewCounterCoroutine(this, name, 0L, group, System.currentTimeMillis()).run()
        }
    }

    private fun updateTitle(title: MediatorLiveData<String>, viewModel: MainViewModel) {
        val filter = viewModel.filterMutable.value
        title.value = if (filter == CounterFilter.AllFilter) {
            viewModel.resourceProvider.getString(R.string.counter_list_all_title)
        } else if (filter is CounterFilter.GroupFilter) {
            // Null while groups is unloaded or does not contain the filtered group.
            viewModel.groupsMutable.value?.firstOrNull { it.id == filter.group.id }?.name
        } else {
            // Reached for any other filter type and when no filter value is set.
            viewModel.resourceProvider.getString(R.string.app_name)
        }
    }
}
