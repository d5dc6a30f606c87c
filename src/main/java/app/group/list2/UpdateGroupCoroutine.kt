package app.group.list2

import model.GroupItem

class UpdateGroupCoroutine(
  private val viewModel: GroupListViewModel,
  private val group: GroupItem,
  private val newName:String) {
  suspend operator fun invoke() {
    // Keeps id, position and createdAt. The fourth argument becomes the current time in
    // milliseconds.
    val updatedGroup = GroupItem(
      group.id,
      newName,
      group.position,
      System.currentTimeMillis(),
      group.createdAt)
    viewModel.groupRepository.insertGroup(updatedGroup)
  }
}
