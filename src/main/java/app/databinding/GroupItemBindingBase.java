package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.GroupItem;

/**
 * Row binding for a group entry: name, edit and delete buttons (shown while selected, that is in
 * manage mode) and a row click; no observed data sources.
 */
public abstract class GroupItemBindingBase extends ViewDataBinding {

    public final ImageButton deleteButton;
    public final ImageButton editButton;
    public final TextView nameText;

    public abstract void setSelected(Boolean selected);

    public abstract void setItem(GroupItem item);

    public abstract void setDeleteAction(Function1<GroupItem, Unit> deleteAction);

    public abstract void setEditAction(Function1<GroupItem, Unit> editAction);

    public abstract void setGroupClickAction(Function1<GroupItem, Unit> groupClickAction);

    public GroupItem item;

    /**
     * Boxed, so it may be null; the binding treats null as unselected when drawing.
     */
    public Boolean selected;

    /**
     * Receives the group item; only fired for rows that are not selected (not in manage mode).
     */
    public Function1<GroupItem, Unit> groupClickAction;

    public Function1<GroupItem, Unit> deleteAction;

    public Function1<GroupItem, Unit> editAction;

    public GroupItemBindingBase(View root, ImageButton deleteButton, ImageButton editButton, TextView nameText) {
        super(null, root, 0);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.nameText = nameText;
    }
}
