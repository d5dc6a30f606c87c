package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.group.list2.GroupListViewModel;

/**
 * Exposes the group list views. The Impl wires back and add clicks, the name editor, and the list
 * adapter fed from viewModel.
 */
public abstract class GroupListBinding extends ViewDataBinding {
    public abstract void setViewModel(GroupListViewModel value);

    public final Button addButton;
    public final EditText nameInput;
    public final ImageButton backButton;
    public final RecyclerView itemList;
    public final FrameLayout counterGroupListBannerContainer;
    public final View divider;
    public final View footerDivider;

    public GroupListViewModel viewModel;

    /**
     * The Impl passes views[1], [9], [2], [8], [4], [3] and [6] positionally, so parameter order
     * must stay matched to those indexes.
     */
    public GroupListBinding(View root, ImageButton backButton, FrameLayout bannerContainer, RecyclerView itemList, View divider, Button addButton, EditText nameInput, View footerDivider) {
        super(null, root, 3);
        this.backButton = backButton;
        this.counterGroupListBannerContainer = bannerContainer;
        this.itemList = itemList;
        this.divider = divider;
        this.addButton = addButton;
        this.nameInput = nameInput;
        this.footerDivider = footerDivider;
    }
}
