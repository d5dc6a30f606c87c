/*
 * Tests the database-backed repositories end to end under Robolectric. It starts Koin with the
 * data, repository and service modules, then waits for the seeded default group. Next it creates a
 * group with two counters, updates them, moves one into the default group and deletes the rest,
 * checking the stored state after each step.
 */
package app.counter.data

import android.app.Application
import app.counter.util.ColorPalette
import app.di.dataModule
import app.di.repositoryModule
import app.di.serviceModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import zodani.counter.click.score.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {
    /**
     * Koin's global context is stopped after each test so that the next startKoin does not find
     * one already running.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun groupsAndCountersAreStored() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startKoin { androidContext(app); modules(dataModule, repositoryModule, serviceModule) }
        val groups = GlobalContext.get().get<CounterGroupRepository>()
        val counters = GlobalContext.get().get<CounterRepository>()

        // the default group is inserted off the main thread when the database is created
        groups.flowGroupAll().first()
        // Reads id 1 again and again until the seeded row can be read, giving up after 5 seconds.
        val defaultGroup = withTimeout(5000) { var g = groups.getGroup(1); while (g == null) g = groups.getGroup(1); g }
        assertEquals(app.getString(R.string.default_group_name), defaultGroup.name)

        groups.createGroup("Work")
        val work = groups.flowGroupAll().first().single { it.name == "Work" }
        counters.createCounter("a", 3, work.id, work.name)
        counters.createCounter("b", 0, work.id, work.name)
        val (a, b) = counters.flowGroupCounterAll(work.id).first()
        // The first two counters get palette colours 0 and 1 in the order they were created. This
        // destructuring also assumes the group's flow lists them in that order.
        assertEquals(listOf(ColorPalette.colors[0], ColorPalette.colors[1]), listOf(a.color, b.color))
        assertEquals(3L, a.value)

        counters.updateCounter(a.id, 7)
        counters.updateCounterName(a.id, "renamed")
        // This full-row update moves b into group 1 and sets its bound and colour. The assertions
        // below show b listed only under group 1 and a alone under Work.
        counters.updateCounter(b.copy(maxValue = 9, color = ColorPalette.colors[4], groupId = 1)).blockingAwait()
        assertEquals(listOf<Any>(7L, "renamed"), counters.getCounter(a.id)!!.let { listOf(it.value, it.name) })
        val updated = counters.getCounter(b.id)!!
        assertEquals(listOf<Any?>(9L, ColorPalette.colors[4], 1L), listOf(updated.maxValue, updated.color, updated.groupId))
        assertEquals(listOf(b.id), counters.flowGroupCounterAll(1).first().map { it.id })
        assertEquals(listOf(a.id), counters.flowGroupCounterAll(work.id).first().map { it.id })
        // Moving a counter between groups leaves the total at two.
        assertEquals(2, counters.flowCounterAll().first().size)

        counters.deleteCounter(a)
        // The group is deleted after its only remaining counter. b, now in group 1, survives both
        // deletions.
        groups.deleteGroup(work.id)
        assertNull(counters.getCounter(a.id))
        assertNull(groups.getGroup(work.id))
        assertEquals(listOf(b.id), counters.flowCounterAll().first().map { it.id })
    }
}
