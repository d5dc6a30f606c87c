/*
 * Bottom sheet with edit and delete buttons. Each button dismisses the sheet first and then calls
 * the matching method of the Callback that show attached.
 */
package app.counter.options

import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding.CounterMoreDialogBaseBinding
import ui.base.BaseBottomSheet
import zodani.counter.click.score.R

/**
 * A counter's options sheet (edit, delete); the list that opens it acts on the choice.
 */
class CounterOptionsBottomSheet : BaseBottomSheet<CounterMoreDialogBaseBinding>(R.layout.dialog_counter_more_bottom_sheet) {

    interface Callback {
        fun onDelete()
        fun onEdit()
    }

    /**
     * Only show sets this. A sheet the FragmentManager recreates through the no-argument
     * constructor has none, and its buttons then only dismiss.
     */
    private var callback: Callback? = null

    override fun onViewCreated(view: View) {
        binding.editButton.setOnClickListener {
            dismiss()
            callback?.onEdit()
        }
        binding.deleteButton.setOnClickListener {
            dismiss()
            callback?.onDelete()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, callback: Callback) {
            CounterOptionsBottomSheet().also { it.callback = callback }
                .show(fragmentManager, CounterOptionsBottomSheet::class.java.simpleName)
        }
    }
}
