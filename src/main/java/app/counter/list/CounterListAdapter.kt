/*
 * Binds a counter card for each position. The counter comes from counters by position, and its
 * count comes from counts by id. Every holder gets the same five action lambdas when it is
 * created. Both lists are plain fields, and setting them does not redraw anything by itself.
 */
package app.counter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCounterBindingBase
import model.Counter
import zodani.counter.click.score.R

class CounterListAdapter(
    private val itemClickAction: (Counter) -> Unit,
    private val editNameAction: (Counter) -> Unit,
    private val decreaseAction: (Long) -> Unit,
    private val increaseAction: (Long) -> Unit,
    private val moreAction: (Counter) -> Unit
) : RecyclerView.Adapter<CounterViewHolder>() {

    @JvmField
    var counters: List<Counter> = emptyList()
    @JvmField
    var counts: Map<Long, Long> = emptyMap()

    override fun getItemCount(): Int {
        return counters.size
    }

    override fun onBindViewHolder(holder: CounterViewHolder, position: Int) {
        val counter = counters[position]
        // A counter whose id is not yet in counts shows 0.
        val count = counts.getOrDefault(counter.id, 0L)
        holder.binding.apply {
            setItem(counter)
            setCount(count)
            // Applies the new item and count during this bind rather than on a later frame, so a
            // recycled card never shows the previous counter's values.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterViewHolder {
        // False because RecyclerView attaches the item view itself.
        val binding: ItemCounterBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_all_counter_list_card,
            parent,
            false
        )

        return CounterViewHolder(
            binding,
            itemClickAction,
            editNameAction,
            decreaseAction,
            increaseAction,
            moreAction
        )
    }
}
