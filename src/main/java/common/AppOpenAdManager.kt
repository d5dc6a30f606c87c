/*
 * Three fields carry the state: appOpenAd holds the loaded ad, isLoadingAd blocks a second load
 * while one is pending, and isShowingAd turns away requests while an ad is on screen. After the ad
 * is dismissed or fails to show, finishShowing drops it, clears the flag and starts the next load,
 * and then the listener moves on.
 */
package common

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps at most one app-open ad loaded and shows it on request; without one it hands straight on
 * to the listener and starts loading one for next time.
 */
class AppOpenAdManager(private val adUnitId: String) {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false

    var isShowingAd = false
        private set

    /**
     * Both methods have empty defaults, so a listener overrides only what it needs. onAdDismissed
     * is called only after a shown ad is closed, and always before navigateToMain.
     */
    interface AppOpenAdListener {
        fun navigateToMain() {}

        fun onAdDismissed() {}
    }

    private fun loadAd(activity: Activity) {
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(activity, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoadingAd = false
            }
        })
    }

    fun showAdIfAvailable(activity: Activity, listener: AppOpenAdListener) {
        // A request made while an ad is on screen returns without calling the listener, so it
        // never navigates.
        if (isShowingAd) return
        val ad = appOpenAd
        if (ad == null) {
            listener.navigateToMain()
            loadAd(activity)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                finishShowing(activity)
                listener.onAdDismissed()
                listener.navigateToMain()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                finishShowing(activity)
                listener.navigateToMain()
            }
        }
        isShowingAd = true
        ad.show(activity)
    }

    private fun finishShowing(activity: Activity) {
        appOpenAd = null
        isShowingAd = false
        loadAd(activity)
    }
}
