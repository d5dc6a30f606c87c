/*
 * Abstract binding base for the group list screen. It keeps final references to the back and add
 * buttons, the name input, the group list, the banner container and two dividers, plus the current
 * GroupListViewModel, and leaves setViewModel() to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.grouplist.GroupListViewModel;

public abstract class GroupListBinding extends ViewDataBinding {
    public abstract void setViewModel(GroupListViewModel value);

    public final Button addButton;
    public final EditText nameInput;
    public final ImageButton backButton;
    public final RecyclerView itemList;
    public final FrameLayout counterGroupListBannerContainer;
    public final View groupItemAddBottomDivider;
    public final View groupItemAddTopDivider;

    public GroupListViewModel viewModel;

    public GroupListBinding(View root, ImageButton backButton, FrameLayout counterGroupListBannerContainer, RecyclerView itemList, View groupItemAddBottomDivider, Button addButton, EditText nameInput, View groupItemAddTopDivider) {
        // Three local observer slots, matching the mode, groups and group-name LiveData that
        // GroupListBindingImpl registers in slots 0 to 2.
        super(null, root, 3);
        this.backButton = backButton;
        this.counterGroupListBannerContainer = counterGroupListBannerContainer;
        this.itemList = itemList;
        this.groupItemAddBottomDivider = groupItemAddBottomDivider;
        this.addButton = addButton;
        this.nameInput = nameInput;
        this.groupItemAddTopDivider = groupItemAddTopDivider;
    }
}
