package app.grouplist

import model.GroupItem

class UpdateGroupCoroutine(
  private val viewModel: GroupListViewModel,
  private val group: GroupItem,
  private val newName:String) {
  suspend operator fun invoke() {
    // Keeps id, createdAt and the counter count. The fourth argument becomes the current time in
    // milliseconds.
    val updatedGroup = GroupItem(
      group.id,
      newName,
      group.createdAt,
      System.currentTimeMillis(),
      group.counterCount)
    viewModel.groupRepository.updateGroup(updatedGroup)
  }
}
