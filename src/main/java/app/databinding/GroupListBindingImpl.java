/*
 * Binds a GroupListViewModel to the group list layout. It feeds the mode and group list into a
 * GroupAdapter and mirrors the group name into the name input in both directions. It passes
 * whether a name is typed to the add button, and routes back and add clicks to the view model.
 * Setters and LiveData callbacks set dirtyFlags bits under the lock, and executeBindings()
 * consumes them. The bits are 0x1 mode, 0x2 groups, 0x4 group name, 0x8 view model and 0x10 first
 * bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.Event;
import common.ViewBindingsKt;
import editor.EditorDoneListener;
import app.grouplist.GroupAdapter;
import app.grouplist.GroupListMode;
import app.grouplist.GroupListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listener.ClickListener;
import listener.EditorActionHandler;
import model.GroupItem;
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

public final class GroupListBindingImpl extends GroupListBinding implements ClickListener.ClickHandler, EditorActionHandler.EditorActionListener  {
    public GroupListBindingImpl(View root) {
        // Ten view slots: 0 to 4 are tagged views the constructor clears, and 5 to 9 come from
        // viewIds. Slots 5 and 7 are looked up but not kept.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIds));
    }
    private GroupListBindingImpl(View root, Object[] views) {
        super(root, (ImageButton) views[1], (FrameLayout) views[9], (RecyclerView) views[2], (View) views[8], (Button) views[4], (EditText) views[3], (View) views[6]);
        backButton.setTag(null);
        itemList.setTag(null);
        addButton.setTag(null);
        nameInput.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        addListener = new ClickListener(this, 3);
        backListener = new ClickListener(this, 1);
        editorDoneAction = new EditorActionHandler(this);
        synchronized (this) {
            // Only the first-bind bit is set; every mask in executeBindings() includes it.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.counterGroupListAddLayout, 5);
        viewIds.put(R.id.groupItemAddTopDivider, 6);
        viewIds.put(R.id.groupItemAddIcon, 7);
        viewIds.put(R.id.groupItemAddBottomDivider, 8);
        viewIds.put(R.id.counterGroupListBannerContainer, 9);
    }
    /**
     * The constructor overwrites this with 0x10, and every later write holds the object lock.
     */
    public long dirtyFlags = -1L;
    public final ClickListener addListener;
    public final EditorActionHandler editorDoneAction;
    public final ClickListener backListener;
    @Override
    public final void onClick(int sourceId) {
        GroupListViewModel viewModel;
        // Ids 2 and 3 share one path, so either one adds a group; addListener was built with 3.
        // With no view model the click is ignored.
        switch(sourceId) {
            case 1:
                    viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.getFinishEvent().setValue(new Event<>(Unit.INSTANCE));
                    }
                    break;
            case 2:
            case 3:
                    viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.performAddGroup();
                    }
                    break;
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        GroupListViewModel viewModel;
        List items;
        String name;
        Function1<GroupItem, Unit> deleteAction;
        boolean hasText = false;
        boolean manageMode;
        Function1<GroupItem, Unit> groupClickAction;
        Function1<GroupItem, Unit> editAction;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // 0x1b covers mode, groups, view model and first bind, and drives the list. 0x1c covers
        // group name, view model and first bind, and drives the input and the add button.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1bL) != 0) {
                MutableLiveData<GroupListMode> mode;
                MutableLiveData<List<GroupItem>> groups;
                if (viewModel != null) {
                    mode = viewModel.getModeLiveData();
                    groups = viewModel.getGroupsLiveData();
                    // The three action callbacks are read here, so they are reread only on passes
                    // with a 0x1b bit.
                    deleteAction = viewModel.deleteAction;
                    groupClickAction = viewModel.groupClickAction;
                    editAction = viewModel.editAction;
                } else {
                    mode = null;
                    groupClickAction = null;
                    editAction = null;
                    groups = null;
                    deleteAction = null;
                }
                updateLiveDataRegistration(0, mode);
                updateLiveDataRegistration(1, groups);
                GroupListMode modeValue = mode != null ? mode.getValue() : null;
                if (groups != null) {
                    items = groups.getValue();
                } else {
                    items = null;
                }
                // A null mode, or any mode other than MANAGE, gives false.
                manageMode = modeValue == GroupListMode.MANAGE;
            } else {
                groupClickAction = null;
                editAction = null;
                items = null;
                deleteAction = null;
                manageMode = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<String> groupName;
                if (viewModel != null) {
                    groupName = viewModel.getGroupName();
                } else {
                    groupName = null;
                }
                updateLiveDataRegistration(2, groupName);
                if (groupName != null) {
                    name = groupName.getValue();
                } else {
                    name = null;
                }
                // Example: null or "" gives length 0 and hasText false, while "A" gives true.
                // hasText starts as false because it is assigned only here and read only when 0x1c
                // is set.
                hasText = (name != null ? name.length() : 0) > 0;
            } else {
                name = null;
            }
        } else {
            manageMode = false;
            name = null;
            groupClickAction = null;
            editAction = null;
            items = null;
            deleteAction = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            backButton.setOnClickListener(backListener);
            addButton.setOnClickListener(addListener);
            // The editor-action and text-change listeners are installed once, on the first-bind
            // pass.
            nameInput.setOnEditorActionListener(new EditorDoneListener(editorDoneAction));
            // textWatcher is the inverse half of the two-way name binding. Typing updates
            // groupName, which sets 0x4 and leads back to the setText() call below.
            TextViewBindingAdapter.setTextWatcher(/* view */ nameInput, null, null, null, /* listener */ textWatcher);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            RecyclerView view = itemList;
            RecyclerView.Adapter adapter = view.getAdapter();
            GroupAdapter groupAdapter;
            // An existing GroupAdapter is updated in place and fully refreshed. A new one is
            // created only when the list has no adapter or one of another type.
            if (adapter instanceof GroupAdapter) {
                groupAdapter = (GroupAdapter) adapter;
            } else {
                groupAdapter = null;
            }
            if (groupAdapter == null) {
                view.setAdapter(new GroupAdapter(manageMode, items, groupClickAction, deleteAction, editAction));
            } else {
                groupAdapter.manageMode = manageMode;
                groupAdapter.groups = items;
                groupAdapter.notifyDataSetChanged();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingsKt.setEnabled(/* view */ addButton, hasText);
            // TextViewBindingAdapter.setText() leaves the view alone when its text already
            // matches, which ends the round trip that textWatcher starts.
            TextViewBindingAdapter.setText(/* view */ nameInput, /* text */ name);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The first-bind bit alone makes the next pass reread all inputs and reinstall the
            // listeners and the text watcher.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == BR.viewModel) {
            setViewModel((GroupListViewModel) value);
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object componentObj, int fieldId) {
        // Slots 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; only BR._all changes count.
        switch (localFieldId) {
                case 0 :
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    return false;
                case 1:
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    return false;
                case 2:
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    return false;
        }
        return false;
    }
    @Override
    public final void setViewModel(GroupListViewModel viewModel) {
        // Bit 0x8 is in both 0x1b and 0x1c, so a new model re-registers all three LiveData and
        // refreshes the list, the input and the add button.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * This is a field initializer, so the object exists before the constructor's first rebind
     * request.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener(){@Override
            public void onChange() {
                // The typed text is stored only when both the view model and its groupName
                // LiveData are non-null; otherwise it is dropped.
                String name = GroupListBindingImpl.this.nameInput.getText().toString();
                GroupListViewModel viewModel = GroupListBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> groupName = viewModel.getGroupName();
                    if ((groupName) != null) {
                        groupName.setValue(name);
                    }
                }
            }
        };
}
