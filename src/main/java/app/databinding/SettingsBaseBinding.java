package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

/**
 * Settings layout base holding the view model and the views shared with the concrete binding.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    public SettingsViewModel viewModel;
    public final LinearLayout firstLayout;
    public final TextView titleText;
    public final LinearLayout secondLayout;
    public final ImageButton actionButton;

    public SettingsBaseBinding(View root, LinearLayout firstLayout, TextView titleText, LinearLayout secondLayout, ImageButton actionButton) {
        // Two local observables, matching the two toggle live-data registrations.
        super(null, root, 2);
        this.firstLayout = firstLayout;
        this.titleText = titleText;
        this.secondLayout = secondLayout;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(SettingsViewModel settingsViewModel);
}
