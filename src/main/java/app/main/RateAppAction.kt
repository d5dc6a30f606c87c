package app.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import common.Event
import com.android.counter.click.score.presentation.ui.main.MainActivity

class RateAppAction(
	@JvmField val activity: MainActivity
) : (Event<Unit>) -> Unit {

	override fun invoke(rateAppEvent: Event<Unit>) {
		if (rateAppEvent.getContentIfNotHandled() != null) {
			activity.apply {
				// Open in Play Store app if it is installed. Open in browser if Play Store app is not installed.
				try {
					startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
				} catch (e: ActivityNotFoundException) {
					// Thrown when no app handles the market scheme, so the same page opens over
					// https.
					startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
				}
				// Reached only after one of the two intents started without throwing.
				closeDrawerIfOpen()
			}
		}
	}

}
