package app.counter.edit

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreateCounterColorBaseBinding

class ColorViewHolder(
        val binding: CreateCounterColorBaseBinding,
        colorClickAction: (String) -> Unit,
): RecyclerView.ViewHolder(binding.root) {
    init {
        // Wired once per holder; the bound colour, not the position, identifies the clicked colour.
        binding.colorClickAction = colorClickAction
    }
}
