/*
 * Keeps one colour swatch in step with three bound variables. Each setter stores its value, sets
 * its dirty bit and asks for a rebind, and executeBindings later updates only the views whose bits
 * are set. A tap on the swatch goes through a ClickListener with source id 1 back into onClick,
 * which passes the current colour to the click action. dirtyFlags is the one piece of shared
 * state, and it is read, set and cleared only under the object's lock.
 */
package databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.CreateCounterColorBaseBinding;
import bindingadapter.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listener.ClickListener;
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

/**
 * Binds one colour swatch of the edit screen: swatch is slot 1, selectedMark slot 2; a tap hands
 * the colour to colorClickAction.
 * Dirty bits: 0x1 color, 0x2 selected, 0x4 colorClickAction, 0x8 first bind.
 */
public final class CreateCounterColorBinding extends CreateCounterColorBaseBinding implements ClickListener.ClickHandler {
    /**
     * Starts with every bit set, but the constructor replaces it with the first-bind bit before
     * any rebind can run.
     */
    public long dirtyFlags = -1L;
    public final ClickListener swatchListener;

    public CreateCounterColorBinding(View root) {
        // Collects three views: the root at index 0, the swatch at 1 and the selection mark at 2,
        // matching the casts in the next constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private CreateCounterColorBinding(View root, Object[] bindings) {
        super(root, (View) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.swatch.setTag(null);
        this.selectedMark.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick ignores the id, so the value only needs to be the same in both places.
        this.swatchListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        Function1<String, Unit> action = this.colorClickAction;
        // A tap before both the action and the colour are set does nothing.
        if (action != null && this.color != null) {
            action.invoke(this.color);
        }
    }

    @Override
    public final void setColor(String color) {
        this.color = color;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        requestRebind();
    }

    @Override
    public final void setColorClickAction(Function1<String, Unit> action) {
        this.colorClickAction = action;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.colorClickAction);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Copying and clearing in one locked step means a setter that runs during the rebind
            // sets its bit afterwards and causes another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        if ((dirty & 0x8L) != 0) {
            this.swatch.setOnClickListener(this.swatchListener);
        }
        // The mask 0x9 means the colour bit or the first-bind bit. So a colour set before the
        // first pass is still drawn even when only 0x8 is pending.
        if ((dirty & 0x9L) != 0 && this.color != null) {
            this.swatch.setBackground(new ColorDrawable(Color.parseColor(this.color)));
        }
        if ((dirty & 0xaL) != 0) {
            // The mask 0xa means the selection bit or the first-bind bit. A null selection passes
            // false, because only Boolean.TRUE counts.
            ViewBindings.setVisible(this.selectedMark, Boolean.TRUE.equals(this.selected));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only the first-bind bit is enough, because both masks in executeBindings
            // include it, so every view is updated again.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for any id this binding has no variable for.
        switch (variableId) {
            case BR.color:
                setColor((String) value);
                return true;
            case BR.colorClickAction:
                setColorClickAction((Function1<String, Unit>) value);
                return true;
            case BR.isSelected:
                setSelected((Boolean) value);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound here, so field changes never cause a rebind.
        return false;
    }
}
