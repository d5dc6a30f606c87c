/*
 * Builds the splash binding. The constructor maps four slots, clears the root layout's tag,
 * attaches itself to the root and marks one pending bind, which executeBindings clears because
 * nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zodani.counter.click.score.R;

/**
 * Splash layout with no bound expressions; it only maps views and clears tags.
 */
public final class SplashBinding extends SplashBaseBinding {

    /**
     * Slots 1 to 3 are the icon, the title and the loading view; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.loginIcon, 1);
        VIEW_INDEXES.put(R.id.loginTitle, 2);
        VIEW_INDEXES.put(R.id.loading, 3);
    }

    public SplashBinding(View root) {
        // The base constructor runs first, so mapping happens only after super returns; the mapped
        // array is read once and not kept.
        super(root);
        ((ConstraintLayout) ViewDataBinding.mapBindings(null, root, 4, null, VIEW_INDEXES)[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the first executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the same single flag again and asks for another pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables in this layout.
        return false;
    }
}
