/*
 * Full-screen callback for the detail interstitial: after the ad is dismissed, or fails to show,
 * it clears the activity's stored ad and starts loading a replacement. Each loaded ad is therefore
 * used for at most one show.
 */
package com.android.counter.click.score.presentation.ui.detail

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class DetailInterstitialCallback(private val activity: CounterDetailActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null
        this.activity.loadInterstitialAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        this.activity.interstitialAd = null
        this.activity.loadInterstitialAd()
    }
}
