package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base for a name row binding with two dividers; no observed data sources.
 */
public abstract class ItemNameBindingBase extends ViewDataBinding {
    public ItemNameBindingBase(View view, View view2, View view3) {
        super(null, view, 0);
        this.topDivider = view2;
        this.bottomDivider = view3;
    }

    public final View topDivider;

    public final View bottomDivider;

    public abstract void setNameChangeAction(Function1<String, Unit> function1);

    public abstract void setName(String name);

    public abstract void setSelected(Boolean selected);

    public String name;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean selected;

    public Function1<String, Unit> nameChangeAction;
}
