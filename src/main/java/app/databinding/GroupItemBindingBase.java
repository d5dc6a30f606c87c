package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.GroupItem;

/**
 * Row binding for a group entry with selection state and increase/decrease buttons; no observed
 * data sources.
 */
public abstract class GroupItemBindingBase extends ViewDataBinding {

    public final ImageButton decreaseButton;
    public final ImageButton increaseButton;
    public final TextView countText;

    public abstract void setSelected(Boolean selected);

    public abstract void setItem(GroupItem item);

    public abstract void setDecreaseAction(m9.l_2<GroupItem, d9.i_2> function1);

    public abstract void setIncreaseAction(m9.l_2<GroupItem, d9.i_2> function1);

    public abstract void setSelectAction(m9.l_2<GroupItem, d9.i_2> function1);

    public GroupItem item;

    /**
     * Boxed, so it may be null; the binding treats null as unselected when drawing.
     */
    public Boolean selected;

    /**
     * Receives the group item; the select action is only fired for rows that are not selected.
     */
    public m9.l_2<GroupItem, d9.i_2> selectAction;

    public m9.l_2<GroupItem, d9.i_2> decreaseAction;

    public m9.l_2<GroupItem, d9.i_2> increaseAction;

    public GroupItemBindingBase(View view, ImageButton imageButton, ImageButton imageButton2, TextView textView) {
        super(0, view, null);
        this.decreaseButton = imageButton;
        this.increaseButton = imageButton2;
        this.countText = textView;
    }
}
