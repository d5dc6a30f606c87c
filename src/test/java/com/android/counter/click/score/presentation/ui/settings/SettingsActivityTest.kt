/*
 * Robolectric tests for the settings screen. A tap on a whole row flips both its switch and the
 * stored setting. A newly opened screen shows what was stored. The back button finishes the
 * screen.
 */
package com.android.counter.click.score.presentation.ui.settings

import android.os.Looper
import app.counter.data.SettingsStore
import app.databinding.SettingsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @After fun tearDown() { stopKoin() }

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    /**
     * Reads the vibration switch, then the screen-on switch.
     */
    private fun SettingsActivity.switches() = (binding as SettingsBinding).let { listOf(it.vibrateSwitch.isChecked, it.alwaysScreenOnSwitch.isChecked) }

    @Test fun rowsToggleStoredSettings() {
        val store = GlobalContext.get().get<SettingsStore>()
        val settings = open()
        val binding = settings.binding as SettingsBinding
        // vibration, screen on: switches, then stored values
        fun state() = settings.switches() + listOf(store.isVibrateEnabled(), store.isAlwaysScreenOn())
        // Defaults: vibration on, screen-on off.
        assertEquals(listOf(true, false, true, false), state())

        binding.vibrateLayout.performClick()
        // Runs the work posted to the main looper by the click before state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, false, false), state())
        binding.alwaysScreenOnLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false, true), state())
        // A second screen opened now reflects the stored values.
        assertEquals(listOf(false, true), open().switches())

        assertEquals("Version 1.0", binding.versionText.text.toString())
        binding.backButton.performClick()
        assertTrue(settings.isFinishing)
    }
}
