/*
 * Wires the five row callbacks into the item binding once, when the holder is created, so
 * rebinding the row to another counter later only changes its data.
 */
package app.group.list

import androidx.recyclerview.widget.RecyclerView
import model.Counter
import app.databinding.ItemCounterBindingBase

class CounterViewHolder(
    val binding: ItemCounterBindingBase,
    onItemClick: (Counter) -> Unit,
    onEditName: (Counter) -> Unit,
    onDecrease: (Long) -> Unit,
    onIncrease: (Long) -> Unit,
    onMore: (Counter) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setItemClickAction(onItemClick)
        binding.setEditNameAction(onEditName)
        binding.setDecreaseAction(onDecrease)
        binding.setIncreaseAction(onIncrease)
        binding.setMoreAction(onMore)
    }
}
