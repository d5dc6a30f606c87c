/*
 * Asks the activity to show its interstitial ad when getContentIfNotHandled returns non-null.
 */
package app.main

import common.Event
import com.android.counter.click.score.presentation.ui.main.MainActivity

class ShowInterstitialAction(
	@JvmField val activity: MainActivity
) : (Event<Unit>) -> Unit {

	override fun invoke(showInterstitialEvent: Event<Unit>) {
		if (showInterstitialEvent.getContentIfNotHandled() != null) {
			activity.showInterstitialAd()
		}
	}

}
