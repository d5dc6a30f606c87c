/*
 * Close-drawer observer: it closes the main screen's drawer once for each event whose content has
 * not been taken yet.
 */
package app.main

import common.Event
import com.android.counter.click.score.presentation.ui.main.MainActivity

class CloseDrawerAction(
	@JvmField val activity: MainActivity
) : (Event<Unit>) -> Unit {

	override fun invoke(closeDrawerEvent: Event<Unit>) {
		if (closeDrawerEvent.getContentIfNotHandled() != null) {
			activity.closeDrawerIfOpen()
		}
	}

}
