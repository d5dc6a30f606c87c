/*
 * Expands its dialog's bottom sheet as soon as the dialog is shown.
 */
package app.main

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import zodani.counter.click.score.R

@Suppress("UNUSED_PARAMETER")
class BottomSheetShowListener(
	bottomSheetDialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

	/**
	 * Kept as a plain Dialog, because only findViewById is needed from it.
	 */
	@JvmField
	val dialog: Dialog = bottomSheetDialog

	/**
	 * The FrameLayout cast throws if design_bottom_sheet is absent or is another view type.
	 */
	override fun onShow(dialogInterface: DialogInterface?) {
		// Show the sheet fully expanded
		val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
		with(BottomSheetBehavior.from(bottomSheet)) {
			state = BottomSheetBehavior.STATE_EXPANDED
		}
	}
}
