/*
 * Binds a drawer menu item's icon drawable and title to its icon and label views.
 * setIconDrawable() and setTitle() store the value, set bit 0x1 or 0x4 under the lock, and request
 * a rebind. executeBindings() then writes only the view whose bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

public final class MainNavMenuItemBindingImpl extends MainNavMenuItemBinding  {
    /**
     * Holds -1 until the constructor replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    public MainNavMenuItemBindingImpl(View root) {
        // Three slots, all found by binding tag, since no id table is passed.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }
    private MainNavMenuItemBindingImpl(View root, Object[] views) {
        super(root, ((ConstraintLayout) views[0]), ((ImageView) views[1]), ((TextView) views[2]));
        container.setTag(null);
        icon.setTag(null);
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Both masks in executeBindings() include 0x8, so the first pass applies icon and title even if no
            // setter has run.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable iconDrawable = this.iconDrawable;
        String title = this.title;
        // Example: after only setTitle(), dirtyFlags is 0x4, so the 0x9 test fails and the icon is
        // left alone while the 0xc test sets the label.
        if ((dirtyFlags & 0x9L) != 0) {
            icon.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(/* view */ label, /* text */ title);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // BR.icon maps to setIconDrawable() and BR.title to setTitle(); any other id returns
        // false. The values are cast, so an object of the wrong type throws ClassCastException.
        if (variableId == BR.icon) {
            setIconDrawable((Drawable) value);
            return true;
        }
        if (variableId == BR.title) {
            setTitle((String) value);
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object componentObj, int fieldId) {
        // No observable fields are registered, so there is no change to record.
        return false;
    }
    @Override
    public final void setVisible(Boolean value) {

    }
    @Override
    public final void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
}
