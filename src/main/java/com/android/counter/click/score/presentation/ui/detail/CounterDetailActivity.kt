/*
 * Screen for a single counter: it reads the Counter extra, binds CounterDetailViewModel and reacts
 * to its keep-screen-on, close and edit events. An anchored adaptive banner is created in
 * onCreate, but its size and load wait until the banner container has a measured width. An
 * interstitial is preloaded, shown on back press, and replaced through DetailInterstitialCallback
 * once it is dismissed or fails to show. The companion builds the launch intent and computes the
 * banner size from the container width, falling back to the window width.
 */
package com.android.counter.click.score.presentation.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import com.android.counter.click.score.presentation.ui.edit.counter.EditCounterActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import ui.base.BaseActivity

import common.AppOpenAdManager

import ui.base.AppViewModel

import app.databinding.CounterDetailBinding

import counterdetail.CounterDetailViewModel

import model.Counter

import org.koin.androidx.viewmodel.ext.android.viewModel

import zodani.counter.click.score.R

/**
 * Deprecation is suppressed for the pre-R display metrics call, the pre-33 getParcelableExtra and
 * onBackPressed.
 */
@Suppress("DEPRECATION")
class CounterDetailActivity : BaseActivity<CounterDetailBinding>(
    R.layout.activity_counter_detail
),
    AppOpenAdManager.AppOpenAdListener {

    /**
     * Injected by Koin; shared by the data binding, the inset listener and the event observers.
     */
    val viewModel: CounterDetailViewModel by viewModel()

    /**
     * Null until a load succeeds; cleared on load failure and by the callback after the ad is
     * dismissed or fails to show.
     */
    var interstitialAd: InterstitialAd? = null

    companion object {

        /**
         * The extra key must match the one read in onCreate, or loadCounter receives null.
         */
        fun newIntent(context: Context, counter: Counter): Intent =
            Intent(context, CounterDetailActivity::class.java).putExtra("EXTRA_KEY_COUNTER", counter)

        fun getIntent(context: Context, counter: Counter): Intent = newIntent(context, counter)

        /**
         * Converts a pixel width to dp for an anchored adaptive banner; it reads activity.binding,
         * so it is valid only after the binding exists.
         */
        fun computeAdSize(activity: CounterDetailActivity): AdSize {
            val displayMetrics = DisplayMetrics()
            // Before API 30 the whole display metrics are filled; from API 30 only widthPixels is
            // set, from the current window bounds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            } else {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                displayMetrics.widthPixels = windowMetrics.bounds.width()
            }

            val density = activity.resources.displayMetrics.density
            // The measured container width is preferred; it is 0 before the first layout.
            var adWidthPixels = activity.binding.counterDetailBannerContainer.width.toFloat()
            // Fall back to the screen width while the container has not been measured yet
            if (adWidthPixels == 0.toFloat()) {
                adWidthPixels = displayMetrics.widthPixels.toFloat()
            }
            // Example: a 1080 px container at density 2.75 gives 392.7, truncated to a 392 dp
            // banner width.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (adWidthPixels / density).toInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Feeds each top-inset change into the view model as a float.
        configureEdgeToEdge(binding.root, object : BaseActivity.InsetsListener {
            override fun onTopInsetChanged(topInsetPx: Int) {
                // Every top inset change is stored as a float, for example 63 px becomes 63.0f.
                viewModel.topPadding.value = topInsetPx.toFloat()
            }
        })

        binding.apply {
            setViewModel(this@CounterDetailActivity.viewModel)
        }

        // The observers are registered before the counter is loaded.
        observeViewModel(this.viewModel)

        // API 33 and later use the typed overload; older versions use the generic one. Either
        // yields null when the extra is missing, and that null goes straight to loadCounter.
        viewModel.loadCounter(
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("EXTRA_KEY_COUNTER", Counter::class.java)
            } else {
                intent.getParcelableExtra<Counter>("EXTRA_KEY_COUNTER")
            }
        )

        // Ad requests from the listed test device ids receive test ads.
        val testDeviceIds =
            listOf("74DDC1A03C7B2B1B77A736D321F612ED")

        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        // The AdView joins the container at once; its unit id and size are set only once a width
        // is available.
        val adView = AdView(this).apply {
            binding.counterDetailBannerContainer.addView(this)
        }

        val bannerContainer = binding.counterDetailBannerContainer
        // If the container already has a settled layout its width is usable now; otherwise the
        // load waits for the first layout change.
        if (ViewCompat.isLaidOut(bannerContainer) && !bannerContainer.isLayoutRequested) {
            adView.setAdUnitId(getString(R.string.counter_detail_banner_ad_id))
            adView.setAdSize(computeAdSize(this@CounterDetailActivity))
            adView.loadAd(AdRequest.Builder().build())
        } else bannerContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later relayouts do not set the size or
                    // load the banner again.
                    bannerContainer.removeOnLayoutChangeListener(this)

                    adView.setAdUnitId(getString(R.string.counter_detail_banner_ad_id))
                    adView.setAdSize(computeAdSize(this@CounterDetailActivity))
                    adView.loadAd(AdRequest.Builder().build())

                }
            })

        // Preloading here means an ad may already be ready by the time the user presses back.
        loadInterstitialAd()
    }

    override fun observeViewModel(viewModel: AppViewModel) {
        super.observeViewModel(viewModel)

        // Each keepScreenOn change adds or clears the window flag, so the screen stays awake only
        // while the value is true.
        this.viewModel.keepScreenOn.observe(this, Observer {
            if (it) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        })

        this.viewModel.closeEvent.observe(this, Observer {
            // Acts only when getContentIfNotHandled returns non-null content.
            it.getContentIfNotHandled()?.also {
                closeActivity()
            }
        })

        this.viewModel.editCounterEvent.observe(this, Observer {
            // Only the counter's id goes to the edit screen, not the whole Counter.
            it.getContentIfNotHandled()?.also { counter ->
                EditCounterActivity.start(this@CounterDetailActivity, counter.id)
            }
        })

    }

    /**
     * Loads one interstitial. A failure leaves the field null, and a success stores the ad for
     * onBackPressed.
     */
    fun loadInterstitialAd() {
        InterstitialAd.load(this,
            getString(R.string.back_from_counter_detail_full_ad_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    // The callback is attached before the ad is stored, so every ad that can be
                    // shown already carries it.
                    ad.fullScreenContentCallback = DetailInterstitialCallback(this@CounterDetailActivity)
                    interstitialAd = ad

                }
            })
    }

    override fun onBackPressed() {
        // With no ad loaded the safe call skips the show, and back navigation simply proceeds.
        interstitialAd?.show(this)
        super.onBackPressed()
    }

    override fun navigateToMain() {
    }
}
