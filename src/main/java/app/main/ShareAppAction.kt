/*
 * Shares a plain-text message through a system chooser and then closes the drawer, only when
 * getContentIfNotHandled returns non-null.
 */
package app.main

import android.content.Intent
import common.Event
import com.android.counter.click.score.presentation.ui.main.MainActivity
import zodani.counter.click.score.R

class ShareAppAction(
	@JvmField val activity: MainActivity
) : (Event<Unit>) -> Unit {

	override fun invoke(shareAppEvent: Event<Unit>) {
		if (shareAppEvent.getContentIfNotHandled() != null) {
			activity.apply {
				val appName = getString(R.string.app_name)
				val shortUrl = getString(R.string.shorten_store_url)
				// The app name and the short store URL fill the arguments of
				// app_share_text_message.
				val text = getString(R.string.app_share_text_message, appName, shortUrl)
				val intent = Intent(Intent.ACTION_SEND).apply {
					type = "text/plain"
					putExtra(Intent.EXTRA_TEXT, text)
				}
				// The chooser lets the user pick the target app, under the app_share_modal_title
				// heading.
				val titleIntent = Intent.createChooser(intent, getString(R.string.app_share_modal_title))
				startActivity(titleIntent)
				closeDrawerIfOpen()
			}
		}
	}

}
