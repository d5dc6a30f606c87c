package app.main

import android.view.View

/**
 * The exit sheet's finish button: closes the sheet and the main screen with it.
 */
class FinishButtonClickListener(
	@JvmField val dialog: NativeAdDialog
) : View.OnClickListener {

	override fun onClick(view: View) {
		dialog.dismiss()
		// Null once the sheet is detached; then only the sheet closes.
		dialog.activity?.finish()
	}

}
