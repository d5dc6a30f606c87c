/*
 * Robolectric tests for the group list screen, mostly in MANAGE mode: adding, renaming, deleting
 * with undo, and the mode used when none is given. openManage waits for the default group, stores
 * the given names, opens the screen and waits until a row is shown for each group. rows and row
 * read each list child's data binding to reach its group and buttons. stored reads the repository
 * directly. findEditText and findSnackbar search the view tree depth first for views that carry no
 * id.
 */
package com.android.counter.click.score.presentation.ui.list.group

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.counter.data.CounterGroupRepository
import app.databinding.GroupItemBindingBase
import app.grouplist.GroupListMode
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testutil.settle
import testutil.waitFor
import zodani.counter.click.score.R

@RunWith(RobolectricTestRunner::class)
class CounterGroupListActivityTest {
    @After fun tearDown() { stopKoin() }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter so that each use resolves from the Koin context of the current test.
     */
    private val groups get() = GlobalContext.get().get<CounterGroupRepository>()
    /**
     * The first value of the group flow serves as the current stored list.
     */
    private fun stored() = runBlocking { groups.flowGroupAll().first() }

    /** The screen in MANAGE mode, as the drawer opens it, showing the default group and [names]. */
    private fun openManage(vararg names: String): CounterGroupListActivity {
        waitFor { runBlocking { groups.getGroup(1) } != null }
        runBlocking { names.forEach { groups.createGroup(it) } }
        val intent = Intent(app, CounterGroupListActivity::class.java).putExtra("EXTRA_KEY_MODE", GroupListMode.MANAGE)
        val activity = Robolectric.buildActivity(CounterGroupListActivity::class.java, intent).setup().visible().get()
        // One row more than the names given, for the default group; openManage("Work") waits for 2
        // rows.
        waitFor { activity.binding.itemList.childCount == names.size + 1 }
        return activity
    }

    private fun rows(activity: CounterGroupListActivity) = (0 until activity.binding.itemList.childCount)
        .map { DataBindingUtil.getBinding<GroupItemBindingBase>(activity.binding.itemList.getChildAt(it))!! }

    /**
     * Throws unless exactly one row shows that name.
     */
    private fun row(activity: CounterGroupListActivity, name: String) = rows(activity).single { it.item.name == name }

    @Test fun typedNameIsAddedByButtonOrDoneAndFieldCleared_emptyIsNot() {
        val activity = openManage()
        val input = activity.binding.nameInput
        val add = activity.binding.addButton
        input.setText("")
        settle()
        assertFalse(add.isEnabled)
        // DONE on an empty field must add nothing, so the store still holds only the default
        // group.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals(1, stored().size)

        input.setText("Work")
        settle()
        assertTrue(add.isEnabled)
        add.performClick()
        waitFor { activity.binding.itemList.childCount == 2 }
        // Focus is taken first so that the later check that focus was released means something.
        input.requestFocus()
        input.setText("Home")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { activity.binding.itemList.childCount == 3 }
        // Groups are listed in the order they were created.
        assertEquals(listOf(app.getString(R.string.default_group_name), "Work", "Home"), stored().map { it.name })
        assertEquals("", input.text.toString())
        assertFalse(add.isEnabled)
        assertFalse(input.hasFocus())
    }

    @Test fun missingModeOpensTheManageScreen() {
        waitFor { runBlocking { groups.getGroup(1) } != null }
        val activity = Robolectric.buildActivity(CounterGroupListActivity::class.java, Intent(app, CounterGroupListActivity::class.java))
            .setup().visible().get()
        waitFor { activity.binding.itemList.childCount == 1 }
        // A visible delete button on the default group's row shows that the screen opened in
        // MANAGE mode.
        assertEquals(View.VISIBLE, rows(activity).single().deleteButton.visibility)
    }

    @Test fun renameStoresTheNewNameKeepingTheRest() {
        val activity = openManage("Work")
        val before = stored().single { it.name == "Work" }
        val row = row(activity, "Work")
        assertEquals(View.VISIBLE, row.editButton.visibility)
        row.editButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The rename field has no id, so it is found by type inside the dialog's decor view.
        findEditText(dialog.window!!.decorView)!!.setText("Office")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The rename is written asynchronously, hence the wait.
        waitFor { runBlocking { groups.getGroup(before.id) }?.name == "Office" }
        val after = runBlocking { groups.getGroup(before.id) }!!
        // Renaming must keep the creation time and the counter count.
        assertEquals(listOf(before.createdAt, before.counterCount), listOf(after.createdAt, after.counterCount))
        waitFor { rows(activity).map { it.nameText.text.toString() }.contains("Office") }
    }

    @Test fun deleteRemovesTheGroupAndRestoreBringsItBack() {
        val activity = openManage("Work")
        val work = stored().single { it.name == "Work" }
        row(activity, "Work").deleteButton.performClick()
        waitFor { activity.binding.itemList.childCount == 1 }
        assertNull(runBlocking { groups.getGroup(work.id) })
        // The snackbar is found by walking the window's view tree from the decor view.
        val snackbar = findSnackbar(activity.window.decorView)!!
        // snackbar_action is Material's action button inside the snackbar.
        snackbar.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        waitFor { activity.binding.itemList.childCount == 2 }
        // The restored group equals the deleted record, id included.
        assertEquals(work, runBlocking { groups.getGroup(work.id) })
    }

    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    private fun findSnackbar(view: View): View? = when (view) {
        is Snackbar.SnackbarLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSnackbar(view.getChildAt(it)) }
        else -> null
    }
}
