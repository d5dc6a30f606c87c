package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import zodani.counter.click.score.R;

/**
 * Same layout and flag scheme as the all-counter list, but driven by a group view model and a
 * group adapter.
 */
public final class CounterListV2BindingImpl extends CounterListBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.counterListEmptyLogo, 3);
        viewIdMap.put(R.id.counterListEmptyTitle, 4);
    }

    public final FrameLayout rootFrame;
    public final ConstraintLayout emptyLayout;
    /**
     * All bits set until the constructor narrows it to the initial-bind bit.
     */
    public long dirtyFlags = -1L;

    public CounterListV2BindingImpl(View root) {
        // Five bound views, so the bindings array holds slots 0 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }

    private CounterListV2BindingImpl(View root, Object[] bindings) {
        // Slot 1 is the RecyclerView, kept in the base class field.
        super(root, (RecyclerView) bindings[1]);

        ImageView counterListEmptyLogo = (ImageView) bindings[3];
        TextView counterListEmptyTitle = (TextView) bindings[4];

        this.recyclerView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[2];
        this.emptyLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 marks the initial bind; bits 1, 2 and 4 are counts, counters and the view
            // model.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        List<Counter> counters;
        Function1<Counter, Unit> more;
        Map<Long, Long> counts;
        Function1<Long, Unit> increase;
        Function1<Long, Unit> decrease;
        Function1<Counter, Unit> name;
        Function1<Counter, Unit> itemClick;
        boolean isEmpty;
        boolean hasCounter;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupCounterListViewModel item = this.item;
        // All four bits; any change pushes data to the adapter.
        long changed = 0xfL & dirtyFlags2;
        if (changed != 0L) {
            LiveData<Map<Long, Long>> countsLiveData;
            LiveData<List<Counter>> countersLiveData;
            if (item != null) {
                increase = item.increaseAction;
                countsLiveData = item.getCounterCounts();
                countersLiveData = item.getCounters();
                itemClick = item.getDetailAction();
                decrease = item.decreaseAction;
                name = item.editNameAction;
                more = item.getMenuAction();
            } else {
                more = null;
                name = null;
                increase = null;
                countsLiveData = null;
                countersLiveData = null;
                itemClick = null;
                decrease = null;
            }
            // Observed slot 0 is the count map, which comes back as bit 1.
            updateLiveDataRegistration(0, countsLiveData);
            hasCounter = true;
            // Observed slot 1 is the counter list, which comes back as bit 2.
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
            if ((dirtyFlags2 & 0xeL) != 0L) {
                int counterCount;
                if (counters != null) {
                    isEmpty = counters.isEmpty();
                    counterCount = counters.size();
                } else {
                    // With no list, both views stay hidden rather than showing the empty state
                    // early.
                    isEmpty = false;
                    counterCount = 0;
                }
                if (counterCount <= 0) {
                    hasCounter = false;
                }
            } else {
                hasCounter = false;
                isEmpty = false;
            }
        } else {
            more = null;
            hasCounter = false;
            isEmpty = false;
            name = null;
            counts = null;
            increase = null;
            itemClick = null;
            decrease = null;
            counters = null;
        }
        // Set together so the list and the empty layout are mutually exclusive.
        if ((dirtyFlags2 & 0xeL) != 0L) {
            ViewBindings.setVisible(this.recyclerView, hasCounter);
            ViewBindings.setVisible(this.emptyLayout, isEmpty);
        }
        if (changed != 0L) {
            RecyclerView view = this.recyclerView;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(itemClick, "itemClickAction");
            Intrinsics.checkNotNullParameter(name, "editNameAction");
            Intrinsics.checkNotNullParameter(decrease, "decreaseAction");
            Intrinsics.checkNotNullParameter(increase, "increaseAction");
            Intrinsics.checkNotNullParameter(more, "moreAction");
            Intrinsics.checkNotNullParameter(counts, "countMap");
            // No adapter work is done until a counter list is present.
            if (counters != null) {
                RecyclerView.Adapter adapter = view.getAdapter();
                GroupCounterAdapter groupCounterAdapter;
                if (adapter instanceof GroupCounterAdapter) {
                    groupCounterAdapter = (GroupCounterAdapter) adapter;
                } else {
                    groupCounterAdapter = null;
                }
                // Created on first use only; later passes reuse it with its original actions.
                if (groupCounterAdapter == null) {
                    groupCounterAdapter = new GroupCounterAdapter(itemClick, name, decrease, increase, more);
                    view.setAdapter(groupCounterAdapter);
                }
                groupCounterAdapter.counters = counters;
                groupCounterAdapter.countsById = counts;
                // Notified after both fields are set so it never pairs new counters with stale
                // counts.
                groupCounterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0L;
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 17 is the view model id, published by setItem.
        if (variableId == 17) {
            setItem((GroupCounterListViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int choice) {
        boolean z = false;
        switch (n) {
            case 0:
                LiveData countsData = (LiveData) object;
                if (choice == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        z = true;
                    }
                }
                return z;
            case 1:
                LiveData countersData = (LiveData) object;
                if (choice == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final void setItem(GroupCounterListViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 recomputes everything derived from the view model, visibility included.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
