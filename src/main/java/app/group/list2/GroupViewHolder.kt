package app.group.list2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupItemBindingBase
import model.GroupItem

class GroupViewHolder(
  val binding: GroupItemBindingBase,
  groupClickAction: (GroupItem) -> Unit,
  deleteAction: (GroupItem) -> Unit,
  editAction: (GroupItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Init method
   * Assign event action
   */
  init {
    // Callbacks are set once per holder. Binding a row only swaps the item and selection flag.
    binding.selectAction = groupClickAction
    binding.decreaseAction = deleteAction
    binding.increaseAction = editAction
  }


  companion object {
    const val ITEM_VIEW_TYPE = 0
  }
}
