/*
 * Dirty bits drive the updates: 1 for alwaysScreenOn, 2 for vibrateEnabled, 4 for the view model
 * and 8 for the one-time static bindings. Clicks reach onClick with ids 1 to 3. The back button
 * fires the finish event, and each row flips its LiveData and writes the new value to the settings
 * store. executeBindings reads the LiveData back to set the switches, so a row click shows on its
 * switch only through the observed change.
 */
package app.databinding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ui.base.AppViewModel;
import listener.ClickListener;
import app.settings.SettingsViewModel;
import common.Event;
import kotlin.Unit;
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

/**
 * Binds the vibrate and always-screen-on rows, the back button and the app version text to the
 * settings view model.
 */
public final class SettingsBinding extends SettingsBaseBinding implements ClickListener.ClickHandler {
    /**
     * Only slots 7 and 8 come from ids; the constructor reads slots 0 to 6 directly.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final SwitchCompat vibrateSwitch;
    public final SwitchCompat alwaysScreenOnSwitch;
    public final ClickListener vibrateListener;
    public final ClickListener alwaysScreenOnListener;
    public final ClickListener backListener;

    static {
        VIEW_INDEXES.put(R.id.settingsScrollView, 7);
        VIEW_INDEXES.put(R.id.settingAppVersion, 8);
    }

    public SettingsBinding(View root) {
        // Nine slots, 0 to 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_INDEXES));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Slots 4, 6, 2 and 1 go to the base class as the always-screen-on row, the version text,
        // the vibrate row and the back button; the switches at slots 3 and 5 stay in this class.
        super(root, (LinearLayout) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[2], (ImageButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.vibrateSwitch = (SwitchCompat) bindings[3];
        this.vibrateSwitch.setTag(null);
        this.alwaysScreenOnSwitch = (SwitchCompat) bindings[5];
        this.alwaysScreenOnSwitch.setTag(null);
        this.alwaysScreenOnLayout.setTag(null);
        this.versionText.setTag(null);
        this.vibrateLayout.setTag(null);
        this.backButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Ids are 1 back, 2 vibrate row and 3 always-screen-on row, matching the cases in onClick.
        this.vibrateListener = new ClickListener(this, 2);
        this.alwaysScreenOnListener = new ClickListener(this, 3);
        this.backListener = new ClickListener(this, 1);

        synchronized (this) {
            // Only the static bit is set; setViewModel adds 4 later.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        SettingsViewModel settingsViewModel;
        AppViewModel appViewModel;

        switch (sourceId) {
            case 1:
                // SettingsViewModel is assignable to AppViewModel, so the back button fires the
                // base finish event on the same view model.
                appViewModel = this.viewModel;
                if (appViewModel != null) {
                    appViewModel.getFinishEvent().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            case 2:
                settingsViewModel = this.viewModel;
                if (settingsViewModel != null) {
                    Boolean vibrateEnabled = settingsViewModel.vibrateEnabled.getValue();
                    // A missing value counts as disabled, as the switch shows it.
                    boolean newValue = !(vibrateEnabled == null ? Boolean.FALSE : vibrateEnabled);
                    // The new value goes both to the LiveData, which rebinds the switch through
                    // onFieldChange, and to the store. For example, a null value counts as false,
                    // so the first click stores true.
                    settingsViewModel.vibrateEnabled.setValue(newValue);
                    settingsViewModel.settingsStore.setVibrateEnabled(newValue);
                }
                break;
            case 3:
                settingsViewModel = this.viewModel;
                if (settingsViewModel != null) {
                    Boolean alwaysScreenOn = settingsViewModel.alwaysScreenOn.getValue();
                    // Same flip as the vibrate row, with the same null-as-false rule.
                    boolean newValue = !(alwaysScreenOn == null ? Boolean.FALSE : alwaysScreenOn);
                    settingsViewModel.alwaysScreenOn.setValue(newValue);
                    settingsViewModel.settingsStore.setAlwaysScreenOn(newValue);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isVibrateChecked;
        boolean isAlwaysScreenOnChecked;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means bits set during this pass wait for the
            // next one.
            this.mDirtyFlags = 0;
        }

        SettingsViewModel settingsViewModel = this.viewModel;

        // 15 is all four bits; 13 is alwaysScreenOn, view model or static; 14 is vibrateEnabled,
        // view model or static.
        if ((15 & dirtyFlags) != 0) {

            if ((dirtyFlags & 13) != 0) {

                LiveData<Boolean> alwaysScreenOnObservable = null;
                if (settingsViewModel != null) {
                    alwaysScreenOnObservable = settingsViewModel.alwaysScreenOn;
                }

                // Index 0 matches onChangeAlwaysScreenOn; a null observable, as with no view
                // model, drops any earlier registration.
                updateLiveDataRegistration(0, alwaysScreenOnObservable);

                Boolean isEnabled = null;
                if (alwaysScreenOnObservable != null) {
                    isEnabled = alwaysScreenOnObservable.getValue();
                }

                if (isEnabled != null) {
                    isAlwaysScreenOnChecked = isEnabled.booleanValue();
                } else {
                    // A null value shows the switch unchecked, as the click handler treats it.
                    isAlwaysScreenOnChecked = false;
                }
            } else {
                // This default never reaches the screen, because the switch is only set under the
                // same mask 13.
                isAlwaysScreenOnChecked = false;
            }

            if ((dirtyFlags & 14) != 0) {

                LiveData<Boolean> vibrateEnabledObservable = null;
                if (settingsViewModel != null) {
                    vibrateEnabledObservable = settingsViewModel.vibrateEnabled;
                }

                updateLiveDataRegistration(1, vibrateEnabledObservable);

                Boolean isEnabled = null;
                if (vibrateEnabledObservable != null) {
                    isEnabled = vibrateEnabledObservable.getValue();
                }

                if (isEnabled != null) {
                    isVibrateChecked = isEnabled.booleanValue();
                } else {
                    isVibrateChecked = false;
                }
            } else {
                // Likewise, this value is only applied when mask 14 matched.
                isVibrateChecked = false;
            }
        } else {
            isVibrateChecked = false;
            isAlwaysScreenOnChecked = false;
        }

        // Example: a vibrate change sets bit 2, so 2 & 14 = 2 updates this switch, while 2 & 13 =
        // 0 leaves the other switch alone.
        if ((14 & dirtyFlags) != 0) {
            SwitchCompat compat = this.vibrateSwitch;
            // Comparing first skips setChecked when the switch already shows the value.
            if (compat.isChecked() != isVibrateChecked) {
                compat.setChecked(isVibrateChecked);
            }
        }

        if ((13 & dirtyFlags) != 0) {
            SwitchCompat compat = this.alwaysScreenOnSwitch;
            if (compat.isChecked() != isAlwaysScreenOnChecked) {
                compat.setChecked(isAlwaysScreenOnChecked);
            }
        }

        // Bit 8 is set only by the constructor and invalidateAll, so the listeners and version
        // text are assigned once per full rebind.
        if ((8 & dirtyFlags) != 0) {

            this.alwaysScreenOnLayout.setOnClickListener(this.alwaysScreenOnListener);

            Context context = getRoot().getContext();

            // An unknown package shows an empty version.
            String appVersion;
            try {
                // The version is looked up through the package manager with no flags on each full
                // rebind.
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "";
            }

            // The version is passed as the format argument of the setting_app_version string.
            TextViewBindingAdapter.setText(this.versionText, this.versionText.getResources().getString(R.string.setting_app_version, appVersion));

            this.vibrateLayout.setOnClickListener(this.vibrateListener);
            this.backButton.setOnClickListener(this.backListener);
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
            // This replaces pending bits with 8; since 8 is in masks 15, 13 and 14, everything
            // still rebinds.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only the viewModel variable is handled; other ids return false.
        if (variableId == BR.viewModel) {
            setViewModel((SettingsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlwaysScreenOn(fieldId);
            case 1:
                return onChangeVibrateEnabled(fieldId);
            default:
                return false;
        }
    }

    /**
     * Local id 0 is alwaysScreenOn and 1 vibrateEnabled, matching the registration indexes above.
     */
    private boolean onChangeAlwaysScreenOn(int fieldId) {
        // BR._all marks a whole-value change; setting bit 1 and returning true lets the framework
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVibrateEnabled(int fieldId) {
        // Same as above, but sets bit 2 for vibrateEnabled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
        synchronized (this) {
            // Bit 4 falls in masks 13 and 14, so both switches and both registrations refresh, but
            // not the static bindings.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
