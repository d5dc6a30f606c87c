/*
 * Drives the per-group counter list: it reads counter and count LiveData and five click actions
 * from a GroupCounterListViewModel, hands them to a GroupCounterAdapter on the RecyclerView, and
 * toggles between the list and an empty-state layout. Setters and LiveData callbacks mark bits in
 * dirtyFlags and call requestRebind. executeBindings, run later by the data-binding framework,
 * claims those bits and refreshes only what they cover. Bit 1 marks the count map, 2 the counter
 * list, 4 a new view model and 8 a full refresh from the constructor or invalidateAll.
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

import app.group.list.GroupCounterAdapter;
import app.group.list.GroupCounterListViewModel;
import bindingadapter.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.Counter;
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

public final class GroupCounterListBindingImpl extends GroupCounterListBinding {

    /**
     * Views found by id rather than by binding tag: the empty-state logo and title go to slots 3
     * and 4, after the tagged root frame, list and empty layout in slots 0 to 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.counterListEmptyLogo, 3);
        viewIdMap.put(R.id.counterListEmptyTitle, 4);
    }

    public final FrameLayout rootFrame;
    public final ConstraintLayout emptyLayout;
    /**
     * The setters and executeBindings change this while holding the lock on this; the constructor
     * overwrites the start value with 8 so the first executeBindings covers all views.
     */
    public long dirtyFlags = -1L;

    public GroupCounterListBindingImpl(View root) {
        // Walks root once and returns a five-slot array that the private constructor casts into
        // typed fields.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }

    private GroupCounterListBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1]);

        this.recyclerView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[2];
        this.emptyLayout.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from its
        // view; the bound views' own tags were cleared just before.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 makes the first pass set visibility and attach the adapter.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        List<Counter> counters;
        Function1<Counter, Unit> moreAction;
        Map<Long, Long> counts;
        Function1<Long, Unit> increaseAction;
        Function1<Long, Unit> decreaseAction;
        Function1<Counter, Unit> editNameAction;
        Function1<Counter, Unit> itemClickAction;
        boolean isEmpty;
        boolean hasCounter;
        synchronized (this) {
            // Taking and resetting the flags together keeps a bit set by a concurrent setter for
            // the next pass rather than wiping it after this one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupCounterListViewModel viewModel = this.viewModel;
        // Example: a new view model sets dirty 4, so changed is 4 and 4 & 0xe is 4, and both the
        // visibility and the adapter are refreshed.
        long changed = 0xfL & dirty;
        if (changed != 0L) {
            LiveData<Map<Long, Long>> countsLiveData;
            LiveData<List<Counter>> countersLiveData;
            if (viewModel != null) {
                increaseAction = viewModel.increaseAction;
                // The increase, decrease and edit actions are read from fields, while the
                // LiveData, the detail action and the menu action come through getters.
                countsLiveData = viewModel.getCounterCounts();
                countersLiveData = viewModel.getCounters();
                itemClickAction = viewModel.getDetailAction();
                decreaseAction = viewModel.decreaseAction;
                editNameAction = viewModel.editNameAction;
                moreAction = viewModel.getMenuAction();
            } else {
                moreAction = null;
                editNameAction = null;
                increaseAction = null;
                countsLiveData = null;
                countersLiveData = null;
                itemClickAction = null;
                decreaseAction = null;
            }
            // Slot 0 links count-map updates to bit 1 and slot 1 links counter-list updates to bit
            // 2 through onFieldChange; a null LiveData clears the slot.
            updateLiveDataRegistration(0, countsLiveData);
            hasCounter = true;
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
                // A list of 5 counters yields isEmpty false and count 5, so only the list shows; a
                // list of 0 gives isEmpty true and only the empty layout shows; a list still null
                // hides both.
                int counterCount;
                if (counters != null) {
                    isEmpty = counters.isEmpty();
                    counterCount = counters.size();
                } else {
                    isEmpty = false;
                    counterCount = 0;
                }
                if (counterCount <= 0) {
                    hasCounter = false;
                }
            } else {
                // When only the counts changed, these defaults are set but not applied, since the
                // visibility step below uses the same 0xe mask.
                hasCounter = false;
                isEmpty = false;
            }
        } else {
            moreAction = null;
            hasCounter = false;
            isEmpty = false;
            editNameAction = null;
            counts = null;
            increaseAction = null;
            itemClickAction = null;
            decreaseAction = null;
            counters = null;
        }
        if ((dirty & 0xeL) != 0L) {
            ViewBindings.setVisible(this.recyclerView, hasCounter);
            ViewBindings.setVisible(this.emptyLayout, isEmpty);
        }
        if (changed != 0L) {
            RecyclerView view = this.recyclerView;
            // Each check throws on null, so reaching this step with no view model, a missing
            // action or a count map with no value yet stops the pass with an exception.
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(itemClickAction, "itemClickAction");
            Intrinsics.checkNotNullParameter(editNameAction, "editNameAction");
            Intrinsics.checkNotNullParameter(decreaseAction, "decreaseAction");
            Intrinsics.checkNotNullParameter(increaseAction, "increaseAction");
            Intrinsics.checkNotNullParameter(moreAction, "moreAction");
            Intrinsics.checkNotNullParameter(counts, "countMap");
            // Nothing happens to the adapter until the counter LiveData holds a list.
            if (counters != null) {
                RecyclerView.Adapter adapter = view.getAdapter();
                GroupCounterAdapter groupCounterAdapter;
                // A GroupCounterAdapter already on the view is reused with the actions it was
                // built with; otherwise a new one is built from the current actions and attached.
                if (adapter instanceof GroupCounterAdapter) {
                    groupCounterAdapter = (GroupCounterAdapter) adapter;
                } else {
                    groupCounterAdapter = null;
                }
                if (groupCounterAdapter == null) {
                    groupCounterAdapter = new GroupCounterAdapter(itemClickAction, editNameAction, decreaseAction, increaseAction, moreAction);
                    view.setAdapter(groupCounterAdapter);
                }
                groupCounterAdapter.counters = counters;
                groupCounterAdapter.countsById = counts;
                // Every row is rebound after both fields are replaced, because no item-level
                // change set is computed.
                groupCounterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Pending means at least one change bit is still set.
            pending = this.dirtyFlags != 0L;
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, since 8 alone passes both the 0xf and 0xe masks in
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id other than BR.viewModel is left unhandled and returns false.
        if (variableId == BR.viewModel) {
            setViewModel((GroupCounterListViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0:
                // Only BR._all, a whole-value change, marks the count bit; other field ids return
                // false.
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
            // Only slots 0 and 1 are registered, so anything else is reported unhandled.
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(GroupCounterListViewModel viewModel) {
        // Setting the field first means the next executeBindings sees the new view model and
        // re-registers its LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
