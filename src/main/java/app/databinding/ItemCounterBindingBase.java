package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Counter;

/**
 * Row binding for one counter: name, count, increase, decrease and more buttons. The 0 passed to
 * super means no observed data sources.
 */
public abstract class ItemCounterBindingBase extends ViewDataBinding {
    public ItemCounterBindingBase(View view, ImageButton imageButton, View view2, ImageButton imageButton2, ImageButton imageButton3, TextView textView, TextView textView2, View view3) {
        super(null, view, 0);
        this.moreButton = imageButton;
        this.horizontalDivider = view2;
        this.decreaseButton = imageButton2;
        this.increaseButton = imageButton3;
        this.countText = textView;
        this.nameText = textView2;
        this.verticalDivider = view3;
    }

    public final ImageButton moreButton;

    public final View horizontalDivider;

    public final ImageButton decreaseButton;

    public final ImageButton increaseButton;

    public final TextView countText;

    public final TextView nameText;

    public final View verticalDivider;

    /**
     * Receives the counter id, not the counter itself, like the more action.
     */
    public abstract void setEditNameAction(Function1<Long, Unit> function1);

    public abstract void setItem(Counter item);

    public abstract void setDecreaseAction(Function1<Counter, Unit> function1);

    public abstract void setItemClickAction(Function1<Counter, Unit> function1);

    public abstract void setItemId(Long id);

    public abstract void setMoreAction(Function1<Long, Unit> function1);

    public abstract void setIncreaseAction(Function1<Counter, Unit> function1);

    /**
     * Shown as text through string concatenation, so a null id renders as "null".
     */
    public Long itemId;

    public Counter item;

    public Function1<Counter, Unit> increaseAction;

    public Function1<Counter, Unit> decreaseAction;

    public Function1<Long, Unit> moreAction;

    public Function1<Counter, Unit> itemClickAction;

    public Function1<Long, Unit> editNameAction;
}
