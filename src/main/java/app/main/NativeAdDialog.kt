/*
 * Bottom sheet that shows the hosting MainActivity's native ad. onAttach copies the ad before
 * onViewCreated binds its icon, headline, body and call to action into the native ad view. With no
 * ad, the dialog cancels itself. Cancelling, by any route, finishes the activity. The sheet opens
 * fully expanded through BottomSheetShowListener.
 */
package app.main

import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import app.databinding.NativeAdBaseBinding
import com.android.counter.click.score.presentation.ui.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.base.BaseBottomSheet
import zodani.counter.click.score.R

class NativeAdDialog : BaseBottomSheet<NativeAdBaseBinding>(R.layout.dialog_main_native_ad) {

	@JvmField
	var nativeAd: NativeAd? = null

	override fun onViewCreated(view: View) {

		// Set the media view.
		binding.mediaView.setOnHierarchyChangeListener(ImageViewHierarchyListener())
		// The media view is registered before setNativeAd so that the ad can render into it.
		binding.nativeAdView.mediaView = binding.mediaView

		nativeAd?.also { nativeAd ->
			// Set other ad assets.
			binding.iconImage.setImageDrawable(nativeAd.icon?.drawable)
			binding.nativeAdView.iconView = binding.iconImage

			binding.headlineText.text = nativeAd.headline
			binding.nativeAdView.headlineView = binding.headlineText

			binding.bodyText.text = nativeAd.body
			binding.nativeAdView.bodyView = binding.bodyText

			binding.ctaButton.text = nativeAd.callToAction
			binding.nativeAdView.callToActionView = binding.ctaButton

			// Called only after every asset view has been assigned, so the ad view can find each
			// asset.
			binding.nativeAdView.setNativeAd(nativeAd)

		} ?: run {
			// With no ad to show, the cancel reaches onCancel below, which finishes the activity.
			dialog?.cancel()
		}

		binding.finishButton.setOnClickListener(FinishButtonClickListener(this))
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		super.onCreateDialog(savedInstanceState).also {
			it.setOnShowListener(BottomSheetShowListener(it as BottomSheetDialog))
		}

	override fun onCancel(dialog: DialogInterface) {
		activity?.finish()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		(context as? MainActivity)?.also {
			// Set only when hosted by MainActivity. Otherwise it stays null and onViewCreated
			// cancels the dialog.
			nativeAd = it.nativeAd
		}
	}

	override fun onStart() {
		super.onStart()
		// disable dismiss when click outside
		dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
	}
}
