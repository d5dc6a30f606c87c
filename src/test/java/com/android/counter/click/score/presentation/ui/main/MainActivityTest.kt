/*
 * Robolectric tests for the main screen, driven through the testutil helpers that add counters
 * from the toolbar, choose drawer entries and read the names of the shown counter cards. Counters
 * and groups are created through the Koin repositories. The tests check which counters and which
 * title each drawer choice shows. They also check the intents that the drawer's items start.
 * Vibration and keep-screen-on come from SettingsStore values changed while the screen runs.
 */
package com.android.counter.click.score.presentation.ui.main

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.core.view.GravityCompat
import app.counter.data.SettingsStore
import app.group.list.GroupCounterListFragment
import app.grouplist.GroupListMode
import com.android.counter.click.score.presentation.ui.list.group.CounterGroupListActivity
import com.android.counter.click.score.presentation.ui.settings.SettingsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.addThroughToolbar
import testutil.choose
import testutil.counters
import testutil.groups
import testutil.names
import testutil.nav
import testutil.rows
import testutil.settle
import testutil.startMain
import testutil.waitFor
import zodani.counter.click.score.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After fun tearDown() { stopKoin() }

    @Test fun addTwoCountersThroughTheToolbar() {
        val activity = startMain()
        activity.addThroughToolbar("Laps")
        activity.addThroughToolbar("Cups")
        waitFor { activity.names() == listOf("Laps", "Cups") }
        // With no group chosen, each new counter lands in group 1.
        assertTrue(runBlocking { counters.flowCounterAll().first() }.all { it.groupId == 1L })
    }

    @Test fun drawerChoosesTheListAndTitle() {
        val activity = startMain()
        val work = runBlocking {
            groups.createGroup("Work")
            groups.flowGroupAll().first().single { it.name == "Work" }
                .also { counters.createCounter("home", 0, 1, "Default"); counters.createCounter("job", 0, it.id, it.name) }
        }
        // Opened first so that choosing can be seen to close it.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START)
        activity.choose(work.id)
        waitFor { activity.names() == listOf("job") }
        assertEquals("Work", activity.supportActionBar!!.title)
        // choosing the shown group again keeps its one list
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<GroupCounterListFragment>().single()
        activity.choose(work.id)
        // Choosing the group already shown keeps the same fragment instance instead of replacing
        // it.
        assertSame(shown, activity.supportFragmentManager.fragments.filterIsInstance<GroupCounterListFragment>().single())
        // Position 1 is Work, after the default group at position 0.
        assertTrue(activity.nav.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // a counter added while a group is shown goes to that group
        activity.addThroughToolbar("new")
        waitFor { activity.names() == listOf("job", "new") }

        activity.choose(1)
        waitFor { activity.names() == listOf("home") }
        assertEquals("Default", activity.supportActionBar!!.title)
        // null picks the "all" item, which lists the counters of every group in the order they
        // were created.
        activity.choose(null)
        waitFor { activity.names() == listOf("home", "job", "new") }
        assertEquals(activity.getString(R.string.counter_list_all_title), activity.supportActionBar!!.title)
    }

    @Test fun navItemsStartTheirScreens() {
        val activity = startMain()
        // Clicks the item and returns the intent it started.
        fun open(item: View): Intent = item.performClick().let { shadowOf(activity).nextStartedActivity }

        val share = open(activity.nav.navItemShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share intent is a chooser wrapping the real send intent, whose text must hold the
        // app name and the store link.
        val text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(activity.getString(R.string.app_name)) && text.contains(activity.getString(R.string.shorten_store_url)))
        val rate = open(activity.nav.navItemRate)
        assertEquals(listOf(Intent.ACTION_VIEW, "market://details?id=zodani.counter.click.score"), listOf(rate.action, rate.dataString))
        assertEquals(SettingsActivity::class.java.name, open(activity.nav.navItemSettings).component!!.className)
        val manage = open(activity.nav.navItemGroups)
        assertEquals(CounterGroupListActivity::class.java.name, manage.component!!.className)
        assertEquals(GroupListMode.MANAGE, manage.getSerializableExtra("EXTRA_KEY_MODE"))
    }

    @Test fun countChangeVibratesOnlyWhenVibrationIsOn() {
        val settings = GlobalContext.get().get<SettingsStore>()
        val activity = startMain()
        runBlocking { counters.createCounter("steps", 0, 1, "Default") }
        waitFor { activity.names() == listOf("steps") }
        // The shadow records the duration of the last vibration, 0 if there was none.
        val vibrator = shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

        // Settings change after the screen has started, so the click handler must read the setting
        // at each click.
        settings.setVibrateEnabled(false)
        activity.rows()[0].increaseButton.performClick()
        waitFor { activity.rows()[0].countText.text == "1" }
        assertEquals(0L, vibrator.milliseconds)

        settings.setVibrateEnabled(true)
        activity.rows()[0].increaseButton.performClick()
        waitFor { activity.rows()[0].countText.text == "2" }
        assertTrue(vibrator.milliseconds > 0)
    }

    @Test fun resumeKeepsTheScreenOnAsSet() {
        // The controller is kept so the lifecycle can be stepped afterwards.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val flags = { controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        assertEquals(0, flags())
        GlobalContext.get().get<SettingsStore>().setAlwaysScreenOn(true)
        // The flag appears only after a resume, which shows the setting is read there.
        controller.pause().resume()
        assertTrue(flags() != 0)
    }

    @Test fun backFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.isFinishing)
    }
}
