/*
 * Opens the counter detail screen on a counter with chosen bounds. It checks counting, the bound
 * toasts, the keep-screen-on window flag, the edit and back buttons, and that the screen still
 * builds when no counter is passed. The open helper waits for the default group, stores the
 * screen-on setting before the activity is built, creates the counter and sets its bounds, then
 * launches it with CounterDetailActivity.newIntent.
 */
package com.android.counter.click.score.presentation.ui.detail

import android.content.Intent
import android.view.WindowManager
import app.counter.data.CounterGroupRepository
import app.counter.data.CounterRepository
import app.counter.data.SettingsStore
import com.android.counter.click.score.presentation.ui.edit.counter.EditCounterActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Counter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.settle
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
class CounterDetailActivityTest {
    @After fun tearDown() { stopKoin() }

    private val counters get() = GlobalContext.get().get<CounterRepository>()
    /**
     * The !! fails the test if the counter is no longer stored.
     */
    private fun stored(c: Counter) = runBlocking { counters.getCounter(c.id)!!.value }

    /** A counter in the default group with the given bounds, opened as the list opens it. */
    private fun open(value: Long, min: Long?, max: Long?, screenOn: Boolean): Pair<CounterDetailActivity, Counter> {
        val groups = GlobalContext.get().get<CounterGroupRepository>()
        // The counter is added to group 1, which is seeded in the background, so the helper waits
        // until that group exists.
        waitFor { runBlocking { groups.getGroup(1) } != null }
        GlobalContext.get().get<SettingsStore>().setAlwaysScreenOn(screenOn)
        val counter = runBlocking {
            counters.createCounter("Laps", value, 1, "Default")
            // single() requires this to be the only counter stored. The bounds are set through a
            // full-row update after the counter is created.
            counters.flowCounterAll().first().single().copy(minValue = min, maxValue = max).also { counters.updateCounter(it).blockingAwait() }
        }
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, so the binding is filled
        // before the test reads it.
        return Robolectric.buildActivity(CounterDetailActivity::class.java, CounterDetailActivity.newIntent(app, counter)).setup().get() to counter
    }

    /**
     * True when the window's flags contain the keep-screen-on bit.
     */
    private fun CounterDetailActivity.keepsScreenOn() = window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test fun countsWithinBoundsEditsAndCloses() {
        val (detail, counter) = open(0, 0, 1, screenOn = true)
        val b = detail.binding
        assertEquals(listOf("Laps", "0"), listOf(b.nameText.text.toString(), b.valueText.text.toString()))
        assertTrue(detail.keepsScreenOn())

        b.incrementButton.performClick()
        // The new value goes through the repository, so the test waits until the text shows it.
        waitFor { b.valueText.text.toString() == "1" }
        assertEquals(1L, stored(counter))
        b.incrementButton.performClick()
        settle()
        // A second press at the maximum of 1 is refused: the stored value stays 1 and a toast
        // names the bound.
        assertEquals(1L, stored(counter))
        assertEquals("The maximum value is 1", ShadowToast.getTextOfLatestToast())
        b.decrementButton.performClick()
        // One press down from 1 reaches the minimum of 0, which is allowed.
        waitFor { stored(counter) == 0L }

        b.editButton.performClick()
        val edit = shadowOf(detail).nextStartedActivity
        assertEquals(EditCounterActivity::class.java.name, edit.component?.className)
        // A missing id extra reads as -1 and fails the assertion.
        assertEquals(counter.id, edit.getLongExtra("EXTRA_KEY_COUNTER_ID", -1))
        b.backButton.performClick()
        assertTrue(detail.isFinishing)
    }

    @Test fun lowerBoundAndScreenOffSetting() {
        // Only a lower bound of 0 is set, and the screen-on setting is off, so the flag must be
        // absent.
        val (detail, counter) = open(0, 0, null, screenOn = false)
        assertEquals(false, detail.keepsScreenOn())
        detail.binding.decrementButton.performClick()
        settle()
        // A press down at the minimum of 0 is refused, and the stored value stays 0.
        assertEquals(0L, stored(counter))
        assertEquals("The minimum value is 0", ShadowToast.getTextOfLatestToast())
    }

    @Test fun openingWithoutACounterBindsAnEmptyScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The intent carries no counter extra. The screen still builds, with an empty name field.
        val detail = Robolectric.buildActivity(CounterDetailActivity::class.java, Intent(app, CounterDetailActivity::class.java)).setup().get()
        assertEquals("", detail.binding.nameText.text.toString())
    }
}
