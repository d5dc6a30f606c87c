/*
 * Drives MainActivity through the testutil helpers to check the counter rows of both lists. It
 * covers the plus and minus bounds, renaming through a dialog, the options dialog's edit and
 * delete, opening the detail screen, scrolling to a newly added counter, and the empty state. Most
 * tests run their body twice through onBothLists: first with the all-counter list (group id null),
 * then with the Work group, each time on a counter created just before.
 */
package app.counter.list

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.counter.click.score.presentation.ui.detail.CounterDetailActivity
import com.android.counter.click.score.presentation.ui.edit.counter.EditCounterActivity
import com.android.counter.click.score.presentation.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Counter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.addThroughToolbar
import testutil.choose
import testutil.counters
import testutil.first
import testutil.groups
import testutil.names
import testutil.rows
import testutil.settle
import testutil.startMain
import testutil.waitFor
import zodani.counter.click.score.R

/**
 * Both counter lists inside the main screen: the all-counter list (AllCounterListFragment) and,
 * chosen in the drawer, one group's list (GroupCounterListFragment).
 */
@RunWith(RobolectricTestRunner::class)
class CounterListTest {
    /**
     * Stops the global Koin context so the next test's app start can begin a new one.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * Runs [check] on the all-counter list, then on the list of a group "Work", each time on a new
     * counter of that group.
     */
    private fun onBothLists(check: MainActivity.(Counter) -> Unit) {
        val activity = startMain()
        // The group's id is not known in advance, so it is found by name after it is created.
        val work = runBlocking { groups.createGroup("Work"); groups.flowGroupAll().first().single { it.name == "Work" } }
        // Both passes add counters to Work, so by the second pass the Work list holds both c0 and
        // c1. The index keeps their names apart.
        for ((i, groupId) in listOf(null, work.id).withIndex()) {
            activity.choose(groupId)
            val counter = runBlocking {
                counters.createCounter("c$i", 0, work.id, work.name)
                // Relies on the group's flow listing the newest counter last.
                counters.flowGroupCounterAll(work.id).first().last()
            }
            // Repository writes reach the list only later, so the test waits until the row shows
            // the name.
            waitFor { activity.names().contains(counter.name) }
            activity.check(counter)
        }
    }

    /**
     * Fails if the counter has no row, or more than one.
     */
    private fun MainActivity.row(counter: Counter) = rows().single { it.item.id == counter.id }

    private fun stored(counter: Counter) = runBlocking { counters.getCounter(counter.id) }

    @Test fun plusAndMinusStayWithinTheBounds() = onBothLists { counter ->
        counters.updateCounter(counter.copy(minValue = 0, maxValue = 2)).blockingAwait()
        settle()
        for ((button, expected) in listOf({ row(counter).increaseButton } to 2L, { row(counter).decreaseButton } to 0L)) {
            // Three presses are enough to reach the bound, so at least the last press must be
            // refused. First the plus button ends at 2, then the minus button brings it back to 0.
            repeat(3) { button().performClick(); settle() }
            waitFor { row(counter).countText.text == "$expected" }
            assertEquals(expected, stored(counter)!!.value)
            val bound = if (expected == 0L) R.string.counter_reach_min_value_toast else R.string.counter_reach_max_value_toast
            // The toast text is formatted with the bound that was reached, so it matches the
            // expected value.
            assertEquals(getString(bound, expected), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test fun renameStoresTheNameAndCancelKeepsIt() = onBothLists { counter ->
        fun rename(name: String, button: Int) {
            row(counter).nameText.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Types the new name into the dialog's text field.
            dialog.window!!.decorView.first<EditText>()!!.setText(name)
            dialog.getButton(button).performClick()
            settle()
        }
        rename("renamed${counter.id}", DialogInterface.BUTTON_POSITIVE)
        // Waits for both the stored name and the row's text, since they change at different times.
        waitFor { stored(counter)!!.name == "renamed${counter.id}" && row(counter).nameText.text == "renamed${counter.id}" }
        // Cancelling with the negative button must leave the stored name as it was.
        rename("other", DialogInterface.BUTTON_NEGATIVE)
        assertEquals("renamed${counter.id}", stored(counter)!!.name)
    }

    @Test fun optionsEditOpensTheEditorAndDeleteRemoves() = onBothLists { counter ->
        fun option(id: Int) {
            row(counter).moreButton.performClick()
            settle()
            ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
            settle()
        }
        option(R.id.counterMoreDialogEditButton)
        // Takes the intent the edit option started, so it can be inspected.
        val edit = shadowOf(this).nextStartedActivity
        assertEquals(EditCounterActivity::class.java.name, edit.component!!.className)
        // The editor receives only the counter's id, not the whole counter.
        assertEquals(counter.id, edit.getLongExtra("EXTRA_KEY_COUNTER_ID", -1))
        option(R.id.counterMoreDialogDeleteButton)
        // Deleting removes the counter from the database and from the visible names.
        waitFor { stored(counter) == null && !names().contains(counter.name) }
    }

    @Test fun tapOnTheCardOpensTheDetail() = onBothLists { counter ->
        row(counter).rootLayout.performClick()
        val detail = shadowOf(this).nextStartedActivity
        assertEquals(CounterDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen gets the whole Counter as a parcel. Data-class equality compares every
        // field, so the row's counter must match the stored one exactly.
        assertEquals(counter, detail.getParcelableExtra("EXTRA_KEY_COUNTER", Counter::class.java))
    }

    @Test fun aCounterAddedThroughTheToolbarIsScrolledIntoView() = onBothLists { counter ->
        runBlocking { repeat(10) { counters.createCounter("fill$it", 0, counter.groupId, counter.groupName) } }
        settle()
        addThroughToolbar("new${counter.id}")
        val list = binding.fragmentContainer.first<RecyclerView>()!!
        waitFor {
            val card = rows().singleOrNull { it.nameText.text == "new${counter.id}" }?.root
            // canScrollVertically(-1) is true only when the list is no longer at the top. The card
            // must also lie fully within the list's height.
            list.canScrollVertically(-1) && card != null && card.top >= 0 && card.bottom <= list.height
        }
    }

    /**
     * Starts the main screen directly instead of using onBothLists, because it begins from an
     * empty database.
     */
    @Test fun groupListShowsItsCountersOrTheEmptyState() {
        val activity = startMain()
        // The empty state counts as shown only when the view with the empty-title id exists and is
        // on screen. A missing view counts as not shown.
        val empty = { activity.binding.fragmentContainer.findViewById<View>(R.id.counterListEmptyTitle)?.isShown == true }
        waitFor { empty() }
        val work = runBlocking {
            groups.createGroup("Work")
            // Group id 1 is the default group, so "home" appears in the all-counter list but not
            // in Work's list.
            counters.createCounter("home", 0, 1, "Default")
            groups.flowGroupAll().first().single { it.name == "Work" }
        }
        waitFor { activity.names() == listOf("home") }
        assertFalse(empty())
        activity.choose(work.id)
        waitFor { empty() }
        assertTrue(activity.names().isEmpty())
        runBlocking { counters.createCounter("job", 0, work.id, work.name) }
        waitFor { activity.names() == listOf("job") }
        assertFalse(empty())
    }
}
