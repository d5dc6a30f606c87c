/*
 * Shows a list of GroupItem values as rows inflated from layout_counter_group_list_item through
 * data binding. Each view holder gets the three click callbacks once, when it is created. Each
 * bind then pushes that row's item and the shared manageMode flag.
 */
package app.grouplist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupItemBindingBase
import model.GroupItem
import zodani.counter.click.score.R

/**
 * Assigning groups or manageMode does not refresh any rows, because nothing here calls a notify
 * method; the caller has to do it.
 */
class GroupAdapter(
  @JvmField
  var manageMode: Boolean,
  @JvmField
  var groups: List<GroupItem>,
  private val groupClickAction: (GroupItem) -> Unit,
  private val deleteAction: (GroupItem) -> Unit,
  private val editAction: (GroupItem) -> Unit
) : RecyclerView.Adapter<GroupViewHolder>() {

  override fun getItemCount(): Int {
    return groups.size
  }

  override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
    val group = groups[position]
    holder.binding.setItem(group)
    // Every row gets the same manageMode flag.
    holder.binding.setSelected(manageMode)
    // Applies the bindings now instead of on the next frame, so a recycled row is updated before
    // it is drawn.
    holder.binding.executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
    val binding = DataBindingUtil
      .inflate<GroupItemBindingBase>(
        LayoutInflater.from(parent.context),
        R.layout.layout_counter_group_list_item, parent, false
      )
    return GroupViewHolder(
      binding,
      groupClickAction, deleteAction, editAction
    )
  }
}
