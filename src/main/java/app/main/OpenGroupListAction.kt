/*
 * Opens the group list screen in MANAGE mode, but only for an event whose getContentIfNotHandled
 * returns non-null.
 */
package app.main

import android.content.Intent
import common.Event
import app.grouplist.GroupListMode
import com.android.counter.click.score.presentation.ui.list.group.CounterGroupListActivity
import com.android.counter.click.score.presentation.ui.main.MainActivity

class OpenGroupListAction(
	@JvmField val activity: MainActivity
) : (Event<Unit>) -> Unit {

	override fun invoke(manageGroupModeEvent: Event<Unit>) {
		if (manageGroupModeEvent.getContentIfNotHandled() != null) {
			activity.startActivity(
				Intent(activity, CounterGroupListActivity::class.java).apply {
					putExtra("EXTRA_KEY_MODE", GroupListMode.MANAGE)
				}
			)
		}
	}

}
