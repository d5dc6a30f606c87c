package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a name row binding with two dividers; no observed data sources.
 */
public abstract class ItemNameBindingBase extends ViewDataBinding {
    public ItemNameBindingBase(View view, View view2, View view3) {
        super(0, view, null);
        this.topDivider = view2;
        this.bottomDivider = view3;
    }

    public final View topDivider;

    public final View bottomDivider;

    public abstract void setNameChangeAction(m9.l_2<String, d9.i_2> function1);

    public abstract void setName(String name);

    public abstract void setSelected(Boolean selected);

    public String name;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean selected;

    public m9.l_2<String, d9.i_2> nameChangeAction;
}
