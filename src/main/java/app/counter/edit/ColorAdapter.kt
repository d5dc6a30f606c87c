/*
 * Shows a list of colour strings in a RecyclerView and marks the one equal to selectedColor. Each
 * holder gets colorClickAction, so a tap reports the bound colour. Callers set colors and
 * selectedColor directly, and assigning these fields does not refresh the list by itself.
 */
package app.counter.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import zodani.counter.click.score.R

class ColorAdapter(
        val colorClickAction: (String) -> Unit,
): RecyclerView.Adapter<ColorViewHolder>() {
    @JvmField
    var colors: List<String> = emptyList()

    @JvmField
    var selectedColor: String? = null

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        // A null selectedColor matches no colour, so nothing shows as selected.
        val selected = color == selectedColor
        holder.binding.setColor(color)
        holder.binding.setSelected(selected)
        // Applies the bindings at once, so a recycled view does not keep showing its previous
        // colour.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColorViewHolder = ColorViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_create_counter_color,
            parent,
            false,
        ),
        colorClickAction,
    )
}
