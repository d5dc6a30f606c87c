/*
 * Sets up the main banner ad once the watched view has been laid out: it sets the unit id and the
 * size from MainActivity.computeAdSize, then loads a plain request.
 */
package app.main

import android.view.View
import com.android.counter.click.score.presentation.ui.main.MainActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import zodani.counter.click.score.R

class AdLayoutListener(
	@JvmField val adView: AdView,
	@JvmField val activity: MainActivity
) : View.OnLayoutChangeListener {

	@Suppress("UNUSED_PARAMETER")
	override fun onLayoutChange(
		view: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Removing itself first means later layout passes do not load the ad again.
		view.removeOnLayoutChangeListener(this)

		adView.adUnitId = activity.getString(R.string.main_banner_ad_id)
		adView.adSize = MainActivity.computeAdSize(activity)
		val adRequest = AdRequest.Builder().build()
		adView.loadAd(adRequest)
	}

}
