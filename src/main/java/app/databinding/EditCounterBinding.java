package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.edit.EditCounterViewModel;

/**
 * Exposes the counter edit views for an EditCounterViewModel, with name, amount, note and label
 * inputs, an item list, and add, save and back buttons.
 */
public abstract class EditCounterBinding extends ViewDataBinding {
    public abstract void setViewModel(EditCounterViewModel value);

    public final Button addButton;
    public final Button saveButton;
    public final EditText amountInput;
    public final EditText labelInput;
    public final ImageButton backButton;
    public final EditText nameInput;
    public final EditText noteInput;
    public final RecyclerView itemList;

    public EditCounterViewModel viewModel;

    /**
     * Subclasses pass views positionally, so this parameter order must match their call and not
     * the field order.
     */
    public EditCounterBinding(View root, ImageButton backButton, RecyclerView itemList, Button addButton, EditText nameInput, Button saveButton, EditText amountInput, EditText noteInput, EditText labelInput) {
        super(null, root, 7);
        this.backButton = backButton;
        this.itemList = itemList;
        this.addButton = addButton;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.labelInput = labelInput;
    }
}
