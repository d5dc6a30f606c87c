/*
 * Robolectric test that the launcher starts the splash screen. The splash screen waits
 * SplashViewModel.SPLASH_DELAY_MS on the main looper's clock, then starts MainActivity in a fresh
 * task and finishes.
 */
package com.android.counter.click.score.presentation.ui.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.counter.click.score.presentation.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splash.SplashViewModel
import zodani.counter.click.score.R

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After fun tearDown() { stopKoin() }

    @Test fun launcherShowsSplashThenStartsMainAsNewTask() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's launcher entry, as the package manager resolves it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertTrue(splash.findViewById<View>(R.id.loginIcon)!!.isShown)
        // Nothing may start before the delay has passed.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // Advances the looper's clock by exactly the delay, so the posted start runs without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashViewModel.SPLASH_DELAY_MS))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with both flags requires each of them to be set.
        assertEquals(newTask, next.flags and newTask)
        assertTrue(splash.isFinishing)
    }
}
