/*
 * Bottom sheet base that inflates an optional data-binding layout and passes view creation on to a
 * one-argument hook. With no layoutId it returns no view, and binding stays uninitialized.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheet<B : ViewDataBinding>(private val layoutId: Int? = null) : BottomSheetDialogFragment() {
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId != null) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            // Uses the view's lifecycle, so bindings stop updating once the sheet's view is
            // destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.getRoot()
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses override the one-argument overload, which runs after the framework's own
        // handling.
        onViewCreated(view)
    }

    /**
     * Called once the binding's view exists.
     */
    open fun onViewCreated(view: View) {
    }
}
