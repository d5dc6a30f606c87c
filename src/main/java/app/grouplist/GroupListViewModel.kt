/*
 * Holds the group list screen's state as LiveData and turns user actions into repository calls or
 * one-off Event values. setMode starts copying every group from the repository into
 * groupsLiveData. The action lambdas have the same types as GroupAdapter's callback parameters.
 * Deletions, renames, restores and additions are all written through CounterGroupRepository inside
 * launch.
 */
package app.grouplist

import androidx.lifecycle.MutableLiveData
import app.counter.data.CounterGroupRepository
import common.Event
import kotlinx.coroutines.flow.catch
import model.GroupItem
import ui.base.AppViewModel

class GroupListViewModel(
  val groupRepository: CounterGroupRepository
) : AppViewModel() {
  val modeLiveData = MutableLiveData<GroupListMode>()
  val groupsLiveData = MutableLiveData<List<GroupItem>>(emptyList())
  val groupName = MutableLiveData<String>()
  val deleteEvent = MutableLiveData<Event<GroupItem>>()
  val editEvent = MutableLiveData<Event<GroupItem>>()
  val groupClickEvent = MutableLiveData<Event<GroupItem>>()
  val addGroupEvent = MutableLiveData<Event<Unit>>()

  fun setMode(mode: GroupListMode) {
    modeLiveData.value = mode
    launch {
      // An upstream error is caught and dropped, so collection ends and groupsLiveData keeps its
      // last list.
      groupRepository.flowGroupAll()
        .catch {
        }
        .collect {
          groupsLiveData.value = it
        }
    }
  }

  /**
   * The mode from the screen's extra; without one the screen manages groups.
   */
  fun selectMode(mode: GroupListMode?) {
    setMode(mode ?: GroupListMode.MANAGE)
  }

  fun restoreGroup(group: GroupItem) {
    launch { RestoreGroupCoroutine(this, group)() }
  }

  fun updateGroupName(group: GroupItem, newName: String) {
    launch { UpdateGroupCoroutine(this, group, newName)() }
  }


  @JvmField
  val editAction = { group: GroupItem ->
    editEvent.value = Event(group)
  }
  @JvmField
  val deleteAction: (GroupItem) -> Unit = { group: GroupItem ->
    launch {
      // Deletes by id only, but the event still carries the whole item, which restoreGroup can
      // insert again unchanged.
      groupRepository.deleteGroup(group.id)
      deleteEvent.value = Event(group)
    }
  }
  @JvmField
  val groupClickAction = { group: GroupItem ->
    groupClickEvent.value = Event(group)
  }

  fun performAddGroup() {
    val name = groupName.value
    // Null or empty name creates nothing, but the name is still cleared and the event still
    // fires.
    if (!name.isNullOrEmpty()) {
      launch {
        // The name is captured before groupName is cleared below, so the clearing does not affect
        // the launched creation.
        groupRepository.createGroup(name)
      }
    }
    groupName.value = null
    addGroupEvent.value = Event(Unit)
  }
}
