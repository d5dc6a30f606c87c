/*
 * Row holder that writes the three callbacks into its binding once, in init; later binds change
 * only the item and the selected flag.
 */
package app.grouplist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupItemBindingBase
import model.GroupItem

class GroupViewHolder(
  val binding: GroupItemBindingBase,
  groupClickAction: (GroupItem) -> Unit,
  deleteAction: (GroupItem) -> Unit,
  editAction: (GroupItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  init {
    binding.groupClickAction = groupClickAction
    binding.deleteAction = deleteAction
    binding.editAction = editAction
  }
}
