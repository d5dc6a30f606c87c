/*
 * Declares read and write access for vibrate and always-screen-on settings.
 */
package app.counter.data

interface SettingsStore {
    fun setVibrateEnabled(enabled: Boolean)
    fun isAlwaysScreenOn(): Boolean
    fun setAlwaysScreenOn(enabled: Boolean)
    fun isVibrateEnabled(): Boolean
}
