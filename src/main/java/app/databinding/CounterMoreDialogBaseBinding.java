/*
 * Abstract binding for the counter options dialog that holds its delete and edit buttons. It
 * passes zero local observable slots to ViewDataBinding, so it registers no observables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class CounterMoreDialogBaseBinding extends ViewDataBinding {
    public final Button deleteButton;

    public final Button editButton;

    public CounterMoreDialogBaseBinding(View root, Button deleteButton, Button editButton) {
        super(null, root, 0);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
    }
}
