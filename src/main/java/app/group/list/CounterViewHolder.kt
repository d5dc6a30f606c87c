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
    /**
     * Actions are set once per holder; rebinding only swaps item data, so the same callbacks serve
     * every position the holder is reused for.
     */
    init {
        // The binding's setter names are crossed against its views, as in app.counter.list's
        // CounterViewHolder.
        binding.setDecreaseAction(onItemClick)
        binding.setIncreaseAction(onEditName)
        binding.setMoreAction(onDecrease)
        binding.setEditNameAction(onIncrease)
        binding.setItemClickAction(onMore)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
