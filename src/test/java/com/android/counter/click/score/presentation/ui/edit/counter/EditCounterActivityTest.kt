/*
 * Robolectric tests for the counter edit screen, checked against the repositories that Koin
 * provides. openStoredCounter stores one counter and opens its edit screen with that counter's id.
 * The tests then type into the binding's fields and press save or back. They then check the alert
 * shown, the activity result and the stored record. Picking a group goes through the group screen
 * in SELECT mode, and its result intent is handed back to the edit screen by hand.
 */
package com.android.counter.click.score.presentation.ui.edit.counter

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.counter.data.CounterGroupRepository
import app.counter.data.CounterRepository
import app.counter.util.ColorPalette
import app.databinding.EditCounterBinding
import app.databinding.GroupItemBindingBase
import app.grouplist.GroupListMode
import com.android.counter.click.score.presentation.ui.list.group.CounterGroupListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.GroupItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.settle
import testutil.waitFor
import zodani.counter.click.score.R

@RunWith(RobolectricTestRunner::class)
class EditCounterActivityTest {
    /**
     * Stopping Koin after each test lets the next test's application start its global context
     * again instead of finding one already running.
     */
    @After fun tearDown() { stopKoin() }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, not stored values, so each use resolves from the Koin context of the current test.
     */
    private val counters get() = GlobalContext.get().get<CounterRepository>()
    private val groups get() = GlobalContext.get().get<CounterGroupRepository>()

    /** A stored counter (value 5, no bounds, in the default group) and its edit screen, loaded. */
    private fun openStoredCounter(): Pair<EditCounterActivity, Long> {
        // Group 1 is stored by background work after startup, so the counter is created only once
        // the group it belongs to exists.
        waitFor { runBlocking { groups.getGroup(1) } != null }
        runBlocking { counters.createCounter("Laps", 5, 1, app.getString(R.string.default_group_name)) }
        // single() assumes the counter just created is the only one stored, and throws otherwise.
        val id = runBlocking { counters.flowCounterAll().first().single().id }
        val activity = Robolectric.buildActivity(EditCounterActivity::class.java, EditCounterActivity.newIntent(app, id))
            .setup().visible().get()
        // Loading is asynchronous, so the filled name field marks the screen as ready.
        waitFor { activity.binding.nameInput.text.toString() == "Laps" }
        return activity to id
    }

    @Test fun rangeMistakesRaiseTheirAlertAndStoreNothing() {
        val (activity, id) = openStoredCounter()
        val b = activity.binding
        // Empty minimum and maximum fields show a counter without bounds.
        assertEquals(listOf("5", "", ""), listOf(b.currentValueInput, b.minValueInput, b.maxValueInput).map { it.text.toString() })
        // Snapshot that every rejected save and the back press are compared against.
        val stored = runBlocking { counters.getCounter(id) }
        // (current, minimum, maximum) -> alert title
        listOf(
            Triple("5", "9", "3") to R.string.edit_counter_max_less_than_min_title,
            Triple("5", "6", "") to R.string.edit_counter_current_less_than_min_title,
            Triple("5", "", "4") to R.string.edit_counter_current_greater_than_max_title,
        ).forEach { (values, title) ->
            b.currentValueInput.setText(values.first); b.minValueInput.setText(values.second); b.maxValueInput.setText(values.third)
            // The three cases are, in order: maximum 3 below minimum 9; current 5 below minimum 6
            // with no maximum; and current 5 above maximum 4.
            b.saveButton.performClick()
            settle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // alertTitle is the AppCompat id of an AlertDialog's title view.
            assertEquals(app.getString(title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            assertEquals(app.getString(R.string.edit_counter_alert_dialog_message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
            // Dismissed so that each case starts with no alert on screen.
            dialog.dismiss()
            assertFalse(activity.isFinishing)
            assertEquals(stored, runBlocking { counters.getCounter(id) })
        }
        // back leaves without saving what was typed
        b.backButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Gives any background write time to land before the store is checked as unchanged.
        settle()
        assertEquals(stored, runBlocking { counters.getCounter(id) })
    }

    @Test fun validEditWithGroupPickedOnTheGroupScreenIsStored() {
        val (activity, id) = openStoredCounter()
        runBlocking { groups.createGroup("Work") }
        val work = runBlocking { groups.flowGroupAll().first().single { it.name == "Work" } }
        val b = activity.binding
        // In bounds: -2 ≤ 7 ≤ 20.
        b.nameInput.setText("Push-ups"); b.currentValueInput.setText("7"); b.minValueInput.setText("-2"); b.maxValueInput.setText("20")
        // tap the fourth colour: its mark shows, the first colour's (the stored one) goes
        settle()
        // In each swatch, child 0 takes the click and child 1 is the selection mark.
        fun swatch(i: Int) = b.colorList.findViewHolderForAdapterPosition(i)!!.itemView as ViewGroup
        assertEquals(listOf(true, false), listOf(0, 3).map { swatch(it).getChildAt(1).isShown })
        swatch(3).getChildAt(0).performClick()
        settle()
        assertEquals(listOf(false, true), listOf(0, 3).map { swatch(it).getChildAt(1).isShown })

        assertEquals(app.getString(R.string.default_group_name), b.groupButton.text.toString())
        // the group button opens the group screen in SELECT mode; the row tapped there comes back
        b.groupButton.performClick()
        // The group button starts the group screen for a result, so it is read from the for-result
        // queue.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GroupListMode.SELECT, started.intent.getSerializableExtra("EXTRA_KEY_MODE"))
        // Built from the very intent the edit screen sent, so the SELECT mode it carries applies.
        val picker = Robolectric.buildActivity(CounterGroupListActivity::class.java, started.intent).setup().visible().get()
        // Two rows: the default group and Work.
        waitFor { picker.binding.itemList.childCount == 2 }
        val rows = (0 until 2).map { DataBindingUtil.getBinding<GroupItemBindingBase>(picker.binding.itemList.getChildAt(it))!! }
        rows.single { it.item == work }.root.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result: Intent = shadowOf(picker).resultIntent
        assertEquals(work, result.getParcelableExtra("RESULT_SELECTED_GROUP", GroupItem::class.java))
        // Robolectric does not deliver results between activities on its own, so the picker's
        // result is fed back here.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        settle()
        assertEquals("Work", b.groupButton.text.toString())

        b.saveButton.performClick()
        // The save finishes the screen only after an asynchronous write.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = runBlocking { counters.getCounter(id) }!!
        // Values are Long, hence 7L and the others. Colour index 3 is the fourth swatch tapped
        // above.
        assertEquals(
            listOf<Any?>("Push-ups", 7L, -2L, 20L, ColorPalette.colors[3], work.id, "Work"),
            listOf(saved.name, saved.value, saved.minValue, saved.maxValue, saved.color, saved.groupId, saved.groupName)
        )
    }

    @Test fun openingWithoutAnIdLoadsNothingAndDoesNotCrash() {
        // The intent carries no counter id, so the screen should stay open with empty fields.
        val activity = Robolectric.buildActivity(EditCounterActivity::class.java, Intent(app, EditCounterActivity::class.java))
            .setup().visible().get()
        settle()
        assertFalse(activity.isFinishing)
        assertEquals("", activity.binding.nameInput.text.toString())
    }
}
