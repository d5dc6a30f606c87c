/*
 * Adapter for the drawer's group rows. Each row is a MainNavMenuItem with the menu icon and the
 * group's name. A row is selected when its group's id matches selectedGroup, and a tap passes that
 * group to groupClickAction.
 */
package app.main.nav

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.android.counter.click.score.presentation.ui.main.nav.MainNavMenuItem
import model.GroupItem
import zodani.counter.click.score.R

/**
 * The drawer's group rows; the shown group is marked selected, a tap chooses a group.
 */
class GroupAdapter(private val groupClickAction: (GroupItem) -> Unit) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {
    /**
     * Callers assign this and selectedGroup directly. Nothing here calls notify, so rows change
     * only after the caller notifies the adapter.
     */
    @JvmField
    var groups: List<GroupItem> = emptyList()

    @JvmField
    var selectedGroup: GroupItem? = null

    class GroupViewHolder(val item: MainNavMenuItem) : RecyclerView.ViewHolder(item)

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val item = MainNavMenuItem(parent.context)
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        item.setIcon(AppCompatResources.getDrawable(parent.context, R.drawable.ic_menu))
        return GroupViewHolder(item)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groups[position]
        holder.item.setText(group.name)
        // Groups are matched by id, so a reloaded copy of the selected group still counts as
        // selected. With no selection, no row is selected.
        holder.item.isSelected = group.id == selectedGroup?.id
        holder.item.setOnClickListener { groupClickAction(group) }
    }
}
