/*
 * Defers banner setup until a layout pass has happened. On the first layout change the listener
 * detaches itself, sets the ad unit id from a string resource and the size from
 * CounterGroupListActivity.computeAdSize, then loads a fresh request.
 */
package app.grouplist

import android.view.View
import com.android.counter.click.score.presentation.ui.list.group.CounterGroupListActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import zodani.counter.click.score.R

class BannerLayoutListener(private val adView: AdView, private val activity: CounterGroupListActivity)
  : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    // Removing the listener first makes the setup run once, since AdView accepts its ad unit id
    // only once.
    view.removeOnLayoutChangeListener(this)
    val adRequest = AdRequest.Builder()
      .build()

    adView.adUnitId = activity.getString(R.string.group_management_banner_ad_id)
    adView.adSize = CounterGroupListActivity.computeAdSize(activity)
    adView.loadAd(adRequest)

  }
}
