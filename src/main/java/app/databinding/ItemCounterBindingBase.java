/*
 * Declares the view fields and bindable variables for one counter card row, where the increase and
 * decrease actions take the counter's id and the other three actions the counter itself. The
 * constructor only stores the views that the subclass has located and passes 0 observed data
 * sources to the framework. The subclass implements each abstract setter by storing the value,
 * setting a dirty bit and scheduling a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Counter;

public abstract class ItemCounterBindingBase extends ViewDataBinding {
    public ItemCounterBindingBase(View root, ImageButton decreaseButton, View horizontalDivider, ImageButton increaseButton, ImageButton moreButton, TextView nameText, TextView countText, View verticalDivider) {
        // The 0 is the number of observed data sources, so no field-change callbacks are expected
        // for this binding.
        super(null, root, 0);
        this.decreaseButton = decreaseButton;
        this.horizontalDivider = horizontalDivider;
        this.increaseButton = increaseButton;
        this.moreButton = moreButton;
        this.nameText = nameText;
        this.countText = countText;
        this.verticalDivider = verticalDivider;
    }

    public final ImageButton decreaseButton;

    public final View horizontalDivider;

    public final ImageButton increaseButton;

    public final ImageButton moreButton;

    public final TextView nameText;

    public final TextView countText;

    public final View verticalDivider;

    /**
     * Receives the counter id, not the counter itself, like the decrease action.
     */
    public abstract void setIncreaseAction(Function1<Long, Unit> increaseAction);

    /**
     * A new item refreshes the name text and the card colour, but not the count.
     */
    public abstract void setItem(Counter item);

    public abstract void setItemClickAction(Function1<Counter, Unit> itemClickAction);

    public abstract void setMoreAction(Function1<Counter, Unit> moreAction);

    /**
     * A new count refreshes only the count text.
     */
    public abstract void setCount(Long count);

    public abstract void setDecreaseAction(Function1<Long, Unit> decreaseAction);

    public abstract void setEditNameAction(Function1<Counter, Unit> editNameAction);

    /**
     * Shown as text through string concatenation, so a null count renders as "null".
     */
    public Long count;

    public Counter item;

    public Function1<Counter, Unit> editNameAction;

    /**
     * Receives the whole counter when the card itself is clicked.
     */
    public Function1<Counter, Unit> itemClickAction;

    /**
     * Receives the counter id, read from the current item at click time.
     */
    public Function1<Long, Unit> decreaseAction;

    /**
     * Receives the whole counter when the more button is clicked.
     */
    public Function1<Counter, Unit> moreAction;

    public Function1<Long, Unit> increaseAction;
}
