/*
 * Binds the counter options dialog layout. mapBindings finds the root and the two buttons, and the
 * constructor hands the buttons to the base class. The layout has no variables, so each bind pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zodani.counter.click.score.R;

public final class CounterMoreDialogBinding extends CounterMoreDialogBaseBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // The edit button takes slot 1 and the delete button slot 2; slot 0 is the root
        // ConstraintLayout.
        VIEW_INDEXES.put(R.id.counterMoreDialogEditButton, 1);
        VIEW_INDEXES.put(R.id.counterMoreDialogDeleteButton, 2);
    }

    public CounterMoreDialogBinding(View root) {
        // Three slots: the root plus the two mapped buttons.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_INDEXES));
    }

    private CounterMoreDialogBinding(View root, Object[] bindings) {
        // The base constructor takes delete before edit, so slot 2 is passed ahead of slot 1.
        super(root, (Button) bindings[2], (Button) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 marks the first bind as pending until executeBindings clears it.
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
