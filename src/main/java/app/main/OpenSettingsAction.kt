/*
 * Starts the settings screen and then closes the drawer, only for an event whose
 * getContentIfNotHandled returns non-null.
 */
package app.main

import android.content.Intent
import common.Event
import com.android.counter.click.score.presentation.ui.main.MainActivity
import com.android.counter.click.score.presentation.ui.settings.SettingsActivity

class OpenSettingsAction(
	@JvmField val activity: MainActivity
) : (Event<Unit>) -> Unit {

	override fun invoke(openSettingsEvent: Event<Unit>) {
		if (openSettingsEvent.getContentIfNotHandled() != null) {
			activity.apply {
				startActivity(Intent(this, SettingsActivity::class.java))
				closeDrawerIfOpen()
			}
		}
	}

}
