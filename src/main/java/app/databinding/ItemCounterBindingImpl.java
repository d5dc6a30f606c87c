/*
 * Binds one counter card: it shows the counter's name and count, paints the card in the counter's
 * colour, and routes clicks on the card, name, more, decrease and increase controls to the
 * matching action. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings later applies just the item, count and initial bits. The five ClickListener
 * objects are attached once and call onClick with a fixed id, and onClick reads the action and
 * item current at click time, so replacing an action needs no rebind work.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import listener.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Counter;
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

public final class ItemCounterBindingImpl extends ItemCounterBindingBase implements ClickListener.ClickHandler {

    /**
     * The two dividers carry no binding tag, so they are found by id and put in slots 7 and 8.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.allCounterListCardVerticalDivider, 7);
        VIEW_IDS.put(R.id.allCounterListCardHorizontalDivider, 8);
    }

    public final ConstraintLayout rootLayout;
    public final ClickListener increaseListener;
    public final ClickListener moreListener;
    public final ClickListener rootListener;
    public final ClickListener decreaseListener;
    public final ClickListener nameListener;
    /**
     * Bits: 1 item, 2 item click, 4 edit name, 8 count, 16 increase, 32 more, 64 decrease, 128
     * initial bind; the setters and executeBindings change them while holding the lock on this.
     */
    public long dirtyFlags = -1L;

    public ItemCounterBindingImpl(View root) {
        // Nine slots cover the card root (0), its inner layout (1), the tagged controls (2 to 6)
        // and the two dividers.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_IDS));
    }

    private ItemCounterBindingImpl(View root, Object[] bindings) {
        // The super argument order fixes which slot is which view: 5 decrease, 8 horizontal divider,
        // 6 increase, 3 more, 2 name, 4 count, 7 vertical divider.
        super(root, (ImageButton) bindings[5], (View) bindings[8], (ImageButton) bindings[6], (ImageButton) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[7]);
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.moreButton.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Storing the binding on the root view lets it be retrieved from that view under
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);

        this.increaseListener = new ClickListener(this, 5);
        this.moreListener = new ClickListener(this, 3);
        this.rootListener = new ClickListener(this, 1);
        // Decrease is id 4 and the name text id 2, matching the remaining onClick cases.
        this.decreaseListener = new ClickListener(this, 4);
        this.nameListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 128 makes the first executeBindings attach the listeners and fill in the name,
            // colour and count.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void setIncreaseAction(Function1<Long, Unit> increaseAction) {
        this.increaseAction = increaseAction;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.increaseAction);
        requestRebind();
    }

    @Override
    public final void setItem(Counter item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 refreshes the name and background on the next pass and leaves the count alone.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void setItemClickAction(Function1<Counter, Unit> itemClickAction) {
        this.itemClickAction = itemClickAction;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.itemClickAction);
        requestRebind();
    }

    @Override
    public final void setMoreAction(Function1<Counter, Unit> moreAction) {
        this.moreAction = moreAction;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.moreAction);
        requestRebind();
    }

    /**
     * The case numbers match the listener ids. Listener 5 (increase button) runs case 5, listener
     * 3 (more button) runs case 3, listener 1 (root) runs case 1.
     */
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                Function1<Counter, Unit> action = this.itemClickAction;
                Counter counter = this.item;
                if (action != null) {
                    action.invoke(counter);
                }
                break;
            }
            case 2: {
                Counter counter = this.item;
                // Tapping the name passes the whole counter to editNameAction, which receives null
                // if no item was set.
                Function1<Counter, Unit> action = this.editNameAction;
                if (action != null) {
                    action.invoke(counter);
                }
                break;
            }
            case 3: {
                Function1<Counter, Unit> action = this.moreAction;
                Counter counter = this.item;
                if (action != null) {
                    action.invoke(counter);
                }
                break;
            }
            case 4: {
                Counter counter = this.item;
                Function1<Long, Unit> action = this.decreaseAction;
                // The id-based actions need an item to read the id from, so with no item the click
                // is dropped.
                if (action != null && counter != null) {
                    action.invoke(counter.id);
                }
                break;
            }
            case 5: {
                Counter counter = this.item;
                Function1<Long, Unit> action = this.increaseAction;
                if (action != null && counter != null) {
                    action.invoke(counter.id);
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
            // Taking and clearing the flags under one lock leaves bits set during this pass for
            // the next one.
            this.dirtyFlags = 0L;
        }
        Counter counter = this.item;
        Long count = this.count;
        // item or initial bind
        long itemChanged = 0x81L & dirty;
        String name;
        int color;
        if (itemChanged != 0L) {
            String colorText;
            if (counter != null) {
                name = counter.name;
                colorText = counter.color;
            } else {
                colorText = null;
                name = null;
            }
            // The colour string must be one that Color.parseColor accepts, such as "#FF0000"; a
            // null item or an unparsable string makes it throw and ends this pass.
            color = Color.parseColor(colorText);
        } else {
            // When the item is unchanged, this 0 and the null name are never applied, because the
            // same mask guards the text and background below.
            color = 0;
            name = null;
        }
        // count or initial bind
        long idChanged = 0x88L & dirty;
        String countString = null;
        // Example: setCount(42L) sets dirty 8; 8 & 0x88 is 8, so countText becomes "42", while 8 &
        // 0x81 is 0 and the name and colour stay as they were.
        if (idChanged != 0L) {
            StringBuilder stringBuilder = new StringBuilder();
            // Appending a Long gives "null" for a null count and the decimal text otherwise, e.g. 42
            // becomes "42".
            stringBuilder.append(count);
            countString = stringBuilder.toString();
        }
        if ((dirty & 0x80L) != 0L) {
            // The listeners are fixed objects that read the fields at click time, so they are
            // attached only when bit 128 is set; setting an action (bits 2, 4, 16, 32, 64) changes
            // no view.
            this.decreaseButton.setOnClickListener(this.decreaseListener);
            this.increaseButton.setOnClickListener(this.increaseListener);
            this.moreButton.setOnClickListener(this.moreListener);
            this.nameText.setOnClickListener(this.nameListener);
            this.rootLayout.setOnClickListener(this.rootListener);
        }
        if (itemChanged != 0L) {
            // nameText gets the counter name and countText the count text.
            TextViewBindingAdapter.setText(this.nameText, name);
            // A new ColorDrawable is created on each item change and replaces the card's whole
            // background.
            this.rootLayout.setBackground(new ColorDrawable(color));
        }
        if (idChanged != 0L) {
            TextViewBindingAdapter.setText(this.countText, countString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the eight bits is still waiting.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone passes every mask used in executeBindings (0x81, 0x88 and 0x80), so
            // this refreshes everything.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean setVariable(int variableId, Object value) {
        // Each known id goes to its setter through a cast that throws ClassCastException on a
        // value of the wrong class; an unknown id returns false.
        switch (variableId) {
            case BR.count:
                setCount((Long) value);
                return true;
            case BR.decreaseAction:
                setDecreaseAction((Function1<Long, Unit>) value);
                return true;
            case BR.editNameAction:
                setEditNameAction((Function1<Counter, Unit>) value);
                return true;
            case BR.increaseAction:
                setIncreaseAction((Function1<Long, Unit>) value);
                return true;
            case BR.item:
                setItem((Counter) value);
                return true;
            case BR.itemClickAction:
                setItemClickAction((Function1<Counter, Unit>) value);
                return true;
            case BR.moreAction:
                setMoreAction((Function1<Counter, Unit>) value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setCount(Long count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.count);
        requestRebind();
    }

    @Override
    public final void setDecreaseAction(Function1<Long, Unit> decreaseAction) {
        // The new decrease action takes effect at the next decrease click, since onClick reads
        // this field.
        this.decreaseAction = decreaseAction;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.decreaseAction);
        requestRebind();
    }

    @Override
    public final void setEditNameAction(Function1<Counter, Unit> editNameAction) {
        this.editNameAction = editNameAction;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.editNameAction);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No data source is observed, so no field change is ever handled.
        return false;
    }
}
