package app.counter.edit

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreateCounterColorBaseBinding

class ColorViewHolder(
        val binding: CreateCounterColorBaseBinding,
        colorClickAction: (String) -> Unit,
): RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType: Int = 0
    }

    init {
        // Wired once per holder; the bound colour, not the position, identifies the clicked colour.
        binding.colorClickAction = colorClickAction
    }
}
