/*
 * Runs the launch path step by step. It builds the splash from a launcher intent and advances the
 * main looper so the splash can start the next screen. It builds that started intent as the main
 * screen, then mixes real sleeps with looper idling so database work finishing on other threads
 * can reach the views. It then walks the visible view tree depth-first, printing texts, and draws
 * the decor view into a PNG. Nothing is asserted; the output is only printed and written.
 */
package com.android.counter.click.score.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.counter.click.score.presentation.ui.main.MainActivity
import com.android.counter.click.score.presentation.ui.splash.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as the launcher does, under Robolectric: the splash, then the main screen, whose
 * title and visible texts are printed and whose window is written to target/main-screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After fun tearDown() { stopKoin() }

    @Test fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Advances three seconds of looper time, so delayed posts from the splash run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        println("splash finishing: ${splash.isFinishing}, next: ${next.component?.className}")
        // visible() attaches the window, so the views are laid out with real sizes before being
        // read and drawn.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        // the database answers on its own threads: give it a moment of real time
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        println("title: ${main.supportActionBar?.title}")
        printTexts(main.window.decorView)
        val root = main.window.decorView
        // Each size is raised to at least 1 because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote target/main-screen.png (${root.width}x${root.height})")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any of its parents is hidden, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
