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
    public MainViewModel viewModel;

    public MainDrawerBinding(View view, DrawerLayout drawerLayout2, FrameLayout frameLayout, FrameLayout frameLayout2, MainNavMenuItem mainNavMenuItem, MainNavMenuItem mainNavMenuItem2, MainNavMenuItem mainNavMenuItem3, MainNavMenuItem mainNavMenuItem4, MainNavMenuItem mainNavMenuItem5, Toolbar toolbar2) {
        // Three is the number of observable slots this binding's subclass may register; the
        // subclass's slot indexes must stay below it.
        super(null, view, 3);
        this.drawerLayout = drawerLayout2;
        this.fragmentContainer = frameLayout;
        this.bannerContainer = frameLayout2;
        this.navItemGroups = mainNavMenuItem;
        this.navItemAll = mainNavMenuItem2;
        this.navItemRate = mainNavMenuItem3;
        this.navItemSettings = mainNavMenuItem4;
        this.navItemShare = mainNavMenuItem5;
        this.toolbar = toolbar2;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(MainViewModel mainViewModel);
}
