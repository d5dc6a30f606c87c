package app.counter.edit

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNameBindingBase

class ColorViewHolder(
        val binding: ItemNameBindingBase,
        colorClickAction: (String) -> Unit,
): RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType: Int = 0
    }

    init {
        // Wired once per holder; the bound name, not the position, identifies the clicked colour.
        binding.nameChangeAction = colorClickAction
    }
}
