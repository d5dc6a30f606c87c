/*
 * Persists SettingsStore's flags in a private SharedPreferences file; when unset, vibrate reads
 * true and screen-on reads false.
 */
package app.counter.data

import android.content.Context

class SharedPreferencesSettings(
    context: Context
) : SettingsStore {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    override fun isAlwaysScreenOn(): Boolean =
        prefs.getBoolean("PREFS_KEY_ALWAYS_SCREEN_ON", false)

    override fun setAlwaysScreenOn(enabled: Boolean) {
        // apply() updates memory at once and writes to disk in the background, so later reads see
        // the value.
        prefs.edit()
            .putBoolean("PREFS_KEY_ALWAYS_SCREEN_ON", enabled).apply()
    }

    override fun setVibrateEnabled(enabled: Boolean) {
        prefs.edit()
            .putBoolean("PREFS_KEY_ENABLE_COUNTER_VIBRATE", enabled)
            .apply()
    }

    override fun isVibrateEnabled(): Boolean =
        prefs.getBoolean("PREFS_KEY_ENABLE_COUNTER_VIBRATE", true)
}
