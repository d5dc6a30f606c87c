package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.group.list.GroupCounterListViewModel;

/**
 * Base binding for one group's counter list; the 2 passed to super is the number of observed
 * data sources.
 */
public abstract class GroupCounterListBinding extends ViewDataBinding {
    public GroupCounterListBinding(View root, RecyclerView recyclerView) {
        super(null, root, 2);
        this.recyclerView = recyclerView;
    }

    /**
     * Shared so callers can reach the list without knowing the concrete binding.
     */
    public final RecyclerView recyclerView;

    /**
     * Implementations store the view model and schedule a rebind, so callers can bind through this
     * base type.
     */
    public abstract void setViewModel(GroupCounterListViewModel viewModel);

    /**
     * Read on each binding pass; set it through setViewModel so that a rebind is scheduled.
     */
    public GroupCounterListViewModel viewModel;
}
