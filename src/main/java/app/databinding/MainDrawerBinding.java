/*
 * Holds the views of the main drawer layout as final fields, plus the MainViewModel variable that
 * a concrete binding sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.counter.click.score.presentation.ui.main.nav.MainNavMenuItem;

import app.main.MainViewModel;

/**
 * Base binding for the main drawer layout, holding the drawer, the fragment container, the banner
 * container, five navigation items and the toolbar.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout bannerContainer;
    public final MainNavMenuItem navItemShare;
    public final MainNavMenuItem navItemGroups;
    public final MainNavMenuItem navItemAll;
    public final MainNavMenuItem navItemSettings;
    public final MainNavMenuItem navItemRate;
    public final FrameLayout fragmentContainer;
    public final Toolbar toolbar;
    /**
     * Public and not final, so it holds whichever model was last assigned; it is null until then.
     */
    public MainViewModel viewModel;

    public MainDrawerBinding(View root, DrawerLayout drawerLayout, FrameLayout fragmentContainer, FrameLayout bannerContainer, MainNavMenuItem navItemGroups, MainNavMenuItem navItemAll, MainNavMenuItem navItemRate, MainNavMenuItem navItemSettings, MainNavMenuItem navItemShare, Toolbar toolbar) {
        // 3 is the number of local observable slots that ViewDataBinding reserves for a subclass
        // to register observed fields with.
        super(null, root, 3);
        // The parameters come in a different order from the field declarations, so callers must
        // follow the constructor signature, not the field list.
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.bannerContainer = bannerContainer;
        this.navItemGroups = navItemGroups;
        this.navItemAll = navItemAll;
        this.navItemRate = navItemRate;
        this.navItemSettings = navItemSettings;
        this.navItemShare = navItemShare;
        this.toolbar = toolbar;
    }

    /**
     * Left to a concrete binding, which decides how the model's values reach these views.
     */
    public abstract void setViewModel(MainViewModel mainViewModel);
}
