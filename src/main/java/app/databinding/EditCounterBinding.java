/*
 * Abstract binding base that holds final references to the edit-counter views and the current
 * EditCounterViewModel. A concrete subclass must supply setViewModel() and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.edit.EditCounterViewModel;

/**
 * Exposes the counter edit views for an EditCounterViewModel, with name, current value, minimum
 * and maximum value inputs, a colour list, and save, group and back buttons.
 */
public abstract class EditCounterBinding extends ViewDataBinding {
    public abstract void setViewModel(EditCounterViewModel value);

    public final Button saveButton;
    public final Button groupButton;
    public final EditText maxValueInput;
    public final EditText nameInput;
    public final ImageButton backButton;
    public final EditText currentValueInput;
    public final EditText minValueInput;
    public final RecyclerView colorList;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass stores a model.
     */
    public EditCounterViewModel viewModel;

    /**
     * The parameters are not in field order, so callers must pass the views in exactly this
     * sequence.
     */
    public EditCounterBinding(View root, ImageButton backButton, RecyclerView colorList, Button saveButton, EditText currentValueInput, Button groupButton, EditText maxValueInput, EditText minValueInput, EditText nameInput) {
        // Reserves seven local observer slots in ViewDataBinding for the subclass to register
        // observable data in.
        super(null, root, 7);
        this.backButton = backButton;
        this.colorList = colorList;
        this.saveButton = saveButton;
        this.currentValueInput = currentValueInput;
        this.groupButton = groupButton;
        this.maxValueInput = maxValueInput;
        this.minValueInput = minValueInput;
        this.nameInput = nameInput;
    }
}
