/*
 * Main screen: a toolbar whose navigation button opens the drawer, the content chosen by the view
 * model's filter, and a bottom banner ad. onCreate wires each view-model LiveData to an action
 * object or lambda, and those actions call back into closeDrawerIfOpen, the action bar and
 * vibrate. The single menu item opens a name dialog that passes a trimmed, non-empty name to
 * addCounter.
 */
package com.android.counter.click.score.presentation.ui.main

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import app.databinding.MainDrawerBinding
import app.util.ShowKeyboardRunnable
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseActivity
import app.main.AdLayoutListener
import app.main.KeepScreenOnAction
import app.main.MainViewModel
import app.main.NativeAdDialog
import app.main.CloseDrawerAction
import app.main.OpenGroupListAction
import app.main.OpenSettingsAction
import app.main.RateAppAction
import app.main.ShareAppAction
import app.main.ShowFragmentAction
import app.main.ShowTitleAction
import zodani.counter.click.score.R

/**
 * The counter lists with the drawer of groups and general items; back opens the exit sheet.
 */
@Suppress("DEPRECATION")
class MainActivity : BaseActivity<MainDrawerBinding>(R.layout.activity_main) {

    val viewModel: MainViewModel by viewModel()

    /**
     * The native ad the exit sheet shows; the ad stand-in never fills one.
     */
    var nativeAd: NativeAd? = null

    /**
     * While this is null, showInterstitialAd shows nothing.
     */
    var interstitialAd: InterstitialAd? = null

    companion object {
        /**
         * An anchored adaptive banner as wide as the banner container in dp, or the screen while
         * the container is not measured yet.
         */
        fun computeAdSize(activity: MainActivity): AdSize {
            val displayMetrics = DisplayMetrics()
            // defaultDisplay and this getMetrics call are deprecated, which the class-level
            // Suppress covers.
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val density = activity.resources.displayMetrics.density
            var adWidthPixels = activity.binding.bannerContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = displayMetrics.widthPixels.toFloat()
            }
            // Width is converted to dp and truncated. For example, 1080 px at density 2.75 gives
            // 392.7, which becomes 392.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (adWidthPixels / density).toInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the toolbar the action bar that ShowTitleAction writes titles into.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        viewModel.filter.observe(this, ShowFragmentAction(this))
        viewModel.title.observe(this, ShowTitleAction(this))
        viewModel.closeDrawerEvent.observe(this, CloseDrawerAction(this))
        viewModel.openGroupListEvent.observe(this, OpenGroupListAction(this))
        viewModel.openSettingsEvent.observe(this, OpenSettingsAction(this))
        viewModel.rateAppEvent.observe(this, RateAppAction(this))
        viewModel.shareAppEvent.observe(this, ShareAppAction(this))
        // Vibrates only when getContentIfNotHandled returns content, so an event whose content is
        // already taken does not vibrate again.
        viewModel.vibrateEvent.observe(this) { if (it.getContentIfNotHandled() != null) vibrate() }

        // No ad size is set here. AdLayoutListener receives the AdView and this screen and runs on
        // each layout change of the container.
        val adView = AdView(this)
        binding.bannerContainer.addView(adView)
        binding.bannerContainer.addOnLayoutChangeListener(AdLayoutListener(adView, this))
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the stored keep-screen-on value is applied each time the
        // screen comes back to the front.
        KeepScreenOnAction(this)(viewModel.settingsRepository.isAlwaysScreenOn())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item has no id, and onOptionsItemSelected treats every selection as this add item.
        menu.add(R.string.add_counter_dialog_title)
            .setIcon(R.drawable.ic_add)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showAddCounterDialog()
        return true
    }

    private fun showAddCounterDialog() {
        val nameInput = EditText(this)
        // The 200 ms delay lets the dialog show the field before ShowKeyboardRunnable focuses it.
        nameInput.postDelayed(ShowKeyboardRunnable(nameInput), 200)
        AlertDialog.Builder(this)
            .setTitle(R.string.add_counter_dialog_title)
            .setView(nameInput)
            .setPositiveButton(R.string.ok) { _, _ ->
                val name = nameInput.text.toString().trim()
                // The input is trimmed first: "  Laps " is added as "Laps", while blank or
                // whitespace-only input closes the dialog without adding anything.
                if (name.isNotEmpty()) viewModel.addCounter(name)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 this is a 50 ms one-shot at default amplitude; older versions use the
            // deprecated millisecond overload with the same 50 ms.
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(50)
        }
    }

    fun closeDrawerIfOpen() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    fun showInterstitialAd() {
        interstitialAd?.show(this)
    }

    /**
     * Back closes the drawer first; otherwise it opens the exit sheet, which finishes the screen.
     */
    override fun closeActivity() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawerIfOpen()
        } else {
            // Each back press here creates a new sheet, tagged with the class's simple name.
            NativeAdDialog().show(supportFragmentManager, NativeAdDialog::class.java.simpleName)
        }
    }
}
