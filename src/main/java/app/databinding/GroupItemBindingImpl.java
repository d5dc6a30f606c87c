package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapter.ViewBindings;
import listener.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.GroupItem;
import zodani.counter.click.score.R;

/**
 * Binds one group row; button clicks reach onClick with the listener's id.
 */
public final class GroupItemBindingImpl extends GroupItemBindingBase implements ClickListener.ClickHandler {

    /**
     * Slot 4 is the icon, found by id because it has no binding expression.
     */
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        SPARSE_IDS.put(R.id.groupItemIcon, 4);
    }

    public final ConstraintLayout rootLayout;
    public final ClickListener increaseListener;
    public final ClickListener decreaseListener;
    public final ClickListener rootListener;
    public long dirtyFlags = -1L;

    public GroupItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, SPARSE_IDS));
    }

    private GroupItemBindingImpl(View view, Object[] bindings) {
        // Slot 3 is the decrease button, slot 2 increase, slot 1 the count text; slot 0 is the
        // root.
        super(view, (ImageButton) bindings[3], (ImageButton) bindings[2], (TextView) bindings[1]);
        ImageView imageView = (ImageView) bindings[4];
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // These numbers select the onClick case: 1 root select, 2 increase, 3 decrease.
        this.increaseListener = new ClickListener(this, 2);
        this.decreaseListener = new ClickListener(this, 3);
        this.rootListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 32 is the initial bind; 1 item, 2 increase, 4 selected, 8 select, 16 decrease.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setItem(GroupItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void onClick(int n) {
        switch (n) {
            case 1: {
                Boolean selected = this.selected;
                GroupItem groupItem = this.item;
                Function1<GroupItem, Unit> action = this.selectAction;
                // Unboxes selected, so a click before setSelected is called, with selected still
                // null, throws; already-selected rows do not fire select.
                if (!selected && action != null) {
                    action.invoke(groupItem);
                }
                break;
            }
            case 2: {
                GroupItem groupItem = this.item;
                Function1<GroupItem, Unit> action = this.increaseAction;
                if (action != null) {
                    action.invoke(groupItem);
                }
                break;
            }
            case 3: {
                GroupItem groupItem = this.item;
                Function1<GroupItem, Unit> action = this.decreaseAction;
                if (action != null) {
                    action.invoke(groupItem);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupItem item = this.item;
        Boolean selected = this.selected;
        Drawable drawable = null;
        // 0x21 is item bit 1 or initial bind bit 32.
        String name = (dirty & 0x21L) != 0L && item != null ? item.name : null;
        // 0x24 is selected bit 4 or initial bind bit 32.
        long selectedChanged = dirty & 0x24L;
        boolean isSelected = false;
        if (selectedChanged != 0L) {
            // A null selection counts as not selected.
            if (selected != null) {
                isSelected = selected;
            }
            if (selectedChanged != 0L) {
                dirty |= isSelected ? 128L : 64L;
            }
            // unselected rows get the ripple background
            if (!isSelected) {
                // A selected row gets a null background, which clears any ripple left from
                // earlier.
                drawable = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.ripple_rectangle_transparent);
            }
        }
        // Listeners go on once; they read the current action fields at click time.
        if ((dirty & 0x20L) != 0L) {
            this.decreaseButton.setOnClickListener(this.decreaseListener);
            this.increaseButton.setOnClickListener(this.increaseListener);
            this.rootLayout.setOnClickListener(this.rootListener);
        }
        if ((dirty & 0x24L) != 0L) {
            // The step buttons are only visible on the selected row.
            ViewBindings.setVisible(this.decreaseButton, isSelected);
            ViewBindings.setVisible(this.increaseButton, isSelected);
            this.rootLayout.setBackground(drawable);
        }
        if ((dirty & 0x21L) != 0L) {
            // The group name goes into the view named countText.
            TextViewBindingAdapter.setText(this.countText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Each id is the one its setter publishes: 5 decrease, 6 increase, 8 select, 11 selected, 12
     * item.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 5:
                setDecreaseAction((Function1<GroupItem, Unit>) value);
                return true;
            case 6:
                setIncreaseAction((Function1<GroupItem, Unit>) value);
                return true;
            case 8:
                setSelectAction((Function1<GroupItem, Unit>) value);
                return true;
            case 11:
                setSelected((Boolean) value);
                return true;
            case 12:
                setItem((GroupItem) value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setDecreaseAction(Function1<GroupItem, Unit> item) {
        this.decreaseAction = item;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setIncreaseAction(Function1<GroupItem, Unit> item) {
        this.increaseAction = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSelectAction(Function1<GroupItem, Unit> item) {
        this.selectAction = item;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int n2) {
        return false;
    }
}
