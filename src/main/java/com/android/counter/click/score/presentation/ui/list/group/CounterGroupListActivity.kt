/*
 * Shows the list of counter groups above an adaptive banner ad. Groups can be managed here, or in
 * SELECT mode one can be picked and returned to the caller. onCreate sets up the ad SDK and adds
 * an AdView to the banner container. The ad loads only once the container has been laid out,
 * because its size comes from the container's width. The activity then subscribes to the view
 * model's events, binds the layout and passes the mode from the intent to selectMode. Each event
 * maps to one reaction: an undo snackbar after a delete, a rename dialog, finishing with the
 * picked group, or hiding the keyboard after a group is added.
 */
package com.android.counter.click.score.presentation.ui.list.group

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.snackbar.Snackbar
import common.AppOpenAdManager
import common.Event
import app.util.ShowKeyboardRunnable
import app.util.hideKeyboard
import model.GroupItem
import app.databinding.GroupListBinding
import ui.base.AppViewModel
import ui.base.BaseActivity
import app.grouplist.GroupListMode
import app.grouplist.GroupListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import zodani.counter.click.score.R

class CounterGroupListActivity :
    BaseActivity<GroupListBinding>(R.layout.activity_counter_group_list),
    AppOpenAdManager.AppOpenAdListener {

    companion object {
        /**
         * Width in pixels is divided by density and truncated to whole dp, then passed to AdMob's
         * inline adaptive size for the current orientation. For example, a 1080 px container at
         * density 2.75 gives 392.7, which truncates to 392 dp.
         */
        fun computeAdSize(activity: CounterGroupListActivity): AdSize {
            // API 30 and later read the current window bounds. Older versions use the deprecated
            // default display metrics.
            val screenWidthPixels =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.windowManager.currentWindowMetrics.bounds.width()
                } else {
                    val metrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    activity.windowManager.defaultDisplay.getMetrics(metrics)
                    metrics.widthPixels
                }
            val density = activity.resources.displayMetrics.density
            // Falls back to the screen width while the container has not been measured yet
            val layoutWidthPixels = activity.binding.counterGroupListBannerContainer.width.toFloat().let { width ->
                if (width == 0f) screenWidthPixels.toFloat() else width
            }
            val adWidthDp = (layoutWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                activity,
                adWidthDp
            )
        }
    }

    override fun onAdDismissed() {
    }


    private val viewModel: GroupListViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Admob
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("74822BD8BC4AB04AD99ED394E6493BD1"))
                .build()
        )
        // The view is added at once, but the ad unit and size are set later in loadBanner, once
        // the container width is known.
        val adView = AdView(this).also {
            binding.counterGroupListBannerContainer.addView(it)
        }
        // The unit id and size are set before loadAd, so the request goes out with both in place.
        fun loadBanner() {
            adView.adUnitId = getString(R.string.group_management_banner_ad_id)
            adView.setAdSize(computeAdSize(this@CounterGroupListActivity))
            adView.loadAd(AdRequest.Builder().build())
        }
        // A container that is laid out with no pending layout already has its final width, so the
        // ad loads now. Otherwise loading waits for the first layout pass.
        if (binding.counterGroupListBannerContainer.isLaidOut && !binding.counterGroupListBannerContainer.isLayoutRequested) {
            loadBanner()
        } else {
            binding.counterGroupListBannerContainer.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, l: Int, t: Int, r: Int, b: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so later layout changes do not set
                        // the size and load the ad again.
                        binding.counterGroupListBannerContainer.removeOnLayoutChangeListener(this)
                        loadBanner()
                    }
                }
            )
        }

        observeViewModel(viewModel)
        binding.setViewModel(viewModel)

        // The mode is null when the extra is missing. On older versions the safe cast also gives
        // null for a value of another type. Either way, selectMode receives null.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_KEY_MODE", GroupListMode::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_KEY_MODE") as? GroupListMode
        }

        viewModel.selectMode(mode)
    }

    override fun observeViewModel(viewModel: AppViewModel) {
        super.observeViewModel(viewModel)
        this.viewModel.deleteEvent.observe(this, ::showDeletedSnackbar)
        this.viewModel.editEvent.observe(this, ::showRenameDialog)
        this.viewModel.groupClickEvent.observe(this, ::returnSelectedGroup)
        this.viewModel.addGroupEvent.observe(this, ::clearNameInputFocus)
    }

    /**
     * The deleted item travels inside the event, so Restore can hand the same object back to
     * restoreGroup. If the snackbar times out, nothing more happens.
     */
    private fun showDeletedSnackbar(event: Event<GroupItem>) {
        event.getContentIfNotHandled()?.let { deleted ->
            val message = getText(R.string.group_delete_complete_snackbar_title)
            val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            val restoreText = getText(R.string.group_delete_complete_snackbar_restore)
            snackbar.setAction(restoreText) {
                viewModel.restoreGroup(deleted)
            }
            snackbar.show()
        }
    }

    /**
     * The input is pre-filled with the current name, and the keyboard runnable is posted 200 ms
     * later. OK passes the raw input text to updateGroupName. Cancel changes nothing.
     */
    private fun showRenameDialog(event: Event<GroupItem>) {
        event.getContentIfNotHandled()?.let { group ->
            val input = EditText(this).apply {
                setText(group.name)
                postDelayed(ShowKeyboardRunnable(this), 200)
            }
            AlertDialog.Builder(this)
                .setTitle(R.string.update_group_name_dialog_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.updateGroupName(group = group, newName = input.text.toString())
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()
                .show()
        }
    }

    /**
     * The group is put into this activity's own launching intent, which is returned as the result.
     * The caller therefore gets its original extras, such as EXTRA_KEY_MODE, together with the
     * group.
     */
    private fun returnSelectedGroup(event: Event<GroupItem>) {
        event.getContentIfNotHandled()?.let { group ->
            setResult(
                Activity.RESULT_OK,
                intent.putExtra("RESULT_SELECTED_GROUP", group)
            )
            finish()
        }
    }

    /**
     * Clears focus from the name field after a group is added, then hides the keyboard after 100
     * ms.
     */
    private fun clearNameInputFocus(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            binding.nameInput.clearFocus()
            binding.nameInput.postDelayed(
                {
                    hideKeyboard()
                },
                100
            )
        }
    }
}
