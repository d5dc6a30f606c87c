package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import counteredit.CounterEditViewModel;

/**
 * Exposes the counter edit views for a CounterEditViewModel, with name, amount, note and label
 * inputs, an item list, and add, save and back buttons.
 */
public abstract class EditCounterBinding extends ViewDataBinding {
    public abstract void setViewModel(CounterEditViewModel value);

    public final Button addButton;
    public final Button saveButton;
    public final EditText amountInput;
    public final EditText labelInput;
    public final ImageButton backButton;
    public final EditText nameInput;
    public final EditText noteInput;
    public final RecyclerView itemList;

    public CounterEditViewModel viewModel;

    /**
     * Subclasses pass views positionally, so this parameter order must match their call and not
     * the field order.
     */
    public EditCounterBinding(View root, ImageButton backButton, RecyclerView itemList, Button addButton, EditText nameInput, Button saveButton, EditText amountInput, EditText noteInput, EditText labelInput) {
        super(7, root, null);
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
