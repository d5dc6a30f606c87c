/*
 * Binds the full counter list screen: a view model supplies counter and count LiveData plus five
 * click actions, and this binding feeds them into a RecyclerView adapter while switching between
 * the list and an empty-state layout. Setters and LiveData callbacks only set bits in dirtyFlags
 * and call requestRebind. The data-binding framework then runs executeBindings, which takes and
 * clears the bits under the lock and updates only the views whose bits are set. Bit 1 is the count
 * map, 2 the counter list, 4 the view model and 8 a full rebind from the constructor or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.counter.list.AllCounterListViewModel;
import app.counter.list.CounterListAdapter;
import bindingadapter.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.Counter;
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

public final class AllCounterListBindingImpl extends AllCounterListBinding {

    /**
     * Maps the two empty-state views, which have no binding tag, to slots 3 and 4 of the
     * mapBindings array, after the three tagged views in slots 0 to 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.counterListEmptyLogo, 3);
        viewIdMap.put(R.id.counterListEmptyTitle, 4);
    }

    public final FrameLayout rootFrame;
    public final ConstraintLayout emptyLayout;
    /**
     * Pending-change bits, changed by the setters and executeBindings while holding the lock on
     * this; the constructor replaces the start value with 8 so the first pass refreshes
     * everything.
     */
    public long dirtyFlags = -1L;

    public AllCounterListBindingImpl(View root) {
        // Finds the five views under root in one pass; the private constructor reads slot 1 as the
        // list, 0 as the root frame and 2 as the empty layout.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }

    private AllCounterListBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1]);
        // Each bound view has its layout-assigned tag cleared; the root then carries this binding
        // under R.id.dataBinding so the binding can be found from the view.
        this.recyclerView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[2];
        this.emptyLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change flagged while this pass
        // runs sets a fresh bit and gets its own later pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AllCounterListViewModel viewModel = this.viewModel;
        // Any of the four bits means the view model's data and actions are re-read; for example
        // dirty 1 (only counts changed) still refreshes the adapter, but skips visibility because
        // 1 & 0xe is 0.
        long changed = 0xfL & dirty;
        Function1<Long, Unit> increaseAction;
        Function1<Counter, Unit> itemClickAction;
        Function1<Long, Unit> decreaseAction;
        Function1<Counter, Unit> editNameAction;
        Function1<Counter, Unit> moreAction;
        boolean hasCounters;
        Map<Long, Long> counts;
        List<Counter> counters;
        boolean empty;
        if (changed != 0L) {
            LiveData<Map<Long, Long>> countsLiveData;
            LiveData<List<Counter>> countersLiveData;
            if (viewModel != null) {
                increaseAction = viewModel.increaseAction;
                countsLiveData = viewModel.counts;
                itemClickAction = viewModel.openDetailAction;
                decreaseAction = viewModel.decreaseAction;
                editNameAction = viewModel.editNameAction;
                countersLiveData = viewModel.counters;
                moreAction = viewModel.counterOptionsAction;
            } else {
                moreAction = null;
                countersLiveData = null;
                increaseAction = null;
                countsLiveData = null;
                itemClickAction = null;
                decreaseAction = null;
                editNameAction = null;
            }
            // Registers the count map as observed slot 0 so its changes come back through onFieldChange() as
            // bit 1.
            updateLiveDataRegistration(0, countsLiveData);
            hasCounters = true;
            // Registering slot 1 ties counter-list changes to bit 2; passing null, as when there
            // is no view model, drops any earlier registration for the slot.
            updateLiveDataRegistration(1, countersLiveData);
            if (countsLiveData != null) {
                counts = countsLiveData.getValue();
            } else {
                counts = null;
            }
            if (countersLiveData != null) {
                counters = countersLiveData.getValue();
            } else {
                counters = null;
            }
            // visibility depends on the counter list, the view model or the initial bind
            if ((dirty & 0xeL) != 0L) {
                // Worked case: a list of 3 gives empty false and size 3, so the list shows and the
                // empty layout hides; an empty list gives empty true and hasCounters false; a null
                // list (no value yet) gives false for both, hiding each.
                int size;
                if (counters != null) {
                    empty = counters.isEmpty();
                    size = counters.size();
                } else {
                    empty = false;
                    size = 0;
                }
                if (size <= 0) {
                    hasCounters = false;
                }
            } else {
                hasCounters = false;
                empty = false;
            }
        } else {
            moreAction = null;
            hasCounters = false;
            empty = false;
            increaseAction = null;
            counts = null;
            itemClickAction = null;
            decreaseAction = null;
            editNameAction = null;
            counters = null;
        }
        if ((dirty & 0xeL) != 0L) {
            ViewBindings.setVisible(this.recyclerView, hasCounters);
            ViewBindings.setVisible(this.emptyLayout, empty);
        }
        if (changed != 0L) {
            RecyclerView view = this.recyclerView;
            // These checks throw if any argument is null, so the adapter step needs a view model
            // with all five actions set and a count map that already holds a value.
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(itemClickAction, "itemClickAction");
            Intrinsics.checkNotNullParameter(editNameAction, "editNameAction");
            Intrinsics.checkNotNullParameter(decreaseAction, "decreaseAction");
            Intrinsics.checkNotNullParameter(increaseAction, "increaseAction");
            Intrinsics.checkNotNullParameter(moreAction, "moreAction");
            Intrinsics.checkNotNullParameter(counts, "countMap");
            // With no list value yet, the adapter is left untouched.
            if (counters != null) {
                RecyclerView.Adapter adapter = view.getAdapter();
                CounterListAdapter counterListAdapter;
                // An adapter of another type, or none, is replaced by a new CounterListAdapter
                // built from the current actions; an existing one keeps the actions it was created
                // with, and only its data is swapped.
                if (adapter instanceof CounterListAdapter) {
                    counterListAdapter = (CounterListAdapter) adapter;
                } else {
                    counterListAdapter = null;
                }
                if (counterListAdapter == null) {
                    counterListAdapter = new CounterListAdapter(itemClickAction, editNameAction, decreaseAction, increaseAction, moreAction);
                    view.setAdapter(counterListAdapter);
                }
                counterListAdapter.counters = counters;
                counterListAdapter.counts = counts;
                // A full data-set refresh redraws every row, since no per-item difference is
                // computed here.
                counterListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it is enough, because bit 8 alone passes both the 0xf
            // and 0xe masks in executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false, so the caller knows the value was not consumed.
        if (variableId == BR.viewModel) {
            setViewModel((AllCounterListViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0:
                // Only a whole-value change (BR._all) is accepted; any other field id is reported
                // as unhandled and sets no bit.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        handled = true;
                    }
                }
                return handled;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        handled = true;
                    }
                }
                return handled;
            // Only slots 0 and 1 are registered, so any other id is unhandled.
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(AllCounterListViewModel viewModel) {
        // The view model is stored before the bit is set, so the next executeBindings reads the
        // new one; its LiveData are re-registered there, not here.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
