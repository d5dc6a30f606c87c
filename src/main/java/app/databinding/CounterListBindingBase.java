package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.group.list.GroupCounterListViewModel;

/**
 * Common base for group counter list bindings; the 2 passed to super is the number of observed
 * data sources.
 */
public abstract class CounterListBindingBase extends ViewDataBinding {
    public CounterListBindingBase(View view, RecyclerView recyclerView) {
        super(null, view, 2);
        this.recyclerView = recyclerView;
    }

    /**
     * Shared so callers can reach the list without knowing the concrete binding.
     */
    public final RecyclerView recyclerView;

    public abstract void setItem(GroupCounterListViewModel item);

    public GroupCounterListViewModel item;
}
