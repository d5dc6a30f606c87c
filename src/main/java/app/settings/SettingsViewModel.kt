package app.settings

import androidx.lifecycle.MutableLiveData
import app.counter.data.SettingsStore
import ui.base.AppViewModel

/**
 * The two settings switches: vibration on count changes and keeping the screen on; both start
 * from the stored values.
 */
class SettingsViewModel(
    @JvmField val settingsStore: SettingsStore
) : AppViewModel() {
    /**
     * Both values are read once at construction; later store changes are not picked up here.
     */
    @JvmField
    val vibrateEnabled = MutableLiveData(settingsStore.isVibrateEnabled())

    @JvmField
    val alwaysScreenOn = MutableLiveData(settingsStore.isAlwaysScreenOn())
}
