/*
 * Gives a card's binding the five action lambdas once, at creation. After that, each bind by the
 * adapter only changes the counter and count the card shows.
 */
package app.counter.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCounterBindingBase
import model.Counter

class CounterViewHolder(
    val binding: ItemCounterBindingBase,
    itemClickAction: (Counter) -> Unit,
    editNameAction: (Counter) -> Unit,
    decreaseAction: (Long) -> Unit,
    increaseAction: (Long) -> Unit,
    moreAction: (Counter) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.itemClickAction = itemClickAction
        binding.editNameAction = editNameAction
        binding.decreaseAction = decreaseAction
        binding.increaseAction = increaseAction
        binding.moreAction = moreAction
    }
}
