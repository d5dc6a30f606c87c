package app.databinding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import zodani.counter.click.score.R;

/**
 * Binds two toggles, a close button and the app version text to the settings view model.
 */
public final class SettingsBinding extends SettingsBaseBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    static {
        VIEW_INDEXES.put(R.id.settingsScrollView, 7);
        VIEW_INDEXES.put(R.id.settingAppVersion, 8);
    }

    public SettingsBinding(View root) {
        // Nine slots: bound views 0 to 6 plus the two unbound views mapped at 7 and 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_INDEXES));
    }

    private SettingsBinding(View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[2], (ImageButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstSwitch = (SwitchCompat) bindings[3];
        this.firstSwitch.setTag(null);
        this.secondSwitch = (SwitchCompat) bindings[5];
        this.secondSwitch.setTag(null);
        this.firstLayout.setTag(null);
        this.titleText.setTag(null);
        this.secondLayout.setTag(null);
        this.actionButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);

        synchronized (this) {
            // Only the static bit 8 is set, so the first pass sets listeners and the version text.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId) {
        SettingsViewModel settingsViewModel;
        AppViewModel appViewModel;

        switch (callbackId) {
            case 1:
                appViewModel = this.viewModel;
                if (appViewModel != null) {
                    // Closing goes through the base view model's close event.
                    appViewModel.getFinishEvent().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            case 2:
                settingsViewModel = this.viewModel;
                if (settingsViewModel != null) {
                    Boolean firstToggleEnabled = settingsViewModel.firstToggleEnabled.getValue();
                    // A missing value counts as disabled, as the switch shows it.
                    boolean isNewValue = !(firstToggleEnabled == null ? Boolean.FALSE : firstToggleEnabled);
                    settingsViewModel.firstToggleEnabled.setValue(isNewValue);
                    // The live data and the store are both updated, so the switch reflects the
                    // change before any reload.
                    settingsViewModel.settingsStore.setVibrateEnabled(isNewValue);
                }
                break;
            case 3:
                settingsViewModel = this.viewModel;
                if (settingsViewModel != null) {
                    Boolean secondToggleEnabled = settingsViewModel.secondToggleEnabled.getValue();
                    boolean isNewValue = !(secondToggleEnabled == null ? Boolean.FALSE : secondToggleEnabled);
                    settingsViewModel.secondToggleEnabled.setValue(isNewValue);
                    settingsViewModel.settingsStore.setAlwaysScreenOn(isNewValue);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isFirstChecked;
        boolean isSecondChecked;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SettingsViewModel settingsViewModel = this.viewModel;

        // 15 is all four bits; 13 is second toggle, view model or static; 14 is first toggle, view
        // model or static.
        if ((15 & dirtyFlags) != 0) {

            if ((dirtyFlags & 13) != 0) {

                LiveData<Boolean> secondToggleObservable = null;
                if (settingsViewModel != null) {
                    secondToggleObservable = settingsViewModel.secondToggleEnabled;
                }

                updateLiveDataRegistration(0, secondToggleObservable);

                Boolean isEnabled = null;
                if (secondToggleObservable != null) {
                    isEnabled = secondToggleObservable.getValue();
                }

                if (isEnabled != null) {
                    isSecondChecked = isEnabled.booleanValue();
                } else {
                    // A null value shows the switch unchecked, as the click handler treats it.
                    isSecondChecked = false;
                }
            } else {
                isSecondChecked = false;
            }

            if ((dirtyFlags & 14) != 0) {

                LiveData<Boolean> firstToggleObservable = null;
                if (settingsViewModel != null) {
                    firstToggleObservable = settingsViewModel.firstToggleEnabled;
                }

                updateLiveDataRegistration(1, firstToggleObservable);

                Boolean isEnabled = null;
                if (firstToggleObservable != null) {
                    isEnabled = firstToggleObservable.getValue();
                }

                if (isEnabled != null) {
                    isFirstChecked = isEnabled.booleanValue();
                } else {
                    isFirstChecked = false;
                }
            } else {
                isFirstChecked = false;
            }
        } else {
            isFirstChecked = false;
            isSecondChecked = false;
        }

        if ((14 & dirtyFlags) != 0) {
            SwitchCompat compat = this.firstSwitch;
            // Checking first avoids setChecked when the state already matches.
            if (compat.isChecked() != isFirstChecked) {
                compat.setChecked(isFirstChecked);
            }
        }

        if ((13 & dirtyFlags) != 0) {
            SwitchCompat compat = this.secondSwitch;
            if (compat.isChecked() != isSecondChecked) {
                compat.setChecked(isSecondChecked);
            }
        }

        // The static block runs once; the version is read at bind time only.
        if ((8 & dirtyFlags) != 0) {

            this.firstLayout.setOnClickListener(this.mCallback3);

            TextView versionText = this.titleText;
            Resources resources = versionText.getResources();
            Object[] arrayOfObject = new Object[1];

            Context context = getRoot().getContext();

            // An unknown package shows an empty version.
            String appVersion;
            try {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "";
            }
            arrayOfObject[0] = appVersion;

            TextViewBindingAdapter.setText(versionText, resources.getString(R.string.setting_app_version, arrayOfObject));

            this.secondLayout.setOnClickListener(this.mCallback2);
            this.actionButton.setOnClickListener(this.mCallback1);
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 17 is the view model id published by setViewModel.
        if (variableId == 17) {
            setViewModel((SettingsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSecondToggle(fieldId);
            case 1:
                return onChangeFirstToggle(fieldId);
            default:
                return false;
        }
    }

    /**
     * Local id 0 is the second toggle and 1 the first, matching the registration indexes above.
     */
    private boolean onChangeSecondToggle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstToggle(int fieldId) {
        if (fieldId == 0) {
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
            // Bit 4 makes both toggles re-read from the new view model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
