/*
 * Binds the main drawer layout to MainViewModel. setViewModel stores the model and sets dirty bit
 * 8, and LiveData changes set bits 1, 2 and 4 through onFieldChange. executeBindings takes a
 * snapshot of the bits and refreshes only the sections whose mask they hit. Clicks on the five nav
 * items go through ClickListener objects, each carrying an id that onClick switches on to change
 * the filter or fire a view model event. The group list is shown through a GroupAdapter, which is
 * created on the first pass that has groups and reused after that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.android.counter.click.score.presentation.ui.main.nav.MainNavMenuItem;

import java.util.List;

import listener.ClickListener;
import app.filter.CounterFilter;
import app.main.MainViewModel;
import app.main.nav.GroupAdapter;
import model.GroupItem;
import common.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

public final class MainNavBinding extends MainDrawerBinding implements ClickListener.ClickHandler {
    /**
     * Only slots 7 to 10 come from ids here; the constructor reads slots 0 to 6 as the drawer, the
     * nav items and the recycler view, and clears their tags.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor narrows it to 16, and setViewModel adds 8.
     */
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final ClickListener rateListener;
    public final ClickListener groupsListener;
    public final ClickListener shareListener;
    public final ClickListener settingsListener;
    public final ClickListener allListener;

    static {
        VIEW_INDEXES.put(R.id.toolbar, 7);
        VIEW_INDEXES.put(R.id.fragmentContainer, 8);
        VIEW_INDEXES.put(R.id.mainBannerContainer, 9);
        VIEW_INDEXES.put(R.id.navView, 10);
    }

    public MainNavBinding(View root) {
        // Eleven slots, 0 to 10.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, VIEW_INDEXES));
    }

    private MainNavBinding(View root, Object[] bindings) {
        // The base class receives the drawer, both frame containers, the five nav items in its own
        // parameter order and the toolbar; slot 2, the recycler view, is kept in this class.
        super(root, (DrawerLayout) bindings[0], (FrameLayout) bindings[8], (FrameLayout) bindings[9], (MainNavMenuItem) bindings[3], (MainNavMenuItem) bindings[1], (MainNavMenuItem) bindings[5], (MainNavMenuItem) bindings[4], (MainNavMenuItem) bindings[6], (Toolbar) bindings[7]);
        this.drawerLayout.setTag(null);
        this.navItemGroups.setTag(null);
        this.navItemAll.setTag(null);
        this.navItemRate.setTag(null);
        this.navItemSettings.setTag(null);
        this.navItemShare.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);

        // Keeps this binding reachable from the root view through the data binding tag.
        root.setTag(R.id.dataBinding, this);

        // onClick goes by the id given here.
        this.rateListener = new ClickListener(this, 4);
        // Ids 1 to 5 each match one case in onClick: 1 all, 2 groups, 3 settings, 4 rate, 5 share.
        this.groupsListener = new ClickListener(this, 2);
        this.shareListener = new ClickListener(this, 5);
        this.settingsListener = new ClickListener(this, 3);
        this.allListener = new ClickListener(this, 1);

        synchronized (this) {
            // Only the static bit is set here; bit 8 is added when setViewModel runs.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        MainViewModel mainViewModel;

        switch (sourceId) {
            case 1:
                mainViewModel = this.viewModel;
                if (mainViewModel != null) {
                    // Selecting the all filter also closes the drawer through the close-drawer event.
                    mainViewModel.getFilterMutable().setValue(CounterFilter.AllFilter.INSTANCE);
                    mainViewModel.getCloseDrawerEvent().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            case 2:
                mainViewModel = this.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.getOpenGroupListEvent().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            case 3:
                mainViewModel = this.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.getOpenSettingsEvent().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            case 4:
                mainViewModel = this.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.getRateAppEvent().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            case 5:
                mainViewModel = this.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.getShareAppEvent().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
        }
    }

    // Dirty bits: 1 selected group, 2 all-filter flag, 4 groups, 8 view model, 16 initial static bindings.
    @Override
    public final void executeBindings() {
        // Stays false when the bits skip the filter section or the flag's value is null.
        boolean isSelectedAllFilter = false;
        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MainViewModel mainViewModel = this.viewModel;

        GroupItem selectedGroup = null;
        Function1<GroupItem, Unit> onGroupClicked = null;
        List<GroupItem> groups = null;

        // 31 covers all five bits, so any pending bit enters this block.
        if ((31L & dirtyFlags) != 0) {

            // 29 is bits 16, 8, 4 and 1. For example, a groups change (bit 4) gives 4 & 29 = 4 and
            // enters here, while 4 & 26 = 0 skips the filter section.
            if ((29L & dirtyFlags) != 0) {

                MediatorLiveData<GroupItem> selectedGroupLiveData = null;
                LiveData<List<GroupItem>> groupsLiveData = null;

                if (mainViewModel != null) {
                    // The click callback is read in the same pass as the groups, but it is used
                    // only when a new adapter is built.
                    onGroupClicked = mainViewModel.onGroupSelected;
                    selectedGroupLiveData = mainViewModel.selectedGroup;
                    groupsLiveData = mainViewModel.groups;
                }

                // Registration indexes 0 and 2 are the local ids that onFieldChange switches on.
                // Passing null, as when there is no view model, drops any earlier observer at that
                // index.
                updateLiveDataRegistration(0, selectedGroupLiveData);
                updateLiveDataRegistration(2, groupsLiveData);

                if (selectedGroupLiveData != null) {
                    selectedGroup = selectedGroupLiveData.getValue();
                }

                if (groupsLiveData != null) {
                    groups = groupsLiveData.getValue();
                }
            }

            // 26 is bits 16, 8 and 2, so only the all-filter flag, a new view model or the static
            // pass refresh the All item's selection.
            if ((26L & dirtyFlags) != 0) {

                MediatorLiveData<Boolean> isAllFilterObservable = null;
                if (mainViewModel != null) {
                    isAllFilterObservable = mainViewModel.isAllFilter;
                }

                // Index 1 matches onChangeIsAllFilter.
                updateLiveDataRegistration(1, isAllFilterObservable);

                Boolean isAll = null;
                if (isAllFilterObservable != null) {
                    isAll = isAllFilterObservable.getValue();
                }

                if (isAll != null) {
                    isSelectedAllFilter = isAll.booleanValue();
                }
            }
        }

        // Bit 16 is set only by the constructor and invalidateAll, so listeners, icons and texts
        // are assigned once per full rebind, not on each data change.
        if ((16L & dirtyFlags) != 0) {

            this.navItemGroups.setOnClickListener(this.groupsListener);
            this.navItemGroups.setIcon(AppCompatResources.getDrawable(this.navItemGroups.getContext(), R.drawable.ic_settings));
            this.navItemGroups.setText(this.navItemGroups.getResources().getString(R.string.main_nav_group_item_settings));

            this.navItemAll.setOnClickListener(this.allListener);
            this.navItemAll.setIcon(AppCompatResources.getDrawable(this.navItemAll.getContext(), R.drawable.ic_menu));
            this.navItemAll.setText(this.navItemAll.getResources().getString(R.string.main_nav_all_title));

            this.navItemRate.setOnClickListener(this.rateListener);
            this.navItemRate.setIcon(AppCompatResources.getDrawable(this.navItemRate.getContext(), R.drawable.ic_review));
            this.navItemRate.setText(this.navItemRate.getResources().getString(R.string.main_nav_general_item_review));

            this.navItemSettings.setOnClickListener(this.settingsListener);
            this.navItemSettings.setIcon(AppCompatResources.getDrawable(this.navItemSettings.getContext(), R.drawable.ic_settings));
            this.navItemSettings.setText(this.navItemSettings.getResources().getString(R.string.main_nav_general_item_settings));

            this.navItemShare.setOnClickListener(this.shareListener);
            this.navItemShare.setIcon(AppCompatResources.getDrawable(this.navItemShare.getContext(), R.drawable.ic_share));
            this.navItemShare.setText(this.navItemShare.getResources().getString(R.string.main_nav_general_item_share));
        }

        if ((dirtyFlags & 26L) != 0) {
            this.navItemAll.setSelected(isSelectedAllFilter);
        }

        if ((29L & dirtyFlags) != 0) {
            RecyclerView view = this.recyclerView;
            // A null group list, from a missing view model or an unset LiveData, leaves the
            // adapter and its contents as they were.
            if (groups != null) {
                // Reuse the existing group adapter, creating it on first bind.
                RecyclerView.Adapter adapter = view.getAdapter();
                GroupAdapter groupAdapter;
                if (adapter instanceof GroupAdapter) {
                    groupAdapter = (GroupAdapter) adapter;
                } else {
                    groupAdapter = null;
                }
                if (groupAdapter == null) {
                    // The callback is fixed when the adapter is built; later passes reuse this
                    // adapter and do not give it a new callback.
                    groupAdapter = new GroupAdapter(onGroupClicked);
                    view.setAdapter(groupAdapter);
                }
                // The fields are set directly, so the notifyDataSetChanged call below is what
                // redraws the list with the new groups and selection.
                groupAdapter.groups = groups;
                groupAdapter.selectedGroup = selectedGroup;
                groupAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced by 16; since 16 is in
            // masks 31, 29 and 26, every section still rebinds.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (variableId == BR.viewModel) {
            setViewModel((MainViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration indexes in executeBindings: 0 selected group, 1
        // all-filter flag, 2 groups.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedGroup(fieldId);
            case 1:
                return onChangeIsAllFilter(fieldId);
            case 2:
                return onChangeGroups(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSelectedGroup(int fieldId) {
        // BR._all means the whole value changed; setting the bit and returning true lets the
        // framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsAllFilter(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGroups(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 hits masks 29 and 26, so a new model refreshes the LiveData registrations, the
            // group list and the All selection, but not the static bindings.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
