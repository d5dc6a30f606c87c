/*
 * Helpers for main screen tests. startMain opens MainActivity and waits for the default group.
 * rows finds the first RecyclerView in the fragment container and maps each laid-out card to its
 * binding, and names reads their titles. choose clicks a drawer entry, and addThroughToolbar fills
 * and confirms the add dialog. Each helper that changes state ends by settling, so that callers
 * read updated views.
 */
package testutil

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.counter.data.CounterGroupRepository
import app.counter.data.CounterRepository
import app.databinding.ItemCounterBindingImpl
import app.databinding.MainNavBinding
import app.main.nav.GroupAdapter
import com.android.counter.click.score.presentation.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * Getters so that each use resolves from the Koin context of the current test.
 */
val counters get() = GlobalContext.get().get<CounterRepository>()
val groups get() = GlobalContext.get().get<CounterGroupRepository>()

/**
 * The main screen as the app starts it, shown and laid out, once the default group is stored.
 */
fun startMain(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    // Group 1 is stored by background work after launch, and tests depend on it.
    waitFor { runBlocking { groups.getGroup(1) } != null }
    settle()
    return activity
}

/**
 * The drawer's views are reached through this binding type.
 */
val MainActivity.nav get() = binding as MainNavBinding

/**
 * The card bindings of the counter list shown in the fragment container.
 */
fun MainActivity.rows(): List<ItemCounterBindingImpl> {
    // Before any list exists the result is empty rather than an error.
    val list = binding.fragmentContainer.first<RecyclerView>() ?: return emptyList()
    // findViewByPosition gives null for positions not laid out, so only cards on screen are
    // returned.
    return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { i ->
        list.layoutManager!!.findViewByPosition(i)?.let { DataBindingUtil.getBinding<ItemCounterBindingImpl>(it) }
    }
}

fun MainActivity.names() = rows().map { it.nameText.text.toString() }

/**
 * Chooses a group's row in the drawer, or the "all" item for null.
 */
fun MainActivity.choose(groupId: Long?) {
    if (groupId == null) nav.navItemAll.performClick() else {
        // Drawer groups arrive asynchronously, so this waits until the adapter holds the wanted
        // id.
        waitFor { (nav.recyclerView.adapter as GroupAdapter?)?.groups?.any { it.id == groupId } == true }
        // Lets the drawer lay out a view holder for the new row before it is looked up.
        settle()
        val position = (nav.recyclerView.adapter as GroupAdapter).groups.indexOfFirst { it.id == groupId }
        nav.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
    settle()
}

fun MainActivity.addThroughToolbar(name: String) {
    // The first toolbar menu item opens the add-counter dialog.
    binding.toolbar.menu.run { performIdentifierAction(getItem(0).itemId, 0) }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    // The name field has no id, so the first EditText in the dialog is used.
    dialog.window!!.decorView.first<EditText>()!!.setText(name)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Gives the save and the list refresh time to land.
    settle()
}
