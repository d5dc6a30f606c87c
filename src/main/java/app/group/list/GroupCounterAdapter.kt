/*
 * Turns a list of counters plus a separate id-to-count map into RecyclerView rows. Each row gets
 * its Counter and the count looked up by that counter's id. Every row shares the same five
 * callbacks.
 */
package app.group.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import model.Counter
import zodani.counter.click.score.R

class GroupCounterAdapter(
    private val onItemClick: (Counter) -> Unit,
    private val onEditName: (Counter) -> Unit,
    private val onDecrease: (Long) -> Unit,
    private val onIncrease: (Long) -> Unit,
    private val onMore: (Counter) -> Unit
) : RecyclerView.Adapter<CounterViewHolder>() {
    /**
     * Both fields are assigned from outside, and assigning them does not notify the RecyclerView,
     * so whoever sets them must also call a notify method before the rows redraw.
     */
    @JvmField
    var counters: List<Counter> = emptyList()
    @JvmField
    var countsById: Map<Long, Long> = emptyMap()

    override fun getItemCount(): Int = counters.size

    override fun onBindViewHolder(holder: CounterViewHolder, position: Int) {
        val item = counters[position]
        // A counter with no entry in countsById shows 0.
        val count = countsById.getOrDefault(item.id, 0)
        holder.binding.setItem(item)
        holder.binding.setCount(count)
        // Applies the new item and count at once, so the row never appears with a previous
        // counter's values.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterViewHolder {
        return CounterViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_all_counter_list_card, parent, false
            ),
            onItemClick, onEditName, onDecrease, onIncrease, onMore
        )
    }
}
