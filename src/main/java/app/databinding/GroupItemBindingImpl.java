/*
 * Binds one group row: it shows the group name, gives unselected rows a ripple background, shows
 * the edit and delete buttons only on selected rows, and routes the three clicks to the group
 * click, edit and delete actions. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings later applies only the item, selection and initial bits, because the click
 * listeners are created once and read the current action fields at click time. No data source is
 * observed, so onFieldChange returns false for every call.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

public final class GroupItemBindingImpl extends GroupItemBindingBase implements ClickListener.ClickHandler {

    /**
     * Only the icon, which has no binding tag, is looked up by id, into slot 4; slots 0 to 3 come
     * from tagged views.
     */
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        SPARSE_IDS.put(R.id.groupItemIcon, 4);
    }

    public final ConstraintLayout rootLayout;
    public final ClickListener editListener;
    public final ClickListener deleteListener;
    public final ClickListener rootListener;
    /**
     * Pending change bits; the setters and executeBindings change them while holding the lock on
     * this.
     */
    public long dirtyFlags = -1L;

    public GroupItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, SPARSE_IDS));
    }

    private GroupItemBindingImpl(View view, Object[] bindings) {
        // Slot 3 is the delete button, slot 2 the edit button, slot 1 the name text; slot 0 is the
        // root.
        super(view, (ImageButton) bindings[3], (ImageButton) bindings[2], (TextView) bindings[1]);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The row can then be found from its root view through the R.id.dataBinding tag; the tags
        // cleared above were the layout's binding markers.
        view.setTag(R.id.dataBinding, this);

        // These numbers select the onClick case: 1 row click, 2 edit, 3 delete.
        this.editListener = new ClickListener(this, 2);
        this.deleteListener = new ClickListener(this, 3);
        this.rootListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 32 is the initial bind; 1 item, 2 edit, 4 selected, 8 group click, 16 delete.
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
        // The selected flag drives button visibility and background, so bit 4 triggers that work
        // in executeBindings.
        notifyPropertyChanged(BR.isSelected);
        requestRebind();
    }

    @Override
    public final void setItem(GroupItem item) {
        // Bit 1 makes executeBindings re-read the name from the new item.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                Boolean selected = this.selected;
                GroupItem groupItem = this.item;
                Function1<GroupItem, Unit> action = this.groupClickAction;
                // Unboxes selected, so a click before setSelected is called, with selected still
                // null, throws; selected rows (manage mode) do not fire the group click.
                if (!selected && action != null) {
                    action.invoke(groupItem);
                }
                break;
            }
            case 2: {
                GroupItem groupItem = this.item;
                Function1<GroupItem, Unit> action = this.editAction;
                // The item is passed as stored, so the edit and delete actions receive null if no
                // item was set; only a missing action skips the call.
                if (action != null) {
                    action.invoke(groupItem);
                }
                break;
            }
            case 3: {
                GroupItem groupItem = this.item;
                Function1<GroupItem, Unit> action = this.deleteAction;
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
            // Copying and clearing the flags under one lock keeps any bit set during this pass for
            // the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupItem item = this.item;
        Boolean selected = this.selected;
        Drawable drawable = null;
        // A null item, or an item whose name is null, leaves name null, and that null is then
        // passed to setText.
        String name = (dirty & 0x21L) != 0L && item != null ? item.name : null;
        long selectedChanged = dirty & 0x24L;
        boolean isSelected = false;
        if (selectedChanged != 0L) {
            // A null selected counts as unselected here, unlike in onClick, which unboxes it.
            if (selected != null) {
                isSelected = selected;
            }
            if (selectedChanged != 0L) {
                dirty |= isSelected ? 128L : 64L;
            }
            // unselected rows get the ripple background
            if (!isSelected) {
                // For a selected row the drawable stays null, so setBackground below removes any
                // earlier ripple.
                drawable = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.ripple_rectangle_transparent);
            }
        }
        if ((dirty & 0x20L) != 0L) {
            // The listeners are fixed objects, so they are attached only on the initial or full
            // rebind (bit 32); the action setters' bits 2, 8 and 16 are tested by no mask here.
            this.deleteButton.setOnClickListener(this.deleteListener);
            this.editButton.setOnClickListener(this.editListener);
            this.rootLayout.setOnClickListener(this.rootListener);
        }
        // Example: setSelected(true) gives dirty 4; 4 & 0x24 is nonzero, so both buttons show and
        // the background is cleared, while 4 & 0x21 is 0 and the name is not reset.
        if ((dirty & 0x24L) != 0L) {
            // The edit and delete buttons are only visible while selected (manage mode).
            ViewBindings.setVisible(this.deleteButton, isSelected);
            ViewBindings.setVisible(this.editButton, isSelected);
            this.rootLayout.setBackground(drawable);
        }
        if ((dirty & 0x21L) != 0L) {
            // The group name goes into nameText.
            TextViewBindingAdapter.setText(this.nameText, name);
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
            // Bit 32 alone passes all three masks in executeBindings, so it refreshes the name,
            // the selection state and the listeners.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean setVariable(int variableId, Object value) {
        // Each known variable id is forwarded to its setter through a cast that throws
        // ClassCastException on a value of the wrong class; unknown ids return false.
        switch (variableId) {
            case BR.deleteAction:
                setDeleteAction((Function1<GroupItem, Unit>) value);
                return true;
            case BR.editAction:
                setEditAction((Function1<GroupItem, Unit>) value);
                return true;
            case BR.groupClickAction:
                setGroupClickAction((Function1<GroupItem, Unit>) value);
                return true;
            case BR.isSelected:
                setSelected((Boolean) value);
                return true;
            case BR.item:
                setItem((GroupItem) value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setDeleteAction(Function1<GroupItem, Unit> deleteAction) {
        // The new delete action takes effect at the next delete click, because onClick reads this
        // field directly.
        this.deleteAction = deleteAction;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.deleteAction);
        requestRebind();
    }

    @Override
    public final void setEditAction(Function1<GroupItem, Unit> editAction) {
        this.editAction = editAction;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.editAction);
        requestRebind();
    }

    @Override
    public final void setGroupClickAction(Function1<GroupItem, Unit> groupClickAction) {
        this.groupClickAction = groupClickAction;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.groupClickAction);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base passes 0 observed sources, so no field change is ever handled here.
        return false;
    }
}
