/*
 * Abstract binding for the settings screen that holds its two option rows, the version text and
 * the back button. It also has a public view model field, which subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public SettingsViewModel viewModel;
    public final LinearLayout alwaysScreenOnLayout;
    public final TextView versionText;
    public final LinearLayout vibrateLayout;
    public final ImageButton backButton;

    public SettingsBaseBinding(View root, LinearLayout alwaysScreenOnLayout, TextView versionText, LinearLayout vibrateLayout, ImageButton backButton) {
        // Two local observable slots, which the subclass uses for the always-screen-on and vibrate
        // LiveData at indexes 0 and 1.
        super(null, root, 2);
        this.alwaysScreenOnLayout = alwaysScreenOnLayout;
        this.versionText = versionText;
        this.vibrateLayout = vibrateLayout;
        this.backButton = backButton;
    }

    public abstract void setViewModel(SettingsViewModel settingsViewModel);
}
