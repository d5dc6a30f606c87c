/*
 * Abstract binding for the counter list layout that holds its RecyclerView and a public view model
 * field. Subclasses implement setViewModel, and the constructor reserves two local observable
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.list.AllCounterListViewModel;

public abstract class AllCounterListBinding extends ViewDataBinding {
    public AllCounterListViewModel viewModel;
    public final RecyclerView recyclerView;

    public AllCounterListBinding(View root, RecyclerView recyclerView) {
        super(null, root, 2);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AllCounterListViewModel viewModel);
}
