package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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

    public abstract void setDecreaseAction(Function1<GroupItem, Unit> function1);

    public abstract void setIncreaseAction(Function1<GroupItem, Unit> function1);

    public abstract void setSelectAction(Function1<GroupItem, Unit> function1);

    public GroupItem item;

    /**
     * Boxed, so it may be null; the binding treats null as unselected when drawing.
     */
    public Boolean selected;

    /**
     * Receives the group item; the select action is only fired for rows that are not selected.
     */
    public Function1<GroupItem, Unit> selectAction;

    public Function1<GroupItem, Unit> decreaseAction;

    public Function1<GroupItem, Unit> increaseAction;

    public GroupItemBindingBase(View view, ImageButton imageButton, ImageButton imageButton2, TextView textView) {
        super(null, view, 0);
        this.decreaseButton = imageButton;
        this.increaseButton = imageButton2;
        this.countText = textView;
    }
}
