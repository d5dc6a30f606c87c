package app.settings

import androidx.lifecycle.MutableLiveData
import app.counter.data.SettingsStore
import ui.base.AppViewModel

/**
 * The two settings switches: the first is vibration on count changes, the second keeping the
 * screen on; both start from the stored values.
 */
class SettingsViewModel(
    @JvmField val settingsStore: SettingsStore
) : AppViewModel() {
    @JvmField
    val firstToggleEnabled = MutableLiveData(settingsStore.isVibrateEnabled())

    @JvmField
    val secondToggleEnabled = MutableLiveData(settingsStore.isAlwaysScreenOn())
}
