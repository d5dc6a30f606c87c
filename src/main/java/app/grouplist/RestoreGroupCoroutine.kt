/*
 * Inserts a given group back, as it is, through the view model's repository.
 */
package app.grouplist

import model.GroupItem

class RestoreGroupCoroutine(private val viewModel: GroupListViewModel, private val group: GroupItem) {
  suspend operator fun invoke() {
    viewModel.groupRepository.insertGroup(group)
  }
}
