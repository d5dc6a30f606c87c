package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.counter.click.score.presentation.ui.main.nav.MainNavMenuItem;

import z2.MainViewModel;

/**
 * Base binding for the main drawer layout, holding the drawer, the two side frames, five
 * navigation items and the toolbar.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout endFrame;
    public final MainNavMenuItem navItemAbout;
    public final MainNavMenuItem navItemCounters;
    public final MainNavMenuItem navItemHistory;
    public final MainNavMenuItem navItemRate;
    public final MainNavMenuItem navItemSettings;
    public final FrameLayout startFrame;
    public final Toolbar toolbar;
    public MainViewModel viewModel;

    public MainDrawerBinding(View view, DrawerLayout drawerLayout2, FrameLayout frameLayout, FrameLayout frameLayout2, MainNavMenuItem mainNavMenuItem, MainNavMenuItem mainNavMenuItem2, MainNavMenuItem mainNavMenuItem3, MainNavMenuItem mainNavMenuItem4, MainNavMenuItem mainNavMenuItem5, Toolbar toolbar2) {
        // Three is the number of observable slots this binding's subclass may register; the
        // subclass's slot indexes must stay below it.
        super(null, view, 3);
        this.drawerLayout = drawerLayout2;
        this.startFrame = frameLayout;
        this.endFrame = frameLayout2;
        this.navItemCounters = mainNavMenuItem;
        this.navItemHistory = mainNavMenuItem2;
        this.navItemSettings = mainNavMenuItem3;
        this.navItemRate = mainNavMenuItem4;
        this.navItemAbout = mainNavMenuItem5;
        this.toolbar = toolbar2;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(MainViewModel mainViewModel);
}
