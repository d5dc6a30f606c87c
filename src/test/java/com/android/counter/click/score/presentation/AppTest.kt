/*
 * Checks that returning the app from the background leaves the counter detail screen open. The
 * androidx-startup provider is set up first because the test reads from Koin right afterwards. The
 * detail activity is then stopped until the process lifecycle reports CREATED, restarted, and
 * checked for no new activity and no finishing.
 */
package com.android.counter.click.score.presentation

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.counter.data.CounterRepository
import com.android.counter.click.score.presentation.ui.detail.CounterDetailActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.settle

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @After fun tearDown() { stopKoin() }

    @Test fun returningToForegroundKeepsDetailScreen() {
        // The second argument is the authority under which the startup provider is registered.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "zodani.counter.click.score.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        val counters = GlobalContext.get().get<CounterRepository>()
        val counter = runBlocking { counters.createCounter("c", 0, 1, "g"); counters.flowCounterAll().first().single() }
        val detail = Robolectric.buildActivity(CounterDetailActivity::class.java, CounterDetailActivity.newIntent(app, counter)).setup()
        val process = ProcessLifecycleOwner.get().lifecycle
        // The process lifecycle is RESUMED once the detail activity has resumed.
        assertEquals(Lifecycle.State.RESUMED, process.currentState)

        detail.pause().stop()
        // Advances looper time past the delayed report without actually sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the stop is reported after 700 ms
        assertEquals(Lifecycle.State.CREATED, process.currentState)
        // Clears earlier activity starts so that the check below sees only what the return itself
        // starts.
        shadowOf(app).clearNextStartedActivities()

        detail.restart().start().resume()
        settle()
        assertEquals(Lifecycle.State.RESUMED, process.currentState)
        // Returning must not start another activity, such as the splash, and must not close the
        // detail screen.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(detail.get().isFinishing)
    }
}
